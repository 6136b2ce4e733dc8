// Stands in for Room's DatabaseConfiguration: what a database is opened with.
package y0;

import android.content.Context;

import java.util.List;
import java.util.concurrent.Executor;

public final class h_2 {
    public final Context context;
    public final String name;
    public final c1.c_2 openHelperFactory;
    public final t_2.b_2 migrationContainer;
    public final List<t_2.a_2> callbacks;
    /** 3 = write-ahead logging, 2 = truncate. */
    public final int journalMode;

    public h_2(Context context, String name, c1.c_2 openHelperFactory, t_2.b_2 migrationContainer,
            List<t_2.a_2> callbacks, int journalMode, Executor queryExecutor, Executor transactionExecutor,
            boolean multiInstanceInvalidation, boolean requireMigration) {
        this.context = context;
        this.name = name;
        this.openHelperFactory = openHelperFactory;
        this.migrationContainer = migrationContainer;
        this.callbacks = callbacks;
        this.journalMode = journalMode;
    }
}
