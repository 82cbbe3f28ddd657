/*
 * Exposes a map's entries as an immutable set. Membership is decided by looking the key up in the
 * map, while iteration walks a lazily built list of entries read from the interleaved entries
 * array.
 */
package app.collect;

import java.util.Iterator;
import java.util.Map;

import javax.annotation.CheckForNull;

public final class ImmutableEntrySet extends BaseImmutableSet {
    public final transient Object[] entries;

    public final transient BaseImmutableMap map;

    public final transient int size;

    public ImmutableEntrySet(BaseImmutableMap immutableMap, Object[] objArr, int i) {
        this.map = immutableMap;
        this.entries = objArr;
        this.size = i;
    }

    @Override
    public final boolean contains(@CheckForNull Object obj) {
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            Object key = entry.getKey();
            Object value = entry.getValue();
            // An entry with a null value never matches, and a key the map lacks gives null from
            // get, so both cases return false. For example, key k with value 3 matches only if
            // map.get(k) equals 3.
            if (value != null && value.equals(this.map.get(key))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int copyIntoArray(Object[] objArr, int i) {
        return asList().copyIntoArray(objArr, 0);
    }

    public final BaseImmutableList createEntryList() {
        return new MapEntryList(this);
    }

    @Override
    public final Iterator iterator() {
        // The entry list is created on the first iteration and kept in cachedList, so later
        // iterators reuse it.
        BaseImmutableList list = this.cachedList;
        if (list == null) {
            list = createEntryList();
            this.cachedList = list;
        }
        return list.listIterator(0);
    }

    @Override
    public final int size() {
        return this.size;
    }
}
