/*
 * Writes a version number and a save-default flag into a Parcel as one framed block of tagged int
 * fields, and reads them back. writeToParcel opens the block with ParcelWriter.begin, puts a
 * header int before each value and closes it with ParcelWriter.end. CREATOR gets the block's end
 * from ParcelReader.readHeader, then loops over the fields, dispatching on each field's id and
 * skipping the ones it does not know.
 */
package data;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;
import parcel.ParcelableBase;
import shared.ParcelWriter;

/**
 * The resolved account of a sign-in response: version as field 1, whether to keep the account as
 * the default as field 2.
 */
public final class ResponseData extends ParcelableBase {
    public final int version;
    public final boolean saveDefaultAccount;

    public ResponseData(int version, boolean saveDefaultAccount) {
        this.version = version;
        this.saveDefaultAccount = saveDefaultAccount;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.begin(parcel, 20293);
        parcel.writeInt(262145);
        parcel.writeInt(version);
        parcel.writeInt(262146);
        // The flag goes out as 1 or 0, and the reader takes any nonzero value as true.
        parcel.writeInt(saveDefaultAccount ? 1 : 0);
        // end is given the position that begin returned, so the two calls must enclose every
        // field.
        ParcelWriter.end(parcel, start);
    }

    public static final Parcelable.Creator<ResponseData> CREATOR = new Parcelable.Creator<ResponseData>() {
        @Override
        public ResponseData createFromParcel(Parcel parcel) {
            int end = ParcelReader.readHeader(parcel);
            // These defaults hold when a field is missing from the block: version 0 and flag
            // false.
            int version = 0;
            boolean saveDefaultAccount = false;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                // The char cast keeps the low 16 bits of the header as the field id; for example,
                // low bits of 2 select the flag branch.
                char id = (char) header;
                if (id == 1) {
                    version = ParcelReader.readInt(parcel, header);
                } else if (id == 2) {
                    saveDefaultAccount = ParcelReader.readInt(parcel, header) != 0;
                } else {
                    // Fields with other ids are passed over, not rejected.
                    ParcelReader.skip(parcel, header);
                }
            }
            ParcelReader.checkEnd(parcel, end);
            return new ResponseData(version, saveDefaultAccount);
        }

        @Override
        public ResponseData[] newArray(int size) {
            return new ResponseData[size];
        }
    };
}
