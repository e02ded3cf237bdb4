/*
 * Extends BaseResponse with a list of SupportedNetwork items; the list starts as null, so handle
 * both null and empty.
 */
package com.zalvevia.app.main.modules.commons.web.data.response

import com.zalvevia.app.main.modules.commons.web.data.BaseResponse
import com.zalvevia.app.main.modules.commons.web.data.SupportedNetwork

public class GetSupportedNetworksResponse: BaseResponse() {
    var responseBody: List<SupportedNetwork>? = null
}
