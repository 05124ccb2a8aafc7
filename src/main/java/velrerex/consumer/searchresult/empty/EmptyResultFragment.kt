/*
 * Renders the empty-result screen as the view of EmptyResultPresenter. Once the layout exists,
 * presenter.init pushes the title, the picture and either keyword chips or a popular-make grid
 * back through the View methods. Both suggestion kinds share one label and one RecyclerView, so
 * whichever setter runs sets that label's text and the list's layout manager and adapter. Taps on
 * a suggestion go back to the presenter, which opens a new search and exits.
 */
package velrerex.consumer.searchresult.empty

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import velrerex.consumer.R
import velrerex.consumer.base.BaseFragment
import velrerex.consumer.entity.SearchForm
import velrerex.consumer.search.selection.PopularMakeAdapter
import velrerex.consumer.searchresult.SearchResultActivity
import velrerex.consumer.searchresult.adapter.KeywordSuggestionAdapter
import velrerex.utilities.setImageResCompat

class EmptyResultFragment : BaseFragment<EmptyResultPresenter>(), EmptyResultPresenter.View {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_empty_result, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init must run after the layout is inflated, because the View callbacks reach their
        // widgets through view!! and would throw on a null view.
        presenter.init()
    }

    companion object {

        fun newInstance(searchForm: SearchForm, keywords: Array<String>): EmptyResultFragment {
            val fragment = EmptyResultFragment()
            val arguments = Bundle()
            // The arguments reuse the activity's extra keys, so the same names identify the form
            // and keywords in both places.
            arguments.putParcelable(EmptyResultActivity.EXTRA_SEARCH_FORM, searchForm)
            arguments.putStringArray(EmptyResultActivity.EXTRA_KEYWORDS, keywords)
            fragment.arguments = arguments
            return fragment
        }

    }

    override fun setTitle(title: String) {
        // Does nothing if the fragment is no longer attached to an activity.
        activity?.setTitle(title)
    }

    override fun setVehicleType(isBike: Boolean) {
        val imageView = view!!.findViewById<ImageView>(R.id.emptyImageView)
        imageView.setImageResCompat(if (isBike) R.drawable.img_no_results_bike else R.drawable.img_no_results_car)
    }

    override fun showTopMake(isBike: Boolean) {
        view!!.findViewById<TextView>(R.id.emptySuggestionLabel)
                .setText(if (isBike) R.string.search_result_label_top_bike_make else R.string.search_result_label_top_car_make)

        view!!.findViewById<RecyclerView>(R.id.emptyRecycler)
                .let {
                    // Makes are laid out in a grid four columns wide.
                    it.layoutManager = GridLayoutManager(it.context, 4)
                    // A chosen make comes back as a string to onMakeSelected.
                    it.adapter = PopularMakeAdapter(it.context, true,
                            isBike, this::onMakeSelected)
                }
    }

    override fun setKeywords(keywordList: List<String>) {

        view!!.findViewById<TextView>(R.id.emptySuggestionLabel)
                .setText(R.string.search_result_label_keyword_label)

        view!!.findViewById<RecyclerView>(R.id.emptyRecycler)
                .let {
                    // Nested scrolling and the chip layout's own scrolling are both switched off,
                    // and each row holds at most two chips, centered densely.
                    it.isNestedScrollingEnabled = false
                    it.layoutManager = ChipsLayoutManager.newBuilder(it.context)
                            .setScrollingEnabled(false)
                            .setMaxViewsInRow(2)
                            .setRowStrategy(ChipsLayoutManager.STRATEGY_CENTER_DENSE)
                            .withLastRow(true)
                            .build()
                    // A tapped keyword is passed as a string to onKeywordSelected.
                    it.adapter = KeywordSuggestionAdapter(keywordList, this::onKeywordSelected)
                }
    }

    override fun openSearchResult(searchForm: SearchForm) {
        context?.apply {
            // Skipped when the fragment has no context, for example after it has been detached.
            SearchResultActivity.start(this, 1, searchForm)
        }
    }

    /**
     * on make suggestion selected
     */
    private fun onMakeSelected(make: String) {
        presenter.onMakeSuggestionSelected(make)
    }

    /**
     * on keyword suggestion selected
     */
    private fun onKeywordSelected(keyword: String) {
        presenter.onKeywordSuggestionSelected(keyword)
    }

}
