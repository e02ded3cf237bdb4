/*
 * A BaseResponse carrying a list of tag strings, which is null until set.
 */
package com.zalvevia.app.main.modules.commons.web.data.response

import com.zalvevia.app.main.modules.commons.web.data.BaseResponse

class GetTagsResponse: BaseResponse() {
    var responseBody: List<String>? = null
}
