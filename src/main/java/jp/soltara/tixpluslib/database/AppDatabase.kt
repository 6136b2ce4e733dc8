/*
 * Declares the database of ticket data: one accessor per DAO, implemented by AppDatabase_Impl,
 * plus the schema steps from version 1 to 5. Every step only adds columns, so rows already stored
 * survive an upgrade. A database at version 2 reaches 5 only by running 2_3, 3_4 and 4_5 in turn.
 */
package jp.soltara.tixpluslib.database

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import jp.soltara.tixpluslib.database.model.ArtistsDao
import jp.soltara.tixpluslib.database.model.ConcertsDao
import jp.soltara.tixpluslib.database.model.ConsumptionTicketDao
import jp.soltara.tixpluslib.database.model.FacePictureDao
import jp.soltara.tixpluslib.database.model.StampCoordinateDao
import jp.soltara.tixpluslib.database.model.StampsDao
import jp.soltara.tixpluslib.database.model.TicketInfoDao
import jp.soltara.tixpluslib.database.model.TicketListDao
import jp.soltara.tixpluslib.database.model.TicketPageDao
import jp.soltara.tixpluslib.database.model.TicketsDao
import jp.soltara.tixpluslib.database.model.ToursDao
import jp.soltara.tixpluslib.database.model.UserTicketSeatsDao
import jp.soltara.tixpluslib.database.model.UserTicketsDao
import jp.soltara.tixpluslib.database.model.UsersDao
import jp.soltara.tixpluslib.database.model.VaccineCertificateDao

/** The ticket database, schema version 5. */
abstract class AppDatabase : RoomDatabase() {
    abstract fun artistsDao(): ArtistsDao
    abstract fun concertsDao(): ConcertsDao
    abstract fun consumptionTicketDao(): ConsumptionTicketDao
    abstract fun facePictureDao(): FacePictureDao
    abstract fun stampsDao(): StampsDao
    abstract fun stampCoordinateDao(): StampCoordinateDao
    abstract fun ticketsDao(): TicketsDao
    abstract fun ticketInfoDao(): TicketInfoDao
    abstract fun toursDao(): ToursDao
    abstract fun usersDao(): UsersDao
    abstract fun userTicketsDao(): UserTicketsDao
    abstract fun userTicketSeatsDao(): UserTicketSeatsDao
    abstract fun vaccineCertificateDao(): VaccineCertificateDao
    abstract fun ticketPageDao(): TicketPageDao
    abstract fun ticketListDao(): TicketListDao

    /**
     * Each constant moves the schema one version. AppDatabase_Impl.getVersion returns 5, which
     * matches the end of the last step.
     */
    companion object {
        /**
         * ALTER TABLE with DEFAULT writes the default into every row already present, so tickets
         * saved before version 2 read tokutei_kogyo_flg as 0.
         */
        val MIGRATION_1_2 = migration(1, 2,
            "ALTER TABLE tickets ADD COLUMN tokutei_kogyo_flg INTEGER DEFAULT 0")
        val MIGRATION_2_3 = migration(2, 3,
            "ALTER TABLE user_tickets ADD COLUMN can_trade_flag INTEGER DEFAULT 0",
            "ALTER TABLE user_tickets ADD COLUMN owner_tguard_id TEXT DEFAULT ''")
        val MIGRATION_3_4 = migration(3, 4,
            "ALTER TABLE users ADD COLUMN warning_message_showed INTEGER DEFAULT 0")
        /**
         * These two columns have no DEFAULT, so rows saved before version 5 hold NULL in them.
         */
        val MIGRATION_4_5 = migration(4, 5,
            "ALTER TABLE tickets ADD COLUMN ticket_image_margin_color TEXT",
            "ALTER TABLE tours ADD COLUMN list_thumbnail_margin_color TEXT")

        /**
         * Builds a Migration that runs its statements one at a time in the given order; if one
         * throws, the rest are skipped. SQLite's ALTER TABLE adds one column per statement, which
         * is why two-column steps pass two strings.
         */
        private fun migration(start: Int, end: Int, vararg statements: String): Migration = object : Migration(start, end) {
            override fun migrate(database: SupportSQLiteDatabase) {
                statements.forEach { database.execSQL(it) }
            }
        }
    }
}
