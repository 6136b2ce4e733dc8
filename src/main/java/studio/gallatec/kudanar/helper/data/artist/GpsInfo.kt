package studio.gallatec.kudanar.helper.data.artist

import java.io.Serializable

import s7.b_2

class GpsInfo: Serializable {
    @b_2("latitude")
    var latitude: Double = 0.toDouble()

    @b_2("longitude")
    var longitude: Double = 0.toDouble()

    /**
     * With the defaults, an unset entry means latitude 0, longitude 0 and a 0 m radius.
     */
    @b_2("radius_meters")
    var radiusMeters: Float = 0.toFloat()
}
