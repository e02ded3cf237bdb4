/*
 * A BaseResponse carrying a MemePage; reading it before assignment throws.
 */
package com.zalvevia.app.main.modules.commons.web.data.response

import com.zalvevia.app.main.modules.commons.web.data.BaseResponse

public class GetMemesResponse: BaseResponse(){
    lateinit var responseBody: MemePage
}
