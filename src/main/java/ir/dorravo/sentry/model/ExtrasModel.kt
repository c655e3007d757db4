/*
 * Holds two optional crash-report extras, an event count and a Proguard flag, stored under JSON
 * keys that contain spaces.
 */
package ir.dorravo.sentry.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ExtrasModel(
    @Json(name = "events count")
    var eventsCount: Int? = null,
    @Json(name = "uses Proguard")
    var usesProguard: Boolean? = null
)
