/*
 * Describes one transfer option as text fields, numeric lower and upper bounds, optional
 * guidelines and two disable flags.
 */
package digital.neobank.core.util

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Every field has a default, so callers may pass only some: text defaults to empty, bounds to
 * zero, and processingType and guidelines to null.
 */
@Keep
data class TransferInfoType(
    val transferLimit: String = "",
    val transferTime: String = "",
    val transferType: String = "",
    val processingType: String? = null,
    val disableTransferLimit: Boolean = false,
    val disableTitle: Boolean = false,
    val transferTypes: String? = "",
    val lowerLimit: Double? = 0.0,
    val upperLimit: Double? = 0.0,
    val guidelines: List<String>? = null,
    val title: String? = ""
) : Serializable
