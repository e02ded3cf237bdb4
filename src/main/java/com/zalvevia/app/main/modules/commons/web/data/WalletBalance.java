/*
 * Reports a wallet's available and ledger balances as two separate BigDecimal values.
 */
package com.zalvevia.app.main.modules.commons.web.data;

import java.io.Serializable;
import java.math.BigDecimal;

public class WalletBalance implements Serializable {
    public String walletNumber;
    public BigDecimal availableBalance;
    public BigDecimal ledgerBalance;
}
