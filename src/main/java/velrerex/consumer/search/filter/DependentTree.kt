/*
 * Links filter nodes so that changing a node's enable state first resets each dependent child, and
 * each child's reset cascades to its own children before that child's listener fires. reset
 * returns a node to its default state only when doReset allows it, and subclasses may override
 * doReset.
 */
package velrerex.consumer.search.filter

open class DependentTree(private val defaultEnabled: Boolean = true) {

    private val childList: MutableList<DependentTree> = mutableListOf()

    var enableListener: ((Boolean) -> Unit)? = null

    /**
     * Setter form of [enableListener], as the filter presenter calls it.
     */
    @JvmName("putEnableListener")
    fun setEnableListener(listener: (Boolean) -> Unit) {
        enableListener = listener
    }

    fun addDependentChild(tree: DependentTree) {
        if (!childList.contains(tree)) childList.add(tree)
    }

    fun removeDependentChild(dependentTree: DependentTree) {
        childList.remove(dependentTree)
    }

    fun reset() {
        if (doReset()) {
            enableMe(defaultEnabled)
        }
    }

    fun enableChildren() {
        childList.forEach {
            it.enableMe(true)
        }
    }

    fun resetChildren() {
        childList.forEach {
            it.reset()
        }
    }

    fun enableMe(enabled: Boolean) {
        resetChildren()
        enableListener?.invoke(enabled)
    }

    protected open fun doReset() = true

}
