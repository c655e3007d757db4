/*
 * Describes a crash report as a JSON object made of message and release strings, nested modules,
 * contexts, tags and extras objects, and an exception list under "sentry.interfaces.Exception";
 * every field is optional and defaults to null.
 */
package ir.dorravo.sentry.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class SentryCrashModel(
    @Json(name = "message")
    var message: String? = null,
    @Json(name = "release")
    var release: String? = null,
    @Json(name = "modules")
    var modules: ModulesModel? = null,
    @Json(name = "contexts")
    var contexts: ContextModel? = null,
    @Json(name = "tags")
    var tags: TagsModel? = null,
    @Json(name = "extra")
    var extra: ExtrasModel? = null,
    @Json(name = "sentry.interfaces.Exception")
    var exception: List<ExceptionModel>? = null
)
