package je;

// Stand-in for kotlin-reflect's StorageManager: the one call made.
public interface l_2 {
    void a();
}
