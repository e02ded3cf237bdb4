/*
 * Records one transfer entry for a wallet with its TransferType, amount, request reference and
 * description; the date is held as a plain string.
 */
package com.zalvevia.app.main.modules.commons.web.data;

import com.zalvevia.app.main.modules.commons.web.data.response.TransferType;

import java.io.Serializable;
import java.math.BigDecimal;

public class TransferHistory implements Serializable {
    public String walletNumber;
    public TransferType transferType;
    public BigDecimal amount;
    public String requestReference;
    public String description;
    public String transactionDate;
}
