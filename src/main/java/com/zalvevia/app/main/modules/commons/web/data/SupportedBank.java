/*
 * Names a bank and its code as a serializable pair.
 */
package com.zalvevia.app.main.modules.commons.web.data;

import java.io.Serializable;

public class SupportedBank implements Serializable {
    public String name;
    public String bankCode;
}
