/*
 * Looks up the theme's selectable item background drawable id on the first call and keeps it for
 * later calls.
 */
package velrerex.consumer.utility.common

import android.content.Context
import velrerex.consumer.R
import velrerex.consumer.utility.getThemeDrawableId

private var selectableBackgroundId = 0
fun Context.selectableBackgroundId(): Int {
    // Zero stands for not looked up yet.
    if (selectableBackgroundId == 0) {
        selectableBackgroundId = this.getThemeDrawableId(R.attr.selectableItemBackground)
    }

    return selectableBackgroundId
}
