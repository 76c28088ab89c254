/*
 * Shows remote call video on a SurfaceView, using the platform Fragment class. The view picks a
 * layout by the core's OpenGL support and wraps the surface in a Linphone video window. The window
 * is attached to the core when its rendering surface is ready and on resume, detached on pause,
 * and released on destroy. Frame notifications from the window are forwarded to a subject the host
 * can observe.
 */
package com.ralmefen.sip.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.ralmefen.intercom.sip.R;
import com.ralmefen.sip.LinphoneManager;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import org.linphone.mediastream.video.AndroidVideoWindowImpl;

public class SipVideoFragment extends Fragment {

    private SurfaceView surfaceView;
    private AndroidVideoWindowImpl androidVideoWindowImpl;

    private Disposable newFrameDisposable;

    private Subject<Boolean> newFrameSubject = PublishSubject.create();

    public SipVideoFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;

        // The fallback layout is used only when a core exists and reports weak OpenGL; with no
        // core the default layout is chosen.
        if (isCoreInitialized() && LinphoneManager.getLc().hasCrappyOpenGL()) {
            view = inflater.inflate(R.layout.fragment_video_no_opengl, container, false);
        } else {
            view = inflater.inflate(R.layout.fragment_video, container, false);
        }

        surfaceView = (SurfaceView) view.findViewById(R.id.videoSurface);
        // A recreated view would otherwise leave the previous window holding its old surface, so
        // it is released before a new one is made.
        if (androidVideoWindowImpl != null) {
            androidVideoWindowImpl.release();
        }

        // Only the rendering-ready callback acts: it stores the surface and hands the window to
        // the core if one exists; the preview and destroy callbacks do nothing.
        androidVideoWindowImpl = new AndroidVideoWindowImpl(surfaceView, null, new AndroidVideoWindowImpl.VideoWindowListener() {
            @Override
            public void onVideoPreviewSurfaceReady(org.linphone.mediastream.video.AndroidVideoWindowImpl androidVideoWindowImpl, SurfaceView surfaceView) {
            }

            @Override
            public void onVideoPreviewSurfaceDestroyed(org.linphone.mediastream.video.AndroidVideoWindowImpl androidVideoWindowImpl) {
            }

            @Override
            public void onVideoRenderingSurfaceReady(org.linphone.mediastream.video.AndroidVideoWindowImpl androidVideoWindowImpl, SurfaceView surfaceView) {
                SipVideoFragment.this.surfaceView = surfaceView;
                if (isCoreInitialized()) {
                    LinphoneManager.getLcIfManagerNotDestroyedOrNull().setVideoWindow(androidVideoWindowImpl);
                }
            }

            @Override
            public void onVideoRenderingSurfaceDestroyed(org.linphone.mediastream.video.AndroidVideoWindowImpl androidVideoWindowImpl) {
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (androidVideoWindowImpl != null) {
            // Locks on the window object so attaching here and detaching in onPause do not
            // interleave with other code holding the same monitor.
            synchronized (androidVideoWindowImpl) {
                if (isCoreInitialized()) {
                    LinphoneManager.getLcIfManagerNotDestroyedOrNull().setVideoWindow(androidVideoWindowImpl);
                }
            }

            // Each resume subscribes again, so the previous subscription is disposed first to keep
            // frame events from being forwarded twice.
            if (newFrameDisposable != null) {
                newFrameDisposable.dispose();
                newFrameDisposable = null;
            }

            androidVideoWindowImpl.listenToNewFrame()
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) {
                            // Captures the disposable at subscribe time, since subscribing a
                            // Subject as the observer returns nothing usable to dispose later.
                            newFrameDisposable = disposable;
                        }
                    })
                    .subscribe(newFrameSubject);
        }
    }

    private boolean isCoreInitialized() {
        return LinphoneManager.getLcIfManagerNotDestroyedOrNull() != null;
    }

    @Override
    public void onPause() {
        if (androidVideoWindowImpl != null) {
            synchronized (androidVideoWindowImpl) {
                if (isCoreInitialized()) {
                    // Detaches the window while paused so the core stops rendering into a surface
                    // that may go away.
                    LinphoneManager.getLcIfManagerNotDestroyedOrNull().setVideoWindow(null);
                }
            }
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (androidVideoWindowImpl != null) {
            // Nulled after release so a later onCreateView does not release it a second time.
            androidVideoWindowImpl.release();
            androidVideoWindowImpl = null;
        }
        super.onDestroy();
    }

    /**
     * Emits whatever the video window reports on new frames, and only after onResume has wired the
     * window's stream in.
     */
    public Subject<Boolean> listenToNewFrameSubject() {
        return newFrameSubject;
    }
}
