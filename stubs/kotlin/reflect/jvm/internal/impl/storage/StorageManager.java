// Stands in for kotlin-reflect's StorageManager: the one call made.
package kotlin.reflect.jvm.internal.impl.storage;

public interface StorageManager {
    void a();
}
