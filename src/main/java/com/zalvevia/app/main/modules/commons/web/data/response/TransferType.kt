/*
 * Lists the two kinds of transfer: airtime and bank transfer.
 */
package com.zalvevia.app.main.modules.commons.web.data.response

enum class TransferType {
    AIRTIME, BANK_TRANSFER
}
