/*
 * Carries four nullable strings (clazz, message, responseId, status); @Keep retains it through
 * shrinking, and toString builds the usual data-class text by concatenation.
 */
package digital.neobank.features.internetPackage

import androidx.annotation.Keep

@Keep
data class GeneralStatus(
    val clazz: String? = null,
    val message: String? = null,
    val responseId: String? = null,
    val status: String? = null
) {
    override fun toString(): String {
        return "GeneralStatus(clazz=" + clazz + ", " +
        "message=" + message + ", " + "responseId=" + responseId +
        ", " + "status=" + status + ")"
    }
}
