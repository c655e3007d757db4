/*
 * Fixed set of four reasons a note can be issued for, made Parcelable so a choice can travel in
 * Android bundles.
 */
package digital.neobank.features.profile.newEPromissoryNote

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
enum class EpnReason : Parcelable {
    COLLATERAL,
    GUARANTEE,
    OBLIGATION_FULFILMENT,
    OTHER
}
