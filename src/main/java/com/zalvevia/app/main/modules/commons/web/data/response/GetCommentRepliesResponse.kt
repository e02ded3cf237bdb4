/*
 * Extends BaseResponse with a page of comment replies, using the reply page type nested in
 * SubscriberComment; reading it unset throws.
 */
package com.zalvevia.app.main.modules.commons.web.data.response

import com.zalvevia.app.main.modules.commons.web.data.BaseResponse
import com.zalvevia.app.main.modules.commons.web.data.SubscriberComment

public class GetCommentRepliesResponse: BaseResponse() {
    lateinit var responseBody: SubscriberComment.SubscriberCommentReplyPage
}
