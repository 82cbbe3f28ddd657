/*
 * Wraps an array and a logical length as an immutable list. Only the first length slots count. The
 * same array is handed out by the internal-array accessors and copied from by copyIntoArray, so it
 * must not change after construction.
 */
package app.collect;

import java.util.Objects;

import util.IndexChecks;

public final class ArrayImmutableList extends BaseImmutableList {
    /**
     * One shared empty instance over a zero-length array.
     */
    public static final BaseImmutableList EMPTY = new ArrayImmutableList(new Object[0], 0);

    public final transient Object[] elements;

    public final transient int length;

    public ArrayImmutableList(Object[] objArr, int i) {
        this.elements = objArr;
        this.length = i;
    }

    @Override
    public final int copyIntoArray(Object[] objArr, int i) {
        // Copies exactly length elements to the start of the destination, which must hold at least
        // that many, and returns that count.
        System.arraycopy(this.elements, 0, objArr, 0, this.length);
        return this.length;
    }

    @Override
    public final int internalArrayEnd() {
        return this.length;
    }

    @Override
    public final Object get(int i) {
        IndexChecks.checkElementIndex(i, this.length, "index");
        Object obj = this.elements[i];
        // Null slots are rejected on read, so the first length entries are expected to be
        // non-null.
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final int internalArrayStart() {
        return 0;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
