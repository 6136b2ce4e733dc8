// Stands in for Sceneform's Renderable: a loaded model with its materials; nothing is drawn.
package com.google.ar.sceneform.rendering;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public abstract class Renderable {
    /** Seconds a cached model may be stale. */
    public static final int DEFAULT_MAX_STALE_CACHE = 7 * 24 * 60 * 60;
    private static final Executor LOADER = Executors.newSingleThreadExecutor();
    public boolean isShadowCaster = true;
    public boolean isShadowReceiver = true;
    /** Changes of this renderable's settings. */
    public final ChangeId changeId = new ChangeId();
    final List<Material> materialBindings = new ArrayList<>();

    public static final class ChangeId {
        /**
         * Empty here, so no change is recorded; Sceneform's ChangeId.update advances an id that
         * marks the renderable as changed.
         */
        public void update() {
        }
    }

    /** Runs work off the main thread and completes the future with its outcome on the main looper. */
    static <T> CompletableFuture<T> load(Callable<T> work) {
        CompletableFuture<T> future = new CompletableFuture<>();
        Handler main = new Handler(Looper.getMainLooper());
        LOADER.execute(() -> {
            try {
                T value = work.call();
                main.post(() -> future.complete(value));
            } catch (Throwable e) {
                main.post(() -> future.completeExceptionally(e));
            }
        });
        return future;
    }
}
