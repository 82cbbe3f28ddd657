/*
 * Carries a version number, a ConnectionResult and a ResponseData across a Binder boundary as a
 * Parcelable. writeToParcel writes them as fields 1, 2 and 3 inside one block that starts with
 * ParcelWriter.begin and ends with ParcelWriter.end. SaveRequestCreator reads back the same field
 * ids.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;

import data.ResponseData;

import parcel.ParcelableBase;

import shared.ParcelWriter;

public final class SaveRequest extends ParcelableBase {
    public static final Parcelable.Creator<SaveRequest> CREATOR = new SaveRequestCreator();
    public final ConnectionResult account;
    public final ResponseData options;
    public final int version;

    public SaveRequest(int version, ConnectionResult account, ResponseData options) {
        this.version = version;
        this.account = account;
        this.options = options;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = ParcelWriter.begin(parcel, 20293);

        // field header: size 4 in the high half, field id in the low half
        int version = this.version;
        parcel.writeInt(262145);
        parcel.writeInt(version);

        // Fields 2 and 3 pass on the caller's flags i unchanged.
        ParcelWriter.writeParcelable(parcel, 2, this.account, i, false);

        ParcelWriter.writeParcelable(parcel, 3, this.options, i, false);

        // The creator reads fields only up to the block end it gets from the header, so every
        // field must be written before this call.
        ParcelWriter.end(parcel, start);
    }
}
