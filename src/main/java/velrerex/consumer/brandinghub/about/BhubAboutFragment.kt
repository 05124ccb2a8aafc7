/*
 * Hosts the about screen. newInstance stores an AboutInfo in the fragment's arguments under
 * ARG_INFO. Once the view exists, onViewCreated calls presenter.init, which drives the View
 * methods below to show or hide the logo, info rows, shop picture and empty text.
 */
package velrerex.consumer.brandinghub.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import velrerex.consumer.R
import velrerex.consumer.base.BaseFragment
import velrerex.consumer.utility.common.loadImage
import velrerex.utilities.toVisibility
import kotlinx.android.synthetic.main.fragment_bhub_about.*

class BhubAboutFragment : BaseFragment<BhubAboutPresenter>(), BhubAboutPresenter.View {

    companion object {
        /**
         * Key under which newInstance stores the parcelled AboutInfo.
         */
        const val ARG_INFO = "data"

        fun newInstance(info: AboutInfo) =
            BhubAboutFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_INFO, info)
                }
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_bhub_about, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs only after the layout is inflated, because the presenter's callbacks touch the
        // views from that layout.
        presenter.init()
    }

    // The empty text and the content layout are always opposite: show=true hides the content and
    // shows the empty text.
    override fun showEmpty(show: Boolean) {
        contentLayout.visibility = toVisibility(!show)
        emptyTextView.visibility = toVisibility(show)
    }

    override fun showInfoGroup(show: Boolean) {
        infoGroup.visibility = toVisibility(show)
    }

    override fun showLogo(show: Boolean) {
        logoImageView.visibility = toVisibility(show)
    }

    override fun setLogo(logoUrl: String) {
        logoImageView.loadImage(logoUrl, this)
    }

    override fun showInfoList(show: Boolean) {
        infoRecyclerView.visibility = toVisibility(show)
    }

    // Each call installs a new layout manager and a new adapter over the given list. Fixed size is
    // set because the adapter's list never changes.
    override fun setInfoList(aboutList: List<AboutItem>) {
        infoRecyclerView.layoutManager = LinearLayoutManager(context)
        infoRecyclerView.adapter = BhubAboutAdapter(aboutList)
        infoRecyclerView.setHasFixedSize(true)
    }

    override fun showShop(show: Boolean) {
        shopGroup.visibility = toVisibility(show)
    }

    override fun setShopPic(picUrl: String) {
        shopImageView.loadImage(picUrl, this)
    }
}
