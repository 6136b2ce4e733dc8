/*
 * Hands the result of an asynchronous PixelCopy request back to the screen that started it,
 * together with the bitmap copied into and the handler thread the copy ran on, so that screen can
 * use the pixels and the result code.
 */
package studio.gallatec.kudanar.activitys;

import android.graphics.Bitmap;
import android.os.HandlerThread;
import android.view.PixelCopy;

import studio.gallatec.kudanar.fragments.markerless.ARMarkerlessFragment;

public final class PixelCopyDispatcher implements PixelCopy.OnPixelCopyFinishedListener {
  public final int targetType;
  public final Object target;
  public final Bitmap bitmap;
  public final HandlerThread handlerThread;

  /**
   * targetType must match the class of target: 0 needs an AugmentedFacesActivity and any other
   * value an ARMarkerlessFragment, or the cast in onPixelCopyFinished throws ClassCastException.
   */
  public PixelCopyDispatcher(Object target, Bitmap bitmap, HandlerThread handlerThread, int targetType) {
    this.targetType = targetType;
    this.target = target;
    this.bitmap = bitmap;
    this.handlerThread = handlerThread;
  }

  @Override
  public final void onPixelCopyFinished(int copyResult) {
    // Type 0 hands the result to an AugmentedFacesActivity, any other type to an ARMarkerlessFragment
    switch (targetType) {
      case 0:
        AugmentedFacesActivity.handlePixelCopyResult((AugmentedFacesActivity) target, bitmap, handlerThread, copyResult);
        return;
      default:
        ((ARMarkerlessFragment) target).onPixelCopyFinished(bitmap, handlerThread, copyResult);
        return;
    }
  }
}
