// Stands in for Sceneform's ArSceneView: draws nothing; while resumed updates the session ~30 times a second.
package com.google.ar.sceneform;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import com.google.ar.core.Frame;
import com.google.ar.core.Session;
import com.google.ar.sceneform.rendering.PlaneRenderer;

public class ArSceneView extends SurfaceView {
    private static final long FRAME_MILLIS = 33;
    private final Scene scene = new Scene(this);
    private final PlaneRenderer planeRenderer = new PlaneRenderer();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable frameTask = this::doFrame;
    private Session session;
    private Frame frame;
    private boolean resumed;

    /** Host of frame callbacks; it has no members here. */
    public interface a_2 {
    }

    public ArSceneView(Context context) {
        super(context);
    }

    public void setupSession(Session session) {
        this.session = session;
    }

    public Scene getScene() {
        return scene;
    }

    public Frame getArFrame() {
        return frame;
    }

    public PlaneRenderer getPlaneRenderer() {
        return planeRenderer;
    }

    public void resume() {
        if (resumed || session == null) return;
        resumed = true;
        session.resume();
        main.postDelayed(frameTask, FRAME_MILLIS);
    }

    public void pause() {
        if (!resumed) return;
        resumed = false;
        main.removeCallbacks(frameTask);
        session.pause();
    }

    /** Stops updating for good. */
    public void destroy() {
        pause();
        session = null;
    }

    private void doFrame() {
        if (!resumed) return;
        frame = session.update();
        // Only the camera moves and the listeners are told here, unlike Sceneform, which also
        // updates every node and renders the frame.
        scene.getCamera().update(frame.getCamera().getPose());
        FrameTime time = new FrameTime();
        for (Scene.OnUpdateListener listener : scene.onUpdateListeners) listener.onUpdate(time);
        if (resumed) main.postDelayed(frameTask, FRAME_MILLIS);
    }
}
