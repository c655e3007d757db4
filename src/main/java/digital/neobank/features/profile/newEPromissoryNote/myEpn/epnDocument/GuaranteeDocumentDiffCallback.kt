package digital.neobank.features.profile.newEPromissoryNote.myEpn.epnDocument

import androidx.recyclerview.widget.DiffUtil
import digital.neobank.features.profile.newEPromissoryNote.GetEpnDetailsGuaranteeInfoResponse

/**
 * Guarantees are matched by creationTime and compared by their full contents.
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
        // Content equality compares the whole entry, so a changed guarantor with the same time is rebound.
        return oldItem == newItem
    }
}
