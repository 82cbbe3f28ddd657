package parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Base of the sign-in parcelables: SafeParcel objects (a header, then fields each tagged with an
 * id and a size).
 */
public abstract class ParcelableBase extends AbstractSafeParcelable {
}
