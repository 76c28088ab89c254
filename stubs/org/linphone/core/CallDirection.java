// Stand-in for Linphone's old Java API (org.linphone.core), which no registry serves: which side
// placed a call.
package org.linphone.core;

public enum CallDirection {
    Incoming, Outgoing
}
