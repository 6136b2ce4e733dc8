package studio.gallatec.kudanar.fragments.markerless

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.location.Location
import android.os.Bundle
import android.os.Looper
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import studio.gallatec.kudanar.R
import studio.gallatec.kudanar.activitys.ARViewActivity
import studio.gallatec.kudanar.helper.data.artist.GpsInfo
import studio.gallatec.kudanar.helper.data.markerless.MarkerlessItem
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.log

class ARMapMarkerlessFragment:
    Fragment(),
    OnMapReadyCallback,
    GoogleApiClient.ConnectionCallbacks{

    private lateinit var mMapView: MapView
    private lateinit var mGoogleMap: GoogleMap
    private lateinit var mPlayMarkerlessButton: ImageButton
    private lateinit var mMsgInAreaTextView: TextView
    private lateinit var mInAreaPopupLayout: LinearLayout

    private lateinit var mMarkerlessItem:MarkerlessItem
    private lateinit var mCircleOptions: ArrayList<CircleOptions>

    private var mFusedLocationClient: FusedLocationProviderClient? = null
    private lateinit var mLocationCallback: LocationCallback
    private lateinit var mLocationRequest: LocationRequest

    private lateinit var mContext: Context
    private lateinit var mARViewActivity: ARViewActivity

    private var mGoogleApiClient: GoogleApiClient? = null
    private var mMarker: Marker? = null
    /**
     * This is the camera target in onMapReady until the first fix replaces it.
     */
    private var mCurrentLatLng: LatLng =
        LatLng(
            33.593302,
            130.425986
        )
    private var requestingLocationUpdates: Boolean = false
    private var isFirstLocationUpdates: Boolean = true

    companion object{
        @JvmStatic
        fun cancelAlertDialog(dialog: DialogInterface, which: Int) = dialog.cancel()

        private const val TAG = "ARMapMarkerlessFragment"

        private const val TAG_MARKERLESS_FRAGMENT = "markerless_fragment"

        // Location updates intervals in milliseconds
        private const val UPDATE_INTERVAL = 20000L // 20sec interval.
        private const val FASTEST_INTERVAL = 10000L // 10sec interval.
        private const val DISPLACEMENT = 5.0f // 5 meters.

        private const val DEFAULT_ZOOM = 15.0f
        /**
         * This radius is passed to calculateZoomLevel for the first fix, so about 10 km fits
         * across the screen width.
         */
        private const val DEFAULT_ZOOM_RADIUS_METER = 5000.0f

        @JvmStatic
        fun newInstance(
            markerlessItem: MarkerlessItem
        ): ARMapMarkerlessFragment {
            return ARMapMarkerlessFragment().apply {
                arguments = Bundle().apply {
                    // The key must match the one read in onCreate.
                    putSerializable("markerless_item", markerlessItem)
                }
            }
        }
    }

    //region Override below

    override fun onAttach(context: Context) {
        super.onAttach(context)

        mContext = requireContext()
        // The host must be an ARViewActivity, or the cast throws ClassCastException.
        mARViewActivity = context as ARViewActivity
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)

        mContext = requireActivity()
        mARViewActivity = activity as ARViewActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            mMarkerlessItem = it.getSerializable("markerless_item") as MarkerlessItem
        }

        mCircleOptions = ArrayList()

        // The client is connected in onCreate and disconnected in onDestroy, so onConnected can
        // run before or after onResume.
        buildGoogleApiClient()
        mGoogleApiClient!!.connect()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.ar_map_markerless_fragment, container, false)
        initView(rootView, savedInstanceState)
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        mGoogleApiClient!!.disconnect()
        mMapView.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        mARViewActivity.hideActionBarDrawerToggle()
        mARViewActivity.hideNavigationBarCloseButton()
        mARViewActivity.showNavigationBarBackButton()
        mARViewActivity.setNavigationBarBackButtonImage(R.drawable.btn_dark_back)
        mMapView.onResume()
        startLocationUpdates()
    }

    override fun onPause() {
        super.onPause()
        mMapView.onPause()
        stopLocationUpdates()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mMapView.onLowMemory()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mMapView.onSaveInstanceState(outState)
    }

    @SuppressLint("MissingPermission")
    override fun onConnected(bundle: Bundle?) {
        // Make location callback
        mLocationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                // Each pass hands over lastLocation, not the loop item. If lastLocation is null
                // the pass is skipped.
                for (location in locationResult.locations) {
                    // Get update location.
                    onLocationChanged((locationResult.lastLocation ?: continue))
                }
            }
        }

        mLocationRequest = createLocationRequest()
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(mARViewActivity)

        startLocationUpdates()
    }

    override fun onConnectionSuspended(i: Int) {
        Toast.makeText(mContext, "Connection to Google API suspended", Toast.LENGTH_LONG).show()
    }

    @SuppressLint("MissingPermission")
    override fun onMapReady(googleMap: GoogleMap) {
        mGoogleMap = googleMap

        mGoogleMap.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                mCurrentLatLng,
                DEFAULT_ZOOM
            )
        )
        // This needs location permission already granted. The annotation above only silences lint.
        mGoogleMap.isMyLocationEnabled = true
        mGoogleMap.uiSettings?.isMyLocationButtonEnabled = false

        // Draw circle map
        val gpsInfoList: List<GpsInfo>? = mMarkerlessItem.markerlessInfoItem?.conditions?.gpsInfo

        gpsInfoList?.forEach {
            val circle: CircleOptions = drawCircle(mGoogleMap, it)
            mCircleOptions.add(circle)
        }
    }
    //endregion Override above

    /**
     * Function to draw circle on it
     *
     * @param googleMap: Google map for draw circle.
     * @param gpsInfo: Info gps for draw circle
     * @return CircleOptions: Circle option object
     */
    private fun drawCircle(googleMap: GoogleMap, gpsInfo: GpsInfo): CircleOptions {
        val latLng = LatLng(gpsInfo.latitude, gpsInfo.longitude)
        val radiusMeters = gpsInfo.radiusMeters.toDouble()

        val circleOptions = CircleOptions()
        circleOptions.center(latLng)
        circleOptions.radius(radiusMeters)
        circleOptions.strokeColor(resources.getColor(R.color.colorCircleMap, requireActivity().theme))
        circleOptions.fillColor(resources.getColor(R.color.colorCircleMap, requireActivity().theme))
        // A zero stroke width leaves only the fill, so the stroke color has no visible effect.
        circleOptions.strokeWidth(0f)

        googleMap.addCircle(circleOptions)

        // The options are returned, not the Circle, because onLocationChanged only needs the
        // center and radius for its distance check.
        return circleOptions
    }


    /**
     * Function to check center point of marker in distance point
     * for know current location in or out of area
     *
     * @param location: Location point.
     * @param circleOptions: Circle of the area
     * @return Boolean: true - location in area,
     *                  false - location out of area
     */
    private fun checkLocationInArea(location: LatLng, circleOptions: CircleOptions): Boolean{
        val distance = FloatArray(2)
        if (circleOptions.center != null) {
            Location.distanceBetween(
                location.latitude, location.longitude,
                circleOptions.center!!.latitude, circleOptions.center!!.longitude, distance
            )
        }

        // distanceBetween writes metres into index 0 and the initial bearing into index 1. With no
        // center, index 0 stays 0, so the check returns true for any radius of 0 or more.
        return distance[0] <= circleOptions.radius
    }

    /**
     * Function to calculate level of zoom on map
     *
     * @param latLngPoint: Latitude and Longitude space.
     * @param radiusMeters: Radius in meters that the zoom level should cover
     * @return Double: Level zoom to zoom map
     */
    private fun calculateZoomLevel(latLngPoint: LatLng, radiusMeters: Float): Double {
        val metrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
        // Returns log2 of the screen width in dp times 40075004 times cos(latitude), over the
        // radius times 2 times 256. Example: 1080 px at density 2.625 is about 411 dp; at latitude
        // 0 with a 5000 m radius that is 411 × 40075004 / 2,560,000 ≈ 6440, and log2(6440) ≈
        // 12.65. Because of the cosine the level rises with latitude, and at ±90° the log argument
        // reaches 0, giving negative infinity.
        return log(
            ((metrics.widthPixels / resources.displayMetrics.density *
                    40075004 * cos(latLngPoint.latitude * PI / 180)) / (radiusMeters * 2 * 256.0)), 2.0)
    }

    /**
     * Function to initial view on screen and load basic widget.
     *
     * @param view: View on layout screen.
     * @param savedInstanceState: Bundle
     */
    private fun initView(view: View, savedInstanceState: Bundle?) {
        mARViewActivity.hideActionBarDrawerToggle()
        mARViewActivity.showNavigationBarBackButton()

        mInAreaPopupLayout = view.requireViewById(R.id.inAreaPopupLayout)
        mMsgInAreaTextView = view.requireViewById(R.id.msgInAreaTextView)
        mPlayMarkerlessButton = view.requireViewById<ImageButton>(R.id.playMarkerlessButton)
            .apply {
                setOnClickListener { onPlayMarkerlessButtonClicked(this) }
            }

        mInAreaPopupLayout.visibility = View.GONE
        mPlayMarkerlessButton.visibility = View.GONE

        // Initial map view
        mMapView = view.requireViewById(R.id.mapView)
        // MapView needs every lifecycle call forwarded by hand. Passing the saved state restores
        // its camera.
        mMapView.onCreate(savedInstanceState)
        try {
            // Any failure here is swallowed, so getMapAsync is still called.
            MapsInitializer.initialize(requireActivity().applicationContext)
        } catch (e: Exception) {
            // Initialization failures are ignored.
        }
        mMapView.getMapAsync(this)

    }

    /**
     * Function to build ApiClient for google api client
     *
     */
    @Synchronized
    private fun buildGoogleApiClient() {
        mGoogleApiClient = GoogleApiClient.Builder(mContext)
            .addConnectionCallbacks(this)
            .addApi(LocationServices.API)
            .build()
    }


    /**
     * Function to continue event when location updates.
     *
     * @param location: Update location.
     */
    fun onLocationChanged(location: Location) {
        // New location has now been determined
        mCurrentLatLng = LatLng(location.latitude, location.longitude)

        // Move map to location
        // Zoom on location on first time use location update value only.
        // A fix before onMapReady only moves mCurrentLatLng, where onMapReady then centres the map.
        if(isFirstLocationUpdates && this::mGoogleMap.isInitialized) {
            // Cleared before the camera moves, so only the first fix zooms in and later fixes
            // leave the user's panning alone.
            isFirstLocationUpdates = false
            val zoomLevel = calculateZoomLevel(mCurrentLatLng, DEFAULT_ZOOM_RADIUS_METER)
            mGoogleMap.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    mCurrentLatLng,
                    zoomLevel.toFloat()
                )
            )
        }

        var isInArea = false
        // Any single circle is enough; the loop stops at the first one that contains the point.
        // With no circles, for example before onMapReady, the result is always out of area.
        for (circleOptions: CircleOptions in mCircleOptions) {
            isInArea = checkLocationInArea(mCurrentLatLng, circleOptions)
            if(isInArea) {
                break
            }
        }

        if(isInArea){
            mMsgInAreaTextView.text = resources.getString(R.string.markerless_in_area)
            mPlayMarkerlessButton.visibility = View.VISIBLE
        }else{
            mMsgInAreaTextView.text = resources.getString(R.string.markerless_out_area)
            mPlayMarkerlessButton.visibility = View.GONE
        }

        // The popup stays hidden from initView until the first fix arrives, then it is shown on
        // every update.
        mInAreaPopupLayout.visibility = View.VISIBLE

    }

    /**
     * Function for setup location request
     *
     * @return LocationRequest
     */
    private fun createLocationRequest(): LocationRequest {
        return LocationRequest()
            .apply {
                priority = LocationRequest.PRIORITY_HIGH_ACCURACY

                // Sets the desired interval for active location updates. This interval is
                // inexact. You may not receive updates at all if no location sources are available, or
                // you may receive them slower than requested. You may also receive updates faster than
                // requested if other applications are requesting location at a faster interval.
                interval = UPDATE_INTERVAL

                // Sets the smallest displacement in meters the user must move between location
                // updates. No location updates are received once a change below this value
                // is detected.
                smallestDisplacement = DISPLACEMENT

                // Sets the fastest rate for active location updates. This interval is exact, and your
                // application will never receive updates faster than this value. This controls the
                // fastest rate at which your application will receive location updates, which might
                // be faster than setInterval(long) in some situations (for example, if other
                // applications are triggering location updates).
                fastestInterval = FASTEST_INTERVAL

            }
    }

    /**
     * Function for starting Location Update
     *
     */
    @SuppressLint("MissingPermission")
    private fun startLocationUpdates() {
        // mFusedLocationClient stays null until onConnected, so an onResume before connection does
        // nothing and onConnected starts the updates instead. The flag stops a second registration
        // when both onConnected and onResume run.
        if (mFusedLocationClient != null && !requestingLocationUpdates) {
            mFusedLocationClient!!.requestLocationUpdates(mLocationRequest, mLocationCallback,
                Looper.getMainLooper())
            // Setting true when the location updates request.
            requestingLocationUpdates = true
        }
    }

    /**
     * Function for Stopping Location Update
     *
     */
    private fun stopLocationUpdates() {
        if (mFusedLocationClient != null) {
            // Removing location update callbacks
            mFusedLocationClient!!.removeLocationUpdates(mLocationCallback)

            // Setting false when the location updates cancelled.
            requestingLocationUpdates = false
        }
    }

    //region Method for OnClick event
    private fun onPlayMarkerlessButtonClicked(v: View) {
        handlePlayMarkerlessButtonClickedEvent(mMarkerlessItem)
    }
    //endregion Method for OnClick event

    //region Method for handle OnClickListener event

    private fun handlePlayMarkerlessButtonClickedEvent(markerlessItem: MarkerlessItem){
        val markerlessFragment = ARMarkerlessFragment.newInstance(markerlessItem, false)
        (this.activity as ARViewActivity).addStackFragmentViewMarkerless(
            markerlessFragment,
            TAG_MARKERLESS_FRAGMENT
        )
    }

    private fun alertErrorDialog(msg: String) {
        val builder = AlertDialog.Builder(mContext, R.style.AlertDialogTheme).apply {
            setTitle(R.string.title_cant_download)
            setMessage(msg)
            setPositiveButton(R.string.close, DialogInterface.OnClickListener { dialog, which ->
                cancelAlertDialog(dialog, which)
            })
        }
        // Without cancel, only the Close button can dismiss the dialog.
        val alert = builder.create().apply {
            setCancelable(false)
        }
        alert.show()
    }
    //endregion Method for handle OnClickListener event

}
