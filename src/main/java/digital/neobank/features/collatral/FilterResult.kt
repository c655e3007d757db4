package digital.neobank.features.collatral

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Keep stops member names from being shrunk when the result is bundled or serialised.
 */
@Keep
@Parcelize
data class FilterResult(
    var collateralTypes: Set<String> = linkedSetOf(),
    var productTypes: Set<String> = linkedSetOf(),
    var statuses: Set<String> = linkedSetOf(),
) : Parcelable
