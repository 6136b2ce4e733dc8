package hf;

// Stand-in for LeakCanary's OnObjectRetainedListener.
public interface g_2 {
    void a();
}
