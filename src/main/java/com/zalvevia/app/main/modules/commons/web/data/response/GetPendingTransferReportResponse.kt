/*
 * Extends BaseResponse with a PendingTransferReport body; the body starts as null, so callers must
 * check it before use.
 */
package com.zalvevia.app.main.modules.commons.web.data.response

import com.zalvevia.app.main.modules.commons.web.data.BaseResponse
import com.zalvevia.app.main.modules.commons.web.data.PendingTransferReport

public class GetPendingTransferReportResponse: BaseResponse() {
    var responseBody:PendingTransferReport?= null
}
