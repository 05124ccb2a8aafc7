/*
 * Describes the listing sections, each pairing a numeric type and title and description string
 * resources with a SearchForm that selects its listings. Each subclass builds its form in the
 * constructor, either by editing a form the caller passed in through apply or by creating a fresh
 * SearchForm. Results arrive through listingList, whose setter copies the list and marks the group
 * loaded. Pinned clears both when its saved search changes.
 */
package velrerex.consumer.home.entity

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import velrerex.consumer.R
import velrerex.consumer.data.search.info.ListingInfo
import velrerex.consumer.entity.MicroAppInfo
import velrerex.consumer.entity.MicroAppListInfo
import velrerex.consumer.entity.SaveSearchForm
import velrerex.consumer.entity.SearchForm
import velrerex.consumer.entity.SortType
import velrerex.consumer.entity.VehicleType
import velrerex.consumer.utility.icar.carsome
import velrerex.consumer.utility.icar.isBike

abstract class ListingGroup(
    val type: Int,
    val titleResId: Int = R.string.search_label_search_results,
    @StringRes val descResId: Int = 0,
    searchForm: SearchForm
) {
    /**
     * Mutable so Pinned can replace the form whenever its saveForm changes.
     */
    var searchForm: SearchForm = searchForm
    // Assigning a list (even an empty one) marks the group as loaded
    var listingList: List<ListingInfo> = listOf()
        set(v) {
            isDataLoaded = true
            // Copies into a new ArrayList so later changes to the caller's list do not show
            // through.
            field = ArrayList(v)
        }
    /**
     * Only becomes true through the listingList setter, and only Pinned resets it to false.
     */
    var isDataLoaded = false
        protected set

    /**
     * apply edits the caller's form itself, so the passed object also ends up with isSearch =
     * true.
     */
    class SearchData(form: SearchForm)
        : ListingGroup(TYPE_SEARCH, R.string.search_label_search_results, searchForm = form.apply { isSearch = true })

    /**
     * Any vehicleType on a passed form is overwritten with CAR.
     */
    class HotDeals(form: SearchForm = SearchForm())
        : ListingGroup(TYPE_HOT_DEALS, R.string.home_label_hot_deals, searchForm = form.apply { vehicleType = VehicleType.CAR; isHotDeal = true })

    /**
     * The title follows the vehicle type; for example, a type where isBike() is true gets
     * home_label_latest_bikes.
     */
    class Latest(vehicleType: VehicleType = VehicleType.CAR)
        : ListingGroup(TYPE_LATEST, if (vehicleType.isBike()) R.string.home_label_latest_bikes else R.string.home_label_latest_cars, searchForm = SearchForm().apply { this.vehicleType = vehicleType; sort = SortType.LATEST_UPDATED })

    class Recommended(vehicleType: VehicleType = VehicleType.CAR)
        : ListingGroup(TYPE_RECOMMENDED, if (vehicleType.isBike()) R.string.home_label_recommended_bikes else R.string.home_label_recommended_cars, searchForm = SearchForm().apply { this.vehicleType = vehicleType })

    /**
     * The form carries only the listing IDs and keeps every other SearchForm default.
     */
    class CtrRecommend(listingIds: List<Long>)
        : ListingGroup(TYPE_CTR_RECOMMEND, R.string.search_result_label_ctr_recommend, searchForm = SearchForm().apply { this.listingIds = listingIds })

    class Similar(vehicleType: VehicleType = VehicleType.CAR)
        : ListingGroup(TYPE_SIMILAR, R.string.search_label_search_results, searchForm = SearchForm().apply { this.vehicleType = vehicleType })

    class Seller(vehicleType: VehicleType, sellerId: String)
        : ListingGroup(TYPE_SELLER, R.string.search_label_search_results, searchForm = SearchForm().apply { this.vehicleType = vehicleType; this.sellerId = sellerId }) {

        // Keeps only vehicleType and sellerId from the given form and drops its other filters.
        constructor(form: SearchForm) : this(form.vehicleType, form.sellerId)
    }

    /**
     * A null saveForm gives an empty SearchForm.
     */
    class Pinned(saveForm: SaveSearchForm?)
        : ListingGroup(TYPE_PINNED, R.string.home_label_pinned_saved_search, searchForm = saveForm?.searchForm ?: SearchForm()) {

        var saveForm: SaveSearchForm? = saveForm
            set(v) {
                field = v
                searchForm = v?.searchForm ?: SearchForm()
                // This order matters: assigning listingList sets isDataLoaded to true, so it must
                // be cleared again afterwards to force a reload.
                listingList = listOf()
                isDataLoaded = false
            }
        val hasPinned: Boolean inline get() = saveForm != null
    }

    /**
     * A form whose vehicleType is NONE is changed to CAR in place before being stored.
     */
    abstract class MicroApp(type: Int = TYPE_MICROAPP, val microApp: MicroAppInfo, form: SearchForm, @StringRes titleResId: Int, @StringRes descResId: Int = 0, @DrawableRes val logoResId: Int = 0, @DrawableRes val actionLogoResId: Int = 0, @StringRes val actionTitleResId: Int = 0, @StringRes val actionSubtitleResId: Int = 0)
        : ListingGroup(type, titleResId, descResId, form.apply { if (vehicleType == VehicleType.NONE) vehicleType = VehicleType.CAR })

    /**
     * Differs from MicroApp only in its default type, TYPE_MICROAPP_EXT.
     */
    abstract class MicroAppExt(type: Int = TYPE_MICROAPP_EXT, microApp: MicroAppInfo, form: SearchForm, @StringRes titleResId: Int, @StringRes descResId: Int = 0, @DrawableRes logoResId: Int = 0, @DrawableRes actionLogoResId: Int = 0, @StringRes actionTitleResId: Int = 0, @StringRes actionSubtitleResId: Int = 0)
        : MicroApp(type, microApp, form, titleResId, descResId, logoResId, actionLogoResId, actionTitleResId, actionSubtitleResId)

    /**
     * The passed form is edited in place, and the same string resource is used for both the title
     * and the action title.
     */
    class Carsome(mcaList: MicroAppListInfo, form: SearchForm = SearchForm())
        : MicroApp(TYPE_CARSOME, mcaList.carsome(), form.apply { setCarsome(true) }, R.string.home_label_carsome_cert, 0, R.drawable.ico_logo_carsome_certified, R.drawable.ico_carsome_white_car, R.string.home_label_carsome_cert, R.string.home_msg_carsome_desc)

    companion object {
        const val TYPE_SEARCH = 1
        const val TYPE_HOT_DEALS = 2
        const val TYPE_LATEST = 3
        const val TYPE_RECOMMENDED = 4
        const val TYPE_SIMILAR = 5
        const val TYPE_SELLER = 6
        const val TYPE_PINNED = 7
        const val TYPE_CTR_RECOMMEND = 8
        const val TYPE_MICROAPP = 9
        const val TYPE_MICROAPP_EXT = 10
        const val TYPE_CARSOME = 11
        const val TYPE_CUSTOM = 100
    }
}
