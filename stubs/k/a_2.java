// Stands in for the architecture components' task executor: its IO executor.
package k;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class a_2 {
    public static final Executor d = Executors.newCachedThreadPool();
}
