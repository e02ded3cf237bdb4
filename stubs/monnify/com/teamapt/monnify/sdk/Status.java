// Stand-in for the Monnify SDK's com.teamapt.monnify.sdk.Status: the outcome of a payment.
package com.teamapt.monnify.sdk;

public enum Status {
    PENDING,
    PAID,
    OVERPAID,
    PARTIALLY_PAID,
    FAILED,
    PAYMENT_GATEWAY_ERROR,
    CANCELLED
}
