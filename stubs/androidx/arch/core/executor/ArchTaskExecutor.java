// Stands in for the architecture components' task executor: its IO executor.
package androidx.arch.core.executor;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ArchTaskExecutor {
    private static final Executor sIOThreadExecutor = Executors.newCachedThreadPool();

    public static Executor getIOThreadExecutor() {
        // Always this one cached pool in this stub, whereas the library's IO executor follows
        // whatever delegate is set.
        return sIOThreadExecutor;
    }
}
