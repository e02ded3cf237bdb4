/*
 * Reports whether the subscriber is subscribed to the referral program, together with their
 * referral code.
 */
package com.zalvevia.app.main.modules.commons.web.data;

import lombok.AccessLevel;
import lombok.experimental.FieldDefaults;

@FieldDefaults(level = AccessLevel.PUBLIC)
public class ReferralProgramSubscriptionStatus {
    public boolean subscribed;
    public String referralCode;
}
