/*
 * Declares one row class per table. The DAOs pass these classes to insertRow and read them back
 * through rows, and a nullable property is a column the code treats as possibly null.
 */
package jp.soltara.tixpluslib.database.table

/*
 * Rows of the ticket database. Property names are the column names, in column order; an id of 0
 * is assigned by the database on insert.
 */

data class Artists(
    val artist_id: String,
    val name_visible: String,
    val thumbnail_url: String?
)

/**
 * Dates are kept twice: as text parts for display and as milliseconds for comparison.
 * TicketListDao takes the larger of concert_date_milli and concert_end_date_milli as the last day.
 * A require_vaccination of 1 makes TicketsDao.isVaccineConcert true and lets tickets with
 * vp_status 0 be listed for locking.
 */
data class Concerts(
    val mst_concert_id: Int,
    val mst_tour_id: Int,
    val name: String?,
    val concert_date_year: String,
    val concert_date_month: String,
    val concert_date_day: String,
    val concert_date_week_of_day: String,
    val concert_date_milli: Long,
    val concert_open_date_milli: Long,
    val concert_end_date_year: String?,
    val concert_end_date_month: String?,
    val concert_end_date_day: String?,
    val concert_end_date_week_of_day: String?,
    val concert_end_date_milli: Long,
    val op_time_hour: String,
    val op_time_minute: String,
    val st_time_hour: String,
    val st_time_minute: String,
    val ed_time_hour: String,
    val ed_time_minute: String,
    val venue_name: String?,
    val venue_latitude: String?,
    val venue_longitude: String?,
    val require_vaccination: Int,
    val concert_color: String?,
    val ticket_notice: String?
)

/** A stamp or cancel not yet taken by the server. */
data class ConsumptionTicket(
    val id: Int,
    val tkid: String,
    val mst_stamp_id: Int?,
    val operation: String,
    val executed_at: String?,
    val deleted_at: Long?
)

/**
 * fpid may be null, and FacePictureDao matches it with IS so a null fpid still finds its row.
 * user_id and fpid together pick one row.
 */
data class FacePicture(
    val id: Int,
    val user_id: Int,
    val fpid: Int?,
    val image_url_base: String?,
    val status: Int
)

/**
 * A stamp can have several rows; StampCoordinateDao reads them ordered by id.
 */
data class StampCoordinate(
    val id: Int,
    val mst_stamp_id: Int,
    val x_coordinate: Int?,
    val y_coordinate: Int?
)

/**
 * StampsDao reads the passcodes and the image URL one column at a time, and a null column comes
 * back as an empty string.
 */
data class Stamps(
    val mst_stamp_id: Int,
    val stamp_passcode: String?,
    val stamp_cancel_passcode: String?,
    val stamp_image_url: String?
)

/**
 * TicketInfoDao builds one of these with null content when an order has no row.
 */
data class TicketInfo(
    val order_no: String,
    val win_ticket_detail_sp_content: String?
)

/**
 * TicketsDao rewrites the seat_display_at fields and the is_seat flags through id.
 * getIsEnableTicketCount compares auction_level as text. A null mst_stamp_id is skipped by
 * StampsDao.selectStampIdFor.
 */
data class Tickets(
    val id: Int,
    val mst_concert_id: Int,
    val precede_id: Int,
    val mst_stamp_id: Int?,
    val is_artist_name_visible: Int,
    val is_tour_name_visible: Int,
    val ticket_passcode: String,
    val ticket_passcode_mirror: String?,
    val seat_display_at_year: String,
    val seat_display_at_month: String,
    val seat_display_at_day: String,
    val seat_display_at_milli: Long,
    val ticket_image_url: String?,
    val bg_picture_url: String?,
    val ticket_face_type: Int,
    val stamp_start_at_milli: Long,
    val stamp_end_at_milli: Long,
    val auction_level: String,
    val mst_ticket_is_new_memocolle: Int,
    val mst_ticket_memocolle_link_type: Int,
    val mst_ticket_privilege_url: String?,
    val ticket_price: String?,
    val stamp_type: Int,
    val privilege_id: String?,
    val warning_message: String?,
    val status: Int,
    val is_user_name_visible: Int,
    val is_seat_visible: Int,
    val is_concert_date_visible: Int,
    val is_concert_time_visible: Int,
    val is_seat_in_title: Int,
    val label_artist: String,
    val label_venue: String,
    val label_concert_date: String,
    val label_open: String,
    val label_start: String,
    val label_name: String,
    val label_seat: String,
    val label_color_concert: String,
    val label_color_ticket: String,
    val text_color_concert: String,
    val text_color_ticket: String,
    val text_color_guidance: String,
    val tokutei_kogyo_flg: Int,
    val ticket_image_margin_color: String?
)

/**
 * artist_id is text, like Artists.artist_id, and the list and page queries left join on it.
 */
data class Tours(
    val tour_id: Int,
    val artist_id: String,
    val tour_title: String?,
    val tour_title_visible: String?,
    val tour_img: String,
    val list_thumbnail_url: String,
    val list_thumbnail_margin_color: String?
)

/**
 * The DAO reads at most one row per ticket, and a missing row is replaced by one with only
 * user_ticket_id set.
 */
data class UserTicketSeats(
    val user_ticket_id: Int,
    val gate: String?,
    val floor: String?,
    val block: String?,
    val row: String?,
    val seat_1: String?,
    val seat_2: String?,
    val seat_3: String?,
    val seat_4: String?
)

/**
 * A ticket is held while user_id equals right_user_id. stamped_at_milli stays 0 until a stamp is
 * recorded, and the same update fills the stamp's date parts and stamped_mst_id, the stamp id as
 * text. branch_no orders the tickets within one order_no.
 */
data class UserTickets(
    val user_ticket_id: Int,
    val right_user_id: Int,
    val user_id: Int,
    val order_no: String,
    val branch_no: Int,
    val mst_concert_id: Int,
    val precede_id: Int,
    val distribution_expired_at_year: String?,
    val distribution_expired_at_month: String?,
    val distribution_expired_at_day: String?,
    val distribution_expired_at_hour: String?,
    val distribution_expired_at_minute: String?,
    val can_distribute_status: Int,
    val cancel_distribute_all_tickets_flag: Int,
    val can_share_status: Int,
    val can_return_flag: Int,
    val seat_user_name: String?,
    val seat_name: String?,
    val stamped_at_year: String?,
    val stamped_at_month: String?,
    val stamped_at_day: String?,
    val stamped_at_hour: String?,
    val stamped_at_minute: String?,
    val stamped_at_milli: Long,
    val stamped_mst_id: String?,
    val tx_info_detail_main: String?,
    val tx_info_detail_copy: String?,
    val fpid: Int?,
    val vp_status: Int,
    val fam_ticket_flg: Int,
    val first_name: String?,
    val second_name: String?,
    val seat_type_detail: String?,
    val fp_load_type: Int,
    val blur_status: Int,
    val can_trade_flag: Int,
    val owner_tguard_id: String
)

/**
 * vaccines_status and warning_message_showed have defaults, so a Users value can be built without
 * them. UsersDao updates both later and writes the flag as 1 or 0.
 */
data class Users(
    val user_id: Int,
    val image_url: String?,
    val plusmember_id: String?,
    val tguard_id: String,
    val mail_address: String?,
    val phone_int: String?,
    val family_name: String?,
    val firstname: String?,
    val nickname: String?,
    val family_name_kana: String?,
    val firstname_kana: String?,
    val vaccines_status: Int = 0,
    val warning_message_showed: Boolean = false
)

/**
 * UserTicketsDao.selectVaccine orders a user's rows by vp_expired_at and skips rows whose
 * vaccinated_at_year is null.
 */
data class VaccineCertificate(
    val user_id: Int,
    val vp_status: Int?,
    val image_url_base: String?,
    val vp_expired_at: Long,
    val vaccinated_at_year: String?,
    val vaccinated_at_month: String?,
    val vaccinated_at_day: String?,
    val vaccinated_at_hour: String?,
    val vaccinated_at_minute: String?,
    val status: Int
)
