/*
 * Gives a list view of an entry set's interleaved key and value array. Each get builds a fresh
 * immutable entry instead of storing entry objects.
 */
package app.collect;

import java.util.AbstractMap;
import java.util.Objects;

import util.IndexChecks;

public final class MapEntryList extends BaseImmutableList {
    public final ImmutableEntrySet map;

    public MapEntryList(ImmutableEntrySet immutableEntrySet) {
        this.map = immutableEntrySet;
    }

    @Override
    public final Object get(int i) {
        // The bounds come from the entry set's size, which is the number of pairs, not the array
        // length.
        IndexChecks.checkElementIndex(i, this.map.size, "index");
        ImmutableEntrySet immutableEntrySet = this.map;
        // Keys and values are stored interleaved: key at 2i, value at 2i + 1
        int i2 = i + i;
        Object obj = immutableEntrySet.entries[i2];
        Objects.requireNonNull(obj);
        Object obj2 = this.map.entries[i2 + 1];
        Objects.requireNonNull(obj2);
        return new AbstractMap.SimpleImmutableEntry<>(obj, obj2);
    }

    @Override
    public final int size() {
        return this.map.size;
    }
}
