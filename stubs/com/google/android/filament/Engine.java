// Stands in for Filament's Engine; nothing renders here.
package com.google.android.filament;

public class Engine {
}
