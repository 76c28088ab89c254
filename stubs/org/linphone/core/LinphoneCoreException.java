// Stand-in for Linphone's old Java API (org.linphone.core), which no registry serves: the checked
// error of the stand-in SIP engine.
package org.linphone.core;

public class LinphoneCoreException extends Exception {
    public LinphoneCoreException(String message) {
        super(message);
    }
}
