// Stands in for kotlin-reflect's StorageManager: the one call made.
package je;

public interface l_2 {
    void a();
}
