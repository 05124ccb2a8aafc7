/*
 * Empty class with no fields or methods; instances carry no state.
 */
package velrerex.consumer.data.garage.info;

public class AvgPriceInfoSupport {
}
