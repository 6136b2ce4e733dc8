/*
 * Supplies the concrete database. It reports schema version 5, creates every table with
 * createTable from its row class, and builds each DAO on openHelper. Columns are derived from the
 * row classes' fields and tables are created only when absent, so a field added later reaches
 * existing databases only through a migration in AppDatabase.
 */
package jp.soltara.tixpluslib.database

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
import jp.soltara.tixpluslib.database.table.Artists
import jp.soltara.tixpluslib.database.table.Concerts
import jp.soltara.tixpluslib.database.table.ConsumptionTicket
import jp.soltara.tixpluslib.database.table.FacePicture
import jp.soltara.tixpluslib.database.table.StampCoordinate
import jp.soltara.tixpluslib.database.table.Stamps
import jp.soltara.tixpluslib.database.table.TicketInfo
import jp.soltara.tixpluslib.database.table.Tickets
import jp.soltara.tixpluslib.database.table.Tours
import jp.soltara.tixpluslib.database.table.UserTicketSeats
import jp.soltara.tixpluslib.database.table.UserTickets
import jp.soltara.tixpluslib.database.table.Users
import jp.soltara.tixpluslib.database.table.VaccineCertificate

/** The implementation Application.init loads by name. */
class AppDatabase_Impl : AppDatabase() {

    /**
     * Must stay in step with the migrations: 5 is where MIGRATION_4_5 ends.
     */
    override fun getVersion() = 5

    /**
     * The key clauses are written here, not derived. A null key, as for consumption_ticket and
     * face_picture, adds no constraint, so those tables get a key only through an id column if
     * their row class has one.
     */
    override fun createAllTables(database: SupportSQLiteDatabase) {
        createTable(database, "artists", Artists::class.java, "PRIMARY KEY (artist_id)")
        createTable(database, "concerts", Concerts::class.java, "PRIMARY KEY (mst_concert_id)")
        createTable(database, "consumption_ticket", ConsumptionTicket::class.java, null)
        createTable(database, "face_picture", FacePicture::class.java, null)
        // Each stamp can hold a given coordinate pair only once. With insertRow's default
        // CONFLICT_REPLACE, inserting the same stamp and point again replaces the old row.
        createTable(database, "stamp_coordinate", StampCoordinate::class.java, "UNIQUE (mst_stamp_id, x_coordinate, y_coordinate)")
        createTable(database, "stamps", Stamps::class.java, "PRIMARY KEY (mst_stamp_id)")
        createTable(database, "ticket_info", TicketInfo::class.java, "PRIMARY KEY (order_no)")
        // tickets has no primary key; the pair mst_concert_id and precede_id is its unique key, so
        // a replacing insert with the same pair overwrites the old row.
        createTable(database, "tickets", Tickets::class.java, "UNIQUE (mst_concert_id, precede_id)")
        createTable(database, "tours", Tours::class.java, "PRIMARY KEY (tour_id)")
        createTable(database, "user_ticket_seats", UserTicketSeats::class.java, "PRIMARY KEY (user_ticket_id)")
        createTable(database, "user_tickets", UserTickets::class.java, "PRIMARY KEY (user_ticket_id)")
        createTable(database, "users", Users::class.java, "PRIMARY KEY (user_id)")
        // Keyed by user_id, so each user has at most one certificate row.
        createTable(database, "vaccine_certificate", VaccineCertificate::class.java, "PRIMARY KEY (user_id)")
    }

    /**
     * Each call builds a new DAO over the same openHelper, so all DAOs work on the one database.
     */
    override fun artistsDao() = ArtistsDao(openHelper)
    override fun concertsDao() = ConcertsDao(openHelper)
    override fun consumptionTicketDao() = ConsumptionTicketDao(openHelper)
    override fun facePictureDao() = FacePictureDao(openHelper)
    override fun stampsDao() = StampsDao(openHelper)
    override fun stampCoordinateDao() = StampCoordinateDao(openHelper)
    override fun ticketsDao() = TicketsDao(openHelper)
    override fun ticketInfoDao() = TicketInfoDao(openHelper)
    override fun toursDao() = ToursDao(openHelper)
    override fun usersDao() = UsersDao(openHelper)
    override fun userTicketsDao() = UserTicketsDao(openHelper)
    override fun userTicketSeatsDao() = UserTicketSeatsDao(openHelper)
    override fun vaccineCertificateDao() = VaccineCertificateDao(openHelper)
    /**
     * createAllTables makes no table named after ticketPageDao or ticketListDao.
     */
    override fun ticketPageDao() = TicketPageDao(openHelper)
    override fun ticketListDao() = TicketListDao(openHelper)
}
