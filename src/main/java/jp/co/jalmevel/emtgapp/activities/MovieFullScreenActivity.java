/*
 * Full-screen player activity that hosts one MovieFragment in the wide_over_layer container. On a
 * fresh start the URL comes from the "extra_movie_url" extra; after recreation Icepick restores
 * mUrl, and the fragment is found again by its class-name tag. If the container already holds a
 * MovieFragment, it is reused. Otherwise any old reference is removed and a new modal fragment is
 * committed with a back-stack entry. Back finishes the whole activity, and a pause while finishing
 * plays the slide-out animation.
 */
package jp.co.jalmevel.emtgapp.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import com.twicejapan.sp.R;

import icepick.Icepick;
import icepick.State;

import jp.co.jalmevel.emtgapp.fragments.player.MovieFragment;

import app.databinding.BaseLayoutBinding;

import app.logging.AppLogger;

import base.BaseActivity;

/**
 * 動画を全画面で表示するアクティビティ
 */

public class MovieFullScreenActivity extends BaseActivity {

    // ────────────────────────────────────────────────────────────────────────────
    // variable
    // ────────────────────────────────────────────────────────────────────────────
    /** 再生URL */
    @State
    public String mUrl;
    /** MovieFragment */
    public MovieFragment movieFragment;
    /** FragmentManager */
    public final FragmentManager fragmentManager = getSupportFragmentManager();

    // ────────────────────────────────────────────────────────────────────────────
    // ライフサイクル - onCreate()
    // ────────────────────────────────────────────────────────────────────────────
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLogger.INSTANCE.log("onCreate");

        BaseLayoutBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_movie_full_screen);

        // A null Bundle means a fresh launch, so the URL is read from the Intent; otherwise the
        // saved state already holds it.
        if (savedInstanceState == null) {

            Intent intent = getIntent();
            if (intent == null) {
                AppLogger.INSTANCE.error("MovieFullScreenActivity", "onCreate intent is null error");
                finish();
                return;
            }
            // 読み込むURLを取得
            mUrl = intent.getStringExtra("extra_movie_url");
        } else {
            // Restores @State fields such as mUrl, then recovers the fragment reference by the tag
            // that replace uses below.
            Icepick.restoreInstanceState(this, savedInstanceState);
            movieFragment = (MovieFragment) fragmentManager.findFragmentByTag(MovieFragment.class.getName());
        }

        // エフェクト 下から上に表示
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.none_fade);
        // MovieFragmentをベースにFragmentを表示するコンテナにコミットする
        Object frag = fragmentManager.findFragmentById(R.id.wide_over_layer);
        // After a rotation the restored fragment is already in the container, so nothing new is
        // committed.
        if (frag instanceof MovieFragment) {
            // すでにMovieFragmentが表示されていたら何もしない
            // 回転などのライフサイクル
            AppLogger.INSTANCE.log("MovieFragment re use : " + movieFragment);
        } else {
            // 通知から新たに立ち上がったらこちら
            if (movieFragment != null) {
                AppLogger.INSTANCE.error("MovieFragment delete : " + movieFragment);
                // Reached when a fragment was found by tag but the container does not hold a
                // MovieFragment; the old instance is removed in its own transaction before the new
                // one replaces the container.
                BackStackRecord trx = new BackStackRecord(fragmentManager);
                trx.remove(movieFragment);
                trx.commit();
            }
            MovieFragment fragment = new MovieFragment();
            Bundle args = new Bundle();
            // The fragment receives "load_url" and "is_modal"; mUrl is null if the extra was
            // absent.
            args.putString("load_url", mUrl);
            args.putBoolean("is_modal", true);
            fragment.setArguments(args);
            movieFragment = fragment;
            BackStackRecord trx = new BackStackRecord(fragmentManager);
            trx.replace(R.id.wide_over_layer, movieFragment, movieFragment.getClass().getName());
            // Adds a back-stack entry, but onBackPressed finishes the activity instead of popping
            // it.
            trx.addToBackStack(null);
            trx.commit();
            AppLogger.INSTANCE.log("MovieFragment start : " + movieFragment);
        }
    }

    // ────────────────────────────────────────────────────────────────────────────
    // ライフサイクル - onDestroy()
    // ────────────────────────────────────────────────────────────────────────────
    @Override
    public final void onDestroy() {
        AppLogger.INSTANCE.log("onDestroy");
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        AppLogger.INSTANCE.log("onPause");
        super.onPause();

        // 終了時のエフェクト
        if (isFinishing()) {
            // Runs only when finishing, so a pause caused by another screen covering this one
            // plays no exit animation.
            overridePendingTransition(R.anim.none_fade, R.anim.slide_out_bottom);
        }
    }

    // ────────────────────────────────────────────────────────────────────────────
    // ライフサイクル - onResume()
    // ────────────────────────────────────────────────────────────────────────────
    @Override
    public final void onResume() {
        AppLogger.INSTANCE.log("onResume");
        super.onResume();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        AppLogger.INSTANCE.log("onSaveInstanceState");
        super.onSaveInstanceState(outState);
        // Saves the @State fields so that mUrl survives recreation and the else branch in onCreate
        // can restore it.
        Icepick.saveInstanceState(this, outState);
    }

    // ────────────────────────────────────────────────────────────────────────────
    // ライフサイクル - onStop()
    // ────────────────────────────────────────────────────────────────────────────
    @Override
    public final void onStop() {
        AppLogger.INSTANCE.log("onStop");
        super.onStop();
    }

    /**
     * 戻るボタンでアクティビティを終了する
     */
    @Override
    public final void onBackPressed() {
        // One press closes the player without touching the fragment back stack; onPause then
        // applies the slide-out.
        finish();
    }
}
