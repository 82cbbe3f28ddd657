/*
 * Presents elements of a shared array, positioned from offset, as an immutable list of length
 * items without copying the array.
 */
package app.collect;

import java.util.Objects;

import util.IndexChecks;

public final class ImmutableArraySlice extends BaseImmutableList {
    public final transient Object[] elements;

    public final transient int length;

    public final transient int offset;

    public ImmutableArraySlice(Object[] objArr, int i, int i2) {
        this.elements = objArr;
        this.offset = i;
        this.length = i2;
    }

    @Override
    public final Object get(int i) {
        // The index is checked against length, not against the array size, before any read.
        IndexChecks.checkElementIndex(i, this.length, "index");
        Object obj = this.elements[i + i + this.offset];
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
