/*
 * Holds an insight's label and description string resources, plus its count.
 */
package velrerex.consumer.privateseller.myad.adapters

import androidx.annotation.StringRes

class InsightItem(@StringRes val labelResId: Int, @StringRes val descResId: Int, val count: Int)
