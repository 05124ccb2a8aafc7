/*
 * Shows specification groups as swipeable tabs, one page per outer key of the parsed JSON. The
 * JSON string comes from the activity unchanged. `onViewCreated` parses it and builds a pager
 * adapter. The adapter creates a `SpecsInfoFragment` for each group and uses the group key as the
 * tab title. The `TabLayout` is connected to the same `ViewPager` after its adapter is set, so the
 * tabs can read the page count and titles.
 */
package velrerex.consumer.cardetails.specs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.google.gson.reflect.TypeToken
import velrerex.consumer.R
import velrerex.consumer.base.ICarFragment
import velrerex.consumer.util.GSON
import velrerex.consumer.utility.common.arg

class SpecsTabFragment : ICarFragment() {

    companion object {
        private const val ARG_DATA = "data"
        private const val ARG_MULTILINE = "multiline"

        /**
         * The JSON must describe a map from group name to a map from row title to a list of
         * values.
         */
        fun newInstance(isMultiline: Boolean, dataJson: String): SpecsTabFragment {
            return SpecsTabFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_DATA, dataJson)
                    putBoolean(ARG_MULTILINE, isMultiline)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_specs_tab, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without the argument, "{}" parses to an empty map, and the pager then has zero pages and
        // no tabs.
        val specs = GSON.fromJson<Map<String, Map<String, List<String>>>>(arg.getString(ARG_DATA, "{}"), object : TypeToken<Map<String, Map<String, List<String>>>>() {}.type)
        val isMultiline = arg.getBoolean(ARG_MULTILINE)

        view.findViewById<ViewPager>(R.id.viewPager).apply {
            // Keeps up to three pages on each side of the current one alive, so swiping nearby
            // tabs does not rebuild their lists.
            offscreenPageLimit = 3
            adapter = SpecsPagerAdapter(isMultiline, specs)
        }

        view.findViewById<TabLayout>(R.id.tabLayout).apply {
            // Tabs are taken from `getPageTitle`, so their order matches the pages.
            setupWithViewPager(view.findViewById(R.id.viewPager))
        }
    }

    /**
     * Uses `childFragmentManager` so the pages belong to this fragment, and with this behavior
     * only the visible page is resumed.
     */
    private inner class SpecsPagerAdapter(private val multiline: Boolean, private val specs: Map<String, Map<String, List<String>>>) : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT){

        /**
         * Both lists come from the same map in one order, so index i pairs a group's title with
         * its rows.
         */
        private val titleList = specs.keys.toList()
        private val itemList = specs.values.toList()
        
        override fun getCount(): Int = specs.size

        override fun getItem(position: Int): Fragment {
            // Each page is given its group as a fresh copy serialized into its arguments.
            return SpecsInfoFragment.newInstance(multiline, itemList[position])
        }

        override fun getPageTitle(position: Int): CharSequence = titleList[position]
    }
}
