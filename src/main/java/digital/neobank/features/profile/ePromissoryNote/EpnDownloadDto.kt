/*
 * Parcelable carrier for a status, guarantee and endorsement lists with matching flags, and a
 * treasury id; status, flags and id may be null, but both lists are required, so an empty list
 * stands for none.
 */
package digital.neobank.features.profile.ePromissoryNote

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import digital.neobank.features.profile.newEPromissoryNote.GetEpnDetailsGuaranteeInfoResponse
import digital.neobank.features.profile.newEPromissoryNote.GetEpnDetailsEndorsementInfoResponse

@Keep
@Parcelize
data class EpnDownloadDto(
    val statusType: EPNStatusType?,
    val guarantees: List<GetEpnDetailsGuaranteeInfoResponse>,
    val isGuaranteed: Boolean?,
    val endorsements: List<GetEpnDetailsEndorsementInfoResponse>,
    val isEndorsed: Boolean?,
    val treasuryId: String?,
) : Parcelable
