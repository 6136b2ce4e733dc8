// Stands in for Room's FrameworkSQLiteOpenHelperFactory: an SQLiteOpenHelper that creates, and migrates step by step.
package androidx.sqlite.db.framework;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Map;
import java.util.TreeMap;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class FrameworkSQLiteOpenHelperFactory {

    public SQLiteOpenHelper create(DatabaseConfiguration configuration, RoomDatabase database) {
        SQLiteOpenHelper helper = new SQLiteOpenHelper(configuration.context, configuration.name, null,
                database.getVersion()) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                SupportSQLiteDatabase wrapped = new SupportSQLiteDatabase(db);
                database.createAllTables(wrapped);
                for (RoomDatabase.Callback callback : configuration.callbacks) {
                    callback.onCreate(wrapped);
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                int version = oldVersion;
                while (version < newVersion) {
                    TreeMap<Integer, Migration> steps = configuration.migrationContainer.migrations.get(version);
                    Map.Entry<Integer, Migration> step = steps == null ? null : steps.floorEntry(newVersion);
                    if (step == null || step.getKey() <= version) {
                        throw new IllegalStateException("A migration from " + version + " to " + newVersion
                                + " was required but not found.");
                    }
                    step.getValue().migrate(new SupportSQLiteDatabase(db));
                    version = step.getKey();
                }
            }
        };
        helper.setWriteAheadLoggingEnabled(configuration.journalMode == 3);
        return helper;
    }
}
