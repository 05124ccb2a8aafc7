/*
 * Guides a seller through narrowing a fetched vehicle list by transmission, variant and engine
 * capacity before the variant list is shown. The vehicle list is loaded in init, and the value
 * options per type are built from it once. Each selection then recomputes filterList, the vehicles
 * matching every non-blank choice, and greys out options no remaining vehicle has. Any type left
 * with exactly one option is auto-selected. selectedValueMap is the single record of choices:
 * onNextClick copies it into preData, and onResetClick blanks it.
 */
package velrerex.consumer.privateseller.createad.selection.addinfo

import velrerex.consumer.R
import velrerex.consumer.base.BasePresenter
import velrerex.consumer.data.privateseller.info.VehicleInfo
import velrerex.consumer.data.privateseller.repo.PrivateSellerRepository
import velrerex.consumer.privateseller.createad.entity.PreData
import velrerex.consumer.privateseller.createad.selection.addinfo.InfoType.ENGINE_CC
import velrerex.consumer.privateseller.createad.selection.addinfo.InfoType.TRANSMISSION
import velrerex.consumer.privateseller.createad.selection.addinfo.InfoType.VARIANT
import velrerex.consumer.utility.icar.listen

class CadAddInfoPresenter(
    view: View,
    private val preData: PreData,
    private val repo: PrivateSellerRepository
) : BasePresenter<CadAddInfoPresenter.View>(view) {
    /**
     * A blank string means "not chosen". Types with no values at all are removed from this map, so
     * allValuesSelected only checks the types actually shown.
     */
    val selectedValueMap = mutableMapOf(
        Pair(TRANSMISSION, ""),
        Pair(VARIANT, ""),
        Pair(ENGINE_CC, "")
    )
    private val addInfoMap = mutableMapOf<InfoType, CadAddInfoItem>(
        Pair(
            TRANSMISSION, CadAddInfoItem(
                TRANSMISSION,
                R.drawable.ico_create_transmission,
                view.loadString(R.string.create_ad_label_transmission)
            )
        ),
        Pair(
            VARIANT, CadAddInfoItem(
                VARIANT,
                R.drawable.ico_create_variant,
                view.loadString(R.string.create_ad_label_variant)
            )
        ),
        Pair(
            ENGINE_CC, CadAddInfoItem(
                ENGINE_CC,
                R.drawable.ico_create_engine_capacity,
                view.loadString(R.string.create_ad_label_engine_capacity)
            )
        )
    )
    /**
     * Set only when the fetch returns more than five vehicles; the filtering methods read it and
     * must not run before that.
     */
    private lateinit var infoList: List<VehicleInfo>
    private var filterList = listOf<VehicleInfo>()
    /**
     * Types with no non-blank value in the fetched data; buildPairs skips them so they never come
     * back after init.
     */
    private val removedKey = mutableListOf<InfoType>()

    override fun init() {
        view?.run {
            showLoading(true)
            enableNext(false)
        }
        // The error branch only hides the loading state; the form stays empty and Next stays
        // disabled.
        addDisposable(repo.getVehicleList(preData.year, preData.make, preData.model, preData.nickname)
            .listen().subscribe({ it ->
                view?.run {
                    // With only a few vehicles there is nothing to narrow down, go straight to the list
                    if (it.size <= 5) {
                        // handledFilter is false here because no narrowing happened, unlike
                        // onNextClick, which passes the already filtered list.
                        showVariantList(preData, it, false)
                    } else {
                        infoList = it
                        initAddInfoMap()
                        updateAddInfoMap()
                        setValues(buildCleanList())
                        enableNext(allValuesSelected())
                        showLoading(false)
                    }
                }
            }, { view?.showLoading(false) }))
    }

    fun onValueSelected(type: InfoType, value: String) {
        // A type that already has a choice ignores further taps; only onResetClick clears it.
        if (!selectedValueMap[type].isNullOrBlank())
            return

        selectedValueMap[type] = value
        updateAddInfoMap()

        view?.setValues(buildCleanList())
        view?.enableNext(allValuesSelected())
    }

    fun onNextClick() {
        preData.transmission = selectedValueMap[TRANSMISSION] ?: ""
        preData.variant = selectedValueMap[VARIANT] ?: ""
        preData.engineCc = selectedValueMap[ENGINE_CC] ?: ""
        view?.showVariantList(preData, filterList, true)
    }

    fun onResetClick() {
        selectedValueMap.keys.forEach {
            selectedValueMap[it] = ""
        }

        val valueListMap = mutableMapOf<InfoType, List<CadAddInfoItem.Value>>()
        // Clears the flags on the full option lists from initAddInfoMap, so every option is
        // available again.
        addInfoMap.forEach {
            it.value.valueList.forEach { value ->
                value.isSelected = false
                value.isDisabled = false
            }
            valueListMap[it.key] = it.value.valueList
        }
        // Types that have only one option across all vehicles get selected again right away, since
        // the user has no alternative.
        preselectSingle(valueListMap)

        view?.run {
            setValues(buildCleanList())
            // Next is enabled again when preselection filled every remaining type.
            enableNext(allValuesSelected())
        }
    }

    private fun allValuesSelected() = selectedValueMap.values.none { it.isBlank() }

    private fun initAddInfoMap() {
        // Sorting by engineCc keeps the options in every type in that order. updateAddInfoMap
        // sorts the same way, so option lists line up between the two.
        val parsedList = infoList.sortedBy { it.engineCc }
        val valueListMap = mutableMapOf(
            Pair(TRANSMISSION, buildValues(parsedList) { it.transmission }),
            Pair(VARIANT, buildValues(parsedList) { it.variant }),
            Pair(ENGINE_CC, buildValues(parsedList) { it.engineCcFormatted })
        )

        // Types without any value are dropped from the form
        removedKey.addAll(valueListMap.filter {
            it.value.isEmpty()
        }.keys)
        removedKey.forEach {
            selectedValueMap.remove(it)
            addInfoMap.remove(it)
            valueListMap.remove(it)
        }

        // The preselection runs before the lists are attached, so single options already appear
        // selected on first display.
        preselectSingle(valueListMap)
        addInfoMap.forEach {
            it.value.valueList = valueListMap[it.key] ?: mutableListOf()
        }
    }

    private fun buildValues(
        list: List<VehicleInfo>,
        function: (VehicleInfo) -> String,
    ): MutableList<CadAddInfoItem.Value> {
        return list.map {
            CadAddInfoItem.Value(function.invoke(it))
        }.distinct().filter { it.value.isNotBlank() }.toMutableList()
    }

    private fun updateAddInfoMap() {
        // A vehicle stays only if no chosen type disagrees with it. For example, with (Auto, A),
        // (Auto, B) and (Manual, A), choosing Manual keeps just (Manual, A).
        filterList = infoList.sortedBy { it.engineCc }.filter { vehicleInfo ->
            selectedValueMap.none {
                it.value.isNotBlank() && getValue(vehicleInfo, it.key) != it.value
            }
        }

        val valueListMap = mutableMapOf<InfoType, List<CadAddInfoItem.Value>>().also {
            it.buildPairs(TRANSMISSION) { info -> info.transmission }
            it.buildPairs(VARIANT) { info -> info.variant }
            it.buildPairs(ENGINE_CC) { info -> info.engineCcFormatted }
            // In the example above, VARIANT would now hold only A, so A is auto-selected and
            // written into selectedValueMap.
            preselectSingle(it)
        }

        addInfoMap.forEach {
            val list = valueListMap[it.key] ?: mutableListOf()
            // Walks the full option lists from init so that options missing from the filtered
            // lists are disabled rather than removed; they stay visible but greyed out.
            it.value.valueList.forEach { value ->
                val itemIndex = list.indexOf(value)
                if (itemIndex == -1) {
                    value.isDisabled = true
                    // This return works like continue: it skips to the next option of the same
                    // type.
                    return@forEach
                }

                value.isSelected = list[itemIndex].isSelected
            }
        }
    }

    private fun MutableMap<InfoType, List<CadAddInfoItem.Value>>.buildPairs(
        type: InfoType,
        function: (VehicleInfo) -> String
    ) {
        if (removedKey.contains(type)) return
        this[type] = filterList.map { function.invoke(it) }.distinct()
            .filter { it.isNotBlank() }.map { item ->
                CadAddInfoItem.Value(item).also { value ->
                    selectedValueMap[type]?.takeIf { it.isNotBlank() }?.let { selected ->
                        value.isSelected = selected == item
                        value.isDisabled = selected != item
                    }
                }
            }.toMutableList()
    }

    private fun getValue(info: VehicleInfo, type: InfoType): String {
        return when (type) {
            TRANSMISSION -> info.transmission
            VARIANT -> info.variant
            ENGINE_CC -> info.engineCcFormatted
        }
    }

    /**
     * The parameter shadows the field of the same name. It is applied to the freshly built lists,
     * and each single-element list has its value recorded as the choice.
     */
    private fun preselectSingle(addInfoMap: Map<InfoType, List<CadAddInfoItem.Value>>) {
        addInfoMap.forEach {
            it.value.singleOrNull()?.run {
                isSelected = true
                selectedValueMap[it.key] = value
            }
        }
    }

    /**
     * Types whose options are all gone are hidden rather than shown as empty rows.
     */
    private fun buildCleanList() = addInfoMap.filter {
        it.value.valueList.isNotEmpty()
    }.values.toList()

    interface View : BasePresenter.View {
        fun setValues(itemList: List<CadAddInfoItem>)
        // handledFilter tells the view whether vehicleList is already narrowed by the choices
        // stored in preData.
        fun showVariantList(preData: PreData, vehicleList: List<VehicleInfo>, handledFilter: Boolean)
        fun enableNext(enable: Boolean)
    }
}
