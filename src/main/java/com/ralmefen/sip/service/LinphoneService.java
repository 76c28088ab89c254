/*
 * Foreground Android service that owns the lifetime of the shared Linphone core. On creation it
 * posts a persistent notification whose tap reopens the app's launcher activity. Each non-null
 * start intent carries a SipConfig, which is used to create and start the manager; the service
 * then tunes the core's audio and video settings and broadcasts an initialized action. A static
 * reference to the running instance backs the isReady check, and onDestroy clears it before
 * tearing the manager down.
 */
package com.ralmefen.sip.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;

import com.ralmefen.intercom.sip.R;
import com.ralmefen.sip.LinphoneManager;
import com.ralmefen.sip.model.SipConfig;

import org.linphone.core.LinphoneCoreException;
import org.linphone.core.LinphoneCoreFactory;
import org.linphone.core.PayloadType;

import timber.log.Timber;

public class LinphoneService extends Service {

    public static final String ACTION_INITIALIZED = "com.ralmefen.intercom.sip.ACTION_INITALIZED";
    public static final String CHANNEL_ID = "LINPHONE_CHANNEL_ID";
    public static final String CHANNEL_NAME = "Intercom Service";
    public static final String EXTRA_SIP_CERT_CONFIG = "extra-sip-cert-config";

    /**
     * Set only after the manager is created in onStartCommand and cleared first in onDestroy, so
     * isReady reports true only while a core should exist.
     */
    private static LinphoneService instance;

    public LinphoneService() {
        // Required empty public constructor
    }

    public static boolean isReady() {
        Timber.d("LinphoneService is ready -> %b", (instance != null));
        return instance != null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Builds an intent that reopens the app's own launcher activity, found through the package
        // manager, so tapping the notification returns to the app.
        Intent notificationIntent = new Intent(getApplicationContext(), getMainActivityClass());
        notificationIntent.setComponent(getApplicationContext().getPackageManager()
                .getLaunchIntentForPackage(getApplicationContext().getPackageName()).getComponent());
        notificationIntent.setAction("android.intent.action.MAIN");
        notificationIntent.addCategory("android.intent.category.LAUNCHER");
        notificationIntent.addFlags(0x10000000 | 0x20000000);
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        // Notification channels exist only from Android 8.0 onward, and there a notification must
        // name a channel, so the channel is created before the notification that uses it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle(getString(R.string.app_name))
                .setSmallIcon(R.drawable.ic_device_options)
                .setWhen(System.currentTimeMillis())
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setAutoCancel(false)
                .build();

        // Makes the service foreground with notification id 1, so the notification remains shown
        // while the service runs.
        startForeground(1, notification);
    }

    private Class<?> getMainActivityClass() {
        String packageName = getApplicationContext().getPackageName();
        Intent launchIntent = getApplicationContext().getPackageManager().getLaunchIntentForPackage(packageName);
        try {
            return Class.forName(launchIntent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            return launchIntent.getComponent().getClass();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent carries no SipConfig, so core setup is skipped and only the default
        // handling runs.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        SipConfig sipConfig = (SipConfig) intent.getSerializableExtra(EXTRA_SIP_CERT_CONFIG);
        LinphoneCoreFactory.instance().enableLogCollection(true);
        LinphoneCoreFactory.instance().setDebugMode(true, "Linphone");
        // Order matters: the manager must exist before instance is set and before getLc is called
        // below, and the broadcast goes out only after all settings are applied.
        LinphoneManager.createAndStart(this, sipConfig);
        instance = this;
        LinphoneManager.getLc().enableVideo(false, true);
        LinphoneManager.getLc().enableEchoCancellation(true);
        LinphoneManager.getLc().enableEchoLimiter(true);
        // Turns on only the video codecs whose MIME type is H264; a failure to enable one is
        // logged and the loop continues with the rest.
        for (PayloadType videoCodec : LinphoneManager.getLc().getVideoCodecs()) {
            if (videoCodec.getMime().equals("H264")) {
                try {
                    LinphoneManager.getLc().enablePayloadType(videoCodec, true);
                } catch (LinphoneCoreException e) {
                    Timber.e(e);
                }
            }
        }
        Timber.d("LinphoneManager is instanciated -> %b", LinphoneManager.isInstanciated());
        // Tells receivers the core is configured; InitSupportVideoFragment does not listen for
        // this and instead polls the manager.
        sendBroadcast(new Intent(ACTION_INITIALIZED));
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public synchronized void onDestroy() {
        // Cleared before the manager is destroyed, so isReady turns false before teardown starts.
        instance = null;
        LinphoneManager.destroy();
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

}
