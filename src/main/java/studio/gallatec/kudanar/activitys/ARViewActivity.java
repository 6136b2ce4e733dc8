/*
 * Runs the AR camera screen: it takes its settings either from intent extras or from a launch URI
 * plus a bundled asset config, and stores them in EtgmARManagement and PreferencesHelper. After
 * the tutorial dialog it asks for permissions, then checks ARCore, and only then adds the
 * ArFragment and the marker fragment. A navigation drawer switches between the marker container
 * and the markerless container by changing their visibility, and also opens history and settings.
 * mCurrentNavigationItemSelectedID and mOldCurrentNavigationItemSelectedID record that choice, and
 * the drawer callbacks read them to pause and resume fragments. Stickers travel to
 * AugmentedFacesActivity as numbered extras and come back under the same keys in onActivityResult.
 */
package studio.gallatec.kudanar.activitys;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.navigation.NavigationView;
import com.google.ar.core.ArCoreApk;
import com.google.ar.sceneform.ux.ArFragment;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Objects;

import studio.gallatec.kudanar.R;
import studio.gallatec.kudanar.config.EtgmARManagement;
import studio.gallatec.kudanar.fragments.ARHistoryDialogFragment;
import studio.gallatec.kudanar.fragments.ARTutorialDialogFragment;
import studio.gallatec.kudanar.fragments.marker.ARMarkerFragment;
import studio.gallatec.kudanar.fragments.marker.ARStickerFragment;
import studio.gallatec.kudanar.fragments.markerless.ARMapMarkerlessFragment;
import studio.gallatec.kudanar.fragments.markerless.ARMarkerlessFragment;
import studio.gallatec.kudanar.fragments.markerless.ARMarkerlessListFragment;
import studio.gallatec.kudanar.helper.PreferencesHelper;
import studio.gallatec.kudanar.helper.data.config.ARLibConfig;
import studio.gallatec.kudanar.helper.data.history.HistoryItem;
import studio.gallatec.kudanar.helper.enums.MarkerMode;
import studio.gallatec.kudanar.helper.interfaces.ARHistoryFragmentListener;
import studio.gallatec.kudanar.helper.interfaces.ARTutorialFragmentListener;
import studio.gallatec.kudanar.helper.management.CMSFileManager;
import studio.gallatec.kudanar.helper.management.CMSUtilityFunctions;
import studio.gallatec.kudanar.service.ScreenCaptureService;
import studio.gallatec.kudanar.views.HamburgerDrawable;
import studio.gallatec.kudanar.views.sticker.DrawableStickerSquare;
import studio.gallatec.kudanar.views.sticker.Sticker;

/**
 * Serves as its own navigation listener, drawer listener and close-button listener. Fields used
 * but not declared here, such as arFragment, arTrackingMode, isBackFacing and didSwitchCamera,
 * come from ARCoreViewActivity.
 */
public class ARViewActivity extends ARCoreViewActivity
        implements
        NavigationView.OnNavigationItemSelectedListener,
        DrawerLayout.DrawerListener , // implement DrawerListener
        View.OnClickListener{

    /**
     * Extra keys read in onCreate; when the intent carries any extras, this set is used and the
     * data URI is ignored.
     */
    public static final String EXTRA_BASE_SERVER_URL = "studio.gallatec.kudanar.EXTRA_BASE_SERVER_URL";
    public static final String EXTRA_BASE_AUTH_SERVER_URL = "studio.gallatec.kudanar.EXTRA_BASE_AUTH_SERVER_URL";
    public static final String EXTRA_ALBUM_NAME = "studio.gallatec.kudanar.EXTRA_ALBUM_NAME";
    public static final String EXTRA_KUDAN_KEY = "studio.gallatec.kudanar.EXTRA_KUDAN_KEY";
    public static final String EXTRA_SERVICE_CODE = "studio.gallatec.kudanar.EXTRA_SERVICE_CODE";
    public static final String EXTRA_SERVICE_ID = "studio.gallatec.kudanar.EXTRA_SERVICE_ID";
    public static final String EXTRA_DEBUG = "studio.gallatec.kudanar.EXTRA_DEBUG";
    public static final String EXTRA_UID = "studio.gallatec.kudanar.EXTRA_UID";
    public static final String EXTRA_AID = "studio.gallatec.kudanar.EXTRA_AID";
    public static final String EXTRA_VERSION = "studio.gallatec.kudanar.EXTRA_VERSION";
    public static final String EXTRA_STAMPMAXSCALE = "studio.gallatec.kudanar.EXTRA_STAMPMAXSCALE";

    /**
     * Request codes that onActivityResult switches on; REQUEST_CODE_CAMERA_SWITCH tags the result
     * of the selfie activity started by showSelfieActivity.
     */
    public static final int REQUEST_CODE_PREVIEW_IMAGE = 9001;
    public static final int REQUEST_CODE_CAMERA_SWITCH = 1003;
    /**
     * Query parameter names read from the launch URI in the deep-link branch of onCreate.
     */
    public static final String KEY_UID = "uid";
    public static final String KEY_AID = "aid";
    public static final String KEY_VERSION = "version";
    public static final String KEY_STAMPMAXSCALE = "stampmaxscale";
    public static final String KEY_STATUS = "status";

    /**
     * The current value is the drawer item just chosen and the old value is the one in effect
     * before it; onDrawerClosed copies current into old, except for settings, where it copies old
     * back into current.
     */
    public int mCurrentNavigationItemSelectedID;
    public int mOldCurrentNavigationItemSelectedID;

    /**
     * Set at the very start of onCreate; requestMediaProjection starts the capture service through
     * it.
     */
    public static Context mContext;

    private static final String TAG = ARViewActivity.class.getSimpleName();
    /**
     * Tags for findFragmentByTag. onActivityResult and showSelfieActivity look up
     * TAG_MARKERLESS_FRAGMENT, so an ARMarkerlessFragment pushed through
     * addStackFragmentViewMarkerless must carry this tag for its stickers to be found.
     */
    private static final String TAG_AR_MARKER_FRAGMENT = "ar_marker_fragment";
    private static final String TAG_AR_MARKERLESS_FRAGMENT = "ar_markerless_fragment";
    private static final String TAG_DIALOG_TUTORIAL_FRAGMENT = "dialog_tutorial_fragment";
    private static final String TAG_DIALOG_HISTORY_FRAGMENT = "dialog_history_fragment";
    private static final String TAG_MARKERLESS_FRAGMENT = "markerless_fragment";

    private static final int REQUEST_CODE_SCREEN_CAPTURE = 1002;

    // event permissions Ar
    public static final int PERMISSION_DENIED = -1;
    public static final int PERMISSION_GRANTED = 0;
    public static final int PERMISSION_DENIED_APP_OP= -2;
    private static final int REQUEST_CODE_PERMISSIONS = 1001;
    /**
     * All five are requested in one call, but onRequestPermissionsResult looks only at
     * grantResults[0], which is the CAMERA entry.
     */
    private static final String[] requiredPermissions = new String[] {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
    /**
     * Passed to ArCoreApk.requestInstall; it is true for the first call so the install prompt may
     * appear, and set to false once an install has been requested.
     */
    private boolean mUserRequestedInstall = true;

    private ImageButton mNavigationBarBackButton;
    private ImageButton mNavigationBarCloseButton;
    private FrameLayout mContentMarkerlessContainer;
    private FrameLayout mContentMarkerContainer;
    private FragmentContainerView mArContainer;
    private ARMarkerFragment mARMarkerFragment;
    private Toolbar mToolbar;
    private ActionBarDrawerToggle mToggle;
    private DrawerLayout mDrawer;
    private ARMarkerlessListFragment mARMarkerlessListFragment;
    /**
     * Non-null while the permissions dialog is up, so permissionsNotSelected never stacks a second
     * one; the OK button clears it.
     */
    private AlertDialog mPermissionsNotSelectedAlertDialog;

    /**
     * Reuses an ArFragment already registered under TAG_AR_FRAGMENT, so repeated calls from
     * arCheckSuccess and onRequestPermissionsResult never add a second one. A new fragment gets a
     * "fullscreen" argument and replaces whatever is in contentARContainer. onAttachFragment then
     * wires its listeners.
     */
    @Override
    public void addARFragment() {
        FragmentManager fm = getSupportFragmentManager();
        arFragment = (ArFragment) fm.findFragmentByTag(TAG_AR_FRAGMENT);
        if (this.arFragment == null) {
            this.arFragment = new ArFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("fullscreen", true);
            this.arFragment.setArguments(bundle);
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.contentARContainer, this.arFragment, TAG_AR_FRAGMENT);
            ft.commit();
            // Marker mode is the starting view, so plane finding starts off; the markerless paths
            // turn it on.
            togglePlaneFindingMode(false);
        }
    }

    /**
     * Adds the marker fragment on top of contentMarkerContainer, with add rather than replace, on
     * first use. If it already exists, scanning resumes only when marker was also the previous
     * selection and the fragment is not showing content, so a content view in progress is not
     * interrupted.
     */
    private void addARMarkerFragment() {
        FragmentManager fm = getSupportFragmentManager();
        mARMarkerFragment = (ARMarkerFragment) fm.findFragmentByTag(TAG_AR_MARKER_FRAGMENT);
        if (mARMarkerFragment == null) {
            mARMarkerFragment = ARMarkerFragment.newInstance();
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.contentMarkerContainer, mARMarkerFragment, TAG_AR_MARKER_FRAGMENT);
            ft.commit();
        } else {
            if (mOldCurrentNavigationItemSelectedID == R.id.nav_marker && mARMarkerFragment.mCurrentMarkerMode != MarkerMode.ShowContent) {
                mARMarkerFragment.onResumeARView();
            }
        }
    }

    /**
     * Shows the markerless container and hides the marker one, then creates the list fragment once
     * by tag and turns plane finding on; when the fragment already exists, plane finding is left
     * as it is.
     */
    private void addARMarkerlessFragment() {
        mContentMarkerlessContainer.setVisibility(View.VISIBLE);
        mContentMarkerContainer.setVisibility(View.GONE);
        FragmentManager fm = getSupportFragmentManager();
        mARMarkerlessListFragment = (ARMarkerlessListFragment) fm.findFragmentByTag(TAG_AR_MARKERLESS_FRAGMENT);
        if (mARMarkerlessListFragment == null) {
            mARMarkerlessListFragment = ARMarkerlessListFragment.newInstance();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.contentMarkerlessContainer, mARMarkerlessListFragment, TAG_AR_MARKERLESS_FRAGMENT);
            ft.commit();
            togglePlaneFindingMode(true);
        }
    }

    /**
     * Removes the marker fragment found by tag and drops the cached field, so a later
     * addARMarkerFragment builds a fresh instance.
     */
    private void removeARMarkerFragment() {
        FragmentManager fm = getSupportFragmentManager();
        ARMarkerFragment markerFragment = (ARMarkerFragment) fm.findFragmentByTag(TAG_AR_MARKER_FRAGMENT);
        if (markerFragment != null) {
            FragmentTransaction ft = fm.beginTransaction();
            ft.remove(markerFragment);
            ft.commit();
            mARMarkerFragment = null;
        }
    }

    /**
     * Same as removeARMarkerFragment but for the markerless list fragment and its field.
     */
    private void removeARMarkerlessFragment() {
        FragmentManager fm = getSupportFragmentManager();
        ARMarkerlessListFragment markerlessListFragment = (ARMarkerlessListFragment) fm.findFragmentByTag(TAG_AR_MARKERLESS_FRAGMENT);
        if (markerlessListFragment != null) {
            FragmentTransaction ft = fm.beginTransaction();
            ft.remove(markerlessListFragment);
            ft.commit();
            mARMarkerlessListFragment = null;
        }
    }

    /**
     * Routes results by request code: preview results go to the active fragment, camera-switch
     * results restore sticker layouts, and screen-capture results build the capture display; any
     * other code goes to the base class.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        switch (requestCode) {
            case REQUEST_CODE_PREVIEW_IMAGE: {
                // In markerless mode the result is forwarded only when the container holds an
                // ARMarkerlessFragment, not the list fragment.
                if (mCurrentNavigationItemSelectedID == R.id.nav_marker) {
                    mARMarkerFragment.onActivityResult(requestCode, resultCode, data);
                } else if (mCurrentNavigationItemSelectedID == R.id.nav_markerless) {
                    Fragment markerlessFragment = getSupportFragmentManager().findFragmentById(R.id.contentMarkerlessContainer);
                    if (markerlessFragment instanceof  ARMarkerlessFragment) {
                        ARMarkerlessFragment arMarkerlessFragment = (ARMarkerlessFragment) markerlessFragment;
                        arMarkerlessFragment.onActivityResult(requestCode, resultCode, data);
                    }
                }
            }
            break;
            case REQUEST_CODE_CAMERA_SWITCH: {
                ARStickerFragment fragment = null;

                // On cancel or failure the marker view returns to scanning after a 200 ms post on
                // the main thread, and no sticker data is read.
                if (resultCode != Activity.RESULT_OK) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mARMarkerFragment.onBackToScanView();
                        }
                    }, 200);
                    return;
                }

                // arTrackingMode 0 takes the sticker fragment from the marker fragment and 1 takes
                // it from the tagged markerless fragment; any other value leaves fragment null.
                int nchildren = 0;
                Bundle bundle = data.getExtras();
                if (arTrackingMode == 0) { // marker tracking
                    fragment = mARMarkerFragment.mARStickerFragment;
                } else if (arTrackingMode == 1) { // markerless tracking
                    Fragment markerlessFragment = getSupportFragmentManager().findFragmentByTag(TAG_MARKERLESS_FRAGMENT);
                    if (markerlessFragment == null)
                        return;
                    ARMarkerlessFragment arMarkerlessFragment = (ARMarkerlessFragment) markerlessFragment;
                    fragment = arMarkerlessFragment.getMARStickerFragment();
                }
                // Reads the same key scheme that showSelfieActivity writes. For example,
                // sticker_count 2 reads sticker_0_matrix, sticker_0_name, sticker_0_scale and then
                // the sticker_1 keys, and each index updates the sticker at that position. A
                // missing name comes back null from getString.
                if (bundle != null) {
                    nchildren = bundle.getInt("sticker_count");
                    for (int i = 0; i < nchildren; i++) {

                        float[] matrix = bundle.getFloatArray("sticker_" + Integer.toString(i) + "_matrix");
                        String assetName = bundle.getString("sticker_" + Integer.toString(i) + "_name");
                        fragment.updateStickerMatrix(i, matrix, assetName, bundle.getFloat("sticker_" + Integer.toString(i) + "_scale"));
                    }

                    // Redraws once, after every matrix has been updated.
                    fragment.redrawStickers();
                }
            }
            break;
            case REQUEST_CODE_SCREEN_CAPTURE: { // Authorization for screenshots
                // Refusing screen capture closes the whole screen.
                if (resultCode != Activity.RESULT_OK) {
                    Toast.makeText(this, "permission denied", Toast.LENGTH_LONG).show();
                    finish();
                    return;
                }

                mMediaProjection = mMediaProjectionManager.getMediaProjection(resultCode, data);

                // getRealMetrics gives the full physical display size, system bars included, so
                // the capture covers the whole screen.
                DisplayMetrics metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getRealMetrics(metrics);

                mWidth = metrics.widthPixels;
                mHeight = metrics.heightPixels;
                int density = metrics.densityDpi;

                // The reader holds up to 10 RGBA frames at screen size; getScreenshot takes the
                // newest one.
                mImageReader = ImageReader.newInstance(mWidth, mHeight, PixelFormat.RGBA_8888, 10);

                // The virtual display mirrors the screen into the reader's surface at the same
                // size and density, with no callback or handler.
                mVirtualDisplay = mMediaProjection.createVirtualDisplay(
                        "Capturing Display",
                        mWidth,
                        mHeight,
                        density,
                        DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                        mImageReader.getSurface(),
                        null,
                        null);

                break;
            }
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    public void setup() {
    }

    /**
     * Rebuilds the marker trackables only when the marker fragment exists; before that, nothing
     * happens.
     */
    @Override
    public void reinit() {
        if(mARMarkerFragment != null) {
            mARMarkerFragment.setUpKARMarkerTrackables();
        }
    }

    /**
     * Screen capture state filled in by the REQUEST_CODE_SCREEN_CAPTURE branch; getScreenshot
     * needs mImageReader, mWidth and mHeight to be set there first.
     */
    private ImageReader mImageReader;
    private int mWidth;
    private int mHeight;
    private MediaProjectionManager mMediaProjectionManager;
    private MediaProjection mMediaProjection;
    private VirtualDisplay mVirtualDisplay;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before anything else, so the static context is ready for later calls in this
        // activity.
        mContext = getApplicationContext();

        CMSFileManager.cacheDataMigration();

        Uri uriData = getIntent().getData();
        Bundle extras = getIntent().getExtras();
        // Extras win over the URI: a launch with any extras at all uses only the extras, even if a
        // data URI is present.
        if (extras != null) {
            EtgmARManagement etgmARManagement = EtgmARManagement.getInstance();
            etgmARManagement.setKudanApiKey(extras.getString(EXTRA_KUDAN_KEY));
            etgmARManagement.setDebug(extras.getBoolean(EXTRA_DEBUG));
            etgmARManagement.setBaseUrlServer(extras.getString(EXTRA_BASE_SERVER_URL));
            etgmARManagement.setMemberAuthServer(extras.getString(EXTRA_BASE_AUTH_SERVER_URL));
            etgmARManagement.setServiceCode(extras.getString(EXTRA_SERVICE_CODE));
            etgmARManagement.setServiceID(extras.getString(EXTRA_SERVICE_ID));
            etgmARManagement.setMemberAlbumName(extras.getString(EXTRA_ALBUM_NAME));

            // Missing extras fall back to an empty string, or to "3.0" for the stamp max scale.
            String uid = extras.getString(EXTRA_UID, "");
            String aid = extras.getString(EXTRA_AID, "");
            String version = extras.getString(EXTRA_VERSION, "");
            String stampmaxscale = extras.getString(EXTRA_STAMPMAXSCALE, "3.0");

            PreferencesHelper.getInstance(this).setUID(uid);
            PreferencesHelper.getInstance(this).setAID(aid);
            PreferencesHelper.getInstance(this).setVERSION(version);
            PreferencesHelper.getInstance(this).setSTAMPMAXSCALE(stampmaxscale);
        }
        else if (uriData != null) {
            // Deep-link launch: keys, service codes and album name come from the bundled config,
            // and only status, uid, aid, version and stampmaxscale come from the URI.
            ARLibConfig arLibConfig = CMSUtilityFunctions.loadARLibConfigJSONFromAsset(this);
            EtgmARManagement etgmARManagement = EtgmARManagement.getInstance();
            etgmARManagement.setKudanApiKey(arLibConfig.getKudanKey());

            // Create or init debug
            String status = uriData.getQueryParameter(KEY_STATUS);
            // Debug is on unless status is exactly "product". For example, status=staging gives
            // debug on with the staging URLs, and no status gives debug on with the production
            // URLs through the else branch.
            etgmARManagement.setDebug((!"product".equals(status)));

            String baseUrlServer;
            String memberAuthServer;
            if ("develop".equals(status)) {
                baseUrlServer = arLibConfig.getServerUrlDev();
                memberAuthServer = arLibConfig.getMemberAuthServerUrlDev();
            } else if ("staging".equals(status)) {
                baseUrlServer = arLibConfig.getServerUrlStg();
                memberAuthServer = arLibConfig.getMemberAuthServerUrlStg();
            } else {
                baseUrlServer = arLibConfig.getServerUrl();
                memberAuthServer = arLibConfig.getMemberAuthServerUrl();
            }
            etgmARManagement.setBaseUrlServer(baseUrlServer);
            etgmARManagement.setMemberAuthServer(memberAuthServer);

            etgmARManagement.setServiceCode(arLibConfig.getServiceCode());
            etgmARManagement.setServiceID(arLibConfig.getServiceID());
            etgmARManagement.setMemberAlbumName(arLibConfig.getMemberAlbumName());

            // uid and aid are stored as null when absent, while version falls back to "" and
            // stampmaxscale to "3.0" through Objects.toString.
            String uid = uriData.getQueryParameter(KEY_UID);
            String aid = uriData.getQueryParameter(KEY_AID);
            String version = Objects.toString(uriData.getQueryParameter(KEY_VERSION), "");
            String mSTAMPMAXSCALE = Objects.toString(uriData.getQueryParameter(KEY_STAMPMAXSCALE), "3.0");

            PreferencesHelper.getInstance(this).setUID(uid);
            PreferencesHelper.getInstance(this).setAID(aid);
            PreferencesHelper.getInstance(this).setVERSION(version);
            PreferencesHelper.getInstance(this).setSTAMPMAXSCALE(mSTAMPMAXSCALE);
        }

        // All configuration is stored before super.onCreate, so it is already in place while the
        // base class sets up.
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_ar);

        this.mContentMarkerlessContainer = findViewById(R.id.contentMarkerlessContainer);
        this.mContentMarkerContainer = findViewById(R.id.contentMarkerContainer);
        this.mArContainer = findViewById(R.id.contentARContainer);

        TextView versionTextView = this.findViewById(R.id.versionTextView);

        // init toolbar
        this.mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mToolbar.setTitle("");

        // Both selections start at marker, matching the first fragment that arCheckSuccess adds.
        this.mCurrentNavigationItemSelectedID = this.mOldCurrentNavigationItemSelectedID = R.id.nav_marker;

        this.mNavigationBarBackButton = (ImageButton)this.findViewById(R.id.navigationBarBackButton);
        this.mNavigationBarCloseButton = (ImageButton)this.findViewById(R.id.navigationBarCloseButton);
        // The close button is routed to this activity's onClick, which finishes with
        // RESULT_CANCELED.
        this.mNavigationBarCloseButton.setVisibility(View.VISIBLE);
        this.mNavigationBarCloseButton.setOnClickListener(this);

        this.mNavigationBarBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // History counts as marker mode here because history content is shown inside the
                // marker fragment.
                if (mCurrentNavigationItemSelectedID == R.id.nav_marker || mCurrentNavigationItemSelectedID == R.id.nav_history) {
                    mARMarkerFragment.onBackToScanView();
                } else if (mCurrentNavigationItemSelectedID == R.id.nav_markerless) {
                    popBackStackMarkerless();
                }
            }
        });

        setSupportActionBar(mToolbar);

        //init drawer
        this.setBarDrawerToggle();

        // Shows the tutorial, or skips it; either way permissionsRequest runs later, from the
        // tutorial's dismissal or from onResume.
        this.showTutorial();
    }

    /**
     * Lets a detail fragment close itself before the back stack pops back to the list, then turns
     * plane finding off. That undoes the true set by addStackFragmentViewMarkerless.
     */
    public void popBackStackMarkerless() {
        FragmentManager fm = getSupportFragmentManager();
        Fragment markerlessFragment = fm.findFragmentById(R.id.contentMarkerlessContainer);
        if (markerlessFragment instanceof ARMarkerlessFragment) {
            ARMarkerlessFragment fragment = (ARMarkerlessFragment) markerlessFragment;
            fragment.onCloseView();
        }
        fm.popBackStack();
        togglePlaneFindingMode(false);
    }

    /**
     * Wires the navigation items and the header close button, attaches the toggle with the custom
     * HamburgerDrawable, and registers this activity for drawer events. syncState runs last so the
     * indicator matches the drawer's current state. The close listener only reads mDrawer when
     * clicked, after it has been assigned.
     */
    public void setBarDrawerToggle() {
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        View closeButton = navigationView.getHeaderView(0).findViewById(R.id.navHeaderCloseButton);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDrawer.closeDrawers();
            }
        });

        this.mDrawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        this.mToggle = new ActionBarDrawerToggle(this, this.mDrawer, this.mToolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        this.mToggle.setDrawerArrowDrawable(new HamburgerDrawable(this));
        this.mToggle.setDrawerIndicatorEnabled(true);

        mDrawer.addDrawerListener(this);

        this.mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        this.mToggle.syncState();
    }

    public void setNavigationBarBackButtonImage(int resourceId) {
        this.mNavigationBarBackButton.setImageResource(resourceId);
    }

    public void setEnableBarBackButton(boolean enable) {
        this.mNavigationBarBackButton.setEnabled(enable);
    }

    /**
     * Looks the container up each time and does nothing if it is missing from the layout.
     */
    @Override
    public void hideArView() {
        View contentARContainer = findViewById(R.id.contentARContainer);
        if(contentARContainer != null) {
            contentARContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void showArView() {
        View contentARContainer = findViewById(R.id.contentARContainer);
        if(contentARContainer != null) {
            contentARContainer.setVisibility(View.VISIBLE);
        }
    }

    public void showNavigationBarBackButton() {
        this.mNavigationBarBackButton.setVisibility(View.VISIBLE);
    }

    public void hideNavigationBarBackButton() {
        this.mNavigationBarBackButton.setVisibility(View.GONE);
    }

    public void showNavigationBarCloseButton() {
        this.mNavigationBarCloseButton.setVisibility(View.VISIBLE);
    }

    public void hideNavigationBarCloseButton() {
        this.mNavigationBarCloseButton.setVisibility(View.GONE);
    }

    /**
     * Hides the system bars and both toolbar buttons before a capture; showUIAfterTakePicture
     * restores the bars and the back button only, so the close button stays hidden until
     * showNavigationBarCloseButton.
     */
    public void hideUiBeforeTakePicture() {
        hideNavigationBar();
        hideNavigationBarBackButton();
        hideNavigationBarCloseButton();
    }

    public void showUIAfterTakePicture() {
        showNavigationBar();
        showNavigationBarBackButton();
    }

    /**
     * Locks the drawer closed as well, so it cannot be swiped open while the indicator is hidden.
     */
    public void hideActionBarDrawerToggle() {
        this.mToggle.setDrawerIndicatorEnabled(false);
        this.mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    public void showActionBarDrawerToggle() {
        this.mToggle.setDrawerIndicatorEnabled(true);
        this.mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        this.mDrawer.closeDrawers();
        this.mCurrentNavigationItemSelectedID = id;

        if (id == R.id.nav_marker) {
            this.showARMarkerFragment();
        } else if (id == R.id.nav_history) {
            this.showHistory();
        } else if (id == R.id.nav_markerless) {
            this.showARMarkerlessFragment();
        } else if (id == R.id.nav_setting) {
            this.openSettingView();
        }

        return false;
    }

    /**
     * Adds the marker fragment only when the container is empty; otherwise it just becomes visible
     * again.
     */
    private void showARMarkerFragment() {
        mContentMarkerlessContainer.setVisibility(View.GONE);
        mContentMarkerContainer.setVisibility(View.VISIBLE);
        Fragment markerFragment = getSupportFragmentManager().findFragmentById(R.id.contentMarkerContainer);
        if (markerFragment == null)
            addARMarkerFragment();
    }

    /**
     * When the list fragment is already present, only the container visibility changes.
     */
    private void showARMarkerlessFragment() {
        mContentMarkerlessContainer.setVisibility(View.VISIBLE);
        mContentMarkerContainer.setVisibility(View.GONE);
        Fragment markerlessFragment = getSupportFragmentManager().findFragmentById(R.id.contentMarkerlessContainer);
        if (markerlessFragment == null) {
            addARMarkerlessFragment();
        } else if (markerlessFragment instanceof ARMarkerlessListFragment) {

        }
    }

    private void openSettingView() {
        Intent intent = new Intent(this, SettingActivity.class);
        startActivity(intent);
    }

    /**
     * Opens a non-cancelable history dialog through the framework fragment manager, since
     * ARHistoryDialogFragment is an android.app DialogFragment. Picking an item or dismissing both
     * hand control back to the marker fragment and set both selection fields to marker, if that
     * fragment exists.
     */
    private void showHistory() {
        ARHistoryDialogFragment arHistoryDialogFragment = ARHistoryDialogFragment.newInstance();
        arHistoryDialogFragment.setCancelable(false);
        arHistoryDialogFragment.setListener(new ARHistoryFragmentListener() {
            @Override
            public void onHistoryListFragmentInteraction(DialogFragment dialogFragment, HistoryItem historyItem) {
                if (mARMarkerFragment != null) {
                    mARMarkerFragment.startShowHistoryContent(historyItem);
                    mOldCurrentNavigationItemSelectedID = mCurrentNavigationItemSelectedID = R.id.nav_marker;
                }
                dialogFragment.dismiss();
            }

            @Override
            public void onHistoryFragmentDismiss(DialogFragment dialogFragment) {
                if (mARMarkerFragment != null) {
                    mARMarkerFragment.setUserVisibleHint(true);
                    mOldCurrentNavigationItemSelectedID = mCurrentNavigationItemSelectedID = R.id.nav_marker;
                }
                dialogFragment.dismiss();
            }
        });
        arHistoryDialogFragment.show(getFragmentManager(), TAG_DIALOG_HISTORY_FRAGMENT);
    }

    /**
     * Marks the switch for the base class every time, but launches the selfie screen only from the
     * back camera.
     */
    public void switchCamera() {
        this.didSwitchCamera = true;
        if(this.isBackFacing) {
            showSelfieActivity();
        }
    }

    /**
     * Uses replace with addToBackStack, so popBackStackMarkerless returns to the previous
     * fragment. Plane finding is turned on even when fragment is null.
     */
    public void addStackFragmentViewMarkerless(ARMarkerlessFragment fragment, String tag) {
        FragmentManager fm = getSupportFragmentManager();
        if (fragment != null) {
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.contentMarkerlessContainer, fragment, tag);
            ft.addToBackStack(null);
            ft.commit();
        }
        togglePlaneFindingMode(true);
    }

    /**
     * Same back-stack push for the map fragment, but plane finding is left unchanged.
     */
    public void addStackFragmentViewMapMarkerless(ARMapMarkerlessFragment fragment, String tag) {
        FragmentManager fm = getSupportFragmentManager();
        if (fragment != null) {
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.contentMarkerlessContainer, fragment, tag);
            ft.addToBackStack(null);
            ft.commit();
        }
    }

    /**
     * Runs for every fragment attached to contentARContainer, whether new or restored, and points
     * its session, update and view-created callbacks at this activity before handing it to the
     * base class.
     */
    @Override
    public void onAttachFragment(FragmentManager fragmentManager, Fragment fragment) {
        if (fragment.getId() == R.id.contentARContainer) {
            this.arFragment = (ArFragment)fragment;
            this.arFragment.sessionListener = this;
            this.arFragment.updateListener = this::onAugmentedImageTrackingUpdate;
            this.arFragment.setOnViewCreatedListener(this);
            setArFramgent(arFragment);
        }
    }

    /**
     * Packs the current stickers into extras for AugmentedFacesActivity under sticker_<i>_name,
     * _matrix, _size and _scale, plus the stamp folder path and the AR view height. Height stays
     * 1000 if the tracking mode is neither 0 nor 1. In markerless mode it returns quietly when no
     * fragment carries TAG_MARKERLESS_FRAGMENT.
     */
    private void showSelfieActivity() {
        Intent intent = new Intent(this, AugmentedFacesActivity.class);
        int height = 1000;
        File stampFileDir = null;

        ARStickerFragment fragment = null;
        if (arTrackingMode == 0) { // marker tracking
            stampFileDir = CMSFileManager.getContentStampUnZipFolderFromMarkersInfoItem(mARMarkerFragment.mCurrentTrackingArtistId, mARMarkerFragment.mCurrentTrackingMarkersInfoItem);
            fragment = mARMarkerFragment.mARStickerFragment;
            height = mARMarkerFragment.getARView().getHeight();
        } else if (arTrackingMode == 1) { // markerless tracking
            Fragment markerlessFragment = getSupportFragmentManager().findFragmentByTag(TAG_MARKERLESS_FRAGMENT);
            if (markerlessFragment == null)
                return;
            ARMarkerlessFragment arMarkerlessFragment = (ARMarkerlessFragment) markerlessFragment;
            ArFragment arFragment = arMarkerlessFragment.getArFragment();
            height = arFragment.arSceneView.getHeight();
            stampFileDir = CMSFileManager.getContentStampUnZipFolderFromMarkersInfoItem(arMarkerlessFragment.getMCurrentTrackingArtistId(), arMarkerlessFragment.getMCurrentTrackingMarkersInfoItem());
            fragment = arMarkerlessFragment.getMARStickerFragment();
        }

        intent.putExtra("stamp_image_path", stampFileDir.getAbsolutePath());
        List<Sticker> stickers = fragment.getStickers();
        int nchildren = stickers.size();
        intent.putExtra("sticker_count", nchildren);
        Sticker child;
        for (int i = 0; i < nchildren; i++) {
            child = stickers.get(i);

            // A 3x3 android Matrix flattens to 9 floats in row order.
            float[] matrix = new float[9];
            child.getMatrix().getValues(matrix);
            // Only DrawableStickerSquare stickers get a _name key; for other stickers the
            // returning bundle yields null for the name.
            if (child instanceof DrawableStickerSquare) {
                DrawableStickerSquare dss = (DrawableStickerSquare) child;
                String assetName = dss.getFilename();
                intent.putExtra("sticker_" + Integer.toString(i) + "_name", assetName);
            }

            intent.putExtra("sticker_" + Integer.toString(i) + "_matrix", matrix);

            int h = child.getHeight();
            intent.putExtra("sticker_" + Integer.toString(i) + "_size", h);
            intent.putExtra("sticker_" + Integer.toString(i) + "_scale", child.curScale);

            // camera_height is written inside the loop with the same value each time, so with zero
            // stickers it is never put.
            intent.putExtra("camera_height", height);
        }

        Bundle b = ActivityOptionsCompat.makeBasic().toBundle();
        startActivityForResult(intent, REQUEST_CODE_CAMERA_SWITCH, b);
    }


    /**
     * Works only after the screen-capture result has set up mImageReader, mWidth and mHeight. Rows
     * can be padded past the visible width. For example, with width 1080, pixelStride 4 and
     * rowStride 4352, rowPadding is 32 bytes, so the bitmap is 1088 pixels wide and is then
     * cropped back to 1080.
     */
    public Bitmap getScreenshot(String path) {
        Bitmap srcBitmap = null;
        Image image = mImageReader.acquireLatestImage();
        final Image.Plane[] planes = image.getPlanes();
        final ByteBuffer buffer = planes[0].getBuffer();
        int pixelStride = planes[0].getPixelStride();
        int rowStride = planes[0].getRowStride();
        int rowPadding = rowStride - pixelStride * mWidth;

        // create bitmap
        srcBitmap = Bitmap.createBitmap(mWidth + rowPadding / pixelStride, mHeight, Bitmap.Config.ARGB_8888);
        srcBitmap.copyPixelsFromBuffer(buffer);
        // Closing the image returns its buffer to the reader, which can hold only 10 images.
        image.close();
        Bitmap croppedBitmap = Bitmap.createBitmap(srcBitmap, 0, 0, mWidth, mHeight);
        srcBitmap.recycle();

        return croppedBitmap;
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void arCheckSuccess() {
        this.addARFragment();
        this.addARMarkerFragment();
    }

    private void showNavigationBar() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        final View decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                }
            }
        });
    }

    private void hideNavigationBar() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION| View.SYSTEM_UI_FLAG_FULLSCREEN);
        final View decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (PreferencesHelper.getInstance(this).isOpenTutorial()) {
            this.permissionsRequest();
            PreferencesHelper.getInstance(this).setOpenTutorial(false);
        }
    }

    // Device does not support ARCore: close this screen
    private void failAR() {
        finish();
    }

    private void goToPermissionSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private int getPermissionStatus(@NonNull String permission) {
        boolean hasPermission = false;
        int status = ContextCompat.checkSelfPermission(this, permission);
        if (status != PackageManager.PERMISSION_GRANTED) {
            hasPermission = ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
            if (hasPermission)
                return PERMISSION_DENIED_APP_OP;
            else
                return PERMISSION_DENIED;
        } else {
            return PERMISSION_GRANTED;
        }
    }

    @Override
    public void onSaveInstanceState (@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clearing after super drops the saved fragment state, so a recreated activity starts with
        // an empty FragmentManager and the lookups by tag create new fragments.
        outState.clear();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode != REQUEST_CODE_PERMISSIONS) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }

        // A grant of the first permission, CAMERA, restarts in marker mode and adds the AR
        // fragments directly, without the ARCore availability check that permissionsRequest runs
        // when everything is already granted.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            this.mCurrentNavigationItemSelectedID = this.mOldCurrentNavigationItemSelectedID = R.id.nav_marker;
            this.addARFragment();
            this.addARMarkerFragment();
        } else {
            this.permissionsNotSelected();
        }
    }

    /**
     * Asks the PackageManager about this package and fails on the first permission that is not
     * granted; an empty list counts as granted.
     */
    private boolean hasPermissions(@NonNull String... permissions) {
        PackageManager pm = this.getPackageManager();
        for (String permission : permissions) {
            if (pm.checkPermission(permission, this.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when at least one permission has the given status, not all of them.
     */
    private boolean checkAllPermission(String[] permissions, int status)
    {
        boolean checkPermission = false;
        for(String permission : permissions)
        {
            if(this.getPermissionStatus(permission) == status) {
                checkPermission = true;
                break;
            }
        }
        return checkPermission;
    }

    /**
     * Three outcomes: if any permission is plainly denied, the system prompt is shown; otherwise,
     * if any is denied with a rationale advised, the back button is hidden and the settings dialog
     * is shown; otherwise, once all are granted, ARCore is checked. If none of these apply,
     * nothing happens.
     */
    private void permissionsRequest()
    {
        String[] permissions = requiredPermissions;

        // Check permissions
        boolean checkPermission = this.checkAllPermission(permissions, PERMISSION_DENIED);
        if(checkPermission)
        {
            ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE_PERMISSIONS);
        } else {

            checkPermission = this.checkAllPermission(permissions, PERMISSION_DENIED_APP_OP);
            if(checkPermission)
            {
                this.hideNavigationBarBackButton();
                this.permissionsNotSelected();
            } else {
                checkPermission = this.hasPermissions(permissions);
                if(checkPermission)
                {
                    // Check ARCore
                    this.performArcoreCheck();
                }
            }
        }
    }

    /**
     * Skips the dialog when the open-tutorial flag is already set, leaving onResume to run
     * permissionsRequest and clear the flag. Otherwise the dialog cannot be cancelled, and closing
     * it starts the permission request.
     */
    private void showTutorial() {
        if (PreferencesHelper.getInstance(this).isOpenTutorial()) {
            return;
        }

        ARTutorialDialogFragment arTutorialDialogFragment = ARTutorialDialogFragment.newInstance();
        arTutorialDialogFragment.setCancelable(false);
        arTutorialDialogFragment.setListener(new ARTutorialFragmentListener() {
            @Override
            public void arTutorialViewDismiss() {
                permissionsRequest();
            }
        });
        arTutorialDialogFragment.show(getFragmentManager(), TAG_DIALOG_TUTORIAL_FRAGMENT);

    }

    /**
     * Transient results are checked again every 200 ms. An installed ARCore goes straight to
     * arCheckSuccess. Missing or outdated ARCore goes to requestInstall, and an exception there or
     * an unsupported device finishes the activity. INSTALL_REQUESTED returns without adding
     * fragments, and any other install result falls out of the switch with no action.
     */
    private void performArcoreCheck() {
        // Make sure Google Play Services for AR is installed and up to date.
        ArCoreApk.Availability availability = ArCoreApk.getInstance().checkAvailability(this);
        if (availability.isTransient()) {
            // Continue to query availability at 5Hz while compatibility is checked in the background.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    performArcoreCheck();
                }
            }, 200);
            return;
        }
        if (availability == ArCoreApk.Availability.SUPPORTED_INSTALLED) {
            this.arCheckSuccess();
        } else {
            if (availability == ArCoreApk.Availability.SUPPORTED_NOT_INSTALLED
                    || availability == ArCoreApk.Availability.SUPPORTED_APK_TOO_OLD) {
                try {
                    // Request ARCore installation or update if needed.
                    switch (ArCoreApk.getInstance().requestInstall(this, mUserRequestedInstall)) {
                        case INSTALL_REQUESTED:
                            // Ensures next invocation of requestInstall() will either return
                            // INSTALLED or throw an exception.
                            mUserRequestedInstall = false;
                            return;
                        case INSTALLED:
                            this.arCheckSuccess();
                            return;
                    }
                } catch (Exception e) {
                    this.failAR();
                }
            } else {
                this.failAR();
            }
        }
    }

    /**
     * Starts ScreenCaptureService first, as a foreground service from Android O on, then asks the
     * user for screen capture; the answer arrives as REQUEST_CODE_SCREEN_CAPTURE.
     */
    private void requestMediaProjection() {
        int sdkVersion = Build.VERSION.SDK_INT;
        Intent intent = new Intent(this, ScreenCaptureService.class);
        if (sdkVersion >= Build.VERSION_CODES.O) {
            mContext.startForegroundService(intent);
        } else {
            mContext.startService(intent);
        }
        mMediaProjectionManager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        startActivityForResult(mMediaProjectionManager.createScreenCaptureIntent(), REQUEST_CODE_SCREEN_CAPTURE);
    }

    /**
     * Shows a single, non-cancelable dialog whose only button opens this app's system settings
     * page.
     */
    private void permissionsNotSelected() {
        if (mPermissionsNotSelectedAlertDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
            builder.setTitle(R.string.title_permissions);
            builder.setMessage(R.string.msg_permissions);

            builder.setPositiveButton(R.string.ok , new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mPermissionsNotSelectedAlertDialog = null;
                    goToPermissionSettings();
                }
            });

            mPermissionsNotSelectedAlertDialog = builder.create();
            mPermissionsNotSelectedAlertDialog.setCancelable(false);
            mPermissionsNotSelectedAlertDialog.show();
        }
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
    }

    /**
     * Pauses the fragment in view while the drawer is open: the marker fragment for marker or
     * history, the list fragment for markerless.
     */
    @Override
    public void onDrawerOpened(View drawerView) {
        int selectedId = this.mCurrentNavigationItemSelectedID;
        if ((selectedId == R.id.nav_marker || selectedId == R.id.nav_history) && mARMarkerFragment != null)
            mARMarkerFragment.setUserVisibleHint(false);
        else if (selectedId == R.id.nav_markerless)
            mARMarkerlessListFragment.setUserVisibleHint(false);
    }

    /**
     * Commits or reverts the drawer choice. With marker chosen after markerless, the fragment is
     * made visible again; with marker chosen again, or after history, scanning restarts. Choosing
     * history opens the marker view. Choosing settings puts the old id back, so settings never
     * becomes the remembered selection.
     */
    @Override
    public void onDrawerClosed(View drawerView) {
        if (mCurrentNavigationItemSelectedID == R.id.nav_marker && mARMarkerFragment != null) {
            if (mOldCurrentNavigationItemSelectedID != mCurrentNavigationItemSelectedID &&
                    mOldCurrentNavigationItemSelectedID != R.id.nav_history)
            mARMarkerFragment.setUserVisibleHint(true);
            else
            mARMarkerFragment.startScanARView();
        } else if (mCurrentNavigationItemSelectedID == R.id.nav_history) {
            showARMarkerFragment();
        } else if (mCurrentNavigationItemSelectedID == R.id.nav_markerless) {
            if (mOldCurrentNavigationItemSelectedID != mCurrentNavigationItemSelectedID)
                mARMarkerlessListFragment.setUserVisibleHint(true);
        }

        if (mCurrentNavigationItemSelectedID != R.id.nav_setting) {
            mOldCurrentNavigationItemSelectedID = mCurrentNavigationItemSelectedID;
        } else {
            mCurrentNavigationItemSelectedID = mOldCurrentNavigationItemSelectedID;
        }
    }

    @Override
    public void onDrawerStateChanged(int newState) {}

    /**
     * Only the toolbar close button is registered here; it ends the screen with RESULT_CANCELED
     * and an empty intent.
     */
    @Override
    public void onClick(View v) {
        this.setResult(RESULT_CANCELED, new Intent());
        this.finish();
    }
}
