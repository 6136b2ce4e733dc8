/*
 * Callbacks of SettingItemView, keyed by the row's view id, with check changes and finger lifts
 * reported separately.
 */
package studio.gallatec.kudanar.helper.interfaces;

public interface SettingItemListener {
    void onSwitchEnableCheckedChangeListener(int itemViewID, boolean isChecked);

    void onSwitchEnableTouchListener(int itemViewID, boolean isChecked);
}
