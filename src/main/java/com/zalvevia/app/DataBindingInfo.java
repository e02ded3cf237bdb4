/*
 * Declares an empty public class with no fields or methods.
 */
package com.zalvevia.app;

public class DataBindingInfo {
}
