/*
 * Throwable whose whole message comes from the caller; it carries no cause.
 */
package com.ralmefen.sipintegration.exception;

public class PermissionsNotGrantedException extends Throwable {
  public PermissionsNotGrantedException(String msg) {
    super(msg);
  }
}
