/*
 * Shows one garage car's details in a bottom sheet and lets the user remove the car or just close
 * it. newInstance packs the car info and mileage into the fragment arguments, and onViewCreated
 * reads them back under the same keys and fills the views. onAttach picks the host activity, or
 * failing that the parent fragment, as the Callback. The remove button dismisses the sheet first
 * and then calls onDeleteCar on that Callback.
 */
package velrerex.consumer.mygarage.checkprice

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import velrerex.consumer.R
import velrerex.consumer.data.garage.info.MyGarageInfo
import velrerex.consumer.utility.common.arg

class CarInfoBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Set in onAttach and cleared in onDetach; when neither host implements Callback it stays null
     * and the remove button only dismisses.
     */
    private var callback: Callback? = null
    private var carInfo: MyGarageInfo? = null

    /**
     * Defaults to empty, so the mileage view is blank when the argument is missing.
     */
    private var mileage: String = ""

    interface Callback {
        fun onDeleteCar()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_car_info_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        carInfo = arg.getParcelable(ARG_CAR_INFO)
        mileage = arg.getString(ARG_MILEAGE, "")

        // Without car info the plate, brand, year and transmission views keep their layout
        // defaults; mileage and both buttons are still set up below.
        carInfo?.let { carInfo ->
            view.let {
                // A blank plate such as "  " hides the whole plate card.
                it.findViewById<View>(R.id.plateNumberCard).visibility = if (carInfo.plateNumber.isNotBlank()) View.VISIBLE else View.GONE
                it.findViewById<TextView>(R.id.plateNumberTextView).text = carInfo.plateNumber

                it.findViewById<TextView>(R.id.carBrandTextView).text = carInfo.car
                it.findViewById<TextView>(R.id.yearTextView).text = carInfo.year.toString()
                it.findViewById<TextView>(R.id.transmissionTextView).text = carInfo.transmission
            }
        }

        view.let {
            it.findViewById<TextView>(R.id.mileageTextView).text = mileage
            it.findViewById<LinearLayout>(R.id.removeCarButton).setOnClickListener {
                dismiss()
                callback?.onDeleteCar()
            }
            it.findViewById<ImageView>(R.id.closeButton).setOnClickListener {
                dismiss()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        val parent = parentFragment
        when {
            // The host activity wins over the parent fragment when both implement Callback.
            context is Callback -> callback = context
            parent is Callback -> callback = parent
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the host reference so the sheet doesn't keep it after detaching.
        callback = null
    }

    companion object {

        private const val ARG_CAR_INFO = "carInfo"
        private const val ARG_MILEAGE = "mileage"

        /**
         * Build the sheet through this so the car and mileage travel in the arguments, which
         * Android restores when it recreates the fragment.
         */
        fun newInstance(carInfo: MyGarageInfo, mileage: String) = CarInfoBottomSheetFragment()
            .apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_CAR_INFO, carInfo)
                    putString(ARG_MILEAGE, mileage)
                }
            }
    }
}
