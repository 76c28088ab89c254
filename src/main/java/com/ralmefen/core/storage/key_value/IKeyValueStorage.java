package com.ralmefen.core.storage.key_value;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.List;

/**
 * Key-value contract that FuzzyStorage both implements and wraps. create and update return the
 * value they were given. readAll returns a list, empty when nothing matches, never null.
 */
public interface IKeyValueStorage {

    /**
     * Writing information to Storage
     *
     * @param key   key associated with the value
     * @param value value to save
     * @return variable <code>value</code>
     */
    @Nullable
    <T> T create(@NonNull String key, @NonNull T value);

    /**
     * Reading information from Storage
     *
     * @param key       key associated with the value
     * @param classType class type of the element that will be read
     * @return value associated with key
     */
    @Nullable
    <T> T read(@NonNull String key, @NonNull Class<T> classType);

    /**
     * Reading information from Storage by key wildcard
     *
     * @param keyWildcard key wildcard
     * @param classType   class type of the elements that will be read
     * @return values associated with key wildcard
     */
    @NonNull
    <T> List<T> readAll(@NonNull String keyWildcard, @NonNull Class<T> classType);

    /**
     * Updating value in Storage
     *
     * @param key        key associated with the value
     * @param valueToMod value to modify
     * @return variable <code>valueToMod</code>
     */
    @Nullable
    <T> T update(@NonNull String key, @NonNull T valueToMod);

    /**
     * Delete the item associated with given key
     *
     * @param key key of item that needs to be deleted
     * @return true if item was deleted successfully,
     * false otherwise
     */
    boolean delete(@NonNull String key);
}
