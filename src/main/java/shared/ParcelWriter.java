package shared;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

/**
 * Field writers of the sign-in parcelables, in the SafeParcel form that parcel.ParcelReader reads.
 */
public final class ParcelWriter {
    private ParcelWriter() {
    }

    /**
     * Starts an object; the header id is ignored (SafeParcel objects all start with 20293).
     * Returns the start to hand to end.
     */
    public static int begin(Parcel parcel, int headerId) {
        return SafeParcelWriter.beginObjectHeader(parcel);
    }

    public static void end(Parcel parcel, int start) {
        // Must receive begin's return value after all fields are written. This fills in the
        // object's size, which the reader's end position depends on.
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
        // When writeNull is true, a null value is still written as a field. When false, the field
        // is left out.
        SafeParcelWriter.writeParcelable(parcel, id, value, flags, writeNull);
    }

    public static void writeString(Parcel parcel, int id, String value, boolean writeNull) {
        SafeParcelWriter.writeString(parcel, id, value, writeNull);
    }

    public static void writeStringList(Parcel parcel, int id, List<String> value, boolean writeNull) {
        SafeParcelWriter.writeStringList(parcel, id, value, writeNull);
    }
}
