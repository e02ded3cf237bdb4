/*
 * Adds a nullable CurrentActivityCount body to BaseResponse, which is null until assigned.
 */
package com.zalvevia.app.main.modules.commons.web.data.response

import com.zalvevia.app.main.modules.commons.web.data.BaseResponse

class PostActivityResponse : BaseResponse() {
    var responseBody: CurrentActivityCount? = null
}
