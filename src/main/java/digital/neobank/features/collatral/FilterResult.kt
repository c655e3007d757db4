/*
 * Holds the chosen collateral types, product types and statuses as a Parcelable filter, with each
 * set keeping insertion order.
 */
package digital.neobank.features.collatral

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class FilterResult(
    var collateralTypes: MutableSet<String> = linkedSetOf(),
    var productTypes: MutableSet<String> = linkedSetOf(),
    var statuses: MutableSet<String> = linkedSetOf(),
) : Parcelable
