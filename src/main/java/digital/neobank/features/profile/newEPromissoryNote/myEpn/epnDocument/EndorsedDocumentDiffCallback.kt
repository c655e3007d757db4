/*
 * Endorsements are matched and compared only by creationTime. Two entries with equal creationTime
 * count as the same unchanged row, even when their names differ, so that row is not rebound.
 */
package digital.neobank.features.profile.newEPromissoryNote.myEpn.epnDocument

import androidx.recyclerview.widget.DiffUtil
import digital.neobank.features.profile.newEPromissoryNote.GetEpnDetailsEndorsementInfoResponse

class EndorsedDocumentDiffCallback : DiffUtil.ItemCallback<GetEpnDetailsEndorsementInfoResponse>() {
    override fun areItemsTheSame(
        oldItem: GetEpnDetailsEndorsementInfoResponse,
        newItem: GetEpnDetailsEndorsementInfoResponse
    ): Boolean {
        return oldItem.creationTime == newItem.creationTime
    }



    override fun areContentsTheSame(
        oldItem: GetEpnDetailsEndorsementInfoResponse,
        newItem: GetEpnDetailsEndorsementInfoResponse
    ): Boolean {
        return (oldItem.creationTime == newItem.creationTime)
    }
}
