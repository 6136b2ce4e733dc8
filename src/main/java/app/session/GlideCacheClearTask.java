/*
 * Clears both Glide caches for the WrapGlide's context.
 */
package app.session;

import com.bumptech.glide.Glide;

import jp.co.jalmevel.emtgapp.utils.WrapGlide;

/**
 * Clears Glide's image caches, so that images load afresh after a login: the memory cache on the
 * calling (UI) thread, the disk cache on a background thread.
 */
public final class GlideCacheClearTask {
    public final WrapGlide glide;

    public GlideCacheClearTask(WrapGlide glide) {
        this.glide = glide;
    }

    public void execute() {
        Glide images = Glide.get(glide.context);
        images.clearMemory();
        // Glide needs the disk clear off the main thread, so each call starts a fresh thread;
        // execute itself must run on the main thread for clearMemory.
        new Thread(images::clearDiskCache).start();
    }
}
