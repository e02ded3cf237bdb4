/*
 * Adds a nullable SubscriptionTransaction body to BaseResponse; it remains null until something
 * assigns it.
 */
package com.zalvevia.app.main.modules.commons.web.data.response

import com.zalvevia.app.main.modules.commons.web.data.BaseResponse
import com.zalvevia.app.main.modules.commons.web.data.SubscriptionTransaction

class InitSubscriptionTransactionResponse : BaseResponse() {
    var responseBody: SubscriptionTransaction? = null
}
