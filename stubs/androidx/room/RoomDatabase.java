// Stands in for Room's RoomDatabase: opens the configured database file through its open-helper factory.
package androidx.room;

import android.database.sqlite.SQLiteOpenHelper;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.TreeMap;

public abstract class RoomDatabase {
    public SQLiteOpenHelper openHelper;

    public void init(DatabaseConfiguration configuration) {
        openHelper = configuration.sqliteOpenHelperFactory.create(configuration, this);
    }

    /** Schema version the implementation creates. */
    public abstract int getVersion();

    /** Creates every table of the current version in a new database. */
    public abstract void createAllTables(SupportSQLiteDatabase database);

    /** Told when the database file is first created. */
    public abstract static class Callback {
        public void onCreate(SupportSQLiteDatabase database) {
        }
    }

    /** Migrations by start version, then end version. */
    public static class MigrationContainer {
        public final HashMap<Integer, TreeMap<Integer, Migration>> migrations = new HashMap<>();
    }
}
