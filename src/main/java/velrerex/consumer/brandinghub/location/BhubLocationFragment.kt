/*
 * Shows a hub's location as an address, a static map picture and a small embedded Google map,
 * acting as the passive view that BhubLocationPresenter drives. newInstance stores the hub's
 * LocationInfo in the arguments. onViewCreated attaches the two click handlers and then calls
 * presenter.init, which makes the show and set calls below. Clicks go back to the presenter, which
 * may call openMap or openVisualMapPreview. Every view method finds its widgets through
 * requireView, so it works only while the fragment's view exists.
 */
package velrerex.consumer.brandinghub.location

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.model.LatLng

import velrerex.consumer.R
import velrerex.consumer.base.BaseFragment
import velrerex.consumer.data.search.info.HubInfo
import velrerex.consumer.gallery.preview.PhotoPreviewActivity
import velrerex.consumer.utility.common.loadImage
import velrerex.utilities.toVisibility

class BhubLocationFragment : BaseFragment<BhubLocationPresenter>(), BhubLocationPresenter.View {
    companion object {
        const val ARG_INFO = "data"

        /**
         * The HubInfo is converted to a parcelable LocationInfo and saved under ARG_INFO.
         */
        fun newInstance(info: HubInfo): BhubLocationFragment =
            BhubLocationFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_INFO, info.toLocationInfo())
                }
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_bhub_location, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached before init, so the picture and the button already respond once
        // the presenter has filled the screen.
        requireView().apply {
            findViewById<ImageView>(R.id.visualMapImageView).setOnClickListener { presenter.onVisualMapClick() }
            findViewById<TextView>(R.id.openMapButton).setOnClickListener { presenter.onOpenMapClick() }
        }
        // Called last because init calls back into methods that need the inflated view.
        presenter.init()
    }
    // region BhubLocationPresenter.View
    override fun showEmpty(show: Boolean) {
        requireView().apply {
            // The content layout and the empty text always get opposite visibility.
            findViewById<ConstraintLayout>(R.id.contentLayout).visibility = (!show).toVisibility()
            findViewById<TextView>(R.id.emptyTextView).visibility = show.toVisibility()
        }
    }

    override fun showVisualMap(show: Boolean) {
        requireView().findViewById<Group>(R.id.visualMapGroup).visibility = show.toVisibility()
    }

    override fun setVisualMapPic(picUrl: String) {
        requireView().findViewById<ImageView>(R.id.visualMapImageView).loadImage(picUrl, this)
    }

    override fun showMainMapGroup(show: Boolean) {
        requireView().findViewById<Group>(R.id.mainMapGroup).visibility = show.toVisibility()
    }

    override fun setAddress(address: String) {
        requireView().findViewById<TextView>(R.id.addressTextView).text = address
    }

    override fun showMap(show: Boolean) {
        requireView().findViewById<FrameLayout>(R.id.mapLayout).visibility = show.toVisibility()
    }

    override fun setMapCoordinate(lat: Double, lng: Double) {
        val mapView = requireView().findViewById<MapView>(R.id.mapView)
        // The MapView needs onCreate before getMapAsync can deliver a map; null means there is no
        // saved map state.
        mapView.onCreate(null)
        mapView.getMapAsync { googleMap ->
            MapsInitializer.initialize(mapView.context.applicationContext)
            googleMap.uiSettings.setMapToolbarEnabled(false)
            // With gestures and the toolbar off, the map is a fixed preview, and moving around the
            // map happens in an external app through openMap.
            googleMap.uiSettings.setAllGesturesEnabled(false)
            // The camera is centred on the point at zoom level 15.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat, lng), 15f))
        }
    }

    override fun openMap(lat: Double, lng: Double) {
        // If the fragment is detached, context is null and nothing opens.
        context?.let {
            val intent = Intent(Intent.ACTION_VIEW)
            // For example, lat 1.5 and lng 2.5 give "geo:1.5,2.5?q=1.5,2.5&z=15". The q part
            // places a marker at the same point the map centres on.
            intent.data = Uri.parse("geo:$lat,$lng?q=$lat,$lng&z=15")
            // If no installed app handles geo URIs, resolveActivity returns null and the click
            // does nothing, so startActivity cannot fail for lack of a handler.
            if (intent.resolveActivity(it.packageManager)!= null)
                startActivity(intent)
        }
    }

    override fun openVisualMapPreview(picUrl: String) {
        context?.let { PhotoPreviewActivity.start(it, picUrl) }
    }
    // endregion
}
