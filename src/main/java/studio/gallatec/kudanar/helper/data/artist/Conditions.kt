/*
 * Gson model of the conditions attached to a marker entry: time windows for playing and saving,
 * area and GPS limits, and member restrictions. Times stay raw strings and are not parsed here.
 */
package studio.gallatec.kudanar.helper.data.artist

import java.io.Serializable

import com.google.gson.annotations.SerializedName

import studio.gallatec.kudanar.helper.enums.MemberAuthType

class Conditions: Serializable {
    @SerializedName("area_file_play_end_time")
    var areaFilePlayEndTime: String? = null

    @SerializedName("area_file_play_start_time")
    var areaFilePlayStartTime: String? = null

    @SerializedName("area_guide")
    var areaGuide: String? = null
        /**
         * Fields with private setters can be read from outside but are filled only by Gson, which
         * writes fields directly.
         */
        private set

    @SerializedName("area_limited_flag")
    var areaLimitedFlag: Boolean = false
        private set

    @SerializedName("area_play_saved_flag")
    var areaPlaySavedFlag: Boolean = false

    @SerializedName("area_save_end_time")
    var areaSaveEndTime: String? = null

    @SerializedName("area_save_start_time")
    var areaSaveStartTime: String? = null

    @SerializedName("cid")
    var cid: List<Long>? = null
        private set

    @SerializedName("gps_info")
    var gpsInfo: List<GpsInfo>? = null
        private set

    @SerializedName("member_limited_flag")
    var memberLimitedFlag: Boolean = false
        private set

    @SerializedName("member_status_id")
    var memberStatusID: Int = 0
        private set

    /**
     * Defaults to NoneCheck when the JSON has no member_auth_type; how a JSON value maps to a
     * constant depends on MemberAuthType.
     */
    @SerializedName("member_auth_type")
    var memberAuthType: MemberAuthType = MemberAuthType.NoneCheck
}
