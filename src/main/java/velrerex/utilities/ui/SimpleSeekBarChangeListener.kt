package velrerex.utilities.ui

import android.widget.SeekBar

/**
 * You can extends this class to implements [SeekBar.OnSeekBarChangeListener]
 * and override the methods you want.
 */
open class SimpleSeekBarChangeListener : SeekBar.OnSeekBarChangeListener {
    /**
     * All three callbacks are empty so subclasses override only the ones they need.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Do nothing.
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        // Do nothing.
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        // Do nothing.
    }
}
