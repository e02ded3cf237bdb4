/*
 * Extends BaseResponse with an AccountInformation body; the body starts as null, so check it
 * before use.
 */
package com.zalvevia.app.main.modules.commons.web.data.response

import com.zalvevia.app.main.modules.commons.web.data.AccountInformation
import com.zalvevia.app.main.modules.commons.web.data.BaseResponse

public class GetAccountInformationResponse:BaseResponse() {
    var responseBody: AccountInformation?= null
}
