// Stands in for Google datatransport's TransportContext; type only.
package com.google.android.datatransport.runtime;

public class TransportContext {
}
