/*
 * Request body carrying chances, an average balance and a user id, all optional.
 */
package digital.neobank.features.campaign

import androidx.annotation.Keep

@Keep
data class CalculateAverageBalanceRequest(
    val chances: Int? = null,
    val averageBalance: Double? = null,
    val userId: Long? = null,
)
