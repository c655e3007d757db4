/*
 * One selectable entry pairing an optional duration with packages grouped by periodic duration.
 */
package digital.neobank.features.internetPackage

import androidx.annotation.Keep

import java.util.HashMap

@Keep
data class ItemView(
    var isSelected: Boolean = false,
    val duration: DetailedDuration? = null,
    val packages: HashMap<PeriodicDuration, List<InternetPackageDto>>? = null,
)
