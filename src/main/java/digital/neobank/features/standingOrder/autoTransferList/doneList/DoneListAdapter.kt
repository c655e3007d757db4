/*
 * Shows completed standing-order transactions as rows of scheduled-date text, holding the list in
 * an AsyncListDiffer that compares each submitted list against the current one using
 * DoneListDiffCallback. getItemCount and onBindViewHolder both read differ.currentList, so the
 * rows always follow the last list the differ has applied, not the one most recently passed to
 * submitList. A debounced tap on a row hands that row's item to itemClickListener.
 */
package digital.neobank.features.standingOrder.autoTransferList.doneList

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImageTextBinding5
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.features.standingOrder.StandingOrderTransactionClientResponse

class DoneListAdapter() : RecyclerView.Adapter<DoneListAdapter.DoneListViewHolder>() {

    /**
     * Set by the host fragment; while it is null, taps on rows do nothing.
     */
    var itemClickListener: AutoTransferDoneCallback? = null

    inner class DoneListViewHolder(val binding: ImageTextBinding5) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: StandingOrderTransactionClientResponse) = with(binding) {

            // A null scheduledDate leaves the label empty.
            labelText.text = item.scheduledDate?.persianDateWithDayOfWeek
            root.setDebouncedClickListener {
               invokeItemClick(item)
            }
        }

        private fun invokeItemClick(item: StandingOrderTransactionClientResponse) {
            itemClickListener?.onResponse(item)
        }
    }

    /**
     * Created after the view holder class but before any binding, and bound to this adapter so its
     * computed changes are dispatched as item updates here.
     */
    val differ = AsyncListDiffer(this, DoneListDiffCallback())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ImageTextBinding5.inflate(LayoutInflater.from(parent.context), parent, false).run {
            DoneListViewHolder(this)
        }

    fun submitList(list: List<StandingOrderTransactionClientResponse>) {
        differ.submitList(list)
    }

    override fun getItemCount(): Int = differ.currentList.size

    override fun onBindViewHolder(holder: DoneListViewHolder, position: Int) {
        val file = differ.currentList[position]
        holder.bind(file)
    }
}
