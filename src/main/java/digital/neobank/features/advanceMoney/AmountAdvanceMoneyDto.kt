/*
 * Parcelable value holding a requested advance amount with optional organization and product ids.
 */
package digital.neobank.features.advanceMoney

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class AmountAdvanceMoneyDto(
    val amount: Double,
    val organizationId: Long?,
    val productId: Long? = 0L
) : Parcelable
