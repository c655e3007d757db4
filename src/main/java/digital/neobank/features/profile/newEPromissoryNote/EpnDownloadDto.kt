/*
 * Bundles a note's status, its guarantee and endorsement lists with their nullable flags, and an
 * optional treasury id into one Parcelable value that can be passed between Android components.
 */
package digital.neobank.features.profile.newEPromissoryNote

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import digital.neobank.features.profile.ePromissoryNote.EPNStatusType

@Keep
@Parcelize
data class EpnDownloadDto(
    val statusType: EPNStatusType?,
    val guarantees: List<GetEpnDetailsGuaranteeInfoResponse>,
    val isGuaranteed: Boolean?,
    val endorsements: List<GetEpnDetailsEndorsementInfoResponse>,
    val isEndorsed: Boolean?,
    val treasuryId: String?
): Parcelable
