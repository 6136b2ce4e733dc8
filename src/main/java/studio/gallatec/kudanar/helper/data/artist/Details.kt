package studio.gallatec.kudanar.helper.data.artist

import java.io.Serializable

import s7.b_2

class Details: Serializable {
    @b_2("artist_data")
    var artistDatas: List<ArtistDataItem>? = null

    /**
     * Both timestamps stay as raw strings, with no parsing or time zone handling.
     */
    @b_2("cms_last_update")
    var cmsLastUpdate: String? = null

    @b_2("server_datetime")
    var serverDatetime: String? = null
}
