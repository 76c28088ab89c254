/*
 * Fixed-message throwable for a call that fails to start, optionally wrapping its cause.
 */
package com.ralmefen.sipintegration.exception;

public class CallInitializationException extends Throwable {
  public CallInitializationException() {
    super("Can't initialize call");
  }

  public CallInitializationException(Throwable cause) {
    super("Can't initialize call", cause);
  }
}
