// Stand-in for the Monnify SDK's com.teamapt.monnify.sdk.data.model.TransactionDetails. No billing
// service is reached, so the details given to the builder are not kept.
package com.teamapt.monnify.sdk.data.model;

import java.math.BigDecimal;

public class TransactionDetails {

    private TransactionDetails() {
    }

    public static class Builder {

        public Builder amount(BigDecimal amount) {
            return this;
        }

        public Builder currencyCode(String currencyCode) {
            return this;
        }

        public Builder customerName(String customerName) {
            return this;
        }

        public Builder customerEmail(String customerEmail) {
            return this;
        }

        public Builder paymentReference(String paymentReference) {
            return this;
        }

        public Builder paymentDescription(String paymentDescription) {
            return this;
        }

        public TransactionDetails build() {
            return new TransactionDetails();
        }
    }
}
