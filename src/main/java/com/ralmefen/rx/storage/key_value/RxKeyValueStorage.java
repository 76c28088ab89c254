/*
 * Adapts a blocking IKeyValueStorage to IRxKeyValueStorage by wrapping each call in
 * Observable.create. The storage call runs only on subscription, on the subscribing thread, and
 * once again for every further subscription. Its result is emitted as one item followed by
 * completion, and a thrown exception becomes onError instead of propagating. Subclasses supply the
 * concrete storage through the protected constructor.
 */
package com.ralmefen.rx.storage.key_value;

import android.support.annotation.NonNull;

import com.ralmefen.core.storage.key_value.IKeyValueStorage;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public abstract class RxKeyValueStorage implements IRxKeyValueStorage
{
  /**
   * Backing store shared by all five operations, set once in the constructor.
   */
  private IKeyValueStorage storage;

  protected RxKeyValueStorage(@NonNull IKeyValueStorage storage)
  {
    this.storage = storage;
  }

  @Override
  @NonNull
  public <T> Observable<T> create(@NonNull final String familyName, @NonNull final T value)
  {
    return Observable.create(new ObservableOnSubscribe<T>()
    {
      @Override
      public void subscribe(@NonNull ObservableEmitter<T> observableEmitter)
      {
        try
        {
          // The storage result is cast to T without a check, so a mismatched type surfaces only
          // where the subscriber uses the item.
          observableEmitter.onNext((T) storage.create(familyName, value));
          observableEmitter.onComplete();
        } catch (Exception e)
        {
          observableEmitter.onError(e);
        }
      }
    });
  }

  @Override
  @NonNull
  public <T> Observable<T> read(@NonNull final String familyName, @NonNull final Class<T> objectClass)
  {
    return Observable.create(new ObservableOnSubscribe<T>()
    {
      @Override
      public void subscribe(@NonNull ObservableEmitter<T> observableEmitter)
      {
        try
        {
          // RxJava 2 does not accept null items, so a null read result ends the stream with an
          // error instead of a value.
          observableEmitter.onNext(storage.read(familyName, objectClass));
          observableEmitter.onComplete();
        } catch (Exception e)
        {
          observableEmitter.onError(e);
        }
      }
    });
  }

  @Override
  @NonNull
  public <T> Observable<T> readAll(@NonNull final String familyName, @NonNull final Class<T> objectClass)
  {
    return Observable.create(new ObservableOnSubscribe<T>()
    {
      @Override
      public void subscribe(@NonNull ObservableEmitter<T> observableEmitter)
      {
        try
        {
          // Emits one item per stored object, then completes. An empty family gives a stream that
          // completes with no items. A failure partway through reaches the subscriber as onError,
          // after the items already sent.
          for (Object object : storage.readAll(familyName, objectClass))
          {
            observableEmitter.onNext((T) object);
          }
          observableEmitter.onComplete();
        } catch (Exception e)
        {
          observableEmitter.onError(e);
        }
      }
    });
  }

  @Override
  @NonNull
  public <T> Observable<T> update(@NonNull final String familyName, @NonNull final T value)
  {
    return Observable.create(new ObservableOnSubscribe<T>()
    {
      @Override
      public void subscribe(@NonNull ObservableEmitter<T> observableEmitter)
      {
        try
        {
          observableEmitter.onNext((T) storage.update(familyName, value));
          observableEmitter.onComplete();
        } catch (Exception e)
        {
          observableEmitter.onError(e);
        }
      }
    });
  }

  @Override
  @NonNull
  public Observable<Boolean> delete(@NonNull final String familyName)
  {
    return Observable.create(new ObservableOnSubscribe<Boolean>()
    {
      @Override
      public void subscribe(@NonNull ObservableEmitter<Boolean> observableEmitter)
      {
        try
        {
          // A false result from the storage still completes normally; only a thrown exception
          // produces onError.
          observableEmitter.onNext(storage.delete(familyName));
          observableEmitter.onComplete();
        }
        catch (Exception e)
        {
          observableEmitter.onError(e);
        }
      }
    });
  }
}
