package velrerex.consumer.home.adapter

/**
 * View type ids for the home list; each must stay distinct, since equal ids would share view
 * holders.
 */
private const val TYPE_MENU = 0
private const val TYPE_LISTINGS = 1
private const val TYPE_HUB = 2
private const val TYPE_EMPTY_PIN = 3
private const val TYPE_LOCATION = 4
private const val TYPE_NEWS = 5
private const val TYPE_NEW_CAR = 6
private const val TYPE_MICROAPP = 7
private const val TYPE_MICROAPP_EXT = 8
private const val TYPE_STORYLY = 9
private const val TYPE_STORYLY_WIDE = 10
private const val TYPE_CHECK_PRICE = 11

/**
 * Payload tags for partial row updates, kept above the view type range so the two sets of numbers
 * never collide.
 */
private const val TAG_NEWS_UPDATE = 31
private const val TAG_HUB_UPDATE = 32
private const val TAG_GROUP_UPDATE = 33
private const val TAG_LOCATION_UPDATE = 34
private const val TAG_NEW_CAR_UPDATE = 35
