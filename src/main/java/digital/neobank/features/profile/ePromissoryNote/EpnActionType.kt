/*
 * Lists the two action kinds, GUARANTEE and SETTLEMENT, as a Parcelable enum that can travel in
 * bundles.
 */
package digital.neobank.features.profile.ePromissoryNote

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
enum class EpnActionType : Parcelable {
    GUARANTEE,
    SETTLEMENT,
}
