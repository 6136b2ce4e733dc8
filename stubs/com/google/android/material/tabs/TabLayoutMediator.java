// Stands in for com.google.android.material.tabs.TabLayoutMediator: its tab configuration callback (no mediator is built).
package com.google.android.material.tabs;

public final class TabLayoutMediator {

    public interface TabConfigurationStrategy {
        void onConfigureTab(TabLayout.Tab tab, int position);
    }
}
