/*
 * Fixed-message throwable with no cause for a LinphoneManager not set up.
 */
package com.ralmefen.sipintegration.exception;

public class LinphoneManagerInitializationException extends Throwable {
  public LinphoneManagerInitializationException() {
    super("LinphoneManager isn't instanciated");
  }
}
