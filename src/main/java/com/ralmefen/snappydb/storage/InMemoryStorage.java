/*
 * Key-value storage on a plain HashMap, with the same interface as the SnappyDB store but nothing
 * kept beyond the instance. Instances come only from the static create(). No method is
 * synchronized, so concurrent callers need outside locking.
 */
package com.ralmefen.snappydb.storage;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.ralmefen.core.storage.key_value.IKeyValueStorage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class InMemoryStorage implements IKeyValueStorage {
  private final Map<String, Object> cache = new HashMap<>();

  private InMemoryStorage() {
  }

  public static InMemoryStorage create() {
    Timber.d("create: ");
    return new InMemoryStorage();
  }

  @Nullable
  @Override
  public <T> T create(@NonNull String key, @NonNull T value) {
    Timber.d("create: " + key + " | " + value);
    cache.put(key, value);
    return (T) cache.get(key);
  }

  @Nullable
  @Override
  public <T> T read(@NonNull String key, @NonNull Class<T> type) {
    Timber.d("read: " + key);
    return (T) cache.get(key);
  }

  @NonNull
  @Override
  public <T> List<T> readAll(@NonNull String keyLookup, @NonNull Class<T> type) {
    List<T> result = new ArrayList<>();
    for (Map.Entry<String, Object> entry : cache.entrySet()) {
      // Prefix match plus a type check: values not of the requested class are skipped rather than
      // failing the cast. For example, "a1"->1 and "a2"->"x" read with prefix "a" and
      // Integer.class yield [1].
      if (entry.getKey().startsWith(keyLookup) && type.isInstance(entry.getValue())) {
        result.add(type.cast(entry.getValue()));
      }
    }
    return result;
  }

  @Nullable
  @Override
  public <T> T update(@NonNull String key, @NonNull T value) {
    Timber.d("update: " + key);
    cache.put(key, value);
    return (T) cache.get(key);
  }

  @Override
  public boolean delete(@NonNull String key) {
    Timber.d("delete: " + key);
    // HashMap.remove returns null for an absent key, so this is true only when a value was
    // removed.
    return cache.remove(key) != null;
  }
}
