// Stands in for Room's FrameworkSQLiteOpenHelperFactory: an SQLiteOpenHelper that creates, and migrates step by step.
package c1;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Map;
import java.util.TreeMap;

import y0.h_2;
import y0.t_2;

public final class c_2 {

    public SQLiteOpenHelper create(h_2 configuration, t_2 database) {
        SQLiteOpenHelper helper = new SQLiteOpenHelper(configuration.context, configuration.name, null,
                database.getVersion()) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                b1.a_2 wrapped = new b1.a_2(db);
                database.createAllTables(wrapped);
                for (t_2.a_2 callback : configuration.callbacks) {
                    callback.onCreate(wrapped);
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                int version = oldVersion;
                while (version < newVersion) {
                    TreeMap<Integer, z0.a_2> steps = configuration.migrationContainer.a.get(version);
                    Map.Entry<Integer, z0.a_2> step = steps == null ? null : steps.floorEntry(newVersion);
                    if (step == null || step.getKey() <= version) {
                        throw new IllegalStateException("A migration from " + version + " to " + newVersion
                                + " was required but not found.");
                    }
                    step.getValue().migrate(new b1.a_2(db));
                    version = step.getKey();
                }
            }
        };
        helper.setWriteAheadLoggingEnabled(configuration.journalMode == 3);
        return helper;
    }
}
