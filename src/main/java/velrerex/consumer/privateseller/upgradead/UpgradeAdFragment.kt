/*
 * Lets the user pick an ad upgrade package and hands each interaction to UpgradeAdPresenter. Radio
 * changes and Next clicks go to the presenter. The presenter then calls back to enable Next, load
 * the package image, show a confirmation dialog and finally return the selection. Views are looked
 * up through requireView on every call, so these callbacks work only while the fragment's view
 * exists.
 */
package velrerex.consumer.privateseller.upgradead

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioGroup

import androidx.appcompat.app.AlertDialog

import velrerex.consumer.R
import velrerex.consumer.base.BaseFragment
import velrerex.consumer.entity.UpgradeAdPackage
import velrerex.consumer.utility.common.loadImage

class UpgradeAdFragment : BaseFragment<UpgradeAdPresenter>(), UpgradeAdPresenter.View {

    companion object {
        fun newInstance() = UpgradeAdFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_upgrade_ad, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the advanced and premium radios map to a package, and any other checked id throws.
        requireView().findViewById<RadioGroup>(R.id.packageGroupLayout)
            .setOnCheckedChangeListener { _, checkedId: Int ->
                val uap = when (checkedId) {
                    R.id.advancedRadio -> UpgradeAdPackage.ADVANCED
                    R.id.premiumRadio -> UpgradeAdPackage.PREMIUM
                    else -> throw IllegalStateException("Invalid selection")
                }
                presenter.onPackageSelected(uap)
            }

        requireView().findViewById<Button>(R.id.nextButton).setOnClickListener { presenter.onNextClick() }

        // This runs after both listeners are attached. init then disables Next and starts loading
        // the image.
        presenter.init()
    }

    override fun enableNextButton(enable: Boolean) {
        requireView().findViewById<Button>(R.id.nextButton).isEnabled = enable
    }

    override fun setPackageImage(imgUrl: String) {
        val view = requireView().findViewById<ImageView>(R.id.packageImageView)
        view.loadImage(imgUrl, this)
    }

    /**
     * No dialog appears if the fragment has no context. The dialog's text depends on the package,
     * and any package other than the two upgrades throws. The presenter only calls this when a
     * package other than NONE is selected.
     */
    override fun showConfirmUpgradeAdDialog(pkg: UpgradeAdPackage) {
        context?.let {
            AlertDialog.Builder(it).apply {
                when (pkg) {
                    UpgradeAdPackage.ADVANCED -> {
                        setTitle(R.string.upgrade_ad_msg_upgrade_advanced_title)
                        setMessage(R.string.upgrade_ad_msg_upgrade_advanced_msg)
                    }
                    UpgradeAdPackage.PREMIUM -> {
                        setTitle(R.string.upgrade_ad_msg_upgrade_premium_title)
                        setMessage(R.string.upgrade_ad_msg_upgrade_premium_msg)
                    }
                    else -> throw IllegalStateException("Invalid package")
                }
                // Confirming is the only path that leads to returnSelection. Cancel, or dismissing
                // the dialog, leaves the screen as it is.
                setPositiveButton(R.string.upgrade_ad_label_upgrade) { _, _ ->
                    presenter.onUpgradeAdConfirmed()

                }
                setNegativeButton(velrerex.utilities.R.string.util_label_cancel) { _, _ ->
                }
                setCancelable(true)
            }.show()
        }
    }

    /**
     * Nothing happens when the fragment is detached. Otherwise the caller receives the package and
     * the activity closes.
     */
    override fun returnSelection(pkg: UpgradeAdPackage) {
        activity?.let {
            val intent = Intent().putExtra(UpgradeAdActivity.EXTRA_PACKAGE, pkg)
            it.setResult(Activity.RESULT_OK, intent)
            it.finish()
        }
    }
}
