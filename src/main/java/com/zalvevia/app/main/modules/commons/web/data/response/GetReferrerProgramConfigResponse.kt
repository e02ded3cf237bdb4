/*
 * Extends BaseResponse with a ReferralProgramConfig body; the body starts as null, so check it
 * before use.
 */
package com.zalvevia.app.main.modules.commons.web.data.response

import com.zalvevia.app.main.modules.commons.web.data.BaseResponse
import com.zalvevia.app.main.modules.commons.web.data.ReferralProgramConfig

class GetReferrerProgramConfigResponse: BaseResponse() {
    var responseBody: ReferralProgramConfig?=null
}
