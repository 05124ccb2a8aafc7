package velrerex.utilities.widget

/**
 * @param viewable whether this bar is visible to user.
 */
class BarInfo(val listingId: Long,
              val imageUrl: String,
              val title: String,
              val price: String,
              val viewable: Boolean = true)
