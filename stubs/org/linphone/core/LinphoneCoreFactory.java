// Stand-in for Linphone's old Java API (org.linphone.core), which no registry serves: makes the
// stand-in SIP engine's core, addresses and credentials. Beside Linphone's members it holds the
// hooks for the host and the device stand-in, which are no Linphone API: setRemoteParty (who
// answers the app's calls) and ringIncomingCall (a call to the app).
package org.linphone.core;

import android.content.Context;

import org.linphone.mediastream.MediastreamerAndroidContext;

public class LinphoneCoreFactory {

    private static final LinphoneCoreFactory INSTANCE = new LinphoneCoreFactory();

    volatile RemoteParty remoteParty = RemoteParty.ANSWERS;
    volatile String debugTag;
    private volatile boolean logCollection;
    private volatile LinphoneCore running;

    public static LinphoneCoreFactory instance() {
        return INSTANCE;
    }

    /**
     * The core reports GlobalOn to the listener before this returns. The configuration files and
     * user data are not read: the app sets every account up again after the start.
     */
    public LinphoneCore createLinphoneCore(LinphoneCoreListenerBase listener, String userConfig, String factoryConfig,
            Object userData, Object context) throws LinphoneCoreException {
        if (!(context instanceof Context)) {
            throw new LinphoneCoreException("a core needs an Android context");
        }
        MediastreamerAndroidContext.setContext((Context) context);
        LinphoneCore core = new LinphoneCore(this);
        if (listener != null) {
            core.addListener(listener);
            listener.globalState(core, LinphoneCore.GlobalState.GlobalOn, "Ready");
        }
        running = core;
        return core;
    }

    void destroyed(LinphoneCore core) {
        if (running == core) {
            running = null;
        }
    }

    public void enableLogCollection(boolean enable) {
        logCollection = enable;
    }

    /** In debug mode the core logs its registrations and call states under the tag. */
    public void setDebugMode(boolean enable, String tag) {
        debugTag = enable ? tag : null;
    }

    public LinphoneAddress createLinphoneAddress(String address) throws LinphoneCoreException {
        return LinphoneAddress.parse(address);
    }

    public LinphoneAuthInfo createAuthInfo(String username, String userId, String password, String ha1, String realm,
            String domain) {
        return new LinphoneAuthInfo(username, userId, password, ha1, realm, domain);
    }

    /** Hook: the party that answers the app's outgoing calls; null puts back RemoteParty.ANSWERS. */
    public void setRemoteParty(RemoteParty party) {
        remoteParty = party != null ? party : RemoteParty.ANSWERS;
    }

    /**
     * Hook: a call from the given address (such as "Front door" <sip:FGIC-1@sip.example.org>)
     * rings the app on the core's next iterate() (IncomingReceived). Returns the caller's side of
     * the call, or null when no core runs or no account of it is registered, as then no call can
     * reach the app.
     */
    public RemoteParty.FarEnd ringIncomingCall(String from) throws LinphoneCoreException {
        LinphoneAddress address = LinphoneAddress.parse(from);
        LinphoneCore core = running;
        return core != null && core.registered() ? core.ring(address) : null;
    }
}
