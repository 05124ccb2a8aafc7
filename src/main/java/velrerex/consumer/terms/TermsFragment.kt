/*
 * Shows one terms document as a local asset page in a WebView; the presenter calls setTitle and
 * loadTerms from init, which runs here only once the view binding exists.
 */
package velrerex.consumer.terms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import velrerex.consumer.R
import velrerex.consumer.base.BaseFragment
import velrerex.consumer.databinding.FragmentTermsBinding

class TermsFragment : BaseFragment<TermsPresenter>(), TermsPresenter.View {
    companion object {
        fun newInstance(terms: TermsItem): TermsFragment {
            return TermsFragment().apply {
                // The item is stored under the same key the activity uses for its intent extra.
                arguments = Bundle().apply { putParcelable(TermsActivity.EXTRA_TERMS, terms) }
            }
        }
    }

    private lateinit var bind: FragmentTermsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        bind = DataBindingUtil.inflate(inflater, R.layout.fragment_terms, container, false)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must follow onCreateView, since the view callbacks below use the lateinit binding.
        presenter.init()
    }

    override fun setTitle(name: String) {
        activity?.title = name
    }

    override fun loadTerms(path: String) {
        bind.webView.loadUrl(String.format("file:///android_asset/%s", path))
    }
}
