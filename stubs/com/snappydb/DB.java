// Stand-in for SnappyDB's key-value store (com.snappydb), see SnappyDB.java.
package com.snappydb;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.io.Output;

import org.objenesis.strategy.StdInstantiatorStrategy;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

/**
 * A sorted map of keys to values serialized with Kryo, kept in one file that is written again
 * after each change.
 */
public class DB {
    private final File file;
    private final TreeMap<String, byte[]> values = new TreeMap<>();
    private final Kryo kryo = new Kryo();

    /**
     * Unlike SnappyDB, whose store is a native LevelDB database, this constructor loads every key
     * and its serialized value from the file into memory at once; a file that does not exist yet
     * starts an empty store.
     */
    DB(File file) throws SnappydbException {
        this.file = file;
        Kryo.DefaultInstantiatorStrategy instantiators = new Kryo.DefaultInstantiatorStrategy();
        instantiators.setFallbackInstantiatorStrategy(new StdInstantiatorStrategy());
        kryo.setInstantiatorStrategy(instantiators);
        if (!file.exists()) return;
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            int count = in.readInt();
            for (int i = 0; i < count; i++) {
                String key = in.readUTF();
                byte[] value = new byte[in.readInt()];
                in.readFully(value);
                values.put(key, value);
            }
        } catch (IOException e) {
            throw new SnappydbException("Cannot read " + file, e);
        }
    }

    public synchronized void put(String key, Object value) throws SnappydbException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        Output output = new Output(bytes);
        kryo.writeClassAndObject(output, value);
        output.close();
        values.put(key, bytes.toByteArray());
        save();
    }

    public synchronized <T> T getObject(String key, Class<T> type) throws SnappydbException {
        byte[] value = values.get(key);
        if (value == null) throw new SnappydbException("No value for " + key, null);
        try {
            return type.cast(kryo.readClassAndObject(new Input(value)));
        } catch (RuntimeException e) {
            throw new SnappydbException("Cannot read the value of " + key, e);
        }
    }

    public synchronized boolean exists(String key) {
        return values.containsKey(key);
    }

    public synchronized void del(String key) throws SnappydbException {
        values.remove(key);
        save();
    }

    public synchronized String[] findKeys(String prefix) {
        return values.subMap(prefix, prefix + Character.MAX_VALUE).keySet().toArray(new String[0]);
    }

    public synchronized int countKeys(String prefix) {
        return findKeys(prefix).length;
    }

    public synchronized KeyIterator allKeysIterator() {
        return new KeyIterator(values.keySet().toArray(new String[0]));
    }

    private void save() throws SnappydbException {
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeInt(values.size());
            for (Map.Entry<String, byte[]> entry : values.entrySet()) {
                out.writeUTF(entry.getKey());
                out.writeInt(entry.getValue().length);
                out.write(entry.getValue());
            }
        } catch (IOException e) {
            throw new SnappydbException("Cannot write " + file, e);
        }
    }
}
