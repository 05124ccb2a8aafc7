/*
 * Names the fields that a selection screen can choose a value for.
 */
package velrerex.consumer.search.selection

enum class SelectionFacet {
  MAKE, MODEL_GROUP, MODEL, NICKNAME, VARIANT, CONDITION, STATE, CITY, AREA, BODY_TYPE, DRIVEN_WHEEL,
  PRICE_MIN, YEAR_MIN, MILEAGE_MIN,
  PRICE_MAX, YEAR_MAX, MILEAGE_MAX
}
