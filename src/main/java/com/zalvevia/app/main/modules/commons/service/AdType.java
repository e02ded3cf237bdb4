/*
 * Ad slot kinds: a local Advert or a loaded native ad.
 */
package com.zalvevia.app.main.modules.commons.service;

public enum AdType {
    LOCAL,
    UNIFIED
}
