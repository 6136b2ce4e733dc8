/*
 * kotlinx serializable shapes of each table row the list API sends. Each property name is its JSON
 * key, and every property defaults to null, so a row missing any key still decodes. Dates often
 * come in several forms at once: year, month, day and weekday strings, plus a Long in
 * milliseconds. Flags arrive as nullable Ints.
 */
package jp.soltara.tixpluslib.api.dataclass

import kotlinx.serialization.Serializable

/* What the list API sends of each table; the tables keep their own classes. */

@Serializable
class Artists(
    val artistId: String? = null,
    val nameVisible: String? = null,
    val thumbnailUrl: String? = null
)

/**
 * mstConcertId also appears in Tickets and UserTickets. The end date repeats the start date's
 * parts. Open, start and end times are hour and minute strings. Latitude and longitude arrive as
 * strings.
 */
@Serializable
class Concerts(
    val mstConcertId: Int? = null,
    val mstTourId: Int? = null,
    val name: String? = null,
    val concertDateYear: String? = null,
    val concertDateMonth: String? = null,
    val concertDateDay: String? = null,
    val concertDateWeekOfDay: String? = null,
    val concertDateMilli: Long? = null,
    val concertOpenDateMilli: Long? = null,
    val concertEndDateYear: String? = null,
    val concertEndDateMonth: String? = null,
    val concertEndDateDay: String? = null,
    val concertEndDateWeekOfDay: String? = null,
    val concertEndDateMilli: Long? = null,
    val opTimeHour: String? = null,
    val opTimeMinute: String? = null,
    val stTimeHour: String? = null,
    val stTimeMinute: String? = null,
    val edTimeHour: String? = null,
    val edTimeMinute: String? = null,
    val venueName: String? = null,
    val venueLatitude: String? = null,
    val venueLongitude: String? = null,
    val requireVaccination: Int? = null,
    val concertColor: String? = null,
    val ticketNotice: String? = null
)

/**
 * coordinateList holds StampPoint entries and is null when the key is absent.
 */
@Serializable
class Stamps(
    val mstStampId: Int? = null,
    val stampPasscode: String? = null,
    val stampCancelPasscode: String? = null,
    val stampImageUrl: String? = null,
    val coordinateList: List<StampPoint>? = null
)

/**
 * Integer x and y values. Either may be null on its own.
 */
@Serializable
class StampPoint(
    val xCoordinate: Int? = null,
    val yCoordinate: Int? = null
)

/**
 * Both fields are optional Strings, and orderNo is a String here too.
 */
@Serializable
class TicketInfo(
    val orderNo: String? = null,
    val winTicketDetailSpContent: String? = null
)

/**
 * precedeId is an Int here but a String in CancelTradePostBody, so copying it into that body needs
 * a conversion. The seat display date is given both as year, month and day strings and in
 * milliseconds. The stamp window is two millisecond values. The is* fields are Int flags, not
 * Booleans. The label, label-colour and text-colour fields are strings.
 */
@Serializable
class Tickets(
    val mstConcertId: Int? = null,
    val precedeId: Int? = null,
    val mstStampId: Int? = null,
    val isArtistNameVisible: Int? = null,
    val isTourNameVisible: Int? = null,
    val ticketPasscode: String? = null,
    val ticketPasscodeMirror: String? = null,
    val seatDisplayAtYear: String? = null,
    val seatDisplayAtMonth: String? = null,
    val seatDisplayAtDay: String? = null,
    val seatDisplayAtMilli: Long? = null,
    val ticketImageUrl: String? = null,
    val bgPictureUrl: String? = null,
    val ticketFaceType: Int? = null,
    val stampStartAtMilli: Long? = null,
    val stampEndAtMilli: Long? = null,
    val auctionLevel: String? = null,
    val mstTicketIsNewMemocolle: Int? = null,
    val mstTicketMemocolleLinkType: Int? = null,
    val mstTicketPrivilegeUrl: String? = null,
    val ticketPrice: String? = null,
    val stampType: Int? = null,
    val privilegeId: String? = null,
    val warningMessage: String? = null,
    val isUserNameVisible: Int? = null,
    val isSeatVisible: Int? = null,
    val isConcertDateVisible: Int? = null,
    val isConcertTimeVisible: Int? = null,
    val isSeatInTitle: Int? = null,
    val labelArtist: String? = null,
    val labelVenue: String? = null,
    val labelConcertDate: String? = null,
    val labelOpen: String? = null,
    val labelStart: String? = null,
    val labelName: String? = null,
    val labelSeat: String? = null,
    val labelColorConcert: String? = null,
    val labelColorTicket: String? = null,
    val textColorConcert: String? = null,
    val textColorTicket: String? = null,
    val textColorGuidance: String? = null,
    val tokuteiKogyoFlg: Int? = null,
    val ticketImageMarginColor: String? = null
)

/**
 * tourId is an Int and artistId a String, matching the types used in Artists and the cancel-trade
 * body.
 */
@Serializable
class Tours(
    val tourId: Int? = null,
    val artistId: String? = null,
    val tourTitle: String? = null,
    val tourTitleVisible: String? = null,
    val tourImg: String? = null,
    val listThumbnailUrl: String? = null,
    val listThumbnailMarginColor: String? = null
)

/**
 * Seat parts gate, floor, block, row and seat1 to seat4 are all optional strings. The seat display
 * date repeats the Tickets form.
 */
@Serializable
class UserTicketSeats(
    val userTicketId: Int? = null,
    val gate: String? = null,
    val floor: String? = null,
    val block: String? = null,
    val row: String? = null,
    val seat1: String? = null,
    val seat2: String? = null,
    val seat3: String? = null,
    val seat4: String? = null,
    val seatTypeDetail: String? = null,
    val seatDisplayAtYear: String? = null,
    val seatDisplayAtMonth: String? = null,
    val seatDisplayAtDay: String? = null,
    val seatDisplayAtMilli: Long? = null,
    val isSeatVisible: Int? = null,
    val isSeatInTitle: Int? = null
)

/**
 * Holds three ids: userId, userTicketId and rightUserId. The distribution deadline is split into
 * year, month, day, hour and minute strings. The stamp time is split the same way, with a milli
 * value added. fpid is the value LoadFacePicturePostBody sends. ownerTguardId feeds the
 * cancel-trade body.
 */
@Serializable
class UserTickets(
    val userId: Int? = null,
    val userTicketId: Int? = null,
    val rightUserId: Int? = null,
    val orderNo: String? = null,
    val branchNo: Int? = null,
    val mstConcertId: Int? = null,
    val precedeId: Int? = null,
    val distributionExpiredAtYear: String? = null,
    val distributionExpiredAtMonth: String? = null,
    val distributionExpiredAtDay: String? = null,
    val distributionExpiredAtHour: String? = null,
    val distributionExpiredAtMinute: String? = null,
    val canDistributeStatus: Int? = null,
    val cancelDistributeAllTicketsFlag: Int? = null,
    val canShareStatus: Int? = null,
    val canReturnFlag: Int? = null,
    val seatUserName: String? = null,
    val seatName: String? = null,
    val stampedAtYear: String? = null,
    val stampedAtMonth: String? = null,
    val stampedAtDay: String? = null,
    val stampedAtHour: String? = null,
    val stampedAtMinute: String? = null,
    val stampedAtMilli: Long? = null,
    val stampedMstId: String? = null,
    val txInfoDetailMain: String? = null,
    val txInfoDetailCopy: String? = null,
    val fpid: Int? = null,
    val vpStatus: Int? = null,
    val firstName: String? = null,
    val secondName: String? = null,
    val seatTypeDetail: String? = null,
    val facePicLoadType: Int? = null,
    val blurStatus: Int? = null,
    val canTradeFlag: Int? = null,
    val ownerTguardId: String? = null
)

/**
 * user_id is the one snake_case key here, so the JSON uses user_id while the other keys are
 * camelCase.
 */
@Serializable
class Users(
    val user_id: Int? = null,
    val imageUrl: String? = null,
    val plusmemberId: String? = null,
    val tguardId: String? = null,
    val mailAddress: String? = null,
    val phoneInt: String? = null,
    val familyName: String? = null,
    val firstname: String? = null,
    val nickname: String? = null,
    val familyNameKana: String? = null,
    val firstnameKana: String? = null
)
