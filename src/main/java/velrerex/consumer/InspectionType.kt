/*
 * Fixed list of inspection checks; adding or reordering entries shifts the ordinals, which must
 * stay in step with the three resource arrays and with data already parcelled.
 */
package velrerex.consumer

/**
 * Items of a listing's inspection report. id is the key of the item's rating in the inspection
 * map; a rating of 0 or none means the check passed.
 *
 * The ordinal indexes the inspection_icons, inspection_passed_labels and
 * inspection_failed_labels arrays, and is what parcels store.
 */
enum class InspectionType(val id: String) {
    ACCIDENT("Accident"),
    FLOOD("Flood"),
    FIRE("Fire"),
    ODOMETER("Odometer");
}
