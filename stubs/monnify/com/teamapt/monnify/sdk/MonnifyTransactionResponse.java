// Stand-in for the Monnify SDK's com.teamapt.monnify.sdk.MonnifyTransactionResponse: the result
// of a payment, handed back to the calling activity in an Intent.
package com.teamapt.monnify.sdk;

import android.os.Parcel;
import android.os.Parcelable;

public class MonnifyTransactionResponse implements Parcelable {

    private final Status status;

    MonnifyTransactionResponse(Status status) {
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status.name());
    }

    public static final Creator<MonnifyTransactionResponse> CREATOR = new Creator<MonnifyTransactionResponse>() {
        @Override
        public MonnifyTransactionResponse createFromParcel(Parcel source) {
            return new MonnifyTransactionResponse(Status.valueOf(source.readString()));
        }

        @Override
        public MonnifyTransactionResponse[] newArray(int size) {
            return new MonnifyTransactionResponse[size];
        }
    };
}
