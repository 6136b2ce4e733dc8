/*
 * Builds the Room database by hand instead of through Room's builder. It registers four migrations
 * in a container keyed by start and end version, builds a DatabaseConfiguration, and loads the
 * generated implementation class by name. It then initialises that class and stores it in a
 * companion field. The context, the database and a fresh logout LiveData all live in companion
 * fields, so init must run before any of them is read.
 */
package jp.soltara.tixpluslib

import android.app.ActivityManager
import android.content.Context
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.lifecycle.MutableLiveData
import androidx.room.DatabaseConfiguration
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import jp.soltara.tixpluslib.api.dataclass.ApiResult
import jp.soltara.tixpluslib.database.AppDatabase
import jp.soltara.tixpluslib.ticket.Event
import java.util.TreeMap

class Application : android.app.Application() {

    /**
     * These are lateinit, so reading any of them before init has run throws
     * UninitializedPropertyAccessException.
     */
    companion object {
        lateinit var appContext: Context
        lateinit var database: AppDatabase
        lateinit var onLogout: MutableLiveData<Event<ApiResult>>
    }

    fun init(context:Context) {
        appContext = context
        val migrationContainer = RoomDatabase.MigrationContainer()

        /**
         * 初回起動時のみ１度だけ処理されるアクション
         */
        val callback = object : RoomDatabase.Callback() {
            override fun onCreate(db: SupportSQLiteDatabase) {
                super.onCreate(db)
            }
        }
        val callbacks = ArrayList<RoomDatabase.Callback>()
        callbacks.add(callback)

        val migrations = arrayOf<Migration>(
            AppDatabase.MIGRATION_1_2,
            AppDatabase.MIGRATION_2_3,
            AppDatabase.MIGRATION_3_4,
            AppDatabase.MIGRATION_4_5
        )
        val migrationVersions = HashSet<Int>()
        for (migration in migrations) {
            migrationVersions.add(migration.startVersion)
            migrationVersions.add(migration.endVersion)
        }
        // Each migration goes into a TreeMap under its start version, keyed by its end version.
        // For example, MIGRATION_2_3 lands at migrations[2][3], and a later migration with the
        // same pair replaces the earlier one.
        for (migration in migrations) {
            val startVersion = migration.startVersion
            val endVersion = migration.endVersion
            var targetMap = migrationContainer.migrations[startVersion]
            if (targetMap == null) {
                targetMap = TreeMap()
                migrationContainer.migrations[startVersion] = targetMap
            }
            val existing = targetMap[endVersion]
            if (existing != null) {
                existing.toString()
                migration.toString()
            }
            targetMap[endVersion] = migration
        }

        // The same IO executor is passed for both executor arguments of the configuration below.
        val executor = ArchTaskExecutor.getIOThreadExecutor()
        val openHelperFactory = FrameworkSQLiteOpenHelperFactory()
        // A null service is treated like a low-RAM device: the argument chosen from it below is 3
        // only when the service exists and does not report low RAM, otherwise 2.
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
        val configuration = DatabaseConfiguration(
            context,
            "app_database.db",
            openHelperFactory,
            migrationContainer,
            callbacks,
            if (activityManager != null && !activityManager.isLowRamDevice) 3 else 2,
            executor,
            executor,
            false,
            true
        )

        // Loads the generated implementation class of AppDatabase.
        val packageName = AppDatabase::class.java.getPackage().name
        val canonicalName = AppDatabase::class.java.canonicalName
        // Example: for jp.soltara.tixpluslib.database.AppDatabase the package prefix is dropped,
        // giving "AppDatabase_Impl"; nesting dots become underscores.
        val implName = (if (packageName.isNotEmpty()) canonicalName.substring(packageName.length + 1) else canonicalName)
            .replace('.', '_') + "_Impl"
        // The three reflection failures become RuntimeExceptions that name the class. Other
        // errors, such as an ExceptionInInitializerError from loading the class, propagate
        // unchanged.
        val implementation = try {
            Class.forName(
                if (packageName.isEmpty()) implName else "$packageName.$implName",
                true,
                AppDatabase::class.java.classLoader
            ).newInstance()
        } catch (e: ClassNotFoundException) {
            throw RuntimeException("cannot find implementation for ${AppDatabase::class.java.canonicalName}. $implName does not exist")
        } catch (e: IllegalAccessException) {
            throw RuntimeException("Cannot access the constructor${AppDatabase::class.java.canonicalName}")
        } catch (e: InstantiationException) {
            throw RuntimeException("Failed to create an instance of ${AppDatabase::class.java.canonicalName}")
        }
        val roomDatabase = implementation as RoomDatabase
        // The instance gets its configuration before it is published through the database field
        // below.
        roomDatabase.init(configuration)

        database = roomDatabase as AppDatabase
        // Each call to init replaces this LiveData, so observers attached to an earlier instance
        // no longer receive values posted after the call.
        onLogout = MutableLiveData()
    }

}
