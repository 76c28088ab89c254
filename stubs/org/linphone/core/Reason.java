// Stand-in for Linphone's old Java API (org.linphone.core), which no registry serves: why a call
// ended or failed.
package org.linphone.core;

public enum Reason {
    None, Declined, NotFound, Media, Busy, ServerTimeout
}
