package velrerex.consumer.privateseller.myad.adapters

/**
 * One ad package offered on the my-ad dashboard: its name and a short description.
 */
class PackageItem(val name: String, val desc: String)
