/*
 * Fixes the item type of NewsListResp to NewsMixItemResp, giving a concrete class to deserialize
 * into.
 */
package velrerex.consumer.data.news.resp

class NewsMixListResp : NewsListResp<NewsMixItemResp>()
