/*
 * Shows the list of terms documents and opens one when tapped: the presenter builds the list in
 * init and hands it to setTermsList, row taps go back to the presenter through the adapter
 * callback, and the presenter answers with openTerms, which starts TermsActivity.
 */
package velrerex.consumer.terms.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import velrerex.consumer.R
import velrerex.consumer.base.BaseFragment
import velrerex.consumer.databinding.FragmentTermsListBinding
import velrerex.consumer.terms.TermsActivity
import velrerex.consumer.terms.TermsItem

class TermsListFragment : BaseFragment<TermsListPresenter>(), TermsListPresenter.View {
    companion object {
        fun newInstance(): TermsListFragment = TermsListFragment()
    }

    private lateinit var bind: FragmentTermsListBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        bind = DataBindingUtil.inflate(inflater, R.layout.fragment_terms_list, container, false)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the binding is set because setTermsList reads it.
        presenter.init()
    }

    override fun setTermsList(termsItems: List<TermsItem>) {
        // The layout manager, divider and adapter are all set here, so the recycler stays empty
        // until the presenter supplies a list.
        with (bind.termsRecycler) {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            adapter = TermsAdapter(termsItems, object : TermsAdapter.Callback {
                override fun onTermsClick(item: TermsItem) {
                    presenter.onTermsClick(item)
                }
            })
        }
    }

    override fun openTerms(item: TermsItem) {
        // Does nothing if the fragment is no longer attached to a context.
        context?.let { TermsActivity.start(it, item) }
    }
}
