/*
 * Extends BaseResponse with a BetForumPostDetails body; the body starts as null, so check it
 * before use.
 */
package com.zalvevia.app.main.modules.commons.web.data.response

import com.zalvevia.app.main.modules.commons.web.data.BaseResponse
import com.zalvevia.app.main.modules.commons.web.data.BetForumPostDetails

public class GetBetForumPostDetailsResponse: BaseResponse() {
    var responseBody: BetForumPostDetails?= null
}
