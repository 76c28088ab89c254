/*
 * Reactive key-value storage contract keyed by family name. Each operation returns an Observable
 * that carries the stored value, every item read, or, for delete, a Boolean result.
 */
package com.ralmefen.rx.storage.key_value;

import android.support.annotation.NonNull;

import io.reactivex.Observable;

public interface IRxKeyValueStorage
{
  @NonNull
  <T> Observable<T> create(@NonNull final String familyName, @NonNull final T value);

  @NonNull
  <T> Observable<T> read(@NonNull final String familyName, @NonNull final Class<T> objectClass);

  @NonNull
  <T> Observable<T> readAll(@NonNull final String familyName, @NonNull final Class<T> objectClass);

  @NonNull
  <T> Observable<T> update(@NonNull final String familyName, @NonNull final T source);

  @NonNull
  Observable<Boolean> delete(@NonNull final String familyName);
}
