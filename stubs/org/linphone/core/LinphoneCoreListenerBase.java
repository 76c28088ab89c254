// Stand-in for Linphone's old Java API (org.linphone.core), which no registry serves: the listener
// of the stand-in SIP engine, with the callbacks the app overrides. Each does nothing by default.
package org.linphone.core;

public class LinphoneCoreListenerBase {
    public void globalState(LinphoneCore lc, LinphoneCore.GlobalState state, String message) {
    }

    public void callState(LinphoneCore lc, LinphoneCall call, LinphoneCall.State state, String message) {
    }

    public void registrationState(LinphoneCore lc, LinphoneProxyConfig proxy, LinphoneCore.RegistrationState state,
            String message) {
    }
}
