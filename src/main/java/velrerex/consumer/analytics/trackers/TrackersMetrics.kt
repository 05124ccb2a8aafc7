/*
 * Sealed base type, so its subclasses must live in the same module and package, and a when
 * expression over it can be exhaustive.
 */
package velrerex.consumer.analytics.trackers

sealed class TrackersMetrics
