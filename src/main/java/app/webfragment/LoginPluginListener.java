/*
 * Reacts to results from the Soltara helper's plugin. A result URL whose path contains loginFinish
 * marks the session logged in, clears Glide's cache and stores a new image signature. It then
 * notifies the fragment's content fragment or flags it for a reload.
 */
package app.webfragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import app.callback.LoginReloadable;
import app.callback.LoginStateObserver;
import app.logging.AppLogger;
import app.security.AppPreferences;
import app.session.AppSession;
import app.session.GlideCacheClearTask;
import jp.co.jalmevel.emtgapp.utils.WrapGlide;
import jp.soltara.tixpluslib.helper.SoltaraHelperInterface;

public final class LoginPluginListener implements SoltaraHelperInterface.PluginInterface {

	public final RedirectWebFragment fragment;

	public LoginPluginListener(final RedirectWebFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPluginResult(final String url) {
		final Uri uri = Uri.parse(url);

		final String path = uri.getPath();

		final String query = uri.getQuery();
		AppLogger.INSTANCE.info("onPluginResult path : " + path);

		// This is a substring match, so any path containing loginFinish counts, e.g.
		// /app/loginFinish/ok.
		if (path.contains("loginFinish")) {
			AppLogger.INSTANCE.info("loginFinish!!!!");
			AppSession.setLoggedIn(true);
			if (this.fragment.getContext() != null) {
				final Context context = this.fragment.getContext().getApplicationContext();
				final GlideCacheClearTask cacheClearTask = new GlideCacheClearTask(new WrapGlide(context));
				cacheClearTask.execute();
				final AppPreferences preferences = new AppPreferences(context);
				final SharedPreferences.Editor editor = preferences.sharedPreferences.edit();
				// commit writes synchronously. The stored value is the current time in
				// milliseconds, so it differs at each login.
				editor.putLong("image_cache_signature", System.currentTimeMillis());
				editor.commit();
			}

			if (this.fragment.contentFragment != null && this.fragment.contentFragment instanceof LoginStateObserver) {
				final LoginStateObserver observer = (LoginStateObserver) this.fragment.contentFragment;
				observer.onLoggedIn();
				observer.updateView();
			}

			// The reload is deferred: WebLoadListener.pageLoaded reads this flag after the next
			// page load and calls reloadAfterLogin.
			if (this.fragment.contentFragment != null && this.fragment.contentFragment instanceof LoginReloadable) {
				this.fragment.pendingLoginRefresh = true;
			}
		}
	}
}
