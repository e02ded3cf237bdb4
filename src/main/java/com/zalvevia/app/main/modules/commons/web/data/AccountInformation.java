/*
 * Serializable bank account details: bank code, account name and account number.
 */
package com.zalvevia.app.main.modules.commons.web.data;

import java.io.Serializable;

public class AccountInformation implements Serializable {
    public String bankCode;
    public String accountName;
    public String accountNumber;
}
