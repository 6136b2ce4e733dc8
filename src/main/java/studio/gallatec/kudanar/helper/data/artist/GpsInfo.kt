/*
 * Gson model of one GPS area, a center point given by latitude and longitude with a radius in
 * meters.
 */
package studio.gallatec.kudanar.helper.data.artist

import java.io.Serializable

import com.google.gson.annotations.SerializedName

class GpsInfo: Serializable {
    @SerializedName("latitude")
    var latitude: Double = 0.toDouble()

    @SerializedName("longitude")
    var longitude: Double = 0.toDouble()

    /**
     * A Float, unlike the Double coordinates; 0 when absent.
     */
    @SerializedName("radius_meters")
    var radiusMeters: Float = 0.toFloat()
}
