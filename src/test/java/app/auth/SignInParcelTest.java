/*
 * Round-trips the sign-in parcelables through a real Parcel and checks their fields and derived
 * status. written serializes an object and rewinds the parcel so the matching CREATOR reads from
 * the start. Each test then compares what was read with what was built.
 */
package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.accounts.Account;
import android.content.Intent;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import data.RequestData;

@RunWith(RobolectricTestRunner.class)
public class SignInParcelTest {

    private static Parcel written(android.os.Parcelable p) {
        Parcel parcel = Parcel.obtain();
        p.writeToParcel(parcel, 0);
        // Without rewinding, the creator would begin reading at the end of the written data.
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void signInRequestAndResponseSurviveAParcelRoundTrip() {
        Account account = new Account("voter@example.com", "com.google");
        SignInRequest request = new SignInRequest(1, new RequestData(2, account));
        SignInRequest readRequest = SignInRequest.CREATOR.createFromParcel(written(request));
        assertEquals(1, readRequest.count);
        assertEquals(2, readRequest.payload.version);
        assertEquals(account, readRequest.payload.account);

        Intent resolution = new Intent("com.example.RESOLVE");
        SignInResponse response = new SignInResponse(2, 4, resolution);
        SignInResponse readResponse = SignInResponse.CREATOR.createFromParcel(written(response));
        assertEquals(2, readResponse.version);
        assertEquals(4, readResponse.statusCode);
        assertEquals("com.example.RESOLVE", readResponse.data.getAction());
        // As asserted, status code 4 maps to RESULT_CANCELED, while the no-argument constructor
        // gives RESULT_SUCCESS.
        assertSame(Status.RESULT_CANCELED, readResponse.getStatus());
        assertSame(Status.RESULT_SUCCESS, new SignInResponse().getStatus());
    }

    @Test
    public void tokenResponseWithoutATokenReportsCanceled() {
        TokenResponse read = TokenResponse.CREATOR.createFromParcel(
                written(new TokenResponse(java.util.Arrays.asList("email", "profile"), null)));
        assertEquals(java.util.Arrays.asList("email", "profile"), read.scopes);
        assertNull(read.token);
        // The scopes keep their order through the round trip and the null token stays null. That
        // missing token is what the test ties to RESULT_CANCELED.
        assertSame(Status.RESULT_CANCELED, read.getStatus());
    }
}
