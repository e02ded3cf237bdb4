/*
 * Adds a nullable UserTokenData body to BaseResponse, which is left null unless assigned.
 */
package com.zalvevia.app.main.modules.commons.web.data.response

import com.zalvevia.app.main.modules.commons.web.data.BaseResponse
import com.zalvevia.app.main.modules.commons.web.data.UserTokenData

class SignInResponse : BaseResponse() {
    var responseBody: UserTokenData? = null
}
