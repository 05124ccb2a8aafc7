/*
 * Adapts HomeAdapter.Callback to HomePresenter by forwarding each click or event, with its
 * arguments unchanged, to the presenter. Nearly every route calls the presenter method of the same
 * name. The one exception is onNewsMenuClick, which calls onMoreNewsClick, so the news menu entry
 * and the news row's more button reach the presenter the same way. The class keeps no state of its
 * own and is open, so a subclass can override single routes.
 */
package velrerex.consumer.home

import velrerex.consumer.data.search.info.HubSnippetInfo
import velrerex.consumer.data.search.info.ListingInfo
import velrerex.consumer.data.search.info.PopularStateInfo
import velrerex.consumer.home.adapter.HomeAdapter
import velrerex.consumer.home.entity.HomeNewCarItem
import velrerex.consumer.home.entity.HomeNewsItem
import velrerex.consumer.home.entity.ListingGroup

/**
 * HomeAdapter.Callback also extends the listing, news, new car, Storyly and check-price callbacks.
 * One instance of this class therefore serves the home adapter and every nested adapter or holder
 * that receives it.
 */
internal open class AdapterCallbackImpl(private val presenter: HomePresenter) : HomeAdapter.Callback {

    override fun onSellMenuClick() {
        presenter.onSellMenuClick()
    }

    override fun onMyGarageMenuClick() {
        presenter.onMyGarageMenuClick()
    }

    override fun onCheckCarPriceMenuClick() {
        presenter.onCheckCarPriceMenuClick()
    }

    override fun onServiceCentersMenuClick() {
        presenter.onServiceCentersMenuClick()
    }

    override fun onInsuranceMenuClick() {
        presenter.onInsuranceMenuClick()
    }

    /**
     * Goes to the same presenter method as onMoreNewsClick below, not to a separate news-menu
     * handler.
     */
    override fun onNewsMenuClick() {
        presenter.onMoreNewsClick()
    }

    override fun onSavedMenuClick() {
        presenter.onSavedMenuClick()
    }

    override fun onCompareMenuClick() {
        presenter.onCompareMenuClick()
    }

    override fun onCalculatorMenuClick() {
        presenter.onCalculatorMenuClick()
    }

    override fun onCloseEmptyPinClick() {
        presenter.onCloseEmptyPinClick()
    }

    override fun onPinClick() {
        presenter.onPinClick()
    }

    override fun onLocationClick(info: PopularStateInfo) {
        presenter.onLocationClick(info)
    }

    override fun onNewsClick(item: HomeNewsItem) {
        presenter.onNewsClick(item)
    }

    override fun onMoreNewsClick() {
        presenter.onMoreNewsClick()
    }

    override fun onListingClick(info: ListingInfo) {
        presenter.onListingClick(info)
    }

    override fun onMoreListingClick(listingGroup: ListingGroup) {
        presenter.onMoreListingClick(listingGroup)
    }

    override fun onHubClick(info: HubSnippetInfo) {
        presenter.onHubClick(info)
    }

    override fun onNewCarClick(info: HomeNewCarItem) {
        presenter.onNewCarClick(info)
    }

    override fun onMoreNewCarClick() {
        presenter.onMoreNewCarClick()
    }

    /**
     * label and action are passed through as given; this class does not read them.
     */
    override fun onStorylyEvent(label: String, action: String) {
        presenter.onStorylyEvent(label, action)
    }

    override fun onCheckPriceClick() {
        presenter.onCheckPriceClick()
    }
}
