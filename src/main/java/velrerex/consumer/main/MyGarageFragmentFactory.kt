/*
 * Creates a new MyGarageFragment on each invoke, as a Fragment factory.
 */
package velrerex.consumer.main

import androidx.fragment.app.Fragment
import velrerex.consumer.mygarage.MyGarageFragment

private object MyGarageFragmentFactory : () -> Fragment {
    override fun invoke(): Fragment {
        return MyGarageFragment.newInstance()
    }
}
