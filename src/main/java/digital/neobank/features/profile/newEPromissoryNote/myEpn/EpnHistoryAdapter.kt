/*
 * Shows e-promissory note history items in a paged RecyclerView, one row per item with amount,
 * creation date, bank name, treasury id, status and role. onCreateViewHolder inflates a row
 * holder, and onBindViewHolder fills it from the item at that position. The adapter-level
 * itemClickListener is handed to each holder during binding, so a row click reports its item.
 * EpnDiffCallback decides which rows changed when new paging data is submitted.
 */
package digital.neobank.features.profile.newEPromissoryNote.myEpn

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.google.android.material.textview.MaterialTextView
import app.ui.binding.ListItemBinding3
import digital.neobank.core.base.MappingViewHolder
import digital.neobank.core.extentions.formatAmount
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setTintColorStateList
import digital.neobank.features.profile.newEPromissoryNote.AllEpnHistoryItems

class EpnHistoryAdapter: PagingDataAdapter<AllEpnHistoryItems, MappingViewHolder<*>>(EpnDiffCallback()) {

    /**
     * Set by the owner of the adapter, and the default does nothing. It is copied into a holder
     * only when that holder is bound, so a later change reaches a row at its next bind.
     */
    var itemClickListener: (AllEpnHistoryItems) -> Unit = {}

    inner class EpnViewHolder(
        val binding: ListItemBinding3,
        val parent: ViewGroup
    ) : MappingViewHolder<AllEpnHistoryItems>(binding.root, parent) {

        /**
         * Read when the row is clicked, not when bind runs, so the value assigned just after bind
         * is the one that fires.
         */
        var clickListener: (AllEpnHistoryItems) -> Unit = {}

        val amountText: MaterialTextView = binding.amountText
        val issueDateText: MaterialTextView = binding.dateText
        val agentBankText: MaterialTextView = binding.detailText
        val treasuryIdText: MaterialTextView = binding.noteText
        val statusText: MaterialTextView = binding.statusText
        val roleText: MaterialTextView = binding.valueText

        override fun bind(item: AllEpnHistoryItems, clickListener: (Any) -> Unit) {

            // Clicks go to the listener assigned to the holder, not to the passed one
            itemView.setOnDebouncedClickListener{this@EpnViewHolder.clickListener(item)}
            with(itemView.context) {
                amountText.text = item.amount?.formatAmount()
                issueDateText.text = item.promissoryCreationDate
                treasuryIdText.text = item.treasuryId
                agentBankText.text = item.agentBankName
                statusText.text = item.statusType?.getText(this)
                roleText.text = item.roleType?.getRoleType(this)
                // The status tint follows the status color. With no status or no color, the tint
                // left from an earlier bind of a recycled view stays.
                item.statusType?.getBackgroundColor()?.let { color ->
                    statusText.setTintColorStateList(color)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: MappingViewHolder<*>, position: Int) {
        bindItem(holder, position)
    }

    private fun bindItem(holder: MappingViewHolder<*>, position: Int) {
        val epnItem = getItem(position)
        with(holder as EpnViewHolder) {
            // Every holder comes from onCreateViewHolder as an EpnViewHolder, so the cast holds.
            // The listener assigned on the next line takes effect even though it is set after
            // bind, because the click handler reads it at click time.
            bind(epnItem!!, clickListener = { itemClickListener(it as AllEpnHistoryItems) })
            clickListener = itemClickListener
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MappingViewHolder<*> {
        val binding =
            ListItemBinding3.inflate(LayoutInflater.from(parent.context), parent, false)
        return EpnViewHolder(binding, parent)
    }


    /**
     * Both checks compare only status and treasury id. An item whose status changes therefore
     * counts as a different item, and its row is removed and inserted rather than rebound in
     * place.
     */
    class EpnDiffCallback : DiffUtil.ItemCallback<AllEpnHistoryItems>() {
        override fun areItemsTheSame(
            oldItem: AllEpnHistoryItems,
            newItem: AllEpnHistoryItems
        ): Boolean {
            return isSameEpn(oldItem, newItem)
        }

        override fun areContentsTheSame(
            oldItem: AllEpnHistoryItems,
            newItem: AllEpnHistoryItems
        ): Boolean {
            return isSameEpnContent(oldItem, newItem)
        }

        private fun isSameEpn(oldItem: AllEpnHistoryItems, newItem: AllEpnHistoryItems): Boolean {
            return oldItem.statusType == newItem.statusType &&
                    oldItem.treasuryId == newItem.treasuryId
        }

        /**
         * Amount, dates, bank and role are not compared, so a change in only those fields leaves
         * the row as it was.
         */
        private fun isSameEpnContent(
            oldItem: AllEpnHistoryItems,
            newItem: AllEpnHistoryItems
        ): Boolean {
            return oldItem.statusType == newItem.statusType &&
                    oldItem.treasuryId == newItem.treasuryId
        }
    }
}
