/*
 * Parcelable secondary payment whose cost is a Long, unlike the Double cost in
 * SecondaryPaymentDetails; all fields default to null.
 */
package digital.neobank.features.advanceMoney

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class SecondaryPaymentInfo(
    val cost: Long? = null,
    val title: String? = null,
    val description: String? = null
): Parcelable
