/*
 * Packs a count and a RequestData payload into a Parcel as fields 1 and 2 of one block, the layout
 * SignInRequestCreator reads. SignInServiceProxy writes this object into its sign-in call.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import data.RequestData;

import parcel.ParcelableBase;

import shared.ParcelWriter;

public final class SignInRequest extends ParcelableBase {
    public static final Parcelable.Creator<SignInRequest> CREATOR = new SignInRequestCreator();
    public final int count;
    public final RequestData payload;

    public SignInRequest(int count, RequestData payload) {
        this.count = count;
        this.payload = payload;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = ParcelWriter.begin(parcel, 20293);

        // field header: size 4 in the high half, field id in the low half
        int count = this.count;
        parcel.writeInt(262145);
        parcel.writeInt(count);

        // Field 2 follows the inline int field 1, and its id must match the matching case in
        // SignInRequestCreator.
        ParcelWriter.writeParcelable(parcel, 2, this.payload, i, false);

        ParcelWriter.end(parcel, start);
    }
}
