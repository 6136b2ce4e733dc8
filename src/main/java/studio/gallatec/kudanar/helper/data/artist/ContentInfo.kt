package studio.gallatec.kudanar.helper.data.artist

import java.io.Serializable

import s7.b_2

class ContentInfo: Serializable {
    @b_2("alpha_movie_flag")
    var alphaMovieFlag: Boolean = false

    @b_2("content_code")
    var contentCode: String? = null

    /**
     * One content item can list several files. The list is null, not empty, when absent.
     */
    @b_2("content_filedata")
    var contentFileDatas: List<ContentFileData>? = null

    @b_2("content_name")
    var contentName: String? = null

    @b_2("save_flag")
    var saveFlag: Boolean = false

    @b_2("type")
    var type: String? = null
}
