/*
 * Reads a SignInRequest back from a Parcel by walking field headers until the block end. Id 1 sets
 * count, id 2 reads the RequestData payload, and other ids are skipped. Missing fields leave count
 * at 0 and payload null. checkEnd runs only after the loop has consumed the block.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import data.RequestData;

import parcel.ParcelReader;

public final class SignInRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        int count = 0;
        RequestData payload = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            char id = (char) readInt;
            if (id == 1) {
                count = ParcelReader.readInt(parcel, readInt);
            } else if (id != 2) {
                ParcelReader.skip(parcel, readInt);
            } else {
                payload = ParcelReader.readParcelable(parcel, readInt, RequestData.CREATOR);
            }
        }
        ParcelReader.checkEnd(parcel, end);
        return new SignInRequest(count, payload);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SignInRequest[size];
    }
}
