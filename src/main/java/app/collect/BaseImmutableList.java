package app.collect;

import java.util.AbstractList;

/**
 * Base of the read-only lists: the mutators inherited from AbstractList throw
 * UnsupportedOperationException.
 */
public abstract class BaseImmutableList extends AbstractList {

    /**
     * Copies the elements into objArr from index i on and returns the index after the last one.
     */
    public int copyIntoArray(Object[] objArr, int i) {
        // objArr must have room for i + size() slots, else ArrayIndexOutOfBoundsException.
        for (int j = 0; j < size(); j++) {
            objArr[i + j] = get(j);
        }
        return i + size();
    }

    /**
     * The backing array when the list is one slice of an array, else null.
     */
    public Object[] internalArray() {
        // Null means there is no backing slice, and the start and end accessors then throw, so
        // test this first.
        return null;
    }

    public int internalArrayStart() {
        throw new UnsupportedOperationException();
    }

    public int internalArrayEnd() {
        throw new UnsupportedOperationException();
    }
}
