package studio.gallatec.kudanar.config;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import studio.gallatec.kudanar.activitys.ARViewActivity;

/**
 * Entry point of the AR screens for the host app.
 */
public class EtgmARSDK {
    /** Starts the AR screen configured by the launch URI alone (no extras). */
    public static void startUrl(FragmentActivity activity, int requestCode, String url) {
        Intent intent = new Intent(activity, ARViewActivity.class);
        intent.setData(Uri.parse(url));
        activity.startActivityForResult(intent, requestCode);
    }
}
