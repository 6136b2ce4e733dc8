package studio.gallatec.kudanar.helper.data.artist

import java.io.Serializable

import s7.b_2

import studio.gallatec.kudanar.helper.enums.MemberAuthType

class Conditions: Serializable {
    /**
     * Start and end times are kept as raw strings and are not parsed here.
     */
    @b_2("area_file_play_end_time")
    var areaFilePlayEndTime: String? = null

    @b_2("area_file_play_start_time")
    var areaFilePlayStartTime: String? = null

    /**
     * Properties with a private setter can be read but not assigned outside this class.
     */
    @b_2("area_guide")
    var areaGuide: String? = null
        private set

    @b_2("area_limited_flag")
    var areaLimitedFlag: Boolean = false
        private set

    @b_2("area_play_saved_flag")
    var areaPlaySavedFlag: Boolean = false

    @b_2("area_save_end_time")
    var areaSaveEndTime: String? = null

    @b_2("area_save_start_time")
    var areaSaveStartTime: String? = null

    /**
     * cid holds Long values and is null, not empty, when absent.
     */
    @b_2("cid")
    var cid: List<Long>? = null
        private set

    @b_2("gps_info")
    var gpsInfo: List<GpsInfo>? = null
        private set

    @b_2("member_limited_flag")
    var memberLimitedFlag: Boolean = false
        private set

    @b_2("member_status_id")
    var memberStatusID: Int = 0
        private set

    /**
     * memberAuthType is NoneCheck unless a value replaces it.
     */
    @b_2("member_auth_type")
    var memberAuthType: MemberAuthType = MemberAuthType.NoneCheck
}
