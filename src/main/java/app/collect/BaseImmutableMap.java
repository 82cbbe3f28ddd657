package app.collect;

import java.util.AbstractMap;
import java.util.Set;

/**
 * Base of the read-only maps: put and remove throw UnsupportedOperationException (AbstractMap).
 * The entry and key sets are views over the entries of the ImmutableHashMap this is.
 */
public abstract class BaseImmutableMap extends AbstractMap {

    public transient BaseImmutableSet entrySet;

    public transient BaseImmutableSet keySet;

    @Override
    public Set entrySet() {
        BaseImmutableSet set = this.entrySet;
        if (set == null) {
            // The cast holds only when the subclass is ImmutableHashMap; any other subclass throws
            // ClassCastException here.
            ImmutableHashMap map = (ImmutableHashMap) this;
            // Built once on first use and cached; the field is transient, so after deserialization
            // it is built again.
            set = new ImmutableEntrySet(this, map.entries, map.size);
            this.entrySet = set;
        }
        return set;
    }

    @Override
    public Set keySet() {
        BaseImmutableSet set = this.keySet;
        if (set == null) {
            ImmutableHashMap map = (ImmutableHashMap) this;
            set = new ImmutableMapKeySet(this, new ImmutableArraySlice(map.entries, 0, map.size));
            this.keySet = set;
        }
        return set;
    }
}
