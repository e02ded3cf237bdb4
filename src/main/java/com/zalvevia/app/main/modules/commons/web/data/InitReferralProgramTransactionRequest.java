/*
 * Carries one referral code for starting a referral program transaction, set through the
 * all-arguments constructor or the generated setter.
 */
package com.zalvevia.app.main.modules.commons.web.data;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.experimental.FieldDefaults;

@Data
@FieldDefaults(level = AccessLevel.PUBLIC)
@AllArgsConstructor
public class InitReferralProgramTransactionRequest {
    String referralCode;
}
