// Stands in for Google datatransport's ClientHealthMetricsStore; type only.
package store;

public interface MetricsStore {
    Object resetMetrics();
}
