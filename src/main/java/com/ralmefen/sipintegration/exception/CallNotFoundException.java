/*
 * Fixed-message throwable with no cause, signalling that a call was not found.
 */
package com.ralmefen.sipintegration.exception;

public class CallNotFoundException extends Throwable {
  public CallNotFoundException() {
    super("Call not found");
  }
}
