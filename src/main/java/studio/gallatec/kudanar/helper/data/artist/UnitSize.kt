package studio.gallatec.kudanar.helper.data.artist

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class UnitSize: Serializable {
    @SerializedName("x")
    var x: Float = 0f

    @SerializedName("y")
    var y: Float = 0f

    @SerializedName("z")
    var z: Float = 0f
}
