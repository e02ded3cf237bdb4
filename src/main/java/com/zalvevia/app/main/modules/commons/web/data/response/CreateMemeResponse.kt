/*
 * Extends BaseResponse with the created Meme as its body, which stays null until set.
 */
package com.zalvevia.app.main.modules.commons.web.data.response

import com.zalvevia.app.main.modules.commons.web.data.BaseResponse
import com.zalvevia.app.main.modules.commons.web.data.Meme

public class CreateMemeResponse: BaseResponse(){
    var responseBody: Meme?= null
}
