package digital.neobank.features.campaign

import androidx.annotation.Keep

/**
 * Answer of the campaign calculator (calculate-chances and calculate-average-balance post the same
 * request and get this back): the chances the entered amount earns, or the average balance it needs.
 */
@Keep
data class ChanceCalculationResponse(
    val chances: Long? = null,
    val averageBalance: Double? = null,
)
