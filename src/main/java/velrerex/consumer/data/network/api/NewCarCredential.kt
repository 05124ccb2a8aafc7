/*
 * Username and password pair, each empty if omitted, carried by APIConfiguration.
 */
package velrerex.consumer.data.network.api

class NewCarCredential(val username: String = "", val password: String = "")
