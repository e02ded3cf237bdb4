/*
 * Carries an airtime purchase: phone number, provider network, BigDecimal amount and a password.
 */
package com.zalvevia.app.main.modules.commons.web.data;

import java.io.Serializable;
import java.math.BigDecimal;

public class VendAirtimeRequest implements Serializable {
    public String phoneNumber;
    public String airtimeProviderNetwork;
    public BigDecimal amount;
    public String password;
}
