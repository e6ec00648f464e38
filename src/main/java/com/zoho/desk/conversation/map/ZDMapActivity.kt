/*
 * Shows a map where the user picks a point and writes that point back into a chat message as text.
 * onCreate themes the views, loads the message named by the intent extra, starts the async map
 * load and observes the message. Once onMapReady hands over the map, map taps, search results and
 * any saved value all go through setSelectedLocation; marker drags update the selection directly.
 * setSelectedLocation owns the single marker, selectedLatLng, the share button's enabled state and
 * the bottom sheet. Sharing writes "lat,lng" with five decimals into the message, saves it through
 * the view model and closes the screen.
 */
package com.zoho.desk.conversation.map

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.AutocompleteSupportFragment
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.zoho.desk.conversation.R
import com.zoho.desk.conversation.chat.database.NewChatDataStoreFactory
import com.zoho.desk.conversation.chat.util.setBackgroundColor
import com.zoho.desk.conversation.chat.view.ChatViewModel
import com.zoho.desk.conversation.util.ZDColorUtil
import com.zoho.desk.conversation.util.ZDUIUtil
import com.zoho.gc.gc_base.Logger
import com.zoho.gc.gc_base.ZDThemeUtil
import com.zoho.gc.gc_base.ZohoGCUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * The activity is its own map-ready callback: getMapAsync(this) in onCreate later leads to
 * onMapReady, which wires every map listener.
 */
internal class ZDMapActivity : AppCompatActivity(), OnMapReadyCallback {

    /**
     * Null until onMapReady runs; every use goes through ?. or let, so calls made before the map
     * is ready do nothing.
     */
    private var googleMap: GoogleMap? = null
    private var myLocationButton: FloatingActionButton? = null
    private var mapTypeButton: FloatingActionButton? = null
    private var shareButton: Button? = null
    /**
     * Null until the first selection, which keeps the share button disabled; written by
     * setSelectedLocation and by the marker drag-end handler.
     */
    private var selectedLatLng: LatLng? = null
    private var messageId:String? = null
    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient
    /**
     * Set to true by checkLocationPermission or onRequestPermissionsResult; requestLastLocation
     * and enableLocationLayer only touch location when it is true.
     */
    private var locationPermissionGranted = false
    /**
     * Restored from saved state, replaced by each successful last-location task and written back
     * in onSaveInstanceState.
     */
    private var lastLocation: Location? = null
    private var latLangText:TextView? = null
    private var addressText:TextView? = null
    /**
     * onCreate reads this again after applying the night-mode flags, so colours and the dark map
     * style follow the current configuration.
     */
    private var theme = ZohoGCUtil.getCurrentThemeBuilder()
    /**
     * Camera target used only when the last-location task fails.
     */
    private val defaultLatLng = LatLng(12.8313615, 80.0478366)
    /**
     * Created on first access; the resulting ChatViewModel is passed as the factory argument to
     * ViewModelProvider below.
     */
    private val chatDataStoreLazy = lazy { ChatViewModel(NewChatDataStoreFactory.create(this)) }
    /**
     * Resolves ZDMapViewModel through the provider scoped to this activity, so every .value call
     * returns the same instance.
     */
    private val viewModelLazy = lazy {
        val viewModelProvider =
            ViewModelProvider(
                this,
                chatViewModel
            )
                .get(ZDMapViewModel::class.java)
        return@lazy viewModelProvider
    }

    private val chatViewModel
        get() = chatDataStoreLazy.value



    override fun onCreate(savedInstanceState: Bundle?) {
        // Night-mode flags are pushed before the theme is read, and the status bar colour is set
        // before super.onCreate, so the first frame already uses the right palette.
        ZohoGCUtil.setNightModeFlags(resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        theme = ZohoGCUtil.getCurrentThemeBuilder()
        window.statusBarColor = theme.colorPrimaryDark
        super.onCreate(savedInstanceState)
        val window = this.window
        // From Android R the decor fits the system windows; older versions clear the three layout
        // flags with and-inv, keeping every other flag bit, so content is not drawn behind the
        // system bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(true)
        }else{
            window.decorView.systemUiVisibility = window.decorView.systemUiVisibility and (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN).inv()
        }

        // Retrieve location and camera position from saved instance state.
        if (savedInstanceState != null) {
            // Only the location is restored here; the camera is positioned again later by the
            // last-location request or by a selection.
            lastLocation = savedInstanceState.getParcelable(
                KEY_LOCATION
            )
            val cameraPosition: CameraPosition? = savedInstanceState.getParcelable(KEY_CAMERA_POSITION)
        }
        val intent = this.intent
        // Retrieve the content view that renders the map.
        setContentView(R.layout.activity_zdmap)
        if (intent != null) {
            // Without this extra no message is loaded, and a share click then finishes without
            // saving because messageLiveData holds no value.
            if (intent.hasExtra(KEY_MESSAGE_ID)) {
                messageId = intent.getStringExtra(KEY_MESSAGE_ID)
                viewModelLazy.value.loadMessage(messageId)
            }
        }
        findViewById<TextView>(R.id.title).text = "Dropped Pin"
        findViewById<TextView>(R.id.title).setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY))
        findViewById<ImageView>(R.id.drag_handler).imageTintList =
            ZDUIUtil.getTintColorList(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.ICON_TINT))
        latLangText = findViewById(R.id.latLang)
        addressText = findViewById(R.id.address)
        // Both info rows get a leading icon tinted with the same ICON_TINT colour as their text
        // theme.
        addressText?.let { tv ->
            tv.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY))
            tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.zd_location_pin,0,0,0)
            ZDUIUtil.setTextViewDrawableColor(tv, ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.ICON_TINT))
        }

        latLangText?.let {ltv ->
            ltv.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY))
            ltv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.zd_latlang,0,0,0)
            ZDUIUtil.setTextViewDrawableColor(ltv,ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.ICON_TINT))
        }


        myLocationButton = findViewById(R.id.my_location_custom_button)
        mapTypeButton = findViewById(R.id.map_type)

        // The my-location button uses accent colours, while the map-type button below uses bubble
        // and text colours.
        myLocationButton?.let {
            val bgColor =
                ZDUIUtil.getTintColorList(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT))
            val tintColor =
                ZDUIUtil.getTintColorList(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ON_PRIMARY))
            ViewCompat.setBackgroundTintList(
                it,
                bgColor
            )
            ImageViewCompat.setImageTintList(
                it,
                tintColor
            )
        }
        mapTypeButton?.let {
            val bgColor =
                ZDUIUtil.getTintColorList(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.LEFT_BUBBLE_COLOR))
            val tintColor =
                ZDUIUtil.getTintColorList(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY))
            ViewCompat.setBackgroundTintList(
                it,
                bgColor
            )
            ImageViewCompat.setImageTintList(
                it,
                tintColor
            )
        }

        // Places must be initialized before the autocomplete fragment below is used; the key comes
        // from a string resource.
        Places.initialize(applicationContext, getString(R.string.zoho_gc_places_api_key))
        Places.createClient(this)

        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
        val mapFragment =
            supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        val layout = mapFragment?.view?.findViewById<View>(R.id.map)
        shareButton = findViewById(R.id.share_button)
        // selectedLatLng is always null at this point, so the button starts disabled until
        // setSelectedLocation enables it.
        shareButton?.isEnabled = selectedLatLng != null
        val primaryColor = ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT)
        // The non-null assertion throws if the layout has no share_button view.
        setBackgroundColor(primaryColor,shareButton!!)
        shareButton?.setOnClickListener {
            // Pairs layouts and chatLayouts by index: for every layout of type "INPUT", the chat
            // layout at the same index gets the coordinates. For latitude 51.5073509 and longitude
            // -0.1277583 the stored value is "51.50735,-0.12776".
            val mess = viewModelLazy.value.messageLiveData.value
            if(mess != null){
                mess.layouts?.forEachIndexed { index, inputLayout ->
                    if(inputLayout.type == "INPUT"){
                        val chatLayout = mess.chatLayouts[index]
                        val latitude = selectedLatLng?.latitude
                        val longitude = selectedLatLng?.longitude
                        chatLayout.value = "${latitude.latLngInFiveDecimals()},${longitude.latLngInFiveDecimals()}"
                    }
                }
                viewModelLazy.value.saveMessage(mess)
            }
            // Runs whether or not a message was saved, so the screen always closes on share.
            finish()
        }
        val bottomLayout = findViewById<View>(R.id.share_view)
        bottomLayout.setBackgroundColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.WINDOW_BACKGROUND))
        // A peek height of 0 with the collapsed state hides the sheet entirely until
        // setSelectedLocation expands it.
        val sheetBehavior = BottomSheetBehavior.from(bottomLayout)
        sheetBehavior.peekHeight = 0
        sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        ZDColorUtil.createConfirmTextSelector(shareButton!!,ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ON_PRIMARY),ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ON_PRIMARY))
        // The map arrives asynchronously, so the map listeners and the permission check wait for
        // onMapReady.
        mapFragment?.getMapAsync(this)
        observeMessage()

        // The cast throws if the fragment is missing; only LAT_LNG and NAME are requested, and
        // only the coordinates are used.
        val autocompleteFragment = supportFragmentManager.findFragmentById(R.id.autocomplete_fragment) as AutocompleteSupportFragment
        autocompleteFragment.setPlaceFields(listOf(Place.Field.LAT_LNG, Place.Field.NAME))
        autocompleteFragment.setOnPlaceSelectedListener(object: PlaceSelectionListener{
            override fun onError(status: Status) {
            }

            override fun onPlaceSelected(place: Place) {
                setSelectedLocation(place.latLng)
            }

        })
        val searchContainer = findViewById<ConstraintLayout>(R.id.search)
        setBackgroundColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.WINDOW_BACKGROUND),searchContainer)
        // The search bar is removed from the layout when the global setting asks for it.
        if(ZohoGCUtil.getHideLocationSearch()){
            searchContainer.visibility = View.GONE
        }
    }

    /**
     * Restores a previously saved point on each message emission. A non-empty value must be
     * "lat,lng": "51.50735,-0.12776" splits into two parts that parse as doubles, while a value
     * without a comma throws. Each restore waits 500 ms, giving getMapAsync time to deliver the
     * map; if the map is still null then, setSelectedLocation does nothing.
     */
    private fun observeMessage() {
        viewModelLazy.value.messageLiveData.observe(this) {
            it.chatLayouts.forEach { chatLayout ->
                if(chatLayout.value.isNotEmpty()) {
                    val latLngValue = chatLayout.value.split(",")
                    val savedLatLng = LatLng(latLngValue[0].toDouble(), latLngValue[1].toDouble())
                    lifecycleScope.launch {
                        delay(500)
                        setSelectedLocation(savedLatLng)
                    }
                }
            }
            // Parses the chat layouts paired with "INPUT" layouts, by the same index pairing the
            // share button uses.
            it.layouts?.forEachIndexed { index, inputLayout ->
                if(inputLayout.type == "INPUT"){
                    val chatLayout = it.chatLayouts[index]
                    if(chatLayout.value.isNotEmpty()){
                        val latLngValue = chatLayout.value.split(",")
                        val savedLatLng = LatLng(latLngValue[0].toDouble(),latLngValue[1].toDouble())
                        lifecycleScope.launch {
                            delay(500)
                            setSelectedLocation(savedLatLng)
                        }
                    }
                }
            }
        }
    }

    /**
     * When the permission is already held, the location layer and the camera move happen at once.
     * Otherwise the system dialog opens and onRequestPermissionsResult takes over.
     */
    private fun checkLocationPermission(){
        if (ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            locationPermissionGranted = true
            enableLocationLayer()
            requestLastLocation()
        } else {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION
            )
        }
    }

    /**
     * Wires the map listeners, then checks the permission last, since enableLocationLayer returns
     * early while googleMap is null.
     */
    override fun onMapReady(map: GoogleMap) {
        this.googleMap = map
        // In dark mode a raw style resource is applied; a missing resource is ignored and the
        // default style stays.
        if(theme.isDarkMode()){
            try {
                this.googleMap?.setMapStyle(
                    MapStyleOptions.loadRawResourceStyle(
                        this,
                        R.raw.style_json
                    )
                );
            } catch (e: Resources.NotFoundException) {
            }
        }
        // Toggles between the normal and the satellite map type
        mapTypeButton?.setOnClickListener {
            if (googleMap?.mapType == GoogleMap.MAP_TYPE_NORMAL) {
                googleMap?.mapType = GoogleMap.MAP_TYPE_SATELLITE
            } else {
                googleMap?.mapType = GoogleMap.MAP_TYPE_NORMAL
            }
        }
        // The custom contents view fills title and snippet from the marker. Markers added by
        // setSelectedLocation set neither, so both texts are empty.
        this.googleMap?.setInfoWindowAdapter(object : GoogleMap.InfoWindowAdapter {

            // This defines the contents within the info window based on the marker
            override fun getInfoContents(marker: Marker): View? {

                // Getting view from the layout file custom_info_contents
                val v: View = layoutInflater.inflate(
                    R.layout.custom_info_contents,
                    findViewById<ViewGroup>(R.id.map),
                    false
                )

                // Getting reference to the TextView to set the title
                val tvLat = v.findViewById<View>(R.id.title) as TextView

                // Getting reference to the TextView to set the snippet
                val tvLng = v.findViewById<View>(R.id.snippet) as TextView

                // Setting the title
                tvLat.setText(marker.title)

                // Setting the snippet
                tvLng.setText(marker.snippet)

                // Returning the view containing InfoWindow contents
                return v

            }

            // Returning null keeps the default info window frame
            override fun getInfoWindow(arg0: Marker): View? {
                return null
            }
        })
        // A tap replaces any previous marker with one at the tapped point.
        this.googleMap?.setOnMapClickListener {
            setSelectedLocation(it)
        }
        this.googleMap?.setOnMarkerDragListener(object : GoogleMap.OnMarkerDragListener {
            override fun onMarkerDrag(marker: Marker) {}

            // Unlike a tap, a drag does not clear the map or re-add the marker; it only updates
            // the selection, zooms to 18 and refreshes the texts.
            override fun onMarkerDragEnd(marker: Marker) {
                selectedLatLng = marker.position
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(selectedLatLng!!,18f))
                showLatLngAndAddress(selectedLatLng!!)
            }

            override fun onMarkerDragStart(marker: Marker) {}

        })
        // Runs after googleMap is assigned, so enableLocationLayer can configure it.
        checkLocationPermission()
    }

    /**
     * Both values are saved only when the map exists, so a rotation before onMapReady restores no
     * last location.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        googleMap?.let {
            outState.putParcelable(KEY_CAMERA_POSITION, it.cameraPosition)
            outState.putParcelable(KEY_LOCATION, lastLocation)
        }
        super.onSaveInstanceState(outState)
    }

    /**
     * The coordinate text updates at once; the address arrives through a listener from API 33, and
     * earlier versions use the blocking call on the calling thread. An empty result leaves the
     * previous address in place, while an exception clears it.
     */
    private fun showLatLngAndAddress(latLng: LatLng){
        val geocoder = Geocoder(this, Locale.getDefault())
        latLangText?.text =
            "${latLng.latitude.latLngInFiveDecimals()} , ${latLng.longitude.latLngInFiveDecimals()}".toString()
        try {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                geocoder.getFromLocation(latLng.latitude,latLng.longitude,1,
                    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
                    object: Geocoder.GeocodeListener{
                        override fun onGeocode(addresses: MutableList<Address>) {
                            if(addresses.isNotEmpty()){
                                val address: Address = addresses[0]
                                val addressText = address.getAddressLine(0)
                                this@ZDMapActivity.addressText?.text = addressText
                            }
                        }
                    })
            }else{
                @Suppress("DEPRECATION")
                val list = geocoder.getFromLocation(latLng.latitude,latLng.longitude,1)
                if(!list.isNullOrEmpty()){
                    val address: Address = list[0]
                    // showing the first address line
                    val result = address.getAddressLine(0)
                    addressText?.text = result
                }
            }
        }catch (e:Exception){
            addressText?.text = ""
        }
    }

    /**
     * Clearing the map first keeps exactly one marker. The camera ends zoomed to 18 on the point,
     * and the bottom sheet expands to show the coordinates and address.
     */
    private fun setSelectedLocation(latLng: LatLng){
        googleMap?.let {locMap->
            locMap.clear()
            locMap.animateCamera(CameraUpdateFactory.newLatLng(latLng))
            locMap.addMarker(MarkerOptions().position(latLng).draggable(true))?.showInfoWindow()
            selectedLatLng = latLng
            shareButton?.isEnabled = true
            locMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(selectedLatLng!!.latitude,selectedLatLng!!.longitude),18f))
            val bottomLayout = findViewById<View>(R.id.share_view)
            val behavior = BottomSheetBehavior.from(bottomLayout)
            showLatLngAndAddress(selectedLatLng!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * On success the camera moves to the device's last location at DEFAULT_ZOOM, and a null result
     * leaves it where it is. On failure it moves to defaultLatLng and the built-in location button
     * is turned off. A SecurityException is swallowed.
     */
    @SuppressLint("MissingPermission")
    private fun requestLastLocation(){
        try {
            if(locationPermissionGranted) {
                val lastLocationTask = fusedLocationProviderClient.lastLocation
                lastLocationTask.addOnCompleteListener(this) { task ->
                    if (task.isSuccessful) {
                        lastLocation = task.result
                        if(lastLocation != null){
                            googleMap?.animateCamera(
                                CameraUpdateFactory
                                    .newLatLngZoom(
                                        LatLng(
                                            lastLocation!!.latitude,
                                            lastLocation!!.longitude
                                        ), DEFAULT_ZOOM.toFloat()
                                    )
                            )
                        }
                    } else {
                        googleMap?.animateCamera(
                            CameraUpdateFactory
                                .newLatLngZoom(defaultLatLng, DEFAULT_ZOOM.toFloat())
                        )
                        googleMap?.uiSettings?.isMyLocationButtonEnabled = false
                    }

                }
            }

        }catch (se:SecurityException){
        }
    }

    /**
     * The flag is reset first, so only an explicit grant for this request code turns location on
     * again.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        locationPermissionGranted = false
        when (requestCode) {
            PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION -> {

                // If request is cancelled, the result arrays are empty.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    locationPermissionGranted = true
                    enableLocationLayer()
                    requestLastLocation()
                } else {
                    // A denied or cancelled request opens this app's system settings page so the
                    // user can grant the permission there.
                    startActivity(
                        Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", packageName, null)
                        )
                    )
                }
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Does nothing until the map exists. It binds the custom location button, then turns the
     * blue-dot layer on or off to match locationPermissionGranted.
     */
    @SuppressLint("MissingPermission")
    private fun enableLocationLayer() {
        if(googleMap == null){
            return
        }
        myLocationButton?.setOnClickListener {
            fusedLocationProviderClient.getLastLocation().addOnCompleteListener(object :
                OnCompleteListener<Location?>{
                override fun onComplete(locationTask: Task<Location?>) {
                    // Provider checks run on each click; when both GPS and network providers are
                    // off, the location settings screen opens instead of moving the camera.
                    val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
                    var gpsEnabled = false
                    var networkEnabled = false
                    try {
                        gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    } catch (e: Exception) {
                    }
                    try {
                        networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                    } catch (e: Exception) {
                    }
                    // Ask the user to turn location on when no provider is available
                    if (!gpsEnabled && !networkEnabled) {
                        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                    } else {
                        try {
                            // A null last location makes the assertion throw; the catch below
                            // swallows it, leaving the camera unmoved.
                            val location = locationTask.result!!
                            googleMap?.moveCamera(
                                CameraUpdateFactory.newLatLngZoom(
                                    LatLng(location.latitude, location.longitude),
                                    18f
                                )
                            )
                        } catch (e: Exception) {
                        }
                    }
                }
            })

        }
        try {
            if (locationPermissionGranted) {
                googleMap?.isMyLocationEnabled = true
                // The built-in button stays hidden in both branches because the custom floating
                // button replaces it.
                googleMap?.uiSettings?.isMyLocationButtonEnabled = false
            } else {
                googleMap?.isMyLocationEnabled = false
                googleMap?.uiSettings?.isMyLocationButtonEnabled = false
                lastLocation = null
                // Without the permission, this re-enters the permission flow, which asks the
                // system again.
                checkLocationPermission()
            }
        } catch (e: SecurityException) {
            Logger.checkAndLogMessage("Exception ${e.message}")
        }
    }

    fun setMapView(view: View) {}

    private fun Double?.latLngInFiveDecimals():Double{
        return "%.${5}f".format(Locale.US, this).toDouble()
    }

    companion object {
        /**
         * Used for the last-location and fallback camera moves; selections always zoom to 18
         * instead.
         */
        const val DEFAULT_ZOOM = 15
        /**
         * Public so callers can put the message id extra on the launching intent.
         */
        const val KEY_MESSAGE_ID = "messageId"
        private const val KEY_LOCATION = "location"
        private const val KEY_CAMERA_POSITION = "camera_position"
        /**
         * Matched in onRequestPermissionsResult; any other code goes to the superclass.
         */
        private const val PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 1

    }
}
