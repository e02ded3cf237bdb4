/*
 * Serializable request to move a BigDecimal amount to a bank account, carrying a password.
 */
package com.zalvevia.app.main.modules.commons.web.data;

import java.io.Serializable;
import java.math.BigDecimal;

public class BankTransferRequest implements Serializable {
    public BigDecimal amount;
    public String bankAccountNumber;
    public String bankCode;
    public String password;
}
