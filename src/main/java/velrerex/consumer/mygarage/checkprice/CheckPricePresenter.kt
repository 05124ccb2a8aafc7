/*
 * Drives a cascading vehicle form where year, make, model, variant, transmission and mileage are
 * picked in that order. Each onXClick calls openSelection with a type code from 1 to 6, which
 * loads the choices and hands them to the view. The view reports the pick back through
 * onSelectionItemSelected with the same type code. That method clears every later level, stores
 * the pick both in the bound observable fields and in cpForm, and enables the button only when all
 * six observables are filled. The button then opens the garage with the form or returns the form,
 * depending on screenType.
 */
package velrerex.consumer.mygarage.checkprice

import androidx.databinding.ObservableField
import velrerex.consumer.R
import velrerex.consumer.base.BasePresenter
import velrerex.consumer.data.garage.info.VehicleDetailInfo
import velrerex.consumer.data.garage.repo.GarageRepository
import velrerex.consumer.entity.CheckPriceForm
import velrerex.consumer.mygarage.GARAGE_MILEAGES
import velrerex.consumer.preference.AppPref
import velrerex.consumer.utility.icar.AppFormatter
import velrerex.consumer.utility.icar.listen
import io.reactivex.rxjava3.core.Single
import java.util.Locale

class CheckPricePresenter(
    view: View,
    private val screenType: Int,
    private val appFormatter: AppFormatter,
    private val appPref: AppPref,
    private val repo: GarageRepository
) : BasePresenter<CheckPricePresenter.View>(view) {

    /**
     * Mileage values stored in cpForm, looked up by the position of the picked mileage label. The
     * labels are built from GARAGE_MILEAGES in openSelection, so the two lists are read position
     * by position: a pick at index 1 stores 100000.
     */
    private val mileIdList = listOf(
            50000,
            100000,
            150000,
            200000,
            250000,
            300000,
            350000,
            400000,
            450000,
            500000,
            550000
    )

    /**
     * Set when a transmission is picked, to the first loaded vehicle with that transmission; its
     * engine size and vcode are copied into cpForm.
     */
    private var selectedVehicle: VehicleDetailInfo? = null

    /**
     * Filled by the type-5 load so that a transmission string can be mapped back to a vehicle; it
     * reflects whatever the most recent transmission list came from.
     */
    private var vehicleList = emptyList<VehicleDetailInfo>()

    /**
     * The form handed on by onCheckPriceClick, kept in step with the observable fields below.
     */
    private val cpForm = CheckPriceForm()

    /**
     * Display values bound to the layout. An empty string means "not picked", which the
     * button-enabled check relies on.
     */
    val year = ObservableField<String>("")

    val make = ObservableField<String>("")

    val model = ObservableField<String>("")

    val variant = ObservableField<String>("")

    val transmission = ObservableField<String>("")

    val mileage = ObservableField<String>("")

    val isButtonEnabled = ObservableField<Boolean>(false)

    /**
     * Sets the button label by screenType (1 gives the check-price label, anything else the
     * add-car label), and asks the view to open login when the user is not logged in.
     */
    override fun init() {
        view?.also { view ->

            if (screenType == 1) {
                view.setButtonText(R.string.check_price_label_check_cars_price)
            } else {
                view.setButtonText(R.string.check_price_label_add_your_car)
            }

            if (!appPref.isLoggedIn) {
                view.openLogin()
            }

        }
    }

    /**
     * type uses the same codes as openSelection. A pick at one level clears every later level in
     * both cpForm and the observables, so no stale downstream choice survives a change higher up.
     */
    fun onSelectionItemSelected(type: Int, value: String, index: Int) {
        when (type) {
            1 -> {
                // For a year pick, clearing cpForm's later fields is delegated to resetDependents
                // instead of being done field by field as in the other branches.
                cpForm.resetDependents()
                make.set("")
                model.set("")
                variant.set("")
                transmission.set("")
                mileage.set("")
                year.set(value)
                // Throws if the picked year text is not numeric.
                cpForm.year = value.toInt()
            }
            2 -> {
                cpForm.model = ""
                cpForm.variant = ""
                cpForm.transmission = ""
                cpForm.mileage = 0
                model.set("")
                variant.set("")
                transmission.set("")
                mileage.set("")
                make.set(value)
                cpForm.make = value
            }
            3 -> {
                cpForm.variant = ""
                cpForm.transmission = ""
                cpForm.mileage = 0
                variant.set("")
                transmission.set("")
                mileage.set("")
                model.set(value)
                cpForm.model = value
            }
            4 -> {
                cpForm.transmission = ""
                cpForm.mileage = 0
                transmission.set("")
                mileage.set("")
                variant.set(value)
                cpForm.variant = value
            }
            5 -> {
                cpForm.mileage = 0
                mileage.set("")
                transmission.set(value)
                cpForm.transmission = value
                // first throws if no loaded vehicle has this transmission. When several vehicles
                // share it, the earliest one in the list supplies the engine size and vcode.
                selectedVehicle = vehicleList.first { it.transmission == value }
                cpForm.engine = selectedVehicle!!.engineCc
                cpForm.icarVcode = selectedVehicle!!.vcode
            }
            6 -> {
                mileage.set(value)
                // The index selects the stored number, so picking the third label (index 2) stores
                // 150000.
                cpForm.mileage = mileIdList[index]
            }
        }

        // The observables start as "" and this class only ever sets them to strings, so get() is
        // non-null here.
        isButtonEnabled.set(
            year.get()!!.isNotEmpty() &&
                    make.get()!!.isNotEmpty() &&
                    model.get()!!.isNotEmpty() &&
                    variant.get()!!.isNotEmpty() &&
                    transmission.get()!!.isNotEmpty() &&
                    mileage.get()!!.isNotEmpty()
        )
    }

    fun onYearClick() {
        openSelection(1)
    }

    fun onMakeClick() {
        openSelection(2)
    }

    fun onModelClick() {
        openSelection(3)
    }

    fun onVariantClick() {
        openSelection(4)
    }

    fun onTransmissionClick() {
        openSelection(5)
    }

    fun onMileageClick() {
        openSelection(6)
    }

    fun onTermsClick() {
        view?.openTerms()
    }

    fun onPrivacyClick() {
        view?.openPrivacyPolicy()
    }

    /**
     * Each loader reads cpForm, so a level's list depends on the picks above it; for example, the
     * make list is fetched for cpForm.year.
     */
    private fun openSelection(type: Int) {

        val loader = when (type) {
            1 -> repo.getYearList()
            2 -> repo.getMakeList(cpForm.year)
            3 -> repo.getModelList(cpForm.year, cpForm.make)
            4 -> repo.getVariantList(cpForm.year, cpForm.make, cpForm.model)
            // The full vehicle list is cached before being reduced to transmission strings, so
            // onSelectionItemSelected can find the matching vehicle later.
            5 -> repo.getVehicleList(cpForm.year, cpForm.make, cpForm.model, cpForm.variant)
                .doOnSuccess { vehicleList = it }
                .map { list -> list.map { it.transmission } }
            // Mileage labels are built locally. Each label pairs a mileage with the next one, and
            // the last is paired with "". For [50000, 100000], the labels are built from ("50000",
            // "100000") and ("100000", "").
            6 -> Single.just(
                GARAGE_MILEAGES
                    .map { Integer.toString(it) }
                    .let {
                        it.mapIndexed { index, s ->
                            appFormatter.buildDisplayMileage(
                                s,
                                it.getOrElse(index + 1) { "" }
                            )
                        }
                    })
            else -> throw IllegalArgumentException("Invalid type: $type")
        }

        // Loading is shown before the subscription and hidden in doAfterTerminate, which runs
        // after either success or error.
        view?.showLoading(true)
        addDisposable(
            loader
                .listen()
                .doAfterTerminate { view?.showLoading(false) }
                .subscribe { list ->
                    view?.setValues(list, type)
                }
        )
    }

    fun onPlateTextChanged(text: String) {
        // Locale.ROOT keeps the uppercasing independent of the device locale.
        cpForm.plateNumber = text.trim().uppercase(Locale.ROOT)
    }

    /**
     * With screenType 1, the form is sent to the garage and the screen exits. Otherwise the form
     * is returned to the caller and this screen stays open.
     */
    fun onCheckPriceClick() {
        view?.also { view ->
            if (screenType == 1) {
                view.sendEvent("My Garage", "tap", "My Garage", null, "Garage check Cars price")
                view.openMyGarage(cpForm)
                view.exit()
            } else {
                view.sendEvent("My Garage", "tap", "My Garage", null, "Garage Add your car")
                view.returnPriceForm(cpForm)
            }
        }
    }

    interface View : BasePresenter.View {
        fun setValues(valueList: List<String>, type: Int)
        fun openTerms()
        fun openPrivacyPolicy()
        fun openMyGarage(form: CheckPriceForm)
        fun returnPriceForm(form: CheckPriceForm)
        fun setButtonText(textResId: Int)
        fun openLogin()
    }

}
