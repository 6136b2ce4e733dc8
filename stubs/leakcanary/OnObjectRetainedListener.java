// Stands in for LeakCanary's OnObjectRetainedListener.
package leakcanary;

public interface OnObjectRetainedListener {
    void onObjectRetained();
}
