// Stands in for Google datatransport's ClientHealthMetricsStore; type only.
package com.google.android.datatransport.runtime.scheduling.persistence;

public interface ClientHealthMetricsStore {
    Object resetMetrics();
}
