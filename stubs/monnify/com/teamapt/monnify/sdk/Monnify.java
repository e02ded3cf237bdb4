// Stand-in for the Monnify SDK's com.teamapt.monnify.sdk.Monnify, the payment client. No billing
// service is reached: a payment ends unpaid (CANCELLED), delivered to the calling activity's
// onActivityResult under the result key as Android delivers a cancelled activity's result.
package com.teamapt.monnify.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.teamapt.monnify.sdk.data.model.TransactionDetails;
import com.teamapt.monnify.sdk.service.ApplicationMode;

public class Monnify {

    private static final Monnify instance = new Monnify();

    /**
     * The status the next payment ends with. Only a test sets it; each payment resets it.
     */
    public static Status nextStatus = Status.CANCELLED;

    private Monnify() {
    }

    public static Monnify getInstance() {
        return instance;
    }

    public void setApiKey(String apiKey) {
    }

    public void setContractCode(String contractCode) {
    }

    public void setApplicationMode(ApplicationMode applicationMode) {
    }

    public void initializePayment(Activity activity, TransactionDetails transactionDetails, int requestCode, String resultKey) {
        Status status = nextStatus;
        nextStatus = Status.CANCELLED;
        Intent data = new Intent();
        data.putExtra(resultKey, new MonnifyTransactionResponse(status));
        int resultCode = status == Status.CANCELLED ? Activity.RESULT_CANCELED : Activity.RESULT_OK;
        // No payment screen opens, unlike the real SDK. Posting makes the result reach
        // onActivityResult only after this call returns.
        new Handler(Looper.getMainLooper()).post(
                () -> activity.onActivityResult(requestCode, resultCode, data, activity.getCaller()));
    }
}
