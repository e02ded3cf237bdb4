/*
 * Wraps a TransferHistoryPage body; being lateinit, reading it while unset throws.
 */
package com.zalvevia.app.main.modules.commons.web.data.response

import com.zalvevia.app.main.modules.commons.web.data.BaseResponse

class GetTransferHistoryResponse : BaseResponse() {
    lateinit var responseBody: TransferHistoryPage
}
