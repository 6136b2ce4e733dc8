// Stands in for Sceneform's BaseArFragment: hosts the AR view and session, reports images each frame updated.
package com.google.ar.sceneform.ux;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.ar.core.AugmentedImage;
import com.google.ar.core.Config;
import com.google.ar.core.Frame;
import com.google.ar.core.Session;
import com.google.ar.sceneform.ArSceneView;

public abstract class BaseArFragment extends Fragment {
    public ArSceneView arSceneView;
    public final TransformationSystem transformationSystem = new TransformationSystem();
    /** The plane-finding hint. */
    public final InstructionsController instructionsController = new InstructionsController();
    public OnSessionConfigurationListener sessionListener;
    public OnAugmentedImageUpdateListener updateListener;
    private Session session;

    public interface OnSessionConfigurationListener {
        void onSessionConfiguration(Session session, Config config);
    }

    public interface OnAugmentedImageUpdateListener {
        void onAugmentedImageTrackingUpdate(AugmentedImage augmentedImage);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        arSceneView = new ArSceneView(requireContext());
        arSceneView.getScene().onUpdateListeners.add(frameTime -> onUpdate());
        return arSceneView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The session is made at once, whereas Sceneform's fragment first asks for camera
        // permission and, when needed, for installing Google Play Services for AR.
        if (session == null) {
            session = new Session(requireContext());
            Config config = new Config(session);
            if (sessionListener != null) sessionListener.onSessionConfiguration(session, config);
            session.configure(config);
            arSceneView.setupSession(session);
        }
        arSceneView.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        arSceneView.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (arSceneView != null) arSceneView.destroy();
    }

    private void onUpdate() {
        Frame frame = arSceneView.getArFrame();
        if (updateListener == null || frame == null) return;
        for (AugmentedImage image : frame.getUpdatedTrackables(AugmentedImage.class)) updateListener.onAugmentedImageTrackingUpdate(image);
    }
}
