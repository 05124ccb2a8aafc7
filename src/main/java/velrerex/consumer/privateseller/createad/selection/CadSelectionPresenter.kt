/*
 * Drives one step of a chained picker for building an ad, where the Int type picks the list shown:
 * 1 year, 2 make, 3 model, 4 nickname, 5 state, 6 area, 7 city, 8 registration year. init fetches
 * that list from the repository (type 8 builds it locally) and stores it in valueList, which
 * onFilter later narrows for display. onValueSelected writes the choice into the shared preData
 * and asks the view to open the next step or hand the result back. Only the make step also keeps a
 * popular-make list, limited to makes present in valueList and visible only while search has focus
 * and something in it matches the filter.
 */
package velrerex.consumer.privateseller.createad.selection

import velrerex.consumer.R
import velrerex.consumer.base.BasePresenter
import velrerex.consumer.data.privateseller.info.PopularMakeInfo
import velrerex.consumer.data.privateseller.repo.PrivateSellerRepository
import velrerex.consumer.privateseller.createad.entity.PreData
import velrerex.consumer.utility.icar.listen
import java.util.Calendar

/**
 * preData is changed in place and passed to the view for the next step, so each step adds its
 * field to the same object the earlier steps filled.
 */
class CadSelectionPresenter(view: View,
                            private val preData: PreData,
                            private val type: Int,
                            private val repo: PrivateSellerRepository)
    : BasePresenter<CadSelectionPresenter.View>(view) {

    /**
     * Set only by onSearchFocus; together with filterPopMakeList it decides popular-make
     * visibility in doPopularShow.
     */
    private var searchHasFocus: Boolean = false
    /**
     * Holds the full list from the last load. onFilter reads it but never replaces it, so each new
     * filter text is applied to the whole list, not to the previous result. It stays empty until
     * the load finishes.
     */
    private var valueList: List<String> = emptyList()
    /**
     * Popular makes reduced to those in the loaded make list, before any text filter; onFilter
     * filters from this each time.
     */
    private var popularMakeList: List<PopularMakeInfo> = emptyList()
    /**
     * The currently shown subset of popularMakeList; an empty value hides the popular section.
     */
    private var filterPopMakeList: List<PopularMakeInfo> = emptyList()
    interface View : BasePresenter.View {
        fun setValues(headerLabel: String, prefix: String = "", valueList: List<String> = emptyList())
        fun setPopularMakeValues(popularMakeList: List<PopularMakeInfo>)
        fun showSelection(preData: PreData, selectionType: Int)
        fun showAdditionalSelection(preData: PreData)
        fun postponeExit()
        fun returnLocation(preData: PreData)
        fun returnRegYear(preData: PreData)
        fun showFilterValues(filterList: List<String>)
        fun showPopularMake(show: Boolean)
    }

    override fun init() {
        // Each repository branch hides the indicator in doAfterTerminate, which runs after success
        // or error; type 8 hides it directly.
        view?.showLoading(true)
        when (type) {
            1 -> {
                val disposable = repo.getYearList()
                        .listen()
                        .doAfterTerminate { view?.showLoading(false) }
                        .subscribe { yearList ->
                            view?.let {
                                val yearLabel = it.loadString(R.string.create_ad_label_year_header)
                                valueList = yearList
                                it.setValues(yearLabel, valueList = valueList)
                            }
                        }
                addDisposable(disposable)
            }
            2 -> {
                val disposable = repo.getMakeList(preData.year)
                        .listen()
                        .doAfterTerminate { view?.showLoading(false) }
                        .subscribe { makeList ->
                            view?.let { v ->
                                val makeLabel = v.loadString(R.string.create_ad_label_make_header)
                                valueList = makeList
                                v.setValues(makeLabel, preData.year.toString(), valueList)
                                // The popular-make request starts only after the make list
                                // arrives, because the filter below needs valueList. For example,
                                // makes [Audi, BMW] and popular [BMW, Kia] leave only BMW.
                                addDisposable(repo.getPopularMakeList()
                                        .listen()
                                        .subscribe { popMakeList ->
                                            view?.let { v2 ->
                                                popularMakeList = popMakeList.filter { valueList.contains(it.name) }
                                                // Starts unfiltered; onFilter narrows it later.
                                                filterPopMakeList = popularMakeList
                                                v2.setPopularMakeValues(filterPopMakeList)
                                            }
                                        })
                            }
                        }
                addDisposable(disposable)
            }
            3 -> {
                val disposable = repo.getModelList(preData.year, preData.make)
                        .listen()
                        .doAfterTerminate { view?.showLoading(false) }
                        .subscribe { modelList ->
                            view?.let {
                                val modelLabel = it.loadString(R.string.create_ad_label_model_header)
                                valueList = modelList
                                it.setValues(modelLabel, "${preData.year} ${preData.make}", valueList)
                            }
                        }
                addDisposable(disposable)
            }
            4 -> {
                val disposable = repo.getNicknameList(preData.year, preData.make, preData.model)
                        .listen()
                        .doAfterTerminate { view?.showLoading(false) }
                        .subscribe { nicknameList ->
                            view?.let {
                                // Zero or one nickname means nothing to choose, so the step is
                                // skipped: the view moves on to the additional selection with
                                // nickname left as it was and exits after that.
                                if (nicknameList.size <= 1) {
                                    it.showAdditionalSelection(preData)
                                    it.postponeExit()
                                } else {
                                    val nicknameLabel = it.loadString(R.string.create_ad_label_nickname_header)
                                    valueList = nicknameList
                                    it.setValues(nicknameLabel, "${preData.year} ${preData.make} ${preData.model}", valueList)
                                }
                            }
                        }
                addDisposable(disposable)
            }
            5 -> {
                val disposable = repo.getStateList()
                        .listen()
                        .doAfterTerminate { view?.showLoading(false) }
                        .subscribe { stateList ->
                            view?.let {
                                val stateLabel = it.loadString(R.string.create_ad_label_state_header)
                                valueList = stateList
                                it.setValues(stateLabel, valueList = valueList)
                            }
                        }
                addDisposable(disposable)
            }
            6 -> {
                val disposable = repo.getAreaList(preData.state)
                        .listen()
                        .doAfterTerminate { view?.showLoading(false) }
                        .subscribe { areaList ->
                            view?.let {
                                // An empty area list ends the location chain early, returning
                                // preData with only state newly set.
                                if (areaList.isEmpty()) {
                                    it.returnLocation(preData)
                                } else {
                                    val areaLabel = it.loadString(R.string.create_ad_label_area_header)
                                    valueList = areaList
                                    it.setValues(areaLabel, valueList = valueList)
                                }
                            }
                        }
                addDisposable(disposable)
            }
            7 -> {
                val disposable = repo.getCityList(preData.state, preData.area)
                        .listen()
                        .doAfterTerminate { view?.showLoading(false) }
                        .subscribe { cityList ->
                            view?.let {
                                // As with areas, no cities returns the location with area set but
                                // city not.
                                if (cityList.isEmpty()) {
                                    it.returnLocation(preData)
                                } else {
                                    val cityLabel = it.loadString(R.string.create_ad_label_city_header)
                                    valueList = cityList
                                    it.setValues(cityLabel, valueList = valueList)
                                }
                            }
                        }
                addDisposable(disposable)
            }
            8 -> {
                // Built synchronously with no repository call, so no disposable is added.
                view?.let {
                    // Registration years from the current year down to the car's year, but not before 1920
                    val list = (Calendar.getInstance().get(Calendar.YEAR)
                            .downTo(if (preData.year > 1920) {
                                preData.year
                            } else {
                                1920
                            })
                            .map { year -> year.toString() })

                    val regYearLabel = it.loadString(R.string.create_ad_label_reg_year_header)
                    valueList = list
                    it.setValues(regYearLabel, valueList = list)
                    it.showLoading(false)
                }
            }
        }
    }

    /**
     * Types 1 and 8 parse the value with toInt, so a non-numeric string throws
     * NumberFormatException.
     */
    fun onValueSelected(value: String) {
        when (type) {
            1 -> {
                preData.year = value.toInt()
                // The number passed is the next step's type, so the new screen loads makes for the
                // year just set.
                view?.showSelection(preData, 2)
            }
            2 -> {
                preData.make = value
                view?.showSelection(preData, 3)
            }
            3 -> {
                preData.model = value
                view?.showSelection(preData, 4)
            }
            4 -> {
                preData.nickname = value
                // The nickname ends the vehicle chain; the init skip path for zero or one
                // nicknames makes the same call.
                view?.showAdditionalSelection(preData)
            }
            5 -> {
                preData.state = value
                view?.showSelection(preData, 6)
            }
            6 -> {
                preData.area = value
                view?.showSelection(preData, 7)
            }
            7 -> {
                preData.city = value
                // City is the last location step, so the filled preData is handed back instead of
                // opening another step.
                view?.returnLocation(preData)
            }
            8 -> {
                preData.regYear = value.toInt()
                view?.returnRegYear(preData)
            }
        }
    }

    fun onFilter(filterText: String) {
        // Case-insensitive substring match; an empty filter text keeps every value.
        val list = valueList.filter { it.contains(filterText, true) }
        view?.showFilterValues(list)
        // Popular makes exist only on the make step; other types filter just the main list.
        if (type == 2) {
            filterPopMakeList = popularMakeList.filter { it.name.contains(filterText, true) }
            view?.setPopularMakeValues(filterPopMakeList)
            // The filter may have emptied or refilled the popular list, so visibility is
            // recomputed here as well as on focus changes.
            doPopularShow()
        }
    }

    fun onSearchFocus(hasFocus: Boolean) {
        searchHasFocus = hasFocus
        // Focus changes alone can show or hide the popular section even when the filter text is
        // unchanged.
        doPopularShow()
    }

    private fun doPopularShow() {
        if (type == 2) {
            // Visible only when the search field has focus and at least one filtered popular make
            // remains.
            view?.showPopularMake(searchHasFocus && filterPopMakeList.isNotEmpty())
        }
    }

    /**
     * Popular-make taps skip onValueSelected but do the same as its type 2 branch; taps reaching
     * any other step are ignored.
     */
    fun onPopularMakeClick(value: String) {
        if (type == 2) {
            preData.make = value
            view?.showSelection(preData, 3)
        }
    }
}
