/*
 * Exposes the stored TrackersHelper as a top-level value, read once when this file's class first
 * loads, so TrackersHelper.set must run before any access.
 */
@file:JvmName("TrackersHelperKt")

package velrerex.consumer.analytics.trackers

val trackers = TrackersHelper.get()
