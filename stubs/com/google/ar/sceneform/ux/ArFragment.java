// Stands in for Sceneform's ArFragment: the AR fragment that tells a listener its view is ready.
package com.google.ar.sceneform.ux;

import android.os.Bundle;
import android.view.View;

import com.google.ar.sceneform.ArSceneView;

public class ArFragment extends BaseArFragment {
    private OnViewCreatedListener viewCreatedListener;

    public interface OnViewCreatedListener {
        void onViewCreated(ArSceneView arSceneView);
    }

    public void setOnViewCreatedListener(OnViewCreatedListener listener) {
        viewCreatedListener = listener;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (viewCreatedListener != null) viewCreatedListener.onViewCreated(arSceneView);
    }
}
