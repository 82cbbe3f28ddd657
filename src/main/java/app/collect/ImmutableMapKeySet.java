/*
 * Offers a map's keys as an immutable set. Iterating and copying go through a key list, while
 * membership is answered by the map itself.
 */
package app.collect;

import java.util.Iterator;

import javax.annotation.CheckForNull;

public final class ImmutableMapKeySet extends BaseImmutableSet {
    public final transient BaseImmutableList keyList;

    public final transient BaseImmutableMap map;

    public ImmutableMapKeySet(BaseImmutableMap immutableMap, BaseImmutableList listArrayImmutableList) {
        this.map = immutableMap;
        this.keyList = listArrayImmutableList;
    }

    @Override
    public final boolean contains(@CheckForNull Object obj) {
        // A key counts as present only when the map returns a non-null value for it.
        return this.map.get(obj) != null;
    }

    @Override
    public final int copyIntoArray(Object[] objArr, int i) {
        return this.keyList.copyIntoArray(objArr, 0);
    }

    @Override
    public final Iterator iterator() {
        return this.keyList.listIterator(0);
    }

    @Override
    public final int size() {
        // The size comes from the map, which must be an ImmutableHashMap or this cast throws.
        return ((ImmutableHashMap) this.map).size;
    }
}
