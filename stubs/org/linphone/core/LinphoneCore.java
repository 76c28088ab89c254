// Stand-in for Linphone's old Java API (org.linphone.core), which no registry serves: a plain SIP
// engine that lets com.ralmefen.sip run. It keeps accounts (proxy configs and their credentials)
// and registers them while the network is reachable, places and receives calls and moves them
// through their states, and sends video frames to the video window while a video call's streams
// run. No SIP or media goes over the network: the far end of every call is a RemoteParty.
// Everything the app asks for, from any thread, is carried out on the next iterate(), which also
// tells the listeners; the app calls iterate() on the main thread every 20 ms.
package org.linphone.core;

import android.os.SystemClock;
import android.util.Log;

import org.linphone.mediastream.video.AndroidVideoWindowImpl;

import java.util.Arrays;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

public class LinphoneCore {

    public enum GlobalState { GlobalOn }

    public enum RegistrationState { RegistrationNone, RegistrationOk, RegistrationFailed, RegistrationCleared }

    public enum MediaEncryption { SRTP }

    public enum MediaDirection { RecvOnly }

    /** Ten video frames a second. */
    private static final long FRAME_INTERVAL_MS = 100;

    private final LinphoneCoreFactory factory;
    private final List<LinphoneCoreListenerBase> listeners = new CopyOnWriteArrayList<>();
    private final Queue<Runnable> pending = new ConcurrentLinkedQueue<>();
    private final List<LinphoneCall> calls = new CopyOnWriteArrayList<>();
    private final List<LinphoneProxyConfig> proxyConfigs = new CopyOnWriteArrayList<>();
    private final List<LinphoneAuthInfo> authInfos = new CopyOnWriteArrayList<>();
    private final List<PayloadType> payloadTypes = Arrays.asList(
            new PayloadType("opus", 48000, false, true), new PayloadType("G722", 8000, false, true),
            new PayloadType("PCMU", 8000, false, true), new PayloadType("PCMA", 8000, false, true),
            new PayloadType("VP8", 90000, true, true), new PayloadType("H264", 90000, true, false));
    private volatile LinphoneProxyConfig defaultProxyConfig;
    private volatile boolean destroyed;
    private volatile boolean networkReachable = true;
    private volatile boolean speakerEnabled;
    private volatile boolean micMuted;
    private volatile boolean videoDisplayEnabled;
    private volatile Object videoWindow;
    private long lastFrameAt;

    // Settings that the stand-in keeps but needs for nothing, as no SIP or media leaves it.
    private String userAgent;
    private String rootCa;
    private String tlsCertificatePath;
    private String tlsKeyPath;
    private String ring;
    private boolean verifyServerCertificates;
    private boolean verifyServerCN;
    private int cpuCount;
    private String[] dnsServers;
    private float playbackGain;
    private boolean videoCaptureEnabled;
    private boolean echoCancellation;
    private boolean echoLimiter;

    LinphoneCore(LinphoneCoreFactory factory) {
        this.factory = factory;
    }

    // ----- life cycle

    /** Carries out what was asked since the last run, registers pending accounts and sends frames. */
    public void iterate() {
        if (destroyed) {
            return;
        }
        Runnable next;
        while ((next = pending.poll()) != null) {
            next.run();
        }
        if (networkReachable) {
            for (LinphoneProxyConfig config : proxyConfigs) {
                if (config.registerPending) {
                    config.registerPending = false;
                    register(config);
                }
            }
        }
        sendFrame();
    }

    /** Ends every call and clears every registration, telling the listeners at once. */
    public synchronized void destroy() {
        if (destroyed) {
            return;
        }
        pending.clear();
        for (LinphoneCall call : calls) {
            end(call, LinphoneCall.State.CallEnd, Reason.None, "Core destroyed");
        }
        for (LinphoneProxyConfig config : proxyConfigs) {
            if (config.state == RegistrationState.RegistrationOk) {
                setRegistration(config, RegistrationState.RegistrationCleared, "Unregistration done");
            }
        }
        destroyed = true;
        listeners.clear();
        proxyConfigs.clear();
        factory.destroyed(this);
    }

    public void addListener(LinphoneCoreListenerBase listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    void post(Runnable action) {
        pending.add(action);
    }

    void log(String message) {
        if (factory.debugTag != null) {
            Log.d(factory.debugTag, message);
        }
    }

    // ----- settings

    public void setUserAgent(String name, String version) {
        userAgent = name + "/" + version;
    }

    public void setRootCA(String path) {
        rootCa = path;
    }

    public void setTlsCertificatePath(String path) {
        tlsCertificatePath = path;
    }

    public void setTlsKeyPath(String path) {
        tlsKeyPath = path;
    }

    public void setRing(String path) {
        ring = path;
    }

    public void setVerifyServerCertificates(boolean verify) {
        verifyServerCertificates = verify;
    }

    public void setVerifyServerCN(boolean verify) {
        verifyServerCN = verify;
    }

    public void setCpuCount(int count) {
        cpuCount = count;
    }

    public String getVersion() {
        return "stand-in";
    }

    public void setDnsServers(String[] servers) {
        dnsServers = servers;
    }

    /**
     * Registrations wait while the network is unreachable: the registered accounts fall back to
     * RegistrationNone, and all accounts register again once it is reachable.
     */
    public void setNetworkReachable(boolean reachable) {
        if (reachable == networkReachable) {
            return;
        }
        networkReachable = reachable;
        for (LinphoneProxyConfig config : proxyConfigs) {
            if (!reachable) {
                post(() -> {
                    if (config.state == RegistrationState.RegistrationOk) {
                        setRegistration(config, RegistrationState.RegistrationNone, "Registration impossible (network down)");
                    }
                });
            } else {
                config.registerPending = config.registerEnabled;
            }
        }
    }

    // ----- codecs

    public PayloadType findPayloadType(String mime, int clockRate) {
        for (PayloadType type : payloadTypes) {
            if (type.getMime().equalsIgnoreCase(mime) && type.clockRate == clockRate) {
                return type;
            }
        }
        return null;
    }

    public void enablePayloadType(PayloadType type, boolean enable) throws LinphoneCoreException {
        if (type == null || !payloadTypes.contains(type)) {
            throw new LinphoneCoreException("no such payload type: " + type);
        }
        type.enabled = enable;
    }

    public PayloadType[] getVideoCodecs() {
        return payloadTypes.stream().filter(type -> type.video).toArray(PayloadType[]::new);
    }

    // ----- accounts

    /** The proxy defaults to the identity's domain; route may be null. */
    public LinphoneProxyConfig createProxyConfig(String identity, String proxy, String route, boolean enableRegister)
            throws LinphoneCoreException {
        LinphoneAddress identityAddress = LinphoneAddress.parse(identity);
        LinphoneAddress proxyAddress = LinphoneAddress.parse(proxy != null ? proxy : "sip:" + identityAddress.getDomain());
        return new LinphoneProxyConfig(identityAddress, proxyAddress, route, enableRegister);
    }

    /** A proxy config with registration enabled registers on a following iterate(). */
    public void addProxyConfig(LinphoneProxyConfig config) throws LinphoneCoreException {
        if (config == null) {
            throw new LinphoneCoreException("no proxy config");
        }
        if (!proxyConfigs.contains(config)) {
            proxyConfigs.add(config);
            config.registerPending = config.registerEnabled;
        }
    }

    /** Accounts that failed to register for want of credentials try again. */
    public void addAuthInfo(LinphoneAuthInfo info) {
        authInfos.add(info);
        for (LinphoneProxyConfig config : proxyConfigs) {
            if (config.state == RegistrationState.RegistrationFailed) {
                config.registerPending = config.registerEnabled;
            }
        }
    }

    public void setDefaultProxyConfig(LinphoneProxyConfig config) {
        defaultProxyConfig = config;
    }

    public LinphoneProxyConfig getDefaultProxyConfig() {
        return defaultProxyConfig;
    }

    public LinphoneAuthInfo[] getAuthInfosList() {
        return authInfos.toArray(new LinphoneAuthInfo[0]);
    }

    public void clearAuthInfos() {
        authInfos.clear();
    }

    /** Removes every account; the registered ones report RegistrationCleared. */
    public void clearProxyConfigs() {
        for (LinphoneProxyConfig config : proxyConfigs) {
            proxyConfigs.remove(config);
            config.registerPending = false;
            post(() -> {
                if (config.state == RegistrationState.RegistrationOk) {
                    setRegistration(config, RegistrationState.RegistrationCleared, "Unregistration done");
                }
            });
        }
        defaultProxyConfig = null;
    }

    public void refreshRegisters() {
        for (LinphoneProxyConfig config : proxyConfigs) {
            config.registerPending = config.registerEnabled;
        }
    }

    /** The registrar takes an account whose credentials (username and password) match its identity. */
    private void register(LinphoneProxyConfig config) {
        for (LinphoneAuthInfo info : authInfos) {
            if (info.signs(config.identity)) {
                setRegistration(config, RegistrationState.RegistrationOk, "Registration successful");
                return;
            }
        }
        setRegistration(config, RegistrationState.RegistrationFailed, "Unauthorized");
    }

    private void setRegistration(LinphoneProxyConfig config, RegistrationState state, String message) {
        config.state = state;
        log(config.identity.asStringUriOnly() + ": " + state + " (" + message + ")");
        for (LinphoneCoreListenerBase listener : listeners) {
            listener.registrationState(this, config, state, message);
        }
    }

    boolean registered() {
        for (LinphoneProxyConfig config : proxyConfigs) {
            if (config.state == RegistrationState.RegistrationOk) {
                return true;
            }
        }
        return false;
    }

    // ----- calls

    /** A SIP address, or a user name that the default account's domain completes. */
    public LinphoneAddress interpretUrl(String url) throws LinphoneCoreException {
        if (url != null && !url.contains("@") && !url.contains(":") && defaultProxyConfig != null) {
            return LinphoneAddress.parse("sip:" + url + "@" + defaultProxyConfig.identity.getDomain());
        }
        return LinphoneAddress.parse(url);
    }

    public LinphoneCallParams createCallParams(LinphoneCall call) {
        return call == null ? new LinphoneCallParams(false) : call.params.copy();
    }

    /** The call starts with OutgoingInit; then the remote party has it. */
    public LinphoneCall inviteAddressWithParams(LinphoneAddress address, LinphoneCallParams params) throws LinphoneCoreException {
        if (address == null) {
            throw new LinphoneCoreException("no address to call");
        }
        LinphoneCall call = new LinphoneCall(this, CallDirection.Outgoing, address,
                params != null ? params.copy() : new LinphoneCallParams(false));
        RemoteParty party = factory.remoteParty;
        post(() -> {
            calls.add(call);
            setState(call, LinphoneCall.State.OutgoingInit, "Starting outgoing call");
            party.invited(call, new RemoteParty.FarEnd(call));
        });
        return call;
    }

    /** Rings the app with a call from the given address (see LinphoneCoreFactory.ringIncomingCall). */
    RemoteParty.FarEnd ring(LinphoneAddress from) {
        LinphoneCall call = new LinphoneCall(this, CallDirection.Incoming, from, new LinphoneCallParams(true));
        post(() -> {
            calls.add(call);
            setState(call, LinphoneCall.State.IncomingReceived, "Incoming call");
        });
        return new RemoteParty.FarEnd(call);
    }

    public void acceptCallWithParams(LinphoneCall call, LinphoneCallParams params) throws LinphoneCoreException {
        if (call == null || call.getState() != LinphoneCall.State.IncomingReceived || !calls.contains(call)) {
            throw new LinphoneCoreException("no ringing call to accept: " + call);
        }
        post(() -> {
            if (call.state == LinphoneCall.State.IncomingReceived) {
                call.params = params != null ? params.copy() : call.remoteParams.copy();
                answered(call);
            }
        });
    }

    public void declineCall(LinphoneCall call, Reason reason) {
        post(() -> {
            if (call != null && call.state == LinphoneCall.State.IncomingReceived) {
                end(call, LinphoneCall.State.CallEnd, reason, "Call declined");
            }
        });
    }

    public void terminateCall(LinphoneCall call) {
        post(() -> end(call, LinphoneCall.State.CallEnd, Reason.None, "Call terminated"));
    }

    public void pauseCall(LinphoneCall call) {
        post(() -> {
            if (call != null && call.state == LinphoneCall.State.StreamsRunning) {
                setState(call, LinphoneCall.State.Paused, "Call paused");
            }
        });
    }

    public void resumeCall(LinphoneCall call) {
        post(() -> {
            if (call != null && call.state == LinphoneCall.State.Paused) {
                setState(call, LinphoneCall.State.StreamsRunning, "Streams running");
            }
        });
    }

    /** The call that is not paused, if any. */
    public LinphoneCall getCurrentCall() {
        for (LinphoneCall call : calls) {
            if (call.state != LinphoneCall.State.Paused) {
                return call;
            }
        }
        return null;
    }

    public int getCallsNb() {
        return calls.size();
    }

    void answered(LinphoneCall call) {
        setState(call, LinphoneCall.State.Connected, "Connected");
        setState(call, LinphoneCall.State.StreamsRunning, "Streams running");
    }

    /** The call leaves the list before its last states are told, as it no longer counts. */
    void end(LinphoneCall call, LinphoneCall.State state, Reason reason, String message) {
        if (call == null || !calls.remove(call)) {
            return;
        }
        call.reason = reason;
        setState(call, state, message);
        setState(call, LinphoneCall.State.Released, "Call released");
    }

    private void setState(LinphoneCall call, LinphoneCall.State state, String message) {
        call.state = state;
        log(call + ": " + message);
        for (LinphoneCoreListenerBase listener : listeners) {
            listener.callState(this, call, state, message);
        }
    }

    // ----- audio

    public void enableSpeaker(boolean enable) {
        speakerEnabled = enable;
    }

    public boolean isSpeakerEnabled() {
        return speakerEnabled;
    }

    public void muteMic(boolean mute) {
        micMuted = mute;
    }

    public boolean isMicMuted() {
        return micMuted;
    }

    public void setPlaybackGain(float gain) {
        playbackGain = gain;
    }

    public void enableEchoCancellation(boolean enable) {
        echoCancellation = enable;
    }

    public void enableEchoLimiter(boolean enable) {
        echoLimiter = enable;
    }

    // ----- video

    public void enableVideo(boolean capture, boolean display) {
        videoCaptureEnabled = capture;
        videoDisplayEnabled = display;
    }

    /** The size of the video the stand-in sends: VGA. */
    public VideoSize getPreferredVideoSize() {
        return new VideoSize(640, 480);
    }

    /** The stand-in draws with no OpenGL, so no device's OpenGL is in its way. */
    public boolean hasCrappyOpenGL() {
        return false;
    }

    /** An AndroidVideoWindowImpl, or null to stop showing video. */
    public void setVideoWindow(Object window) {
        videoWindow = window;
    }

    private void sendFrame() {
        Object window = videoWindow;
        LinphoneCall call = getCurrentCall();
        if (!(window instanceof AndroidVideoWindowImpl) || !videoDisplayEnabled || call == null
                || call.state != LinphoneCall.State.StreamsRunning || !call.videoRuns()) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (now - lastFrameAt >= FRAME_INTERVAL_MS) {
            lastFrameAt = now;
            ((AndroidVideoWindowImpl) window).frameRendered();
        }
    }
}
