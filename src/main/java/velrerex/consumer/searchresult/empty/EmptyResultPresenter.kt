/*
 * Decides what the empty-result screen shows and where a tapped suggestion leads. init fills the
 * view once: the title is the searched keyword, or a stock string when it is blank; the picture
 * depends on whether the form is for a bike; keyword chips appear when any keywords were given,
 * otherwise the top makes. Each suggestion handler builds a fresh SearchForm holding only the
 * original vehicle type plus the chosen make or keyword.
 */
package velrerex.consumer.searchresult.empty

import velrerex.consumer.R
import velrerex.consumer.base.BasePresenter
import velrerex.consumer.entity.SearchForm
import velrerex.consumer.utility.icar.isBike

class EmptyResultPresenter(view: View, private val searchForm: SearchForm,
                           private val keywords: List<String>)
    : BasePresenter<EmptyResultPresenter.View>(view) {

    interface View : BasePresenter.View {

        fun openSearchResult(searchForm: SearchForm)
        fun setKeywords(keywordList: List<String>)

        fun setTitle(title: String)
        fun setVehicleType(isBike: Boolean)

        fun showTopMake(isBike: Boolean)
    }

    override fun init() {
        // The view is nullable, so init does nothing when no view is attached.
        view?.apply {
            if (searchForm.keyword.isNotBlank()) {
                setTitle(searchForm.keyword)
            } else {
                setTitle(loadString(R.string.search_result_label_no_result_title))
            }

            val isBike = searchForm.isBike()

            setVehicleType(isBike)

            if (keywords.isNotEmpty()) {
                setKeywords(keywords)
            } else {
                showTopMake(isBike)
            }

        }
    }

    /**
     * on make suggestion selected
     */
    fun onMakeSuggestionSelected(make: String) {
        // A new form is built so that other filters from the failed search are not carried over.
        val searchForm = SearchForm()
        searchForm.vehicleType = this.searchForm.vehicleType
        searchForm.make = make

        // The new results screen is started before this screen exits.
        view?.openSearchResult(searchForm)
        view?.exit()
    }

    /**
     * on keyword suggestion selected
     */
    fun onKeywordSuggestionSelected(keyword: String) {
        val searchForm = SearchForm()
        searchForm.vehicleType = this.searchForm.vehicleType
        searchForm.keyword = keyword

        view?.openSearchResult(searchForm)
        view?.exit()
    }
}
