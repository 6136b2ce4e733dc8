/*
 * Modal activity that shows a TicketFragment for the URL in "intent_extra_url", passed on as the
 * "initial_url_string" argument. On release of the Back key it finishes before the fragment or the
 * normal back handling can act.
 */
package jp.co.jalmevel.emtgapp.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.twicejapan.sp.R;

import app.databinding.FrameBinding;

import app.webfragment.TicketFragment;

import base.BaseActivity;

public class TicketModalActivity extends BaseActivity  {

    public static final int initialFlag = 0;

    // ────────────────────────────────────────────────────────────────────────────
    // variable
    // ────────────────────────────────────────────────────────────────────────────
    /** FragmentManager */
    public final FragmentManager fragmentManager = getSupportFragmentManager();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (IllegalStateException ignored) {
        }

        FrameBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_ticket_modal);

        // 1. url を intent extra から取り出す
        Intent intent = getIntent();
        // Null when the extra is missing; the value is passed to the fragment unchanged.
        String url = intent.getStringExtra("intent_extra_url");

        // ────────────────────────────────────────────────────────────────────────────
        // アクティビティの動作
        // ────────────────────────────────────────────────────────────────────────────

        // 2. Fragmentを生成する
        Fragment fragment = new TicketFragment();
        Bundle args = new Bundle();
        args.putString("initial_url_string", url);
        fragment.setArguments(args);

        // 3. Fragmentを表示する
        BackStackRecord trx = new BackStackRecord(fragmentManager);
        trx.setCustomAnimations(R.anim.slide_in_bottom, R.anim.slide_out_bottom, 0, 0);
        // Adds on every onCreate call with no check of savedInstanceState, using the same slide-in
        // and slide-out animations as the push screen.
        trx.doAddOp(R.id.base_layout, fragment, null, 1);
        trx.commit();
    }

    @Override
    public final boolean dispatchKeyEvent (KeyEvent event){
        // The key-up finishes the activity and returns true, so onBackPressed never runs for it;
        // the key-down and every other key still go to super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                finish();
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }
    @Override
    public final void onResume() {
        super.onResume();
    }
}
