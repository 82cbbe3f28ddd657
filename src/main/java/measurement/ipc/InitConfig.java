/*
 * Carries an id, a default-enabled flag and an extras bundle across a Binder call. writeToParcel
 * and CREATOR must keep one field order, a long, then an int, then a bundle, or every value read
 * after a mismatch shifts.
 */
package measurement.ipc;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parameters sent with MeasurementService.initialize.
 */
public final class InitConfig implements Parcelable {
    public final long id;
    public final boolean dataCollectionDefaultEnabled;
    public final Bundle extras;

    public InitConfig(long id, boolean dataCollectionDefaultEnabled, Bundle extras) {
        this.id = id;
        this.dataCollectionDefaultEnabled = dataCollectionDefaultEnabled;
        this.extras = extras;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        // The boolean travels as an int, and the reader treats any non-zero value as true, so 1
        // and 0 round-trip exactly.
        dest.writeInt(dataCollectionDefaultEnabled ? 1 : 0);
        dest.writeBundle(extras);
    }

    public static final Creator<InitConfig> CREATOR = new Creator<InitConfig>() {
        @Override
        public InitConfig createFromParcel(Parcel source) {
            // Java evaluates constructor arguments left to right, so the three reads happen in the
            // same order as the writes.
            return new InitConfig(source.readLong(), source.readInt() != 0, source.readBundle(InitConfig.class.getClassLoader()));
        }

        @Override
        public InitConfig[] newArray(int size) {
            return new InitConfig[size];
        }
    };
}
