/*
 * Thin RxKeyValueStorage subclass whose only factory accepts a FuzzyStorage, passed up as the
 * wrapped IKeyValueStorage; the private constructor keeps other storage types out.
 */
package com.ralmefen.snappydb.storage;

import android.support.annotation.NonNull;

import com.ralmefen.core.storage.key_value.FuzzyStorage;
import com.ralmefen.core.storage.key_value.IKeyValueStorage;
import com.ralmefen.rx.storage.key_value.RxKeyValueStorage;

public final class RxSnappyDbStorage extends RxKeyValueStorage {

  private RxSnappyDbStorage(@NonNull IKeyValueStorage storage) {
    super(storage);
  }

  @NonNull
  public static RxSnappyDbStorage create(@NonNull FuzzyStorage storage) {
    return new RxSnappyDbStorage(storage);
  }
}
