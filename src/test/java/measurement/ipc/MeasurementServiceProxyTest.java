/*
 * Drives MeasurementDelegate through MeasurementServiceProxy against in-process Binder services,
 * and checks the transactions sent and the replies that reach BlockingResponse. FakeService checks
 * the interface token and logs each transaction code, and for code 6 it calls back the receiver
 * binder through answer. answer delivers a Bundle as IBundleReceiver transaction 1. The tests
 * cover a log call followed by an identifier query, a service that throws, and BlockingResponse's
 * own wait and timeout.
 */
package measurement.ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeasurementServiceProxyTest {

    /** The service side: records each transaction and answers a callback with code 1. */
    static class FakeService extends Binder {
        /**
         * Synchronized, so transactions recorded off the test thread can be read safely by the
         * assertions.
         */
        final List<Integer> codes = Collections.synchronizedList(new ArrayList<Integer>());
        final List<String> eventNames = Collections.synchronizedList(new ArrayList<String>());

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Rejects a parcel whose interface token differs, so a wrong descriptor from the proxy
            // fails the call.
            data.enforceInterface("com.google.android.gms.measurement.api.internal.IAppMeasurementDynamiteService");
            codes.add(code);
            if (code == 2) {
                // Code 2 skips the first string and records the second as the event name,
                // "frame_saved" in the first test.
                data.readString();
                eventNames.add(data.readString());
            } else if (code == 6) {
                // A tag of "main" gives the answer "id-main". The receiver binder is read after
                // the tag.
                String tag = data.readString();
                Bundle answer = new Bundle();
                answer.putString("r", "id-" + tag);
                answer(data.readStrongBinder(), answer);
            }
            // The proxy reads the reply's exception header, so a success marker must come first.
            reply.writeNoException();
            return true;
        }
    }

    /**
     * Calls a receiver binder as IBundleReceiver transaction 1 carrying the bundle. Any exception
     * the receiver writes into the reply is rethrown here by readException.
     */
    static void answer(IBinder callback, Bundle bundle) throws RemoteException {
        Parcel call = Parcel.obtain();
        call.writeInterfaceToken("com.google.android.gms.measurement.api.internal.IBundleReceiver");
        // The AIDL convention for a Parcelable argument: 1 means a non-null bundle follows.
        call.writeInt(1);
        bundle.writeToParcel(call, 0);
        Parcel reply = Parcel.obtain();
        callback.transact(1, call, reply, 0);
        reply.readException();
    }

    @Test
    public void proxySendsEachCallAsOneTransactionThatTheCallbackStubAnswers() throws Exception {
        FakeService service = new FakeService();
        MeasurementDelegate delegate = new MeasurementDelegate(new MeasurementServiceProxy(service));
        BlockingResponse response = new BlockingResponse();

        delegate.enqueue(new LogEventTask(delegate, 5L, "app", "frame_saved", new Bundle(), true, false));
        delegate.enqueue(new GetUserIdentifierTask(delegate, "main", response));

        assertEquals("id-main", response.awaitString(5000));
        // Codes 2 then 6 show that each task made exactly one transaction, in enqueue order.
        assertEquals(java.util.Arrays.asList(2, 6), service.codes);
        assertEquals(java.util.Arrays.asList("frame_saved"), service.eventNames);
    }

    @Test
    public void aTaskOnAFailingServiceWakesItsWaiterWithNull() throws Exception {
        // Throws on every transaction, so any call the proxy makes fails.
        Binder broken = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                throw new IllegalStateException("service gone");
            }
        };
        MeasurementDelegate delegate = new MeasurementDelegate(new MeasurementServiceProxy(broken));
        BlockingResponse response = new BlockingResponse();

        delegate.enqueue(new GetUserIdentifierTask(delegate, "main", response));

        long start = System.currentTimeMillis();
        assertNull(response.awaitBundle(5000));
        // A null result well within the 5 s wait shows the failure woke the waiter rather than the
        // timeout.
        assertTrue(System.currentTimeMillis() - start < 4000);
    }

    @Test
    public void blockingResponseReturnsTheBundleTheCallbackSetsAndNullAfterItsTimeout() throws Exception {
        final BlockingResponse response = new BlockingResponse();
        final Bundle bundle = new Bundle();
        bundle.putString("r", "app-instance-1");
        // The answer arrives after 50 ms, so awaitBundle has to block before it returns.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(50);
                    answer(response.asBinder(), bundle);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }).start();
        assertEquals("app-instance-1", response.awaitBundle(5000).getString("r"));

        long start = System.currentTimeMillis();
        // Nobody answers this response, so it gives null once its 100 ms wait ends. The 90 ms
        // check allows for clock granularity.
        assertNull(new BlockingResponse().awaitBundle(100));
        assertTrue(System.currentTimeMillis() - start >= 90);
    }
}
