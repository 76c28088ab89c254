/*
 * Keeps one process-wide LinphoneCore and drives it. createAndStart copies the CA bundle and the
 * certificate file from assets into the files directory, then creates the core with this object as
 * its listener. It also starts a timer that posts iterate() to the UI thread every 20 ms. When the
 * core reports GlobalOn, globalState runs initLiblinphone, which sets TLS paths, codecs,
 * certificate checks and the user agent, registers a connectivity receiver on releases after M,
 * and pushes the first reachability state. The static instance and sExited fields tell "never
 * created" apart from "destroyed". callState holds a partial wake lock while media streams run.
 */
package com.ralmefen.sip;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.PowerManager;

import com.ralmefen.sip.model.SipConfig;
import com.ralmefen.sip.util.ContentUtils;
import com.ralmefen.sip.util.UIThreadDispatcher;

import java.net.InetAddress;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.linphone.core.LinphoneCall;
import org.linphone.core.LinphoneCallParams;
import org.linphone.core.LinphoneCore;
import org.linphone.core.LinphoneCoreException;
import org.linphone.core.LinphoneCoreFactory;
import org.linphone.core.LinphoneCoreListenerBase;
import org.linphone.core.PayloadType;
import org.linphone.mediastream.Version;

import timber.log.Timber;

public class LinphoneManager extends LinphoneCoreListenerBase {

	/**
	 * The shared manager. createAndStart sets it and only doDestroy clears it, so
	 * destroyLinphoneCore leaves it set.
	 */
	private static LinphoneManager instance;
	/**
	 * Both destroy paths set this to true and the constructor resets it to false; getInstance and
	 * getLcIfManagerNotDestroyedOrNull read it.
	 */
	private static boolean sExited;

	private LinphoneCore linphoneCore;
	private SipConfig sipConfig;
	private LinphoneAudioManager linphoneAudioManager;
	private NetworkManager networkReceiver;
	private Timer schedulerTimer;
	private Context serviceContext;
	private PowerManager.WakeLock inCallWakeLock;
	private PowerManager powerManager;
	private ConnectivityManager connectivityManager;
	/**
	 * Starts at -1 so that the first connected update is handled as a change of network type and
	 * gets a full unreachable-then-reachable toggle.
	 */
	private int lastNetworkType = -1;
	/**
	 * When true, updateNetworkReachability reports the network as unreachable even while a
	 * connection exists.
	 */
	private boolean dozeModeEnabled;

	/**
	 * All four paths sit under the app files directory; the dotted .linphonerc is passed as the
	 * user config and linphonerc as the factory config.
	 */
	private final String linphoneConfigFile;
	private final String linphoneFactoryConfigFile;
	private final String fgIntercomCertCaFile;
	private final String ralmefenCaBundleFile;
	private String basePath;

	/**
	 * Only builds paths and looks up system services; the core itself is created by
	 * startLibLinphone.
	 */
	protected LinphoneManager(final Context serviceContext) {
		sExited = false;
		this.serviceContext = serviceContext;
		basePath = serviceContext.getFilesDir().getAbsolutePath();
		linphoneConfigFile = basePath + "/.linphonerc";
		linphoneFactoryConfigFile = basePath + "/linphonerc";
		fgIntercomCertCaFile = basePath + "/fg_intercom_cert.pem";
		ralmefenCaBundleFile = basePath + "/ralmefen_ca_bundle.crt";

		powerManager = (PowerManager) serviceContext.getSystemService(Context.POWER_SERVICE);
		connectivityManager = (ConnectivityManager) serviceContext.getSystemService(Context.CONNECTIVITY_SERVICE);
	}

	/**
	 * Idempotent: if an instance exists, it is returned and the new context and config are
	 * ignored.
	 */
	public static final synchronized LinphoneManager createAndStart(Context context, SipConfig sipConfig) {
		if (instance != null) {
			Timber.v("Linphone Manager is already initialized, old instance returned: " + instance.hashCode());
			return getInstance();
		}
		instance = new LinphoneManager(context);
		instance.startLibLinphone(context, sipConfig);
		return instance;
	}

	public static final synchronized LinphoneManager getInstance() {
		if (instance != null) return instance;
		if (sExited) {
			throw new RuntimeException(
					"Linphone Manager was already destroyed. "
							+ "Better use getLcIfManagerNotDestroyedOrNull and check returned value");
		}

		throw new RuntimeException("Linphone Manager should be created before accessed");
	}

	/**
	 * Returns null, not an exception, after destroyLinphoneCore, because that method clears the
	 * core but keeps the instance.
	 */
	public static final synchronized LinphoneCore getLc() {
		return getInstance().linphoneCore;
	}

	/**
	 * Unlike the static destroy, this keeps instance set, so isInstanciated stays true while
	 * getLcIfManagerNotDestroyedOrNull returns null because sExited is set. A RuntimeException
	 * from cancel or destroy is logged and the finally block still runs.
	 */
	public final synchronized void destroyLinphoneCore() {
		sExited = true;
		try {
			schedulerTimer.cancel();
			linphoneCore.destroy();
		} catch (RuntimeException re) {
			Timber.e(re);
		} finally {
			 // The receiver is registered only after GlobalOn; unregistering a receiver that was
			 // never registered throws, and that exception is logged here.
			 try {
				 if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.M) {
					 serviceContext.unregisterReceiver(networkReceiver);
				 }
			 } catch (Exception e) {
				Timber.e(e);
			 }
			linphoneCore = null;
		}
	}

	private synchronized void startLibLinphone(Context context, SipConfig sipConfig) {
		try {
			this.sipConfig = sipConfig;

			// Deletes any leftover private key file before the certificate copies. Any exception
			// in this method is only logged, which can leave the core or the timer unset.
			ContentUtils.removeFile(basePath + "/fg_intercom_priv.pem");
			ContentUtils.copyFromAssets(context, sipConfig.getRalmefenCaPath(), ralmefenCaBundleFile);
			ContentUtils.copyFromAssets(context, sipConfig.getFgIntercomCertCaPath(), fgIntercomCertCaFile);
			LinphoneCoreFactory lcFactory = LinphoneCoreFactory.instance();
			/* initialize liblinphone with Context in argument */
			linphoneCore = lcFactory.createLinphoneCore(this, linphoneConfigFile, linphoneFactoryConfigFile, null, context);
			Timber.d("LinphoneCore != null -> %b",linphoneCore != null);

			// The timer thread only posts work, so iterate() always runs on the UI thread. The
			// null check skips posts still queued after a destroy has cleared the core.
			TimerTask lTask = new TimerTask() {
				public void run() {
					UIThreadDispatcher.dispatch(new Runnable() {
						public void run() {
							if (linphoneCore != null) {
								linphoneCore.iterate();
							}
						}
					});
				}
			};
			schedulerTimer = new Timer("Linphone scheduler");
			// No initial delay and a 20 ms period give about 50 iterations per second.
			schedulerTimer.schedule(lTask, 0, 20);
			linphoneAudioManager = new LinphoneAudioManager(serviceContext, linphoneCore);

		} catch (Exception e) {
			Timber.e(e, "cannot start linphone");
		}
	}

	/**
	 * Runs from globalState once the core reaches GlobalOn, so it configures a core that is
	 * already running.
	 */
	private synchronized void initLiblinphone(LinphoneCore linphoneCore) throws LinphoneCoreException {
		this.linphoneCore = linphoneCore;
		try {
			// If the version name is null, the version code is used instead, for example "42".
			String versionName = serviceContext.getPackageManager().getPackageInfo(serviceContext.getPackageName(), 0).versionName;
			if (versionName == null) {
				versionName = String.valueOf(serviceContext.getPackageManager().getPackageInfo(serviceContext.getPackageName(), 0).versionCode);
			}
			this.linphoneCore.setUserAgent("LinphoneAndroid", versionName);
		} catch (PackageManager.NameNotFoundException e) {
			Timber.e(e, "cannot get version name");
		}
		// The root CA bundle is used to check the server. The TLS certificate and key paths both
		// point to the same copied file.
		this.linphoneCore.setRootCA(ralmefenCaBundleFile);
		linphoneCore.setTlsCertificatePath(fgIntercomCertCaFile);
		linphoneCore.setTlsKeyPath(fgIntercomCertCaFile);
		linphoneCore.setRing(null);

		/*set audio codecs */
		setupAudioCodecs();

		/* Verify server cert & CN against the root CA bundle */
		linphoneCore.setVerifyServerCertificates(true);
		linphoneCore.setVerifyServerCN(true);
		if (sipConfig != null) {
			// Replaces the agent set above. sipConfig is assigned in startLibLinphone before the
			// core is created, so it is set on the normal path.
			linphoneCore.setUserAgent("User-Agent", buildUserAgent(sipConfig)); // set here the User-Agent
		}
		int cpuCount = Runtime.getRuntime().availableProcessors();
		linphoneCore.setCpuCount(cpuCount);

		/* create network change receiver */
		if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.M) {
			networkReceiver = new NetworkManager();
			IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
			serviceContext.registerReceiver(networkReceiver, intentFilter);
		}

		updateNetworkReachability();
	}

	/**
	 * At 8000 Hz, G722 is enabled and PCMU and PCMA are disabled, which steers codec negotiation
	 * toward G722.
	 */
	private void setupAudioCodecs() throws LinphoneCoreException {
		final boolean enabled = true;
		final boolean disabled = false;

		PayloadType payload = linphoneCore.findPayloadType("G722", 8000);
		linphoneCore.enablePayloadType(payload, enabled);

		payload = linphoneCore.findPayloadType("PCMU", 8000);
		linphoneCore.enablePayloadType(payload, disabled);

		payload = linphoneCore.findPayloadType("PCMA", 8000);
		linphoneCore.enablePayloadType(payload, disabled);
	}

	/**
	 * A base of "App 2" gives "App 2 | Linphone: " followed by the core's version string.
	 */
	private synchronized String buildUserAgent(SipConfig sipConfig) {
		return sipConfig.getUserAgentBase() + " | Linphone: " + linphoneCore.getVersion();
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void doDestroy() {
		try {
			schedulerTimer.cancel();
			linphoneCore.destroy();
		} catch (RuntimeException re) {
			Timber.e(re);
		} finally {
			try {
				if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.M) {
					serviceContext.unregisterReceiver(networkReceiver);
				}
			} catch (Exception e) {
				Timber.e(e);
			}

			linphoneCore = null;
			instance = null;
		}
	}

	/**
	 * Does nothing when no manager exists.
	 */
	public static synchronized void destroy() {
		if (instance == null) return;
		sExited = true;
			instance.doDestroy();
	}

	/**
	 * Returns null instead of throwing when the manager was destroyed or never created.
	 */
	public static synchronized LinphoneCore getLcIfManagerNotDestroyedOrNull() {
		if (sExited || instance == null) return null;
		return getLc();
	}

	/**
	 * Not synchronized, and still true after destroyLinphoneCore.
	 */
	public static final boolean isInstanciated() {
		return instance != null;
	}

	/**
	 * Returns false and logs the error when the core rejects the accept.
	 */
	public boolean acceptCallWithParams(LinphoneCall aCall, LinphoneCallParams params) {
		try {
			linphoneCore.acceptCallWithParams(aCall, params);
			return true;
		} catch (LinphoneCoreException e) {
			Timber.d(e, "Accept call failed");
		}
		return false;
	}

	/**
	 * Both arguments are ignored; the state is read again from the stored ConnectivityManager.
	 */
	public void connectivityChanged(ConnectivityManager cm, boolean noConnectivity) {
		updateNetworkReachability();
	}

	/**
	 * Requires a non-null core. The cases are checked in order: no connection, then doze mode,
	 * then connected.
	 */
	public void updateNetworkReachability() {
		if (connectivityManager == null) {
			return;
		}

		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

		boolean connected = false;
		connected = networkInfo != null && networkInfo.isConnected();
		// On API 21 and later, when there is no active network, any connected network found counts
		// as connectivity.
		if (networkInfo == null && Version.sdkAboveOrEqual(Version.API21_LOLLIPOP_50)) {
			for (Network network : connectivityManager.getAllNetworks()) {
				if (network != null) {
					networkInfo = connectivityManager.getNetworkInfo(network);
					if (networkInfo != null && networkInfo.isConnected()) {
						connected = true;
						break;
					}
				}
			}
		}

		if (networkInfo == null || !connected) {
			Timber.d("No connectivity: setting network unreachable");
			linphoneCore.setNetworkReachable(false);
		} else if (dozeModeEnabled) {
			Timber.d("Doze Mode enabled: shutting down network");
			linphoneCore.setNetworkReachable(false);
		} else if (connected) {
			int currentNetworkType = networkInfo.getType();
			// A type change, such as Wi-Fi to mobile, first sets the network unreachable so the
			// core sees a fresh transition before DNS is refreshed and reachability is restored.
			if (currentNetworkType != lastNetworkType) {
				Timber.d("Connectivity has changed.");
				linphoneCore.setNetworkReachable(false);
			}
			setDnsServers();
			linphoneCore.setNetworkReachable(true);

			lastNetworkType = currentNetworkType;

		}
	}

	@TargetApi(Build.VERSION_CODES.M)
	public void setDnsServers() {
		if (connectivityManager == null || android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
			return;
		}

		if (connectivityManager.getActiveNetwork() != null && connectivityManager.getLinkProperties(connectivityManager.getActiveNetwork()) != null) {
			List<InetAddress> dnsList = connectivityManager.getLinkProperties(connectivityManager.getActiveNetwork()).getDnsServers();
			String[] dnsArray = new String[dnsList.size()];
			int i = 0;
			for (InetAddress dns : dnsList) {
				dnsArray[i] = dns.getHostAddress();
				i++;
			}
			linphoneCore.setDnsServers(dnsArray);
		}
	}

	@Override
	public void globalState(LinphoneCore lc, LinphoneCore.GlobalState state, String message) {
		Timber.d("New global state [" + state + "]");
		if (state == LinphoneCore.GlobalState.GlobalOn) {
			try {
				Timber.d("LinphoneManager globalState ON");
				initLiblinphone(lc);
			} catch (LinphoneCoreException e) {
				Timber.e(e);
			}
		}
	}

	@Override
	@SuppressLint("Wakelock")
	public void callState(LinphoneCore lc, LinphoneCall call, LinphoneCall.State state, String message) {
		Timber.d("New call state [" + state + "]");
		 linphoneAudioManager.callState(lc, call, state, message);
		if (state == LinphoneCall.State.IncomingReceived && !call.equals(lc.getCurrentCall())) {
			if (call.getReplacedCall() != null) {
				// attended transfer
				return;
			}
		}
		// The lock is released only when no calls remain, so ending one of two calls keeps the CPU
		// awake.
		if (state == LinphoneCall.State.CallEnd || state == LinphoneCall.State.Error) {
			if (linphoneCore.getCallsNb() == 0) {
				if (inCallWakeLock != null && inCallWakeLock.isHeld()) {
					inCallWakeLock.release();
					Timber.d("Last call ended: releasing incall (CPU only) wake lock");
				} else {
					Timber.d("Last call ended: no incall (CPU only) wake lock were held");
				}
			}
		}
		if (state == LinphoneCall.State.StreamsRunning) {
			// The lock is created on first use and acquired only when not already held, so
			// repeated StreamsRunning states never stack acquisitions.
			if (inCallWakeLock == null) {
				inCallWakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "incall");
			}
			if (inCallWakeLock.isHeld()) {
				Timber.d("New call active while incall (CPU only) wake lock already active");
			} else {
				Timber.d("New call active : acquiring incall (CPU only) wake lock");
				inCallWakeLock.acquire();
			}
		}
	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}

	@Override
	public String toString() {
		return super.toString();
	}

}
