/*
 * Hosts a single subclass-built fragment in the container view and keeps the fragment property
 * pointing at the live instance across recreation.
 */
package velrerex.consumer.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import velrerex.consumer.R

abstract class ContainerActivity<T : Fragment> : ICarActivity() {

    protected open val layoutResId: Int = R.layout.activity_container

    lateinit var fragment: T
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (layoutResId != 0)
            setContentView(layoutResId)
        // On recreation the fragment manager restores the fragment itself, so it is looked up by
        // its tag instead of being built again, which would add a duplicate.
        if (savedInstanceState == null) {
            fragment = initFragment()
            supportFragmentManager.beginTransaction()
                .add(R.id.container, fragment, "base_fragment").commit()
        } else
            @Suppress("UNCHECKED_CAST")
            fragment = supportFragmentManager.findFragmentByTag("base_fragment") as T
    }

    abstract fun initFragment(): T
}
