package app.collect;

import java.util.AbstractSet;
import java.util.Iterator;

/**
 * Base of the read-only sets: the mutators inherited from AbstractSet throw
 * UnsupportedOperationException. asList() is created once and cached.
 */
public abstract class BaseImmutableSet extends AbstractSet {

    public transient BaseImmutableList cachedList;

    /**
     * Not synchronized: two threads may each build a list and either one may be kept. The elements
     * are the same toArray snapshot either way.
     */
    public BaseImmutableList asList() {
        BaseImmutableList list = this.cachedList;
        if (list == null) {
            list = createEntryList();
            this.cachedList = list;
        }
        return list;
    }

    public BaseImmutableList createEntryList() {
        return new ArrayImmutableList(toArray(), size());
    }

    /**
     * Copies the elements into objArr from index i on and returns the index after the last one.
     */
    public int copyIntoArray(Object[] objArr, int i) {
        // Fills in iterator order, so objArr needs room for i + size() entries.
        Iterator it = iterator();
        while (it.hasNext()) {
            objArr[i++] = it.next();
        }
        return i;
    }
}
