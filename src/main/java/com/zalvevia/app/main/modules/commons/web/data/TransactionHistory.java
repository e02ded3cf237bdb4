/*
 * Records one wallet transaction entry with reference, amount, narration and its TransactionType;
 * the time is held as a plain string, not a date type.
 */
package com.zalvevia.app.main.modules.commons.web.data;

import com.zalvevia.app.main.modules.wallet.model.TransactionType;

import java.io.Serializable;
import java.math.BigDecimal;

public class TransactionHistory implements Serializable {
    public String walletNumber;
    public String transactionReference;
    public BigDecimal amount;
    public String narration;
    public TransactionType transactionType;
    public String transactionTime;
}
