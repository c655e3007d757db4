/*
 * Lists four reasons a draft may cite; @Parcelize lets values travel in Android bundles.
 */
package digital.neobank.features.profile.ePromissoryNote

import android.os.Parcelable

import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
enum class EpnReason : Parcelable {
    COLLATERAL,

    GUARANTEE,

    OBLIGATION_FULFILMENT,

    OTHER,
}
