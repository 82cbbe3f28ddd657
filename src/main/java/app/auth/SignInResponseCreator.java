package app.auth;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

public final class SignInResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        int version = 0;
        int code = 0;
        Intent intent = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case '\u0001':
                    version = ParcelReader.readInt(parcel, readInt);
                    break;
                case '\u0002':
                    code = ParcelReader.readInt(parcel, readInt);
                    break;
                case '\u0003':
                    intent = ParcelReader.readParcelable(parcel, readInt, Intent.CREATOR);
                    break;
                default:
                    ParcelReader.skip(parcel, readInt);
                    break;
            }
        }
        ParcelReader.checkEnd(parcel, end);
        return new SignInResponse(version, code, intent);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SignInResponse[size];
    }
}
