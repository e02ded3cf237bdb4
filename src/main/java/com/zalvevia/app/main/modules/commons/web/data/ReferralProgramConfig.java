/*
 * Holds the referral program's subscription fee and the platform owner's and referrer's shares,
 * all as BigDecimal values with public access.
 */
package com.zalvevia.app.main.modules.commons.web.data;

import java.math.BigDecimal;

import lombok.AccessLevel;
import lombok.experimental.FieldDefaults;

@FieldDefaults(level = AccessLevel.PUBLIC)
public class ReferralProgramConfig {
    public BigDecimal platformOwnerShare;
    public BigDecimal referrerShare;
    public BigDecimal subscriptionFee;
}
