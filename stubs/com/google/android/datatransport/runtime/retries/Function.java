// Stands in for Google datatransport's retries Function.
package com.google.android.datatransport.runtime.retries;

public interface Function {
    Object apply(Object arg);
}
