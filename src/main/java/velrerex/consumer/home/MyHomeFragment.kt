/*
 * Home screen fragment bound to MyHomePresenter; newInstance only constructs it.
 */
package velrerex.consumer.home

class MyHomeFragment : HomeFragment<MyHomePresenter>(), MyHomePresenter.View {

    companion object {
        fun newInstance(): MyHomeFragment {
            return MyHomeFragment()
        }
    }
}
