/*
 * Carries the amount, description and reference of a subscription payment as serializable public
 * fields.
 */
package com.zalvevia.app.main.modules.commons.web.data;

import java.io.Serializable;
import java.math.BigDecimal;

public class SubscriptionTransaction implements Serializable {
    public BigDecimal amountToPay;
    public String paymentDescription;
    public String transactionReference;
}
