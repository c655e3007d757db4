/*
 * Shows the guarantees of a note as cards, with the same AsyncListDiffer and tap-listener pattern
 * as the endorsement list. Each card shows only the guarantor's name. A tap on the icon passes the
 * guarantor's identity number to the EpnDocumentSelectionListener through onDocumentOpened, and a
 * tap on an entry with no guarantor number is ignored.
 */
package digital.neobank.features.profile.newEPromissoryNote.myEpn.epnDocument

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SummaryCardBinding2
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.features.profile.newEPromissoryNote.GetEpnDetailsGuaranteeInfoResponse

class GuaranteeDocumentAdapter : RecyclerView.Adapter<GuaranteeDocumentAdapter.GuaranteeDocumentViewHolder>() {

    private var _listener: EpnDocumentSelectionListener? = null
    /**
     * GuaranteeDocumentDiffCallback matches rows by creationTime and compares their full contents.
     */
    val differ = AsyncListDiffer(this, GuaranteeDocumentDiffCallback())

    override fun getItemCount() =
        differ.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        GuaranteeDocumentViewHolder(
            SummaryCardBinding2.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: GuaranteeDocumentViewHolder, position: Int) {
        val current = differ.currentList[position]
        holder.bind(current)
    }

    /**
     * Unlike the endorsement adapter, this one takes a non-null list and passes it on as is.
     */
    fun submitList(list: List<GetEpnDetailsGuaranteeInfoResponse>) {
        differ.submitList(list)
    }

    fun setListener(epnGuaranteeDocumentAdapterListener: EpnDocumentSelectionListener) {
        this._listener = epnGuaranteeDocumentAdapterListener
    }

    companion object {
        /**
         * Reads the listener at tap time; when it is unset, or the guarantor number is null, the
         * tap does nothing.
         */
        private fun GuaranteeDocumentAdapter.notifyGuarantorListener(response: GetEpnDetailsGuaranteeInfoResponse) {
            response.guarantorIdentityNumber?.let { this._listener?.onDocumentOpened(it) }
        }
    }

    inner class GuaranteeDocumentViewHolder(val views: SummaryCardBinding2) :
        RecyclerView.ViewHolder(views.root) {

        fun bind(dto: GetEpnDetailsGuaranteeInfoResponse) =
            with(views) {
                // Only textFirst is set here, so the card's other text views keep the content they
                // were inflated with.
                textFirst.text = dto.guarantorFullName
                iconView.setDebouncedClickListener {
                    this@GuaranteeDocumentAdapter.notifyGuarantorListener(dto)
                }
            }

    }
}
