/*
 * Rebuilds a SaveRequest from a Parcel by reading tagged fields until the block end that
 * ParcelReader.readHeader returns. Id 1 is the version, 2 the account and 3 the options. Any other
 * id is skipped, so unknown fields are tolerated, and fields that never appear keep their defaults
 * of 0 or null.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;

import data.ResponseData;

import parcel.ParcelReader;

public final class SaveRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        ResponseData options = null;
        int version = 0;
        ConnectionResult account = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Casting to char keeps only the low 16 bits, which hold the field id. The full header
            // int still goes to each reader call.
            char id = (char) readInt;
            if (id == 1) {
                version = ParcelReader.readInt(parcel, readInt);
            } else if (id != 2) {
                if (id != 3) {
                    ParcelReader.skip(parcel, readInt);
                } else {
                    options = ParcelReader.readParcelable(parcel, readInt, ResponseData.CREATOR);
                }
            } else {
                account = ParcelReader.readParcelable(parcel, readInt, ConnectionResult.CREATOR);
            }
        }
        ParcelReader.checkEnd(parcel, end);
        return new SaveRequest(version, account, options);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SaveRequest[size];
    }
}
