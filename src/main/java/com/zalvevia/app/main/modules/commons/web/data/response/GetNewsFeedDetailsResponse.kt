/*
 * Extends BaseResponse with a NewsFeedDetails body; the body starts as null, so check it before
 * use.
 */
package com.zalvevia.app.main.modules.commons.web.data.response

import com.zalvevia.app.main.modules.commons.web.data.BaseResponse
import com.zalvevia.app.main.modules.commons.web.data.NewsFeedDetails

public class GetNewsFeedDetailsResponse: BaseResponse() {
    var responseBody: NewsFeedDetails?= null
}
