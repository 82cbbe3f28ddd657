/*
 * Tests ImmutableHashMap built from a flat array of alternating keys and values plus a byte table
 * of slots. mapOf fills that table by linear probing over eight slots. The tests then check get,
 * entrySet, keySet, equality with a HashMap and the refusal of put, and that a one-entry map works
 * with a null table.
 */
package app.collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.junit.Test;

import ads.HashUtil;

public class ImmutableHashMapTest {

    /** Keys at even slots, values after them, and a byte probe table of key indexes. */
    private static ImmutableHashMap mapOf(Object... entries) {
        // An empty slot holds -1, and a filled slot holds a key's even index in entries, with the
        // value at the next index. At most eight keys fit, since the probe loop stops only at an
        // empty slot.
        byte[] table = new byte[8];
        Arrays.fill(table, (byte) -1);
        for (int k = 0; k < entries.length; k += 2) {
            int slot = HashUtil.smear(entries[k].hashCode()) & 7;
            while (table[slot] != -1) {
                // Probing wraps around: a collision at slot 7 moves to (7 + 1) & 7 = 0.
                slot = (slot + 1) & 7;
            }
            table[slot] = (byte) k;
        }
        // Six array elements give a size of 6 / 2 = 3.
        return new ImmutableHashMap(table, entries, entries.length / 2);
    }

    @Test
    public void mapBuiltFromEntriesAnswersGetSizeEntrySetAndKeySetAndRefusesPut() {
        ImmutableHashMap map = mapOf("red", 1, "green", 2, "blue", 3);

        assertEquals(3, map.size());
        assertEquals(2, map.get("green"));
        assertNull(map.get("black"));

        Map<Object, Object> copy = new HashMap<>();
        for (Object e : map.entrySet()) {
            Map.Entry entry = (Map.Entry) e;
            copy.put(entry.getKey(), entry.getValue());
        }
        assertEquals(3, map.entrySet().size());
        assertEquals(3, copy.size());
        assertEquals(3, copy.get("blue"));
        assertTrue(map.entrySet().contains(new AbstractMap.SimpleImmutableEntry<>("red", 1)));
        // Containment compares the value as well, so the right key with the wrong value is not
        // found.
        assertFalse(map.entrySet().contains(new AbstractMap.SimpleImmutableEntry<>("red", 2)));

        assertEquals(new HashSet<>(Arrays.asList("red", "green", "blue")), new HashSet<Object>(map.keySet()));
        assertTrue(map.keySet().contains("blue"));
        assertEquals(map, copy);

        try {
            map.put("black", 4);
            fail("put must be refused");
        } catch (UnsupportedOperationException expected) {
        }
        assertEquals(3, map.size());
    }

    @Test
    public void singleEntryMapNeedsNoTable() {
        ImmutableHashMap map = new ImmutableHashMap(null, new Object[]{"only", "one"}, 1);
        assertEquals("one", map.get("only"));
        assertNull(map.get("other"));
        assertEquals(1, map.keySet().size());
    }
}
