// Stand-in for Linphone's mediastreamer Java API (org.linphone.mediastream), which no registry
// serves: the window that shows a call's video on a SurfaceView. It tells its listener when the
// surfaces come and go, and listenToNewFrame() emits true for each frame that the core renders
// into it (the app's Linphone build added that stream).
package org.linphone.mediastream.video;

import android.view.SurfaceHolder;
import android.view.SurfaceView;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class AndroidVideoWindowImpl {

    public interface VideoWindowListener {
        void onVideoRenderingSurfaceReady(AndroidVideoWindowImpl window, SurfaceView surface);

        void onVideoRenderingSurfaceDestroyed(AndroidVideoWindowImpl window);

        void onVideoPreviewSurfaceReady(AndroidVideoWindowImpl window, SurfaceView surface);

        void onVideoPreviewSurfaceDestroyed(AndroidVideoWindowImpl window);
    }

    private final Subject<Boolean> frames = PublishSubject.<Boolean>create().toSerialized();
    private final SurfaceView renderingSurface;
    private final SurfaceView previewSurface;
    private final SurfaceHolder.Callback renderingCallback;
    private final SurfaceHolder.Callback previewCallback;
    private volatile boolean released;

    public AndroidVideoWindowImpl(SurfaceView renderingSurface, SurfaceView previewSurface, VideoWindowListener listener) {
        this.renderingSurface = renderingSurface;
        this.previewSurface = previewSurface;
        renderingCallback = new Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                listener.onVideoRenderingSurfaceReady(AndroidVideoWindowImpl.this, renderingSurface);
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                listener.onVideoRenderingSurfaceDestroyed(AndroidVideoWindowImpl.this);
            }
        };
        renderingSurface.getHolder().addCallback(renderingCallback);
        previewCallback = previewSurface == null ? null : new Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                listener.onVideoPreviewSurfaceReady(AndroidVideoWindowImpl.this, previewSurface);
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                listener.onVideoPreviewSurfaceDestroyed(AndroidVideoWindowImpl.this);
            }
        };
        if (previewCallback != null) {
            previewSurface.getHolder().addCallback(previewCallback);
        }
    }

    public Observable<Boolean> listenToNewFrame() {
        return frames.hide();
    }

    /** Called by the core for each frame of the remote video; a released window shows none. */
    public void frameRendered() {
        if (!released) {
            frames.onNext(true);
        }
    }

    public void release() {
        released = true;
        renderingSurface.getHolder().removeCallback(renderingCallback);
        if (previewCallback != null) {
            previewSurface.getHolder().removeCallback(previewCallback);
        }
    }

    private abstract static class Callback implements SurfaceHolder.Callback {
        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }
    }
}
