/*
 * Looks up values in an immutable map whose keys and values sit interleaved in one array. A
 * one-entry map is searched by direct comparison. Larger maps use an open-addressing table whose
 * slots hold key indexes into entries, stored as bytes, shorts or ints. With no table and a size
 * other than one, every lookup returns null, as for EMPTY.
 */
package app.collect;

import ads.HashUtil;

import java.util.Objects;

import javax.annotation.CheckForNull;

public final class ImmutableHashMap extends BaseImmutableMap {
    public static final BaseImmutableMap EMPTY = new ImmutableHashMap(null, new Object[0], 0);
    /**
     * The layout is key, value, key, value, so index 2i holds a key and 2i + 1 holds its value.
     */
    public final transient Object[] entries;

    @CheckForNull
    public final transient Object hashTable;

    public final transient int size;

    public ImmutableHashMap(@CheckForNull Object obj, Object[] objArr, int i) {
        this.hashTable = obj;
        this.entries = objArr;
        this.size = i;
    }

    @Override
    @CheckForNull
    public final Object get(@CheckForNull Object obj) {
        int i;
        Object obj2 = this.hashTable;
        Object[] objArr = this.entries;
        int i3 = this.size;
        Object obj3 = null;
        // A null key is never looked up and yields null.
        if (obj != null) {
            if (i3 != 1) {
                if (obj2 != null) {
                    // Open-addressing lookup: the table holds indexes of keys in entries, with an all-ones slot marking empty
                    if (obj2 instanceof byte[]) {
                        byte[] bArr2 = (byte[]) obj2;
                        // Masking with length - 1 wraps the probe like a modulo, which requires
                        // the table length to be a power of two.
                        i = bArr2.length - 1;
                        int b = HashUtil.smear(obj.hashCode());
                        while (true) {
                            int i4 = b & i;
                            // The & 255 reads the byte as unsigned, so key indexes up to 254 fit
                            // and 255 stays free as the empty marker.
                            int i5 = bArr2[i4] & 255;
                            if (i5 == 255) {
                                break;
                            } else if (obj.equals(objArr[i5])) {
                                // XOR with 1 turns the even key index into its value index. For
                                // example, with a table of length 8 and a smeared hash of 13, 13 &
                                // 7 selects slot 5. If that slot holds 4, entries[4] is compared
                                // and entries[5] is returned.
                                obj3 = objArr[i5 ^ 1];
                                break;
                            } else {
                                // Linear probing moves to the next slot, and the mask at the top
                                // of the loop wraps past the end back to 0.
                                b = i4 + 1;
                            }
                        }
                    } else if (obj2 instanceof short[]) {
                        short[] sArr = (short[]) obj2;
                        i = sArr.length - 1;
                        int b2 = HashUtil.smear(obj.hashCode());
                        while (true) {
                            int i6 = b2 & i;
                            // The short table uses the same scheme read as unsigned, with 65535
                            // marking an empty slot.
                            int i7 = sArr[i6] & 65535;
                            if (i7 == 65535) {
                                break;
                            } else if (obj.equals(objArr[i7])) {
                                obj3 = objArr[i7 ^ 1];
                                break;
                            } else {
                                b2 = i6 + 1;
                            }
                        }
                    } else {
                        int[] iArr = (int[]) obj2;
                        i = iArr.length - 1;
                        int b3 = HashUtil.smear(obj.hashCode());
                        while (true) {
                            int i8 = b3 & i;
                            int i9 = iArr[i8];
                            // In an int table, -1 marks an empty slot.
                            if (i9 == -1) {
                                break;
                            } else if (obj.equals(objArr[i9])) {
                                obj3 = objArr[i9 ^ 1];
                                break;
                            } else {
                                b3 = i8 + 1;
                            }
                        }
                    }
                }
            } else {
                // With a single entry no table is consulted: the key is at 0 and the value at 1.
                Object obj4 = objArr[0];
                Objects.requireNonNull(obj4);
                if (obj4.equals(obj)) {
                    obj3 = objArr[1];
                    Objects.requireNonNull(obj3);
                }
            }
        }
        if (obj3 == null) {
            return null;
        }
        return obj3;
    }

    @Override
    public final int size() {
        return this.size;
    }
}
