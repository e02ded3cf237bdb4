/*
 * Extends BaseResponse with an HmiPostDetails body; the body starts as null, so check it before
 * use.
 */
package com.zalvevia.app.main.modules.commons.web.data.response

import com.zalvevia.app.main.modules.commons.web.data.BaseResponse
import com.zalvevia.app.main.modules.commons.web.data.HmiPostDetails

public class GetHmiPostDetailsResponse: BaseResponse() {
    var responseBody: HmiPostDetails?= null
}
