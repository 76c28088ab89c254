/*
 * Dagger module for the on-disk chain. provideSnappyDb opens a SnappyDB database under the
 * constructor's name, provideSnappyDbStorage wraps it, provideFuzzyStorage adds the Context and
 * secret on top, and provideRxSnappyDbStorage wraps the FuzzyStorage. All four are @Singleton, so
 * a component opens the database once and shares each layer.
 */
package com.ralmefen.snappydb.storage.di;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ralmefen.core.storage.key_value.FuzzyStorage;
import com.ralmefen.snappydb.storage.RxSnappyDbStorage;
import com.ralmefen.snappydb.storage.SnappyDbStorage;
import com.snappydb.DB;
import com.snappydb.SnappyDB;
import com.snappydb.SnappydbException;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
@SuppressWarnings({"WeakerAccess", "unused"})
public final class SnappyDbStorageModule {
    private String name;
    private char[] secret;

    public SnappyDbStorageModule(@NonNull String name, @NonNull char[] secret) {
        this.name = name;
        this.secret = secret;
    }

    @NonNull
    @Provides
    @Singleton
    public DB provideSnappyDb(@NonNull Context context) {
        // SnappydbException is checked, so it is wrapped here in an unchecked RuntimeException
        // that keeps the cause. An open failure then surfaces at the first injection that needs
        // the DB.
        try {
            return new SnappyDB.Builder(context).name(name).build();
        } catch (SnappydbException e) {
            throw new RuntimeException("Snappy Db init error.", e);
        }
    }

    @NonNull
    @Provides
    @Singleton
    public SnappyDbStorage provideSnappyDbStorage(@NonNull DB snappyDb) {
        return SnappyDbStorage.create(snappyDb);
    }

    @NonNull
    @Provides
    @Singleton
    public FuzzyStorage provideFuzzyStorage(@NonNull Context context, @NonNull SnappyDbStorage storage) {
        return FuzzyStorage.create(context, secret, storage);
    }

    @NonNull
    @Provides
    @Singleton
    public RxSnappyDbStorage provideRxSnappyDbStorage(@NonNull FuzzyStorage storage) {
        return RxSnappyDbStorage.create(storage);
    }
}
