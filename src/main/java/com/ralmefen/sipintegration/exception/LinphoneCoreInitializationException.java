/*
 * Fixed-message throwable with no cause for a LinphoneCore not set up.
 */
package com.ralmefen.sipintegration.exception;

public class LinphoneCoreInitializationException extends Throwable {
  public LinphoneCoreInitializationException() {
    super("LinphoneCore isn't instanciated");
  }
}
