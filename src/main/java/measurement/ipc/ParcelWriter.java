package measurement.ipc;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Argument writers of MeasurementServiceProxy, in the form the service reads them.
 */
public final class ParcelWriter {
    private ParcelWriter() {
    }

    /**
     * Writes the binder of i, or a null binder.
     */
    public static void writeBinder(Parcel parcel, IInterface i) {
        // A null interface gives a null binder, which the receiving side reads back as null.
        parcel.writeStrongBinder(i == null ? null : i.asBinder());
    }

    /**
     * Writes 0 for null, else 1 followed by the object.
     */
    public static void writeParcelable(Parcel parcel, Parcelable p) {
        // The 0/1 marker tells the reader whether an object follows. Without it, a null could not
        // be told apart from data.
        if (p == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            p.writeToParcel(parcel, 0);
        }
    }
}
