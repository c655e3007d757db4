package digital.neobank.features.profile.newEPromissoryNote.myEpn

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.google.android.material.textview.MaterialTextView
import app.ui.binding.ItemSummaryBinding2
import digital.neobank.core.base.BaseViewHolder
import digital.neobank.core.extentions.formatAmount
import digital.neobank.core.extentions.setOnDebouncedClick
import digital.neobank.core.extentions.setStatusColor
import digital.neobank.features.profile.newEPromissoryNote.AllEpnHistoryItems

/**
 * This is a paged list of all EPNs. Rows bind only non-null items, so placeholders must stay off.
 */
class EpnHistoryAdapter: PagingDataAdapter<AllEpnHistoryItems, BaseViewHolder<*>>(EpnDiffCallback()) {

    var itemClickListener: (AllEpnHistoryItems) -> Unit = {}

    inner class EpnViewHolder(
        val binding: ItemSummaryBinding2,
        val parent: ViewGroup
    ) : BaseViewHolder<AllEpnHistoryItems>(binding.root, parent) {

        var clickListener: (AllEpnHistoryItems) -> Unit = {}

        val amountText: MaterialTextView = binding.tvEpnAmountResult
        val issueDateText: MaterialTextView = binding.tvtvIssueDateResult
        val agentBankText: MaterialTextView = binding.tvAgentBank
        val treasuryIdText: MaterialTextView = binding.tvTreasuryIDResult
        val statusText: MaterialTextView = binding.tvStatusResult
        val roleText: MaterialTextView = binding.tvRoleValue

        override fun bind(item: AllEpnHistoryItems, clickListener: (Any) -> Unit) {

            // Clicks go to the listener assigned to the holder, not to the passed one
            itemView.setOnDebouncedClick{this@EpnViewHolder.clickListener(item)}
            with(itemView.context) {
                amountText.text = item.amount?.formatAmount()
                issueDateText.text = item.promissoryCreationDate
                treasuryIdText.text = item.treasuryId
                agentBankText.text = item.agentBankName
                statusText.text = item.statusType?.getText(this)
                roleText.text = item.roleType?.getRoleType(this)
                item.statusType?.backgroundColor?.let { color ->
                    statusText.setStatusColor(color)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        bindItem(holder, position)
    }

    private fun bindItem(holder: BaseViewHolder<*>, position: Int) {
        val epnItem = getItem(position)
        with(holder as EpnViewHolder) {
            // The !! throws if paging hands over a placeholder at this position.
            bind(epnItem!!, clickListener = { itemClickListener(it as AllEpnHistoryItems) })
            clickListener = itemClickListener
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val binding =
            ItemSummaryBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
        return EpnViewHolder(binding, parent)
    }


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
            // An item's identity is its treasury id plus its status, so a status change counts as
            // a different item rather than an updated one.
            return oldItem.statusType == newItem.statusType &&
                    oldItem.treasuryId == newItem.treasuryId
        }

        private fun isSameEpnContent(
            oldItem: AllEpnHistoryItems,
            newItem: AllEpnHistoryItems
        ): Boolean {
            // Content is compared on the same two fields as identity. Changes to the amount, date,
            // bank or role do not cause a rebind.
            return oldItem.statusType == newItem.statusType &&
                    oldItem.treasuryId == newItem.treasuryId
        }
    }
}
