/*
 * Support-library version of the remote video view, used by InitSupportVideoFragment. The layout
 * choice depends on the core's OpenGL support, and a Linphone video window wraps the SurfaceView.
 * That window is handed to the core once its rendering surface is ready and again on each resume,
 * removed from the core on pause, and released on destroy. New-frame events from the window are
 * relayed through a subject.
 */
package com.ralmefen.sip.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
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

public class SipVideoSupportFragment extends Fragment {

    private SurfaceView surfaceView;
    private AndroidVideoWindowImpl androidVideoWindowImpl;

    private Disposable newFrameDisposable;

    private Subject<Boolean> newFrameSubject = PublishSubject.create();

    public SipVideoSupportFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        // Picks the no-OpenGL layout only when a core is present and reports weak OpenGL; without
        // a core the regular layout is inflated.
        if (isCoreInitialized() && LinphoneManager.getLc().hasCrappyOpenGL()) {
            view = inflater.inflate(R.layout.fragment_video_no_opengl, container, false);
        } else {
            view = inflater.inflate(R.layout.fragment_video, container, false);
        }
        surfaceView = (SurfaceView) view.findViewById(R.id.videoSurface);
        // Releases a window left from an earlier view before wrapping the new surface, so the old
        // one does not keep a stale surface.
        if (androidVideoWindowImpl != null) {
            androidVideoWindowImpl.release();
        }
        // Only the rendering-surface-ready callback has effect: it keeps the new surface and
        // attaches the window to the core when one exists.
        androidVideoWindowImpl = new AndroidVideoWindowImpl(surfaceView, null, new AndroidVideoWindowImpl.VideoWindowListener() {
            @Override
            public void onVideoPreviewSurfaceReady(org.linphone.mediastream.video.AndroidVideoWindowImpl androidVideoWindowImpl, SurfaceView surfaceView) {
            }

            @Override
            public void onVideoPreviewSurfaceDestroyed(org.linphone.mediastream.video.AndroidVideoWindowImpl androidVideoWindowImpl) {
            }

            @Override
            public void onVideoRenderingSurfaceReady(org.linphone.mediastream.video.AndroidVideoWindowImpl androidVideoWindowImpl, SurfaceView surfaceView) {
                SipVideoSupportFragment.this.surfaceView = surfaceView;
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
            // Synchronizes on the window so this attach cannot interleave with the detach in
            // onPause or other code locking the same object.
            synchronized (androidVideoWindowImpl) {
                if (isCoreInitialized()) {
                    LinphoneManager.getLcIfManagerNotDestroyedOrNull().setVideoWindow(androidVideoWindowImpl);
                }
            }

            // Drops the subscription from the previous resume before subscribing again, so each
            // frame is relayed once.
            if (newFrameDisposable != null) {
                newFrameDisposable.dispose();
                newFrameDisposable = null;
            }

            androidVideoWindowImpl.listenToNewFrame()
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) {
                            // Stores the subscription handle here because subscribe with a Subject
                            // as observer returns no disposable.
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
                    // Removes the window from the core while paused so frames are not drawn to a
                    // surface that may be destroyed.
                    LinphoneManager.getLcIfManagerNotDestroyedOrNull().setVideoWindow(null);
                }
            }
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (androidVideoWindowImpl != null) {
            // Cleared after release so onCreateView's release check skips it next time.
            androidVideoWindowImpl.release();
            androidVideoWindowImpl = null;
        }
        super.onDestroy();
    }

    /**
     * InitSupportVideoFragment subscribes its own subject to this one, so frames relayed here
     * reach the host through that fragment.
     */
    public Subject<Boolean> listenToNewFrameSubject() {
        return newFrameSubject;
    }
}
