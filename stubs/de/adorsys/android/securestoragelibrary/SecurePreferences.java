// Stand-in for adorsys' secure storage library (de.adorsys.android.securestoragelibrary), which no
// registry serves: string values kept in the app's private SharedPreferences, without the
// library's key-store encryption.
package de.adorsys.android.securestoragelibrary;

import android.content.Context;
import android.content.SharedPreferences;

public final class SecurePreferences {
    private static final String FILE = "SecurePreferences";

    private SecurePreferences() {
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static void setValue(String key, String value, Context context) throws CryptoException {
        if (!preferences(context).edit().putString(key, value).commit()) {
            throw new CryptoException("could not store " + key);
        }
    }

    public static String getStringValue(String key, Context context, String defaultValue) {
        return preferences(context).getString(key, defaultValue);
    }

    public static void clearAllValues(Context context) {
        preferences(context).edit().clear().commit();
    }
}
