/*
 * Extends BaseResponse with a MemeDetails body, which starts as null and must be checked.
 */
package com.zalvevia.app.main.modules.commons.web.data.response

import com.zalvevia.app.main.modules.commons.web.data.BaseResponse
import com.zalvevia.app.main.modules.commons.web.data.MemeDetails

public class GetMemeDetailsResponse: BaseResponse(){
    var responseBody: MemeDetails?= null
}
