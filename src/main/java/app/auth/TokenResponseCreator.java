package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import parcel.ParcelReader;

public final class TokenResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        ArrayList<String> list = null;
        String str = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case '\u0001':
                    list = ParcelReader.readStringList(parcel, readInt);
                    break;
                case '\u0002':
                    str = ParcelReader.readString(parcel, readInt);
                    break;
                default:
                    ParcelReader.skip(parcel, readInt);
                    break;
            }
        }
        ParcelReader.checkEnd(parcel, end);
        return new TokenResponse(list, str);
    }

    @Override
    public final Object[] newArray(int size) {
        return new TokenResponse[size];
    }
}
