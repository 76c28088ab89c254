// Stand-in for SnappyDB's exception (com.snappydb): SnappyDB's native store has no library for the
// JVM that runs the app here, so stubs/com/snappydb replaces it. Written from the app's calls.
package com.snappydb;

public class SnappydbException extends Exception {
    public SnappydbException(String message, Throwable cause) {
        super(message, cause);
    }
}
