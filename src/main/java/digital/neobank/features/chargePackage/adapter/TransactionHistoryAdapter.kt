/*
 * Shows a paged list of charge-package transactions in a RecyclerView, one ItemTransactionBinding
 * row per TransactionHistoryItem. PagingDataAdapter supplies items by position, and
 * onBindViewHolder hands each one to bindItem. bindItem clears the row for a null placeholder, or
 * else calls TransactionViewHolder.bindTransactionItem to fill in the text, icons and status
 * colors. A tap on a row goes first to the optional TransactionHistoryListener and then to the
 * onItemClick callback. The adapter holds both and reads them at the moment of the tap.
 * TransactionDiffCallback decides which rows PagingDataAdapter moves or redraws when new paging
 * data arrives.
 */
package digital.neobank.features.chargePackage.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import app.ui.binding.ItemTransactionBinding
import digital.neobank.core.base.MappingViewHolder
import digital.neobank.core.extentions.formatAmount
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.chargePackage.TransactionHistoryItem

/**
 * The diff callback passed here lets PagingDataAdapter update only the rows that changed instead
 * of redrawing the whole list.
 */
class TransactionHistoryAdapter : PagingDataAdapter<TransactionHistoryItem, MappingViewHolder<Any>>(TransactionDiffCallback()) {

    /**
     * Nullable: when unset, a tap reaches only onItemClick, because the call uses a safe call.
     */
    private var listener: TransactionHistoryListener? = null
    private val items = mutableListOf<TransactionHistoryItem>()
    /**
     * Starts as a no-op lambda, so a tap does nothing beyond the listener until setOnItemClick
     * replaces it.
     */
    private var onItemClick: (TransactionHistoryItem) -> Unit = { _ -> }

    fun getListener(): TransactionHistoryListener? {
        return listener
    }

    /**
     * Unlike setListener, this accepts null, which detaches the listener.
     */
    fun updateListener(newListener: TransactionHistoryListener?) {
        this.listener = newListener
    }

    // Setter
    fun setListener(listener: TransactionHistoryListener) {
        this.listener = listener
    }

    fun getOnItemClick(): (TransactionHistoryItem) -> Unit {
        return onItemClick
    }

    // Setter
    fun setOnItemClick(callback: (TransactionHistoryItem) -> Unit) {
        this.onItemClick = callback
    }

    fun replaceItems(newData: List<TransactionHistoryItem>) {
        items.clear()

        items.addAll(newData)

        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MappingViewHolder<Any>, position: Int) {
        bindItem(holder, position)
    }

    /**
     * getItem can return null for a placeholder, and the row is then cleared; other binding
     * errors are logged by the catch.
     */
    private fun bindItem(holder: MappingViewHolder<Any>, position: Int) {
        try {
            val item = getItem(position)

            // Every holder comes from onCreateViewHolder, so the cast holds; if it failed, the
            // catch below would swallow it.
            val viewHolder = holder as TransactionViewHolder
            if (item == null) {
                // Recycled views keep whatever the previous binding set, so a placeholder must
                // blank the texts and drop the click handler or it would show and act on an old
                // transaction.
                viewHolder.binding.titleText.text = ""
                viewHolder.binding.amountText.text = ""
                viewHolder.binding.dateText.text = ""
                viewHolder.binding.contentLayout.setOnClickListener(null)
                return
            }
            val transactionItem = item as TransactionHistoryItem
            // The row's click handler is set inside bindTransactionItem and goes to listener and
            // to this onItemClick callback.
            viewHolder.bindTransactionItem(transactionItem) {
                onItemClick(transactionItem)
            }

        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MappingViewHolder<Any> {

        // attachToParent is false because RecyclerView adds the row view itself.
        val viewBinding = ItemTransactionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TransactionViewHolder(viewBinding, parent)
    }

    /**
     * Inner so the click handler can reach the adapter's listener field.
     */
    inner class TransactionViewHolder(val binding: ItemTransactionBinding, val parent: ViewGroup) : MappingViewHolder<Any>(binding.root, parent) {

        /**
         * Entry point from MappingViewHolder; any data that is not a TransactionHistoryItem throws
         * at this cast.
         */
        override fun bind(data: Any, clickListener: (Any) -> Unit) {
            bindTransactionItem(data as TransactionHistoryItem, clickListener)
        }

        fun bindTransactionItem(item: TransactionHistoryItem, clickListener: (Any) -> Unit) {

            // The handler is replaced on every bind, so a recycled row always reports its current
            // item; listener runs before clickListener.
            binding.contentLayout.setOnDebouncedClickListener {
                listener?.onTransactionSelected(item)
                clickListener(item)
            }

            val statusType = item.status.name
            // Only a status named SUCCESSFUL hides the status text, label and divider; every other
            // status shows them.
            val otherStatus = statusType != "SUCCESSFUL"

            // Falls back from the name to the phone number, and then to empty text if both are
            // null.
            val nameOfContact = item.name ?: item.phoneNumber ?: ""

            binding.titleText.text = nameOfContact

            binding.amountText.text = item.amount.formatAmount()

            val date = item.date
            val time = item.time
            // Joins date and time with two spaces, a dash and two more spaces.
            val dateTimeString = "${date}  -  $time"
            binding.dateText.text = dateTimeString

            binding.iconStart.setImageResource(item.operatorType.getOperatorIcon())

            binding.statusText.setVisible(otherStatus)
            binding.labelText.setVisible(otherStatus)
            binding.divider.setVisible(otherStatus)
            binding.statusText.text = item.status.status
            binding.statusText.setBackgroundResource(item.status.background)

            // The amount color and the end-icon tint both come from status.color; SRC_IN keeps the
            // icon's shape and replaces its color.
            binding.amountText.setTextColor(
                ContextCompat.getColor(
                    binding.amountText.context,
                    item.status.color
                )
            )

            binding.iconEnd.setColorFilter(
                ContextCompat.getColor(
                    binding.iconEnd.context,
                    item.status.color
                ), android.graphics.PorterDuff.Mode.SRC_IN
            )
        }
    }

    class TransactionDiffCallback : DiffUtil.ItemCallback<TransactionHistoryItem>() {
        /**
         * Compares only the id, so a status or amount change counts as the same item and is
         * redrawn as an in-place change.
         */
        override fun areItemsTheSame(oldItem: TransactionHistoryItem, newItem: TransactionHistoryItem): Boolean {
            return oldItem.id == newItem.id
        }

        /**
         * When this returns true, DiffUtil treats the row as unchanged and does not rebind it.
         */
        override fun areContentsTheSame(oldItem: TransactionHistoryItem, newItem: TransactionHistoryItem): Boolean {
            return oldItem.id == newItem.id && oldItem.phoneNumber == newItem.phoneNumber && oldItem.accountId == newItem.accountId &&
                    oldItem.status == newItem.status && oldItem.status.color == newItem.status.color && oldItem.status.background == newItem.status.background &&
                    oldItem.status.status == newItem.status.status && oldItem.name == newItem.name && oldItem.amount == newItem.amount && oldItem.createDate == newItem.createDate &&
                    oldItem.operatorType == newItem.operatorType
        }

    }

}
