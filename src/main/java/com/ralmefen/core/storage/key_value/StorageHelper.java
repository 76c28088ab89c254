/*
 * Provides symmetric string encryption for FuzzyStorage. An AES key is derived with PBKDF2 from
 * the caller's secret, salted with the device's ANDROID_ID. A random 16-byte IV is created once
 * and kept in SecurePreferences. Two ciphers, one per direction, are built at construction and
 * reused by the synchronized encrypt and decrypt, which turn UTF-8 text into URL-safe Base64 and
 * back. Because key and IV stay fixed, equal input always yields equal output.
 */
package com.ralmefen.core.storage.key_value;

import android.content.Context;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Base64;

import de.adorsys.android.securestoragelibrary.CryptoException;
import de.adorsys.android.securestoragelibrary.SecurePreferences;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

final class StorageHelper {
    private static final String EMPTY = "";
    private static final String UTF_8 = "UTF-8";
    /**
     * SecurePreferences entry holding the Base64-encoded IV; if it is absent, a new IV is
     * generated.
     */
    private static final String VECTOR_KEY = "VECTOR_KEY";
    private static final String SECRET_KEY_ALGORITHM = "PBKDF2WithHmacSHA1";
    private static final String SECRET_KEY_SPEC_ALGORITHM = "AES";
    private static final String CIPHER_TRANSFORMATION = "AES/CBC/PKCS5Padding";
    /**
     * Number of PBKDF2 rounds; the 256-bit strength below yields a 32-byte AES key.
     */
    private static final int ITERATION_COUNT = 1024;
    private static final int KEY_STRENGTH = 256;

    private SecretKey key;
    private IvParameterSpec parameter;
    /**
     * Both ciphers are shared across calls, which is why encrypt and decrypt are synchronized.
     */
    private Cipher decryptCipher;
    private Cipher encryptCipher;

    private StorageHelper(@NonNull Context context, @Nullable char[] secret, @NonNull byte[] salt)
            throws CryptoException, InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException, NoSuchPaddingException {
        // A null salt or secret stops construction before anything is read or stored.
        if (!validateSaltAndSecret(salt, secret)) {
            throw new RuntimeException("Validation error, salt or secret is not set.");
        }
        // Order matters: setupCiphers initializes with key and parameter, so both must be set
        // before it runs.
        setupParameter(context);
        setupKey(secret, salt);
        setupCiphers();
    }

    static StorageHelper create(@NonNull Context context, @Nullable char[] secret) throws CryptoException,
            UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException, NoSuchPaddingException {
        return new StorageHelper(context, secret, getAndroidId(context));
    }


    @NonNull
    private static byte[] getAndroidId(@NonNull Context context) throws UnsupportedEncodingException {
        // The salt is the UTF-8 bytes of the ANDROID_ID string, so the derived key depends on the
        // device as well as on the secret.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID).getBytes(UTF_8);
    }

    private void setupParameter(@NonNull Context context) throws CryptoException {
        String vec = SecurePreferences.getStringValue(VECTOR_KEY, context, EMPTY);
        // An empty result means no vector was stored yet; 16 bytes match the AES block size that
        // CBC needs for its IV.
        if (TextUtils.isEmpty(vec)) {
            byte[] vecBytes = new byte[16];
            SecureRandom rng = new SecureRandom();
            rng.nextBytes(vecBytes);
            // Creating a new vector first wipes every SecurePreferences value. Anything encrypted
            // under an earlier vector can no longer be decrypted here.
            SecurePreferences.clearAllValues(context);
            SecurePreferences.setValue(VECTOR_KEY, new String(Base64.encode(vecBytes, Base64.URL_SAFE)), context);
        }
        // The vector is always read back from storage, so a freshly written vector and an existing
        // one go through the same decoding.
        parameter = new IvParameterSpec(Base64.decode(SecurePreferences.getStringValue(VECTOR_KEY, context, EMPTY), Base64.URL_SAFE));
    }

    private void setupKey(@Nullable char[] secret, @NonNull byte[] salt) throws NoSuchAlgorithmException, InvalidKeySpecException {
        SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance(SECRET_KEY_ALGORITHM);
        // The secret is stretched over ITERATION_COUNT rounds; only the raw bytes of the result
        // are kept, rewrapped as an AES key.
        KeySpec keySpec = new PBEKeySpec(secret, salt, ITERATION_COUNT, KEY_STRENGTH);
        SecretKey secretKey = secretKeyFactory.generateSecret(keySpec);
        key = new SecretKeySpec(secretKey.getEncoded(), SECRET_KEY_SPEC_ALGORITHM);
    }

    private void setupCiphers() throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, NoSuchPaddingException {
        encryptCipher = Cipher.getInstance(CIPHER_TRANSFORMATION);
        decryptCipher = Cipher.getInstance(CIPHER_TRANSFORMATION);
        // Both ciphers use one key and IV; doFinal returns each cipher to this initialized state,
        // so every later call starts from the same IV.
        encryptCipher.init(Cipher.ENCRYPT_MODE, key, parameter);
        decryptCipher.init(Cipher.DECRYPT_MODE, key, parameter);
    }

    @NonNull
    public synchronized String encrypt(@Nullable String value) throws UnsupportedEncodingException,
            BadPaddingException, IllegalBlockSizeException {
        // Null or empty input throws a RuntimeException rather than producing empty output.
        if (!validateValue(value)) {
            throw new RuntimeException("Validation error, value is not set.");
        }
        // PKCS5 padding always adds at least one byte: 5 input bytes become one 16-byte block, and
        // 16 bytes become two blocks.
        byte[] encrypted = encryptCipher.doFinal(value.getBytes(UTF_8));
        return new String(Base64.encode(encrypted, Base64.URL_SAFE), UTF_8);
    }

    private boolean validateValue(@Nullable String value) {
        return !TextUtils.isEmpty(value);
    }

    @NonNull
    public synchronized String decrypt(@Nullable String encryptedMsg) throws UnsupportedEncodingException,
            BadPaddingException, IllegalBlockSizeException {
        if (!validateValue(encryptedMsg)) {
            throw new RuntimeException("Validation error, value is not set.");
        }
        byte[] encrypted = Base64.decode(encryptedMsg, Base64.URL_SAFE);
        // A wrong key, a wrong IV or corrupted text may fail here with BadPaddingException.
        byte[] original = decryptCipher.doFinal(encrypted);
        return new String(original, UTF_8);
    }

    private boolean validateSaltAndSecret(@Nullable byte[] salt, @Nullable char[] secret) {
        return salt != null && secret != null;
    }
}
