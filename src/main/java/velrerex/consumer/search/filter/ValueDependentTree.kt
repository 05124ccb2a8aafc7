package velrerex.consumer.search.filter

open class ValueDependentTree(defaultEnabled: Boolean = true) : DependentTree(defaultEnabled) {

    var setValueListener: ((String) -> Unit)? = null

    /**
     * Setter form of [setValueListener], as the filter presenter calls it.
     */
    @JvmName("putSetValueListener")
    fun setSetValueListener(listener: (String) -> Unit) {
        setValueListener = listener
    }

    fun setValue(value: String) {
        // An empty value returns the node to its default state and skips the value listener.
        if (value.isEmpty()) {
            reset()
            return
        } else {
            //"-1" resets the children, any other value enables them
            if (value == "-1") resetChildren()
            else enableChildren()
        }
        setValueListener?.invoke(value)
    }
}
