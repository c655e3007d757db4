/*
 * Carries the status title, description, hint and an optional colored tag for a car service
 * request, and can go into a Bundle or Intent.
 */
package digital.neobank.features.carServices

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class CarServiceRequestResponseStatusDetails(
    val hasTag: Boolean? = null,
    val statusDescription: String? = null,
    val statusHint: String? = null,
    val statusTitle: String? = null,
    val tagColor: TagColor? = null
) : Parcelable
