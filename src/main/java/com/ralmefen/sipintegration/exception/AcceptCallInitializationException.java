/*
 * Fixed-message throwable for a failed call accept, optionally wrapping a cause; not an Exception
 * subclass.
 */
package com.ralmefen.sipintegration.exception;

public class AcceptCallInitializationException extends Throwable {
  public AcceptCallInitializationException() {
    super("Can't initialize accept call");
  }

  public AcceptCallInitializationException(Throwable cause) {
    super("Can't initialize accept call", cause);
  }
}
