/*
 * Describes one transfer type: its processing type, title, limit, time and type text, and numeric
 * lower and upper bounds.
 */
package digital.neobank.core.util

import androidx.annotation.Keep
import digital.neobank.features.mobileBankServices.TransactionType
import java.io.Serializable

/**
 * Every field is nullable but has a default: empty text, zero bounds, or null.
 */
@Keep
data class TransferTypesDto(
    val lowerLimit: Double? = 0.0,
    val processingType: TransactionType? = null,
    val title: String? = "",
    val transferLimit: String? = "",
    val transferTime: String? = "",
    val transferType: String? = "",
    val upperLimit: Double? = 0.0
) : Serializable
