// Stand-in for adorsys' secure storage library (de.adorsys.android.securestoragelibrary), which no
// registry serves: the error of a value that could not be stored.
package de.adorsys.android.securestoragelibrary;

public class CryptoException extends Exception {
    public CryptoException(String message) {
        super(message);
    }
}
