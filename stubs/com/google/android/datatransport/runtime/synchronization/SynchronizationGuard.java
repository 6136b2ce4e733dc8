// Stands in for Google datatransport's SynchronizationGuard.
package com.google.android.datatransport.runtime.synchronization;

/**
 * Lacks runCriticalSection, the library guard's one method.
 */
public interface SynchronizationGuard {
    interface CriticalSection {
        Object execute();
    }
}
