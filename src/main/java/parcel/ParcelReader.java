package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/**
 * Field readers of the sign-in parcelables' creators; header is the int that precedes each field.
 */
public final class ParcelReader {
    private ParcelReader() {
    }

    /**
     * Reads the object header and returns the position of the object's end.
     */
    public static int readHeader(Parcel parcel) {
        // Call this first. The field readers expect the position just past the header, and the
        // returned end is what checkEnd needs.
        return SafeParcelReader.validateObjectHeader(parcel);
    }

    public static int readInt(Parcel parcel, int header) {
        return SafeParcelReader.readInt(parcel, header);
    }

    public static void skip(Parcel parcel, int header) {
        // Skips by the field's own size, so extra fields from a newer writer do not break reading.
        SafeParcelReader.skipUnknownField(parcel, header);
    }

    public static <T extends Parcelable> T readParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createParcelable(parcel, header, creator);
    }

    public static String readString(Parcel parcel, int header) {
        return SafeParcelReader.createString(parcel, header);
    }

    public static ArrayList<String> readStringList(Parcel parcel, int header) {
        return SafeParcelReader.createStringList(parcel, header);
    }

    /**
     * Throws when the fields read did not end exactly at end.
     */
    public static void checkEnd(Parcel parcel, int end) {
        // Call after the field loop. A mismatch throws instead of leaving the parcel misaligned
        // for whatever reads next.
        SafeParcelReader.ensureAtEnd(parcel, end);
    }
}
