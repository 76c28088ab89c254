/*
 * Finds intercom devices on the local network with Android's NsdManager. It discovers services of
 * one DNS-SD type, keeps those whose name contains a fixed word, resolves each one to get a host,
 * and reports found and lost devices to an OnFindListener through uiThreadHandler. onCreate must
 * run first, because it builds the discovery listener that discoverServices and stopDiscovery hand
 * to NsdManager. After that, find stores the listener and starts discovery, onPause stops it and
 * clears state, and onResume restarts it once a listener exists. Failed resolves are retried after
 * a short delay, up to a per-name limit kept in resolveCounter, and canRun stops queued retries
 * after a pause.
 */
package com.ralmefen.bonjurbrowser.nsd;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.Handler;
import android.support.annotation.NonNull;

import com.ralmefen.bonjurbrowser.Finder;
import com.ralmefen.bonjurbrowser.OnFindListener;
import com.ralmefen.commons.LifecycleListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import timber.log.Timber;

public final class NsdFinder implements Finder, LifecycleListener {

    /**
     * Repeated failures of one name move its counter 0→1, 1→2 … 9→10 through retry, and the
     * failure seen at 10 drops the entry. A name therefore gets ten retries, eleven resolve
     * attempts in all.
     */
    private static final int RESOLVE_RETRY_MAX_COUNT = 10;
    private static final int RESOLVE_RETRY_DELAY_MILLIS = 100;
    private static final String SERVICE_TYPE = "_device-info._tcp.";
    private static final String SERVICE_NAME = "intercom";

    /**
     * Built with the looper of the thread that creates the finder, so that thread needs one; every
     * listener call and every delayed retry runs there.
     */
    private Handler uiThreadHandler = new Handler();
    private NsdManager.DiscoveryListener discoveryListener;
    private OnFindListener onFindListener;
    private NsdManager nsdManager;

    /**
     * Devices already reported as found. They are kept so that a lost event, which carries only a
     * name, can be mapped back to the reported object; the list is cleared on pause.
     */
    private ArrayList<NsdIntercom> intercoms = new ArrayList<>();
    /**
     * Retry count per service name. An entry exists only between a name's first failed resolve and
     * either its success or the limit.
     */
    private Map<String, Integer> resolveCounter  = new HashMap<>();
    /**
     * Read by delayed retries; onPause sets it false so that queued retries do nothing.
     */
    private boolean canRun = false;

    private NsdFinder(Context context) {
        nsdManager = (NsdManager) context.getSystemService(Context.NSD_SERVICE);
    }

    @NonNull
    public static NsdFinder create(@NonNull Context context) {
        return new NsdFinder(context);
    }

    @Override
    public void onCreate() {
        initializeDiscoveryListener();
    }

    @Override
    public void onResume() {
        // Before any call to find the listener is null, so resuming starts nothing.
        if(onFindListener != null){
            canRun = true;
            discoverServices();
        }
    }

    @Override
    public synchronized void onPause() {
        canRun = false;
        stopDiscovery();
        // After this clear, a lost event that arrives later finds no matching device and is not
        // reported, and retry counts start again from zero.
        intercoms.clear();
        resolveCounter.clear();
    }

    @Override
    public void onDestroy() {
        // With the listener gone, events already posted are dropped by their null checks, and
        // onResume no longer restarts discovery.
        onFindListener = null;
    }

    @Override
    public void find(OnFindListener onFindListener) {
        canRun = true;
        this.onFindListener = onFindListener;
        discoverServices();
    }

    private void onError() {
        uiThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                if (onFindListener != null) {
                    onFindListener.onError();
                }
            }
        });
    }

    private void onServiceLost(NsdServiceInfo nsdServiceInfo) {
        // A lost event carries the service name alone, unresolved, with no host.
        if(nsdServiceInfo == null){
            return;
        }

        // Matching is by name because the lost event carries no host; if no found device has that
        // name, nothing is reported.
        final NsdIntercom intercom = removeIntercom(nsdServiceInfo.getServiceName());
        if (intercom != null) {
            uiThreadHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (onFindListener != null) {
                        onFindListener.onServiceLost(intercom);
                    }
                }
            });
        }
    }

    // Returns true when the service info is unusable (missing or without a host).
    private boolean validateNsdServiceInfo(NsdServiceInfo nsdServiceInfo) {
        return nsdServiceInfo == null || nsdServiceInfo.getHost() == null;
    }

    private synchronized void onServiceFound(NsdServiceInfo serviceInfo) {
        if(validateNsdServiceInfo(serviceInfo)){
            return;
        }

        // Only infos that passed the host check get here, where they are turned into an
        // NsdIntercom and stored.
        final NsdIntercom intercom = NsdIntercom.Companion.valueOf(serviceInfo);
        intercoms.add(intercom);
        uiThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                if (onFindListener != null) {
                    onFindListener.onServiceFound(intercom);
                }
            }
        });
    }

    private void discoverServices() {
        // An IllegalArgumentException from NsdManager is logged and swallowed, so callers of find
        // or onResume get no error from it.
        try {
            nsdManager.discoverServices(SERVICE_TYPE, NsdManager.PROTOCOL_DNS_SD, discoveryListener);
        } catch (IllegalArgumentException e) {
            Timber.e(e, "NsdFinder onDestroy IllegalArgumentException while starting discovery");
        }
    }

    private void stopDiscovery() {
        Timber.d("Stop discovery");
        try {
            // NsdManager throws IllegalArgumentException for a listener it does not hold, for
            // example on a pause when discovery never started; the exception is logged and
            // ignored.
            nsdManager.stopServiceDiscovery(discoveryListener);
        } catch (IllegalArgumentException e) {
            Timber.e(e, "stopDiscovery illegalArgumentException: " + e.getCause());
        }
    }

    private synchronized NsdIntercom removeIntercom(String name) {
        Iterator<NsdIntercom> iterator = intercoms.iterator();
        while (iterator.hasNext()) {
            // Removes only the first entry of that service name.
            NsdIntercom intercom = iterator.next();
            if (intercom.getName().equals(name)) {
                iterator.remove();
                return intercom;
            }
        }

        return null;
    }

    private void initializeDiscoveryListener() {
        discoveryListener = new NsdManager.DiscoveryListener() {
            @Override
            public void onDiscoveryStarted(String regType) {
                Timber.d("Service discovery started");
            }

            @Override
            public void onServiceFound(NsdServiceInfo service) {
                Timber.d("Service discovery success " + service);
                // Only services of the exact type whose name contains the word are resolved; all
                // others are logged and skipped.
                if (isSearchedService(service)) {
                    resolveService(service);
                }
            }

            @Override
            public void onServiceLost(NsdServiceInfo service) {
                Timber.d("service lost" + service);
                NsdFinder.this.onServiceLost(service);
            }

            @Override
            public void onDiscoveryStopped(String serviceType) {
                Timber.d("Discovery stopped: " + serviceType);
            }

            @Override
            public void onStartDiscoveryFailed(String serviceType, int errorCode) {
                Timber.d("Discovery failed: Error code:" + errorCode);
                // On a start failure, the listener is stopped and the OnFindListener is told
                // through onError on the handler thread.
                stopDiscovery();
                onError();
            }

            @Override
            public void onStopDiscoveryFailed(String serviceType, int errorCode) {
                Timber.d("Discovery failed: Error code:" + errorCode);
                stopDiscovery();
            }
        };
    }

    private void resolveService(NsdServiceInfo nsdServiceInfo) {
        Timber.d("Service discovery INTERCOM found resolving...");
        nsdManager.resolveService(nsdServiceInfo, new NsdManager.ResolveListener() {
            @Override
            public void onResolveFailed(NsdServiceInfo serviceInfo, int errorCode) {
                NsdFinder.this.onResolveFailed(serviceInfo, errorCode);
            }

            @Override
            public void onServiceResolved(NsdServiceInfo serviceInfo) {
                // Success clears the retry count under the same lock the synchronized methods use,
                // so the next failure of that name starts afresh.
                synchronized (NsdFinder.this) {
                    resolveCounter.remove(serviceInfo.getServiceName());
                }
                Timber.d("Service discovery INTERCOM found: " + serviceInfo);
                onServiceFound(serviceInfo);
            }
        });
    }

    // Retries resolving a service until the per-service retry limit is reached.
    private synchronized void onResolveFailed(final NsdServiceInfo serviceInfo, final int errorCode) {
        Timber.d("Resolving ERROR: " + errorCode + " " + serviceInfo);
        Integer counter = resolveCounter.get(serviceInfo.getServiceName());
        // On the first failure the name is seeded with 0, so that retry can raise it to 1.
        if (counter == null) {
            resolveCounter.put(serviceInfo.getServiceName(), 0);
            retry(serviceInfo);
        } else {
            Timber.d(serviceInfo.getServiceName() + " " + counter);
            // For example, counter 9 retries and becomes 10; counter 10 ends retrying and deletes
            // the entry.
            if (counter < RESOLVE_RETRY_MAX_COUNT) {
                retry(serviceInfo);
            } else {
                Timber.d("___NOT___RETRY counter reached");
                resolveCounter.remove(serviceInfo.getServiceName());
            }
        }
    }

    private void printResolve() {
        Timber.d("---");
        for (Map.Entry<String, Integer> entry : resolveCounter.entrySet()) {
            Timber.d(entry.getKey() + "/" + entry.getValue());
        }
        Timber.d("---");
    }

    private void retry(final NsdServiceInfo serviceInfo) {
        printResolve();
        // Never null here, because onResolveFailed either seeds 0 or has found an entry before
        // calling; ++ on a null Integer would throw.
        Integer counter = resolveCounter.get(serviceInfo.getServiceName());
        resolveCounter.put(serviceInfo.getServiceName(), ++counter);
        Timber.d("retry: " + counter);

        uiThreadHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A pause before the delay ends skips this attempt.
                if (canRun) {
                    Timber.d("___RETRY: " + serviceInfo);
                    resolveService(serviceInfo);
                }
            }
        }, RESOLVE_RETRY_DELAY_MILLIS);
    }

    private boolean isSearchedService(final NsdServiceInfo serviceInfo) {
        // The service type must equal SERVICE_TYPE exactly. The name test ignores case by
        // lower-casing with the default locale, so "Intercom-2" passes.
        return (serviceInfo.getServiceType().equals(SERVICE_TYPE) &&
                serviceInfo.getServiceName().toLowerCase().contains(SERVICE_NAME));
    }
}
