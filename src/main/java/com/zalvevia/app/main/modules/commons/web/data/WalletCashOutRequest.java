/*
 * A serializable request body that carries the amount to cash out of the wallet together with the
 * password, both as public fields.
 */
package com.zalvevia.app.main.modules.commons.web.data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Body of a cash-out from the wallet. BigDecimal keeps the amount exact.
 */
public class WalletCashOutRequest implements Serializable {
    public BigDecimal amount;
    public String password;
}
