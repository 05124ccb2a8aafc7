package consumer.velrerex.com.consumer_app_android.country;

/**
 * The default market (CountryFactory's fallback, the build's flavour). It has no rules of its own
 * in this tree, so it runs with the shared market rules of Carlist, whose getInstance it inherits.
 */
class One2Car extends Carlist {
}
