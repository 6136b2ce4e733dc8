// Stands in for com.google.android.material.tabs.TabLayout: only its tab type is named (no layout is built).
package com.google.android.material.tabs;

public class TabLayout {
    public static class Tab {
    }
}
