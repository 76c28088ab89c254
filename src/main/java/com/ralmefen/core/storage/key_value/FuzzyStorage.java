/*
 * Adds encryption on top of another IKeyValueStorage. Keys are encrypted, and values are turned
 * into JSON and then encrypted; both are handed to the wrapped storage as strings. Reads reverse
 * this: they encrypt the key again, decrypt the stored string and parse it into the requested
 * type. Every failure, checked or not, is rethrown wrapped in a RuntimeException.
 */
package com.ralmefen.core.storage.key_value;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.ralmefen.core.storage.key_value.type.Converters;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

public final class FuzzyStorage implements IKeyValueStorage {

    /**
     * One Gson is shared by all instances; serializeNulls writes null fields into the JSON instead
     * of dropping them.
     */
    private static final Gson GSON = Converters.registerDateTime(new GsonBuilder().serializeNulls()).create();

    private IKeyValueStorage storage;
    private StorageHelper helper;

    private FuzzyStorage(@NonNull Context context, @NonNull char[] secret, @NonNull IKeyValueStorage storage) {
        this.storage = storage;
        try {
            // Key derivation and cipher setup happen here, once per instance; any failure aborts
            // construction.
            helper = StorageHelper.create(context, secret);
        } catch (Exception e) {
            throw new RuntimeException("Storage helper initialization error", e);
        }
    }

    @NonNull
    public static FuzzyStorage create(@NonNull Context context, @NonNull char[] secret, @NonNull IKeyValueStorage storage) {
        return new FuzzyStorage(context, secret, storage);
    }

    @Nullable
    @Override
    public <T> T create(@NonNull String key, @NonNull T value) {
        try {
            // Lookups work because the helper uses a fixed key and IV, so the same key string
            // always encrypts to the same text. An empty key makes encrypt throw.
            storage.create(helper.encrypt(key), helper.encrypt(GSON.toJson(value)));
            return value;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Nullable
    @Override
    public <T> T read(@NonNull String key, @NonNull Class<T> type) {
        try {
            // If nothing is stored, read returns null without decrypting.
            String value = storage.read(helper.encrypt(key), String.class);
            if (value == null) {
                return null;
            }
            return GSON.fromJson(helper.decrypt(value), type);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @NonNull
    @Override
    public <T> List<T> readAll(@NonNull String keyWildcard, @NonNull Class<T> type) {
        try {
            List<T> list = new ArrayList<>();
            // The wildcard is encrypted like a plain key before it is passed on; each returned
            // string is decrypted and parsed in the order received.
            for (String json : storage.readAll(helper.encrypt(keyWildcard), String.class)) {
                list.add(GSON.fromJson(helper.decrypt(json), type));
            }
            return list;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Nullable
    @Override
    public <T> T update(@NonNull String key, @NonNull T value) {
        try {
            storage.update(helper.encrypt(key), helper.encrypt(GSON.toJson(value)));
            return value;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public boolean delete(@NonNull String key) {
        try {
            // The boolean comes unchanged from the wrapped storage.
            return storage.delete(helper.encrypt(key));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

}
