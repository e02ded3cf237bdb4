/*
 * Extends BaseResponse with a ReferralProgramSubscriptionStatus body; the body starts as null, so
 * callers must check it before reading any field.
 */
package com.zalvevia.app.main.modules.commons.web.data.response

import com.zalvevia.app.main.modules.commons.web.data.BaseResponse
import com.zalvevia.app.main.modules.commons.web.data.ReferralProgramSubscriptionStatus

class GetReferralProgramSubscriptionStatusResponse: BaseResponse() {
    var responseBody: ReferralProgramSubscriptionStatus?=null
}
