/*
 * Wraps a WalletBalance body; as a lateinit property, reading it before assignment throws.
 */
package com.zalvevia.app.main.modules.commons.web.data.response

import com.zalvevia.app.main.modules.commons.web.data.BaseResponse
import com.zalvevia.app.main.modules.commons.web.data.WalletBalance

class GetWalletBalanceResponse: BaseResponse() {
    lateinit var responseBody: WalletBalance
}
