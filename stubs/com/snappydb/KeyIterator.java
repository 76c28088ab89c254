// Stand-in for SnappyDB's key iterator (com.snappydb), see SnappyDB.java.
package com.snappydb;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The keys as they stood when it was made, given out in batches. */
public class KeyIterator implements Closeable {
    private final String[] keys;

    KeyIterator(String[] keys) {
        this.keys = keys;
    }

    public Iterable<String[]> byBatch(int size) {
        List<String[]> batches = new ArrayList<>();
        for (int i = 0; i < keys.length; i += size) {
            batches.add(Arrays.copyOfRange(keys, i, Math.min(keys.length, i + size)));
        }
        return batches;
    }

    @Override
    public void close() {
    }
}
