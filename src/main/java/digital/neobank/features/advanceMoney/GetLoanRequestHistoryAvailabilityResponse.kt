/*
 * Wraps one nullable availability flag; @Parcelize generates Parcelable code so it can travel in
 * Android bundles.
 */
package digital.neobank.features.advanceMoney

import android.os.Parcelable

import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class GetLoanRequestHistoryAvailabilityResponse(
    val isHistoryAvailable: Boolean? = null
) : Parcelable
