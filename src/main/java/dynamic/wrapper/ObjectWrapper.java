package dynamic.wrapper;

import android.os.IBinder;

/**
 * Hands an object across a Binder interface within one process: the binder is the wrapper itself,
 * so unwrap finds the object again. A binder from another process carries no object.
 */
public final class ObjectWrapper<T> extends IObjectWrapper.Stub {
    public final T wrapped;

    public ObjectWrapper(T wrapped) {
        this.wrapped = wrapped;
    }

    public static <T> IObjectWrapper wrap(T object) {
        return new ObjectWrapper<>(object);
    }

    /**
     * Returns the wrapped object, or throws IllegalArgumentException when the wrapper is a proxy of
     * another process.
     */
    @SuppressWarnings("unchecked")
    public static <T> T unwrap(IObjectWrapper wrapper) {
        // In the same process the stub itself may come back, so it is cast directly.
        if (wrapper instanceof ObjectWrapper) {
            return ((ObjectWrapper<T>) wrapper).wrapped;
        }
        // Another interface object for a local wrapper still returns the wrapper as its binder.
        IBinder binder = wrapper.asBinder();
        if (binder instanceof ObjectWrapper) {
            return ((ObjectWrapper<T>) binder).wrapped;
        }
        // A binder from another process is a proxy and holds no object.
        throw new IllegalArgumentException("The wrapped object is in another process");
    }
}
