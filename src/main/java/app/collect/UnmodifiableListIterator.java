/*
 * Base for read-only list iterators: add, remove and set always throw
 * UnsupportedOperationException, leaving subclasses to supply only navigation.
 */
package app.collect;

import java.util.Iterator;
import java.util.ListIterator;

public abstract class UnmodifiableListIterator implements ListIterator, Iterator {
    @Override
    @Deprecated
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
