/*
 * Shows a settings screen of switches. The camera, storage and location switches show whether
 * their permission groups are granted, and the mobile-data switch stores a warning preference
 * through PreferencesHelper. Switch states are read again on each resume. Touching a permission
 * item sends the user to the app's system details page, where permissions are actually changed.
 */
package studio.gallatec.kudanar.activitys;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import studio.gallatec.kudanar.R;
import studio.gallatec.kudanar.helper.PreferencesHelper;
import studio.gallatec.kudanar.helper.interfaces.SettingItemListener;
import studio.gallatec.kudanar.views.SettingItemView;

public class SettingActivity extends androidx.appcompat.app.AppCompatActivity
    implements SettingItemListener {

  private static final String[] requiredCameraPermissions = { Manifest.permission.CAMERA };

  /**
   * A group counts as granted only if both of its permissions are granted; see hasPermissions.
   */
  private static final String[] requiredStoragePermissions = {
      Manifest.permission.WRITE_EXTERNAL_STORAGE,
      Manifest.permission.READ_EXTERNAL_STORAGE
  };

  private static final String[] requiredLocationPermissions = {
      Manifest.permission.ACCESS_COARSE_LOCATION,
      Manifest.permission.ACCESS_FINE_LOCATION
  };

  private SettingItemView mSettingPermissionCamera;
  private SettingItemView mSettingAlertMobileData;
  private SettingItemView mSettingPermissionPushNotification;
  private SettingItemView mSettingPermissionStorage;
  private SettingItemView mSettingPermissionLocation;


  /**
   * Opens the system app-details page for this package; onResume picks up any change when the user
   * comes back.
   */
  private void goToSettings() {
    Intent myAppSettings = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
        Uri.parse("package:" + this.getPackageName()));
    myAppSettings.addCategory(Intent.CATEGORY_DEFAULT);
    myAppSettings.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    startActivity(myAppSettings);
  }

  /**
   * The push-notification switch is not set here, so its state is left unchanged.
   */
  private void initSwitchSetting() {
    mSettingPermissionCamera.switchOnOff.setChecked(hasPermissions(requiredCameraPermissions));
    mSettingAlertMobileData.switchOnOff.setChecked(PreferencesHelper.getInstance(this).isOpenWarningEnableMobileDataUsed());
    mSettingPermissionStorage.switchOnOff.setChecked(hasPermissions(requiredStoragePermissions));
    mSettingPermissionLocation.switchOnOff.setChecked(hasPermissions(requiredLocationPermissions));
  }

  /**
   * Checks each permission against this package with the PackageManager and stops at the first one
   * not granted. For example, storage with write granted but read denied gives false. An empty
   * argument list gives true.
   */
  public boolean hasPermissions(String... permissions) {
    Context componentContext = getApplicationContext();
    Context applicationContext = componentContext.getApplicationContext();
    PackageManager pm = applicationContext.getPackageManager();
    for (String permission : permissions) {
      if (pm.checkPermission(permission, applicationContext.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
        return false;
      }
    }
    return true;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_setting);

    mSettingPermissionCamera = findViewById(R.id.settingPermissionCamera);
    mSettingAlertMobileData = findViewById(R.id.settingAlertMobileData);
    mSettingPermissionStorage = findViewById(R.id.settingPermissionStorage);
    mSettingPermissionPushNotification = findViewById(R.id.settingPermissionPushNotification);
    mSettingPermissionLocation = findViewById(R.id.settingPermissionLocation);

    mSettingPermissionCamera.setListenner(this);
    mSettingPermissionPushNotification.setListenner(this);
    mSettingAlertMobileData.setListenner(this);
    mSettingPermissionStorage.setListenner(this);
    mSettingPermissionLocation.setListenner(this);

    findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        SettingActivity.this.finish();
      }
    });

  }

  /**
   * Switches are re-read on every resume, not only in onCreate, so changes made in system settings
   * show once the user returns.
   */
  @Override
  public void onResume() {
    super.onResume();

    initSwitchSetting();
  }

  /**
   * Only the mobile-data switch stores its state here; checked changes on the permission switches
   * are ignored, since their state comes from the granted permissions.
   */
  @Override public void onSwitchEnableCheckedChangeListener(int itemViewID, boolean isChecked) {
    if (itemViewID == R.id.settingAlertMobileData) {
      PreferencesHelper.getInstance(this).setOpenWarningEnableMobileDataUsed(isChecked);
    }
  }

  /**
   * Touching any of the four permission items opens system settings instead of toggling a stored
   * value; the mobile-data item is not handled here.
   */
  @Override public void onSwitchEnableTouchListener(int itemViewID, boolean isChecked) {
    if ((itemViewID == R.id.settingPermissionCamera) ||
        (itemViewID == R.id.settingPermissionPushNotification) ||
        (itemViewID == R.id.settingPermissionStorage) ||
        (itemViewID == R.id.settingPermissionLocation)
    ) {
      goToSettings();
    }
  }
}
