/*
 * Fixed-message throwable with no cause for a failed registration.
 */
package com.ralmefen.sipintegration.exception;

public class RegistrationFailedException extends Throwable {
  public RegistrationFailedException() {
    super("Registration failed");
  }
}
