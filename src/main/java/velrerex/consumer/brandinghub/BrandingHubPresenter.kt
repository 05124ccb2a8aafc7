/*
 * Loads a seller's hub details once and pushes them into the view, keeping the result so that
 * sharing can use it later. init shows a loading state, subscribes to the repository, caches the
 * emitted HubInfo and fills every view field. Loading is hidden again after the stream terminates.
 * onShareClick does nothing until that cached info exists.
 */
package velrerex.consumer.brandinghub

import velrerex.consumer.R
import velrerex.consumer.base.BasePresenter
import velrerex.consumer.country.buildShareUrl
import velrerex.consumer.data.profile.repo.ProfileRepository
import velrerex.consumer.data.search.info.HubInfo
import velrerex.consumer.entity.ProfileType
import velrerex.consumer.entity.VehicleType
import velrerex.consumer.utility.icar.listen

class BrandingHubPresenter(view: View,
                           private val sellerId: String,
                           private val vehicleType: VehicleType,
                           private val repo: ProfileRepository
) : BasePresenter<BrandingHubPresenter.View>(view) {

    /**
     * Null until the first emission; until then share clicks are ignored.
     */
    private var info: HubInfo? = null

    override fun init() {
        view?.showLoading(true)
        // doAfterTerminate runs after both completion and error, so the loading state is always
        // cleared.
        addDisposable(repo.getHubDetails(sellerId).listen()
            .doAfterTerminate { view?.showLoading(false) }
            .subscribe { info ->
                this.info = info
                view?.apply {
                    setupContent(info, vehicleType)
                    setCompanyName(info.name)
                    showBranding(info.isMicrosite)
                    // A missing registration number becomes an empty string, which the view hides.
                    setCompanyId(info.registrationNo.orEmpty())
                    setProfileType(info.profileType, info.isTrusted)
                    // Cover and avatar are loaded only for microsites, matching showBranding
                    // hiding those views otherwise.
                    if (info.isMicrosite) {
                        setCoverImage(info.coverPicUrl.orEmpty())
                        setImageAvatar(info.profilePicUrl.orEmpty(), info.name)
                    }
                }
            })
    }

    fun onShareClick() {
        info?.let {
            view?.run {
                // The subject is formatted with the company name, and the URL is built from the
                // cached info.
                launchShare(loadString(R.string.bhub_msg_format_share_subject, it.name), it.buildShareUrl())
            }
        }
    }

    interface View : BasePresenter.View {
        fun setupContent(info: HubInfo, vehicleType: VehicleType)
        fun showBranding(show: Boolean)
        fun setCoverImage(imageUrl: String)
        fun setImageAvatar(imageUrl: String, name: String)
        fun setCompanyName(name: String)
        fun setCompanyId(companyId: String)
        fun setProfileType(profileType: ProfileType, trusted: Boolean)

        fun launchShare(subject: String, url: String)
    }
}
