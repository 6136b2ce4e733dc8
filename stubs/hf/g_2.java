// Stands in for LeakCanary's OnObjectRetainedListener.
package hf;

public interface g_2 {
    void a();
}
