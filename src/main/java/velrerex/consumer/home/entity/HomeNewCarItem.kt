/*
 * Plain holder for one new-car entry's title, image, price text and page link.
 */
package velrerex.consumer.home.entity

class HomeNewCarItem(
    val title: String,
    val imageUrl: String,
    val priceText: String,
    val pageUrl: String
)
