/*
 * Keeps the selected package and controls the upgrade flow. Next is enabled only after a package
 * is chosen. A click then needs a selection and network access before the confirmation dialog
 * appears, and confirming returns the package. init loads the package image from the repository.
 */
package velrerex.consumer.privateseller.upgradead

import velrerex.consumer.base.BasePresenter
import velrerex.consumer.data.privateseller.repo.PrivateSellerRepository
import velrerex.consumer.entity.UpgradeAdPackage
import velrerex.consumer.utility.icar.listen

import javax.inject.Inject

class UpgradeAdPresenter @Inject constructor(
    view: View,
    val repo: PrivateSellerRepository
) : BasePresenter<UpgradeAdPresenter.View>(view) {

    interface View : BasePresenter.View {
        fun enableNextButton(enable: Boolean)
        fun setPackageImage(imgUrl: String)
        fun showConfirmUpgradeAdDialog(pkg: UpgradeAdPackage)
        fun returnSelection(pkg: UpgradeAdPackage)
    }

    /**
     * Starts at NONE, so Next clicks are ignored until a radio is checked.
     */
    private var pkgType: UpgradeAdPackage = UpgradeAdPackage.NONE

    override fun init() {
        view?.enableNextButton(false)
        view?.showLoading(true)
        // The subscription is registered with addDisposable. Loading is hidden whether the stream
        // completes or fails, and each emitted URL is sent to the view.
        val subscribe = repo.getAdPackages()
            .listen()
            .doAfterTerminate { view?.showLoading(false) }
            .subscribe { imgUrl -> view?.setPackageImage(imgUrl) }
        addDisposable(subscribe)
    }

    fun onPackageSelected(type: UpgradeAdPackage) {
        // Picking the same package again skips the repeated button update.
        if (pkgType != type) {
            pkgType = type
            view?.enableNextButton(pkgType != UpgradeAdPackage.NONE);
        }
    }

    fun onNextClick() {
        when {
            pkgType == UpgradeAdPackage.NONE -> return
            // A false or missing network answer, including a null view, falls through to the
            // no-connection branch.
            view?.isNetworkAvailable() == true ->
                view?.showConfirmUpgradeAdDialog(pkgType)
            else -> view?.showNoConnectionDialog()
        }
    }

    fun onUpgradeAdConfirmed() {
        view?.returnSelection(pkgType)
    }
}
