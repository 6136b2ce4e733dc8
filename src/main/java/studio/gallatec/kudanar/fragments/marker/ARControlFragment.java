/*
 * Drives the AR camera overlay: a capture button, a switch-camera button, a sweeping laser image
 * and a QR frame, plus the host activity's bar buttons. It switches between a scan layout
 * (startLayoutScan) and a content layout (startLayoutShowContent). Each layout sets both its own
 * views and the ARViewActivity's drawer toggle, back button and close button. Button clicks go to
 * the ARControlFragmentListener. The laser's ValueAnimator is built after layout and kept in the
 * laser view's tag so stopLaserAnimation can cancel it. The host must be an ARViewActivity, and
 * the view methods need onViewCreated to have run.
 */
package studio.gallatec.kudanar.fragments.marker;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import studio.gallatec.kudanar.R;
import studio.gallatec.kudanar.activitys.ARViewActivity;
import studio.gallatec.kudanar.helper.data.artist.MarkersInfoItem;
import studio.gallatec.kudanar.helper.enums.MarkerContentType;
import studio.gallatec.kudanar.helper.interfaces.ARControlFragmentListener;

public class ARControlFragment extends Fragment {

    /**
     * Bundle key for the screen height, which sets where the laser sweep starts.
     */
    private static final String ARG_SCREEN_HEIGHT = "param1";

    private ARViewActivity mARViewActivity;
    private Context mContext;
    /**
     * Stays 0 when the no-argument factory is used, because Bundle.getFloat returns 0 for a
     * missing key; the sweep then starts at twice the image height.
     */
    private float mScreenHeight;

    private FloatingActionButton mBtnCamera;
    private ImageButton mBtnSwitchCamera;
    private ImageView mImgLaser;
    private ImageView mImgQRFrame;

    /**
     * Set to true by startLayoutScan and to false by startLayoutShowContent.
     */
    public boolean isScanViewShow;

    // Required empty public constructor
    public ARControlFragment() {
    }

    //----------------------------------------------------------------------------------------------
    // Interface

    private ARControlFragmentListener listener;

    /**
     * Both click handlers call the listener directly, so it must be set before the buttons can be
     * clicked.
     */
    public void setListener(ARControlFragmentListener listener) {
        this.listener = listener;
    }

    //----------------------------------------------------------------------------------------------
    // Events

    private void takeButtonClicked(View view) {
        listener.arControlViewFragmentOnTakeButtonClicked();
    }

    private void switchCameraButtonClicked(View view) {
        listener.arControlViewFragmentOnSwitchCameraButtonClicked();
    }

    //----------------------------------------------------------------------------------------------
    // Factory

    public static ARControlFragment newInstance() {
        // The empty bundle leaves getArguments non-null but without a height.
        ARControlFragment fragment = new ARControlFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public static ARControlFragment newInstance(float screenHeight) {
        ARControlFragment fragment = new ARControlFragment();
        Bundle args = new Bundle();
        args.putFloat(ARG_SCREEN_HEIGHT, screenHeight);
        fragment.setArguments(args);
        return fragment;
    }

    //----------------------------------------------------------------------------------------------
    // Lifecycle

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
        // The cast throws ClassCastException if the host is not an ARViewActivity; every layout
        // method relies on this reference.
        mARViewActivity = (ARViewActivity)activity;
    }

    /**
     * Both onAttach overloads assign the same fields, so either path leaves the context and
     * activity consistent.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        mARViewActivity = (ARViewActivity)context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mScreenHeight = getArguments().getFloat(ARG_SCREEN_HEIGHT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_ar_control_view, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mImgLaser = (ImageView)view.findViewById(R.id.imgLaser);
        mImgQRFrame = (ImageView)view.findViewById(R.id.imgQRFrame);
        mBtnCamera = (FloatingActionButton)view.findViewById(R.id.btnCamera);
        mBtnSwitchCamera = (ImageButton)view.findViewById(R.id.btnSwitchCamera);
        // Puts the overlay in scan mode without the laser as soon as the views exist; this also
        // changes the activity's bars, so onAttach must already have set mARViewActivity.
        startLayoutScan(false);
        setOnClick();
    }

    public void setEnableBarBackButton(boolean enable) {
        mARViewActivity.setEnableBarBackButton(enable);
    }

    public void setEnableCameraButton(boolean enable) {
        mBtnCamera.setEnabled(enable);
    }

    public void setEnableSwitchCamera(boolean enable) {
        mBtnSwitchCamera.setEnabled(enable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopLaserAnimation();
    }

    /**
     * Calling this again replaces the earlier click listeners rather than adding more.
     */
    public void setOnClick() {
        mBtnSwitchCamera.setOnClickListener(this::switchCameraButtonClicked);
        mBtnCamera.setOnClickListener(this::takeButtonClicked);
    }

    /**
     * The enabled state always follows visibility; the animated path uses the FAB's own show/hide,
     * while the other path switches between VISIBLE and GONE at once.
     */
    public void setVisibleCameraButton(boolean visible, boolean animation) {
        mBtnCamera.setEnabled(visible);
        if (animation) {
            if (visible) {
                mBtnCamera.show();
            } else {
                mBtnCamera.hide();
            }
        } else {
            mBtnCamera.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setVisibleSwitchCamera(boolean visible) {
        mBtnSwitchCamera.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The laser's height is known only after layout, so the animator is built inside
     * onGlobalLayout, and the listener removes itself first so later layout passes do not start
     * more animators.
     */
    public void startLaserAnimation() {
        mImgLaser.setVisibility(View.VISIBLE);
        mImgLaser.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Ensure you call it only once :
                        mImgLaser.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // Here you can get the size of image
                        final float imgHeight = mImgLaser.getHeight();
                        // Sweeps from below the bottom edge to above the top, e.g. screen height
                        // 1920 and image height 20 give 1960 down to -40.
                        ValueAnimator animation = ValueAnimator.ofFloat(mScreenHeight + imgHeight * 2, -imgHeight * 2);
                        // Each pass takes 5000 ms; with REVERSE repeat mode, consecutive passes
                        // alternate direction.
                        animation.setDuration(5000);
                        animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                float animatedValue = (float)animation.getAnimatedValue();
                                mImgLaser.setTranslationY(animatedValue);
                            }
                        });
                        animation.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                mImgLaser.setImageResource(R.drawable.line_detection_down);
                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {
                                super.onAnimationRepeat(animation);
                                // At a repeat the translation sits near an end value, so a
                                // negative value means the top end was reached and
                                // line_detection_up is shown; otherwise line_detection_down is
                                // shown.
                                if (mImgLaser.getTranslationY() < 0) {
                                    mImgLaser.setImageResource(R.drawable.line_detection_up);
                                }else {
                                    mImgLaser.setImageResource(R.drawable.line_detection_down);
                                }
                            }

                            @Override
                            public void onAnimationResume(Animator animation) {
                            }
                        });
                        // Repeats forever; only stopLaserAnimation, through the tag below, ends
                        // it.
                        animation.setRepeatCount(ValueAnimator.INFINITE);
                        animation.setRepeatMode(ValueAnimator.REVERSE);
                        animation.start();
                        // The tag is how stopLaserAnimation later finds this animator.
                        mImgLaser.setTag(animation);
                    }
                });
    }

    /**
     * Scan layout: hides the capture and switch buttons and the QR frame, disables capture, and
     * has the activity show its drawer toggle and close button instead of the back button. The
     * laser runs only when drawableOverlay is true.
     */
    public void startLayoutScan(boolean drawableOverlay) {
        isScanViewShow = true;
        if (drawableOverlay) {
            this.startLaserAnimation();
        } else {
            mImgLaser.clearAnimation();
        }
        mARViewActivity.showActionBarDrawerToggle();
        mARViewActivity.hideNavigationBarBackButton();
        mARViewActivity.showNavigationBarCloseButton();
        mBtnSwitchCamera.setVisibility(View.GONE);
        mBtnCamera.hide();
        mBtnCamera.setEnabled(false);
        mImgQRFrame.setVisibility(View.GONE);
    }

    /**
     * Content layout: reverses the scan layout and stops the laser. The switch-camera button is
     * made visible only for stamp content; for any other type its visibility is left unchanged.
     * markerInfo and its content type must be non-null.
     */
    public void startLayoutShowContent(MarkersInfoItem markerInfo) {
        isScanViewShow = false;
        this.stopLaserAnimation();
        mARViewActivity.hideActionBarDrawerToggle();
        mARViewActivity.showNavigationBarBackButton();
        mARViewActivity.hideNavigationBarCloseButton();
        mBtnCamera.show();
        mBtnCamera.setEnabled(true);
        if (markerInfo.getContentInfo().getType().equals(MarkerContentType.stamp.getValue())){
            mBtnSwitchCamera.setVisibility(View.VISIBLE);
        }
        mImgLaser.setVisibility(View.GONE);
        mImgQRFrame.setVisibility(View.GONE);
    }

    public void stopLaserAnimation() {
        mImgLaser.setVisibility(View.GONE);
        // The tag is null if the laser was never started, in which case there is nothing to
        // cancel.
        ValueAnimator animationOld = (ValueAnimator)mImgLaser.getTag();
        if (animationOld != null) {
            animationOld.cancel();
            mImgLaser.clearAnimation();
        }
    }
}
