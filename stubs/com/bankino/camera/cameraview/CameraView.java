// Stand-in for the maker's camera library (com.bankino.camera.cameraview), which no registry serves. A camera is a
// device: this plain view has no sensor and shows no frames. It lets the old-version video screens run: it opens
// with its lifecycle owner, and a video it takes is the file it was given, written with nothing, handed to the
// listeners when the video stops. Only the members the app calls.
package com.bankino.camera.cameraview;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import com.bankino.camera.cameraview.controls.Mode;
import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The camera's view: opens on its owner's resume, closes on its pause, is destroyed with it. */
public class CameraView extends FrameLayout {
    private final List<CameraListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private Mode mode = Mode.VIDEO;
    private LifecycleOwner owner;
    private volatile File video;

    private final DefaultLifecycleObserver observer = new DefaultLifecycleObserver() {
        @Override
        public void onResume(LifecycleOwner source) {
            for (CameraListener listener : listeners) listener.onCameraOpened();
        }

        @Override
        public void onPause(LifecycleOwner source) {
            close();
        }

        @Override
        public void onDestroy(LifecycleOwner source) {
            destroy();
        }
    };

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.DKGRAY);
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        if (this.owner != null) this.owner.getLifecycle().removeObserver(observer);
        this.owner = owner;
        if (owner != null) owner.getLifecycle().addObserver(observer);
    }

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void addCameraListener(CameraListener listener) {
        listeners.add(listener);
    }

    public void clearCameraListeners() {
        listeners.clear();
    }

    /** Starts a video into [file] (any thread); it ends at stopVideo, close or destroy. */
    public void takeVideo(File file) {
        try {
            file.createNewFile();
        } catch (IOException e) {
            throw new IllegalStateException("The video file can't be written: " + file, e);
        }
        video = file;
    }

    public boolean isTakingVideo() {
        return video != null;
    }

    /** Ends the video being taken, if any, and hands it to the listeners on the main thread. */
    public void stopVideo() {
        final File taken = video;
        video = null;
        if (taken == null) return;
        final CameraResult result = new CameraResult(taken);
        main.post(() -> {
            for (CameraListener listener : listeners) listener.onVideoTaken(result);
        });
    }

    public void close() {
        stopVideo();
    }

    public void destroy() {
        clearCameraListeners();
        close();
        setLifecycleOwner(null);
    }
}
