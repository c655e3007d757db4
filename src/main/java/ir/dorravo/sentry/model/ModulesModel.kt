/*
 * Holds the optional version string found under the JSON key "Metrix" in a crash report's modules
 * object.
 */
package ir.dorravo.sentry.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ModulesModel(
    @Json(name = "Metrix")
    var metrixVersion: String? = null
)
