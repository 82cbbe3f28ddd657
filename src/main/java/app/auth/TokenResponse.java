/*
 * Carries a list of scope strings and a token, written as fields 1 and 2 for TokenResponseCreator
 * to read back. getStatus reports success when a token is present.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import api.StatusProvider;

import com.google.android.gms.common.api.Status;

import java.util.List;

import parcel.ParcelableBase;

import shared.ParcelWriter;

public final class TokenResponse extends ParcelableBase implements StatusProvider {
    public static final Parcelable.Creator<TokenResponse> CREATOR = new TokenResponseCreator();
    public final List<String> scopes;
    public final String token;

    public TokenResponse(List<String> scopes, String token) {
        this.scopes = scopes;
        this.token = token;
    }

    @Override
    public final Status getStatus() {
        String str = this.token;
        // Success depends on the token alone. The scopes can be null or hold anything, and the
        // result is still RESULT_SUCCESS whenever the token is set.
        if (str != null) {
            return Status.RESULT_SUCCESS;
        }
        return Status.RESULT_CANCELED;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = ParcelWriter.begin(parcel, 20293);

        ParcelWriter.writeStringList(parcel, 1, this.scopes, false);

        ParcelWriter.writeString(parcel, 2, this.token, false);

        ParcelWriter.end(parcel, start);
    }
}
