/*
 * Adds a nullable AppSubscriber body to BaseResponse, which stays null until something assigns it.
 */
package com.zalvevia.app.main.modules.commons.web.data.response

import com.zalvevia.app.main.modules.commons.web.data.AppSubscriber
import com.zalvevia.app.main.modules.commons.web.data.BaseResponse

class SubscriberDetailsResponse : BaseResponse() {
    var responseBody: AppSubscriber? = null
}
