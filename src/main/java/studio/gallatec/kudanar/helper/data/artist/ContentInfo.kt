/*
 * Gson model of the content a marker shows, with its code, name, type, alpha-movie and save flags
 * and the files that make it up.
 */
package studio.gallatec.kudanar.helper.data.artist

import java.io.Serializable

import com.google.gson.annotations.SerializedName

class ContentInfo: Serializable {
    @SerializedName("alpha_movie_flag")
    var alphaMovieFlag: Boolean = false

    @SerializedName("content_code")
    var contentCode: String? = null

    /**
     * Null, not empty, when the JSON has no content_filedata.
     */
    @SerializedName("content_filedata")
    var contentFileDatas: List<ContentFileData>? = null

    @SerializedName("content_name")
    var contentName: String? = null

    @SerializedName("save_flag")
    var saveFlag: Boolean = false

    @SerializedName("type")
    var type: String? = null
}
