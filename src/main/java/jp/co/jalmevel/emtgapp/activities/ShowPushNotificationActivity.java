/*
 * Shows a pushed URL inside web fragments stacked over base_layout. onCreate clears the loading
 * state of a registered push listener, turns push off and clears stored preferences, then
 * loadUrlFromIntent reads "intent_extra_url". createIntent builds that Intent with NEW_TASK and
 * CLEAR_TOP, and onNewIntent swaps in the new Intent and loads again for a reused instance. URLs
 * that shouldLaunchExternal accepts finish the activity. Any other URL except "#" is shown in a
 * new web fragment, and redirect requests from fragments open a modal RedirectWebFragment through
 * the same showFragment path.
 */
package jp.co.jalmevel.emtgapp.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.twicejapan.sp.R;

import navigation.FragmentCallback;

import jp.co.jalmevel.emtgapp.EMTGApplication;

import app.menu.OfficialFragment;

import app.security.AppPreferences;

import app.webfragment.BaseWebFragment;
import app.webfragment.RedirectWebFragment;
import app.webfragment.WebFragment;

import app.session.AppSession;

import base.BaseActivity;

public class ShowPushNotificationActivity extends BaseActivity implements FragmentCallback {

    // region field
    /** FragmentManager */
    public final FragmentManager fragmentManager = getSupportFragmentManager();
    /**
     * Holds the last URL read from the Intent and is overwritten on each loadUrlFromIntent call.
     */
    public String pendingUrl = null;
    // endregion

    // ────────────────────────────────────────────────────────────────────────────
    // オーバーライド - グローバルナビゲーションのFragmentTrx
    // ────────────────────────────────────────────────────────────────────────────
    @Override
    public final void onWebClosed(String uid) { }

    @Override
    public final void openModalRedirect(Fragment fragment, String url) {
        // openModalRedirect and openRedirect behave the same: each opens a modal RedirectWebFragment that
        // records its caller.
        RedirectWebFragment nextFragment = RedirectWebFragment.newModalInstance(url, true, true);
        nextFragment.contentFragment = fragment;
        showFragment(nextFragment);
    }

    @Override
    public final void openRedirect(Fragment fragment, String url) {
        RedirectWebFragment nextFragment = RedirectWebFragment.newModalInstance(url, true, true);
        nextFragment.contentFragment = fragment;
        showFragment(nextFragment);
    }

    @Override
    public final void loadPage(String url) { }

    public final void showFragment(Fragment fragment) {
        BackStackRecord trx = new BackStackRecord(fragmentManager);
        // Slides in from the bottom on enter and out to the bottom on exit; the zeros give pop
        // transitions no animation.
        trx.setCustomAnimations(R.anim.slide_in_bottom, R.anim.slide_out_bottom, 0, 0);
        // Adds rather than replaces, so each call stacks another fragment over those already in
        // base_layout.
        trx.doAddOp(R.id.base_layout, fragment, null, 1);
        trx.commit();
    }


    // ────────────────────────────────────────────────────────────────────────────
    // ライフサイクル - onCreate()
    // ────────────────────────────────────────────────────────────────────────────
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (IllegalStateException ignored) {
        }

        setContentView(R.layout.activity_show_push_notification);

        // プログレスを画面から解除する
        EMTGApplication.PushListener pushListener = ((EMTGApplication) getApplicationContext()).pushListener;
        if (pushListener != null) {
            // Assumes the registered listener is an OfficialFragment.PlayerListener; any other
            // implementation throws ClassCastException here.
            OfficialFragment.PlayerListener playerListener = (OfficialFragment.PlayerListener) pushListener;
            playerListener.outer.setLoading(false);
            playerListener.outer.loadingIndicator.setShown(false);
        }

        // Runs on every creation, including recreation, so each time this screen is built push is
        // set off and stored preferences are cleared.
        new AppPreferences(getApplicationContext()).setPushEnabled(false);
        //設定情報をクリアする
        AppPreferences.clearPrefs(getApplicationContext());
        loadUrlFromIntent();

    }

    public static Intent createIntent(Context context, String url) {
        Intent intent = new Intent(context, ShowPushNotificationActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("intent_extra_url", url);
        return intent;
    }

    public final void loadUrlFromIntent() {
        pendingUrl = getIntent().getStringExtra("intent_extra_url");
        // A null or empty extra does nothing and leaves the activity open with no fragment.
        if (!TextUtils.isEmpty(pendingUrl)) {
            Uri uri = Uri.parse(pendingUrl);
            AppSession session = AppSession.INSTANCE;

            // ドメイン外に強制遷移
            if (WebFragment.shouldLaunchExternal(this, session.whiteList, uri, 0)) {
                finish();
            } else {
                // A bare "#" also opens nothing, while any other URL kept inside the app gets a
                // web fragment built with the session whitelist.
                if (!pendingUrl.equals("#")) {
                    Fragment fragment = BaseWebFragment.newWebInstance(pendingUrl, session.whiteList, null);
                    showFragment(fragment);
                }
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first so that loadUrlFromIntent reads the new extra rather than the
        // one that created the activity.
        setIntent(intent);
        loadUrlFromIntent();
    }
}
