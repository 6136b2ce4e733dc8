// Stands in for Room's RoomDatabase: opens the configured database file through its open-helper factory.
package y0;

import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashMap;
import java.util.TreeMap;

public abstract class t_2 {
    public SQLiteOpenHelper openHelper;

    public void init(h_2 configuration) {
        openHelper = configuration.openHelperFactory.create(configuration, this);
    }

    /** Schema version the implementation creates. */
    public abstract int getVersion();

    /** Creates every table of the current version in a new database. */
    public abstract void createAllTables(b1.a_2 database);

    /** Told when the database file is first created. */
    public abstract static class a_2 {
        public void onCreate(b1.a_2 database) {
        }
    }

    /** Migrations by start version, then end version. */
    public static class b_2 {
        public final HashMap<Integer, TreeMap<Integer, z0.a_2>> a = new HashMap<>();
    }
}
