package digital.neobank.features.profile.newEPromissoryNote.myEpn.epnDocument

import androidx.recyclerview.widget.DiffUtil
import digital.neobank.features.profile.newEPromissoryNote.GetEpnDetailsGuaranteeInfoResponse

/**
 * Guarantees are matched and compared solely by creationTime.
 */
class GuaranteeDocumentDiffCallback : DiffUtil.ItemCallback<GetEpnDetailsGuaranteeInfoResponse>() {
    override fun areItemsTheSame(
        oldItem: GetEpnDetailsGuaranteeInfoResponse,
        newItem: GetEpnDetailsGuaranteeInfoResponse
    ): Boolean {
        // Two entries with equal creationTime count as the same item.
        return oldItem.creationTime == newItem.creationTime
    }

    override fun areContentsTheSame(
        oldItem: GetEpnDetailsGuaranteeInfoResponse,
        newItem: GetEpnDetailsGuaranteeInfoResponse
    ): Boolean {
        // Since content equality also uses only creationTime, a changed guarantor name with the
        // same time is not rebound.
        return oldItem.creationTime == newItem.creationTime
    }
}
