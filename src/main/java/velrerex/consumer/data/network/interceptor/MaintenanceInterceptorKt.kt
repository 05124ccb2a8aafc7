/*
 * These are the status codes that MaintenanceInterceptor turns into maintenance and force-update
 * broadcasts.
 */
package velrerex.consumer.data.network.interceptor

internal const val MAINTENANCE_CODE = 512
internal const val FORCE_UPDATE_CODE = 410
