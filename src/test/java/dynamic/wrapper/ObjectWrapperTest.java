/*
 * Checks that ObjectWrapper passes an object through an IBinder and back within one process as the
 * identical instance. Unwrapping a binder that is not one of its wrappers must throw
 * IllegalArgumentException.
 */
package dynamic.wrapper;

import static org.junit.Assert.assertSame;

import android.os.Binder;
import android.os.IBinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ObjectWrapperTest {

    @Test
    public void wrapsAndUnwrapsThroughABinder() {
        Object value = new StringBuilder("poster");
        IBinder binder = ObjectWrapper.wrap(value).asBinder();

        IObjectWrapper received = IObjectWrapper.Stub.asInterface(binder);
        // assertSame requires the very same instance back, not an equal copy.
        assertSame(value, ObjectWrapper.unwrap(received));
    }

    @Test(expected = IllegalArgumentException.class)
    public void aBinderOfAnotherProcessCarriesNoObject() {
        // A bare Binder gives a proxy with no wrapped object behind it.
        ObjectWrapper.unwrap(IObjectWrapper.Stub.asInterface(new Binder()));
    }
}
