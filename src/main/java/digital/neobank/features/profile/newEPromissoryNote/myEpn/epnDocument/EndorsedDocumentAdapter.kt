/*
 * Shows the endorsements of a note as cards, with the list diffed off the main thread by
 * AsyncListDiffer. A tap on a card's icon passes the recipient's identity number to the
 * EpnDocumentCallback set through setListener. A tap on an entry with no recipient number, or a
 * tap before any listener is set, does nothing.
 */
package digital.neobank.features.profile.newEPromissoryNote.myEpn.epnDocument

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SummaryCardBinding2
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.features.profile.newEPromissoryNote.GetEpnDetailsEndorsementInfoResponse

class EndorsedDocumentAdapter : RecyclerView.Adapter<EndorsedDocumentAdapter.EndorsedDocumentViewHolder>() {

    private var _listener: EpnDocumentCallback? = null
    /**
     * Counts and binding both read differ.currentList, so rows change only after the differ has
     * applied a submitted list.
     */
    val differ = AsyncListDiffer(this, EndorsedDocumentDiffCallback())

    override fun getItemCount() =
        differ.currentList.size


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EndorsedDocumentViewHolder {
        return EndorsedDocumentViewHolder(
            SummaryCardBinding2.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: EndorsedDocumentViewHolder, position: Int) {
        val current = differ.currentList[position]
        holder.bind(current)
    }

    fun submitList(list: List<GetEpnDetailsEndorsementInfoResponse>?) {
        // A null list is submitted as an empty list, which clears every row.
        differ.submitList(list.orEmpty())
    }

    fun setListener(epnEndorsedDocumentAdapterListener: EpnDocumentCallback) {
        this._listener = epnEndorsedDocumentAdapterListener
    }

    companion object {
        /**
         * The listener is looked up when the tap happens, so one set after binding still receives
         * taps on rows already shown.
         */
        private fun EndorsedDocumentAdapter.notifyIdentityListener(response: GetEpnDetailsEndorsementInfoResponse) {
            response.recipientIdentityNumber?.let { this._listener?.onDocumentSelected(it) }
        }
    }

    /**
     * Declared inner so that bind can call the adapter's extension and reach its private listener.
     */
    inner class EndorsedDocumentViewHolder(val views: SummaryCardBinding2) :
        RecyclerView.ViewHolder(views.root) {

        fun bind(dto: GetEpnDetailsEndorsementInfoResponse) {
            // The owner's name goes to textThird and the recipient's name to textFirst.
            views.textThird.text = dto.ownerFullName
            views.textFirst.text = dto.recipientFullName
            views.iconView.setDebouncedClickListener { this@EndorsedDocumentAdapter.notifyIdentityListener(dto) }
        }

    }
}
