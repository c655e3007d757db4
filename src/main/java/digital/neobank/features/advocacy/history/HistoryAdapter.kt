/*
 * Renders mandate history entries in a paged list. Each row is a HistoryViewHolder showing the
 * merchant, the status, a mandate-type label, a formatted amount and the occurrence time.
 * HistoryDiffCallback tells the paging library which rows stay the same across page loads by
 * comparing mandate id and status.
 */
package digital.neobank.features.advocacy.history

import digital.neobank.R

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import digital.neobank.databinding.MandateHistoryItemBinding
import digital.neobank.core.base.MappingViewHolder
import digital.neobank.core.extentions.formatAmount
import digital.neobank.features.advocacy.AdvocacyStatus
import digital.neobank.features.advocacy.MandateTypeStatus
import digital.neobank.features.advocacy.ProxyAccountMandateHistoryItem

class HistoryAdapter :
    PagingDataAdapter<ProxyAccountMandateHistoryItem, MappingViewHolder<*>>(HistoryDiffCallback()) {

    /**
     * No-op default; onBindViewHolder copies whatever handler is assigned here into each holder.
     */
    var onItemClick: (ProxyAccountMandateHistoryItem) -> Unit = ::ignoreItemClick

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MappingViewHolder<*> {
        val binding = MandateHistoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HistoryViewHolder(binding, parent)
    }

    override fun onBindViewHolder(holder: MappingViewHolder<*>, position: Int) {
        val item = getItem(position)
        (holder as HistoryViewHolder).apply {
            bindItem(item = item!!) { data -> dispatchItemClick(data) }
            clickListener = onItemClick
        }
    }

    private fun ignoreItemClick(item: ProxyAccountMandateHistoryItem) = Unit

    private fun dispatchItemClick(item: Any) {
        onItemClick(item as ProxyAccountMandateHistoryItem)
    }

    inner class HistoryViewHolder(
        val views: MandateHistoryItemBinding,
        val parent: ViewGroup
    ) : MappingViewHolder<ProxyAccountMandateHistoryItem>(
        views.root,
        parent
    ) {

        /**
         * No-op default, replaced with the adapter's onItemClick on every bind.
         */
        var clickListener: (ProxyAccountMandateHistoryItem) -> Unit = ::ignoreItem

        fun bindItem(
            item: ProxyAccountMandateHistoryItem,
            clickListener: (Any) -> Unit
        ) {
            with(views) {
                if (AdvocacyStatus.CONFIRMED == item.status) {
                }
                merchantNameText.text = item.merchantName
                statusText.text = item.status?.value
                // Every status uses the same text color.
                statusText.setTextColor(
                    ContextCompat.getColor(
                        statusText.context,
                        R.color.historyStatusColor
                    )
                )
                // A fund-block (ceiling) mandate that is revoked is labelled as a cancellation; a missing type
                // is labelled as a subscription.
                val stringResourceId = when (item.mandateType) {
                    MandateTypeStatus.DIRECT_DEBIT -> {
                        R.string.mandateTypeSubscription
                    }

                    MandateTypeStatus.PROXY_FUND_BLOCK -> {
                        if (item.status == AdvocacyStatus.REVOKED) R.string.mandateTypeCancellation
                        else R.string.mandateTypeCeiling
                    }

                    // A minimum-balance mandate is labelled as a cancellation whatever its status.
                    MandateTypeStatus.PROXY_MINIMUM_BALANCE -> {
                        R.string.mandateTypeCancellation
                    }

                    null -> {
                        R.string.mandateTypeSubscription
                    }
                }
                mandateTypeText.text = mandateTypeText.context.getString(stringResourceId)
                // A missing amount leaves the amount text empty.
                amountText.text = item.amount?.formatAmount()
                // The occurrence time is shown as received, without formatting.
                dateText.text = item.occurredAt
            }
        }

        override fun bind(item: ProxyAccountMandateHistoryItem, clickListener: (Any) -> Unit) {
            bindItem(item, clickListener)
        }

        private fun ignoreItem(item: ProxyAccountMandateHistoryItem) = Unit

    }

    /**
     * Both checks compare only mandateId and status; merchant name, amount and date are never
     * compared.
     */
    class HistoryDiffCallback : DiffUtil.ItemCallback<ProxyAccountMandateHistoryItem>() {

        override fun areItemsTheSame(
            oldItem: ProxyAccountMandateHistoryItem,
            newItem: ProxyAccountMandateHistoryItem
        ): Boolean {
            // Status is part of a row's identity, so a mandate that moves from CONFIRMED to
            // REVOKED counts as one removed row plus one new row rather than a changed row.
            return if ((oldItem.mandateId == newItem.mandateId) && (oldItem.status == newItem.status)) {
                true
            } else false
        }

        override fun areContentsTheSame(
            oldItem: ProxyAccountMandateHistoryItem,
            newItem: ProxyAccountMandateHistoryItem
        ): Boolean {
            // DiffUtil calls this only for pairs that areItemsTheSame accepted, and those already
            // match on these fields, so it always returns true here. A new amount for the same
            // mandate and status is therefore not rebound.
            return if ((oldItem.mandateId == newItem.mandateId) && (oldItem.status == newItem.status)) {
                true
            } else {
                false
            }
        }
    }
}
