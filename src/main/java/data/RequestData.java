/*
 * Writes a version number and an Account into a Parcel inside a block framed by ParcelWriter, and
 * CREATOR rebuilds it by walking field headers until the block ends. Each header's low 16 bits,
 * taken by the char cast, select the field. Fields may therefore arrive in any order, and
 * unrecognized ids are skipped.
 */
package data;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;
import parcel.ParcelableBase;
import shared.ParcelWriter;

/**
 * The account a sign-in request resolves: version as field 1, account as field 2.
 */
public final class RequestData extends ParcelableBase {
    public final int version;
    public final Account account;

    public RequestData(int version, Account account) {
        this.version = version;
        this.account = account;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.begin(parcel, 20293);
        // This raw header int is written by hand rather than through ParcelWriter, immediately
        // before the version value.
        parcel.writeInt(262145);
        parcel.writeInt(version);
        ParcelWriter.writeParcelable(parcel, 2, account, flags, false);
        ParcelWriter.end(parcel, start);
    }

    public static final Parcelable.Creator<RequestData> CREATOR = new Parcelable.Creator<RequestData>() {
        @Override
        public RequestData createFromParcel(Parcel parcel) {
            int end = ParcelReader.readHeader(parcel);
            // A field missing from the parcel keeps its default here: version 0 and account null.
            int version = 0;
            Account account = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                char id = (char) header;
                if (id == 1) {
                    version = ParcelReader.readInt(parcel, header);
                } else if (id == 2) {
                    account = ParcelReader.readParcelable(parcel, header, Account.CREATOR);
                } else {
                    // Skipping lets a parcel carrying extra fields still be read.
                    ParcelReader.skip(parcel, header);
                }
            }
            ParcelReader.checkEnd(parcel, end);
            return new RequestData(version, account);
        }

        @Override
        public RequestData[] newArray(int size) {
            return new RequestData[size];
        }
    };
}
