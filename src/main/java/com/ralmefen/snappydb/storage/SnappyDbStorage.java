/*
 * Key-value storage on a SnappyDB DB handle, with every operation inside synchronized(db) so calls
 * through this class on one handle run one at a time, including update's delete-then-create.
 * SnappyDB failures are rethrown wrapped in RuntimeException, so callers see no checked
 * exceptions. create returns the value it was given rather than re-reading it.
 */
package com.ralmefen.snappydb.storage;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.ralmefen.core.storage.key_value.IKeyValueStorage;
import com.snappydb.DB;
import com.snappydb.SnappydbException;

import java.util.ArrayList;
import java.util.List;

public final class SnappyDbStorage implements IKeyValueStorage {

  private final DB db;

  private SnappyDbStorage(@NonNull DB db) {
    this.db = db;
  }

  public static SnappyDbStorage create(@NonNull DB db) {
    return new SnappyDbStorage(db);
  }

  @Nullable
  @Override
  public <T> T create(@NonNull String key, @NonNull T value) {
    synchronized (db) {
      try {
        db.put(key, value);
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
      return value;
    }
  }

  @Nullable
  @Override
  public <T> T read(@NonNull String key, @NonNull Class<T> type) {
    synchronized (db) {
      try {
        // A read failure is rethrown unchecked, as in readAll.
        return db.getObject(key, type);
      } catch (SnappydbException e) {
        throw new RuntimeException(e);
      }
    }
  }

  @NonNull
  @Override
  public <T> List<T> readAll(@NonNull String keyLookup, @NonNull Class<T> type) {
    synchronized (db) {
      try {
        List<T> result = new ArrayList<>();
        // countKeys is checked first so findKeys runs only when the prefix has matches; with none,
        // the result is an empty list.
        if (db.countKeys(keyLookup) > 0) {
          String[] keys = db.findKeys(keyLookup);
          for (String key : keys) {
            result.add(db.getObject(key, type));
          }
        }
        return result;
      } catch (SnappydbException e) {
        // Any failure drops partial results and is rethrown unchecked, so callers can tell an
        // error from no matches.
        throw new RuntimeException(e);
      }
    }
  }


  @Override
  public boolean delete(@NonNull String key) {
    synchronized (db) {
      try {
        // exists is checked first so the boolean reports whether the key was present before
        // deletion.
        if (db.exists(key)) {
          db.del(key);
          return true;
        }
        else {
          return false;
        }

      } catch (SnappydbException e) {
        throw new RuntimeException(e);
      }
    }
  }

  @Nullable
  @Override
  public <T> T update(@NonNull String key, @NonNull T value) {
    synchronized (db) {
      try {
        // An existing key is removed before writing; the call to create re-enters the same
        // monitor, which Java allows because intrinsic locks are reentrant.
        if (db.exists(key)) {
          db.del(key);
        }
        return this.create(key, value);
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
    }
  }
}
