/*
 * Holds a sign-in result: a version, an integer status code and an optional Intent, and exposes
 * the code as a Status. It is parcelled as fields 1 to 3, which SignInResponseCreator reads back.
 * The no-argument constructor gives version 2, code 0 and no Intent, so getStatus reports success.
 */
package app.auth;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import api.StatusProvider;

import com.google.android.gms.common.api.Status;

import parcel.ParcelableBase;

import shared.ParcelWriter;

public final class SignInResponse extends ParcelableBase implements StatusProvider {
    public static final Parcelable.Creator<SignInResponse> CREATOR = new SignInResponseCreator();
    public final int version;

    public int statusCode;
    public Intent data;

    public SignInResponse() {
        this.version = 2;
        this.statusCode = 0;
        this.data = null;
    }

    public SignInResponse(int version, int code, Intent data) {
        this.version = version;
        this.statusCode = code;
        this.data = data;
    }

    @Override
    public final Status getStatus() {
        // Only code 0 counts as success. Any other value, such as 1 or -1, is reported as
        // RESULT_CANCELED.
        if (this.statusCode == 0) {
            return Status.RESULT_SUCCESS;
        } else {
            return Status.RESULT_CANCELED;
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = ParcelWriter.begin(parcel, 20293);
        // field header: size 4 in the high half, field id in the low half
        int version = this.version;
        parcel.writeInt(262145);
        parcel.writeInt(version);

        int code = this.statusCode;
        // Same layout as the version header, but with field id 2 in the low half.
        parcel.writeInt(262146);
        parcel.writeInt(code);

        ParcelWriter.writeParcelable(parcel, 3, this.data, i, false);

        ParcelWriter.end(parcel, start);
    }
}
