/*
 * Dagger module that wires an in-memory key-value chain. provideInMemoryStorage creates the base
 * store, provideFuzzyStorage wraps it together with the Android Context and the secret, and
 * provideRxSnappyDbStorage wraps that FuzzyStorage. Every provider is @Singleton, so one component
 * shares one instance of each type.
 */
package com.ralmefen.snappydb.storage.di;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ralmefen.core.storage.key_value.FuzzyStorage;
import com.ralmefen.snappydb.storage.InMemoryStorage;
import com.ralmefen.snappydb.storage.RxSnappyDbStorage;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
@SuppressWarnings({"WeakerAccess", "unused"})
public final class InMemoryStorageModule {
    private String name;
    private char[] secret;

    public InMemoryStorageModule(@NonNull String name, @NonNull char[] secret) {
        this.name = name;
        this.secret = secret;
    }

    @NonNull
    @Provides
    @Singleton
    public InMemoryStorage provideInMemoryStorage() {
        return InMemoryStorage.create();
    }

    @NonNull
    @Provides
    @Singleton
    public FuzzyStorage provideFuzzyStorage(@NonNull Context context, @NonNull InMemoryStorage storage) {
        // The secret array reference given to the constructor is passed straight on, and the
        // module keeps no copy of its own.
        return FuzzyStorage.create(context, secret, storage);
    }

    @NonNull
    @Provides
    @Singleton
    public RxSnappyDbStorage provideRxSnappyDbStorage(@NonNull FuzzyStorage storage) {
        return RxSnappyDbStorage.create(storage);
    }
}
