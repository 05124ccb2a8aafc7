/*
 * Plain immutable holder for a listing id and three text values.
 */
package velrerex.consumer.entity

class LeadParam(val listingId: Long,
                        val carType: String,
                        val username: String,
                        val label: String)
