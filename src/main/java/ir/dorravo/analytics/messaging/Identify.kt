/*
 * An identify system event holding an optional identity; Moshi generates its JSON adapter.
 */
package ir.dorravo.analytics.messaging

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import ir.dorravo.internal.messaging.message.SystemEvent

@JsonClass(generateAdapter = true)
data class Identify(
    @Json(name = "identity") val identity: String? = null
) : SystemEvent("identify")
