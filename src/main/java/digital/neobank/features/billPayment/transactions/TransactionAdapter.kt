/*
 * Binds paged ExternalPaymentResponse items into list rows, one TransactionViewHolder per row.
 * Paging supplies items through getItem, and TransactionDiffCallback decides which rows are the
 * same item and whether their content changed. Each row picks its colours, tag and arrow by
 * whether the payment status is SETTLED. Only settled rows pass a click on to itemClickListener,
 * which the fragment sets to open the invoice.
 */
package digital.neobank.features.billPayment.transactions

import digital.neobank.R

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.google.android.material.textview.MaterialTextView
import app.ui.binding.ListItemBinding4
import digital.neobank.core.base.MappingViewHolder
import digital.neobank.core.extentions.setFormattedAmount
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.showIfTrue
import digital.neobank.features.billPayment.BillPaymentStatus
import digital.neobank.features.billPayment.ExternalPaymentResponse

class TransactionAdapter : PagingDataAdapter<ExternalPaymentResponse,
        MappingViewHolder<ExternalPaymentResponse>>(TransactionDiffCallback()) {

    private val items = mutableListOf<ExternalPaymentResponse>()
    /**
     * Set by the fragment; bindItem copies it onto each holder, so a later reassignment reaches a
     * row only when that row is bound again.
     */
    var itemClickListener: (ExternalPaymentResponse) -> Unit = {}

    @SuppressLint("NotifyDataSetChanged")
    fun replaceItems(newData: List<ExternalPaymentResponse>) {
        items.clear()
        items.addAll(newData)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MappingViewHolder<ExternalPaymentResponse> {
        val binding = ListItemBinding4.inflate(LayoutInflater.from(parent.context), parent, false)
        return TransactionViewHolder(binding, parent)
    }

    override fun getItemCount(): Int {
        return super.getItemCount()
    }

    override fun onBindViewHolder(holder: MappingViewHolder<ExternalPaymentResponse>, position: Int) {
        bindItem(holder, position)
    }

    /**
     * getItem returns null for a placeholder; the !! then throws, the catch prints the trace, and
     * the row keeps the views it showed before.
     */
    private fun bindItem(holder: MappingViewHolder<ExternalPaymentResponse>, position: Int) {
        try {
            // getItem also tells Paging which position was read, which can trigger loading the
            // next page.
            val response = getItem(position)!!
            (holder as TransactionViewHolder).bindTransaction(response) {
                itemClickListener(response)
            }
            (holder as TransactionViewHolder).itemClickListener = itemClickListener
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Holds the row's ListItemBinding4 and exposes its views under field names used by
     * bindTransaction.
     */
    class TransactionViewHolder(
        val binding: ListItemBinding4,
        val parent: ViewGroup
    ) : MappingViewHolder<ExternalPaymentResponse>(binding.root, parent) {

        var itemClickListener: (ExternalPaymentResponse) -> Unit = {}

        /**
         * Passing an (Any) -> Unit where (ExternalPaymentResponse) -> Unit is expected compiles
         * because function parameters are contravariant.
         */
        override fun bind(item: ExternalPaymentResponse, clickListener: (Any) -> Unit) {
            this.bindTransaction(item, clickListener)
        }

        val titleText: MaterialTextView = binding.title
        val amountText: MaterialTextView = binding.figure
        val dateText: MaterialTextView = binding.caption
        val icon: ImageView = binding.image
        val tagGroup: Group = binding.fill
        val statusText: MaterialTextView = binding.description
        val arrowImage: AppCompatImageView = binding.icon
        val moneyUnitText: MaterialTextView = binding.unit

        fun bindTransaction(item: ExternalPaymentResponse, clickListener: (ExternalPaymentResponse) -> Unit) {
            // Unsettled rows still get a click listener, but it does nothing for them.
            itemView.setOnDebouncedClickListener { if (item.status == BillPaymentStatus.SETTLED) itemClickListener(item) }
            this.titleText.text = item.myBillingName
            // A null amount is shown as 0.0.
            this.amountText.setFormattedAmount(item.amount ?: 0.0)
            this.dateText.text = item.transactionTime
            // Resource 0 clears the image, so a recycled row with no bill type does not keep an
            // earlier bill's icon.
            item.billType?.let {
                this.icon.setImageResource(it.icon)
            } ?: icon.setImageResource(0)
            // Exactly one of the two is visible: for SETTLED the arrow shows and the tag group is
            // hidden, and for any other status the reverse.
            tagGroup showIfTrue(item.status != BillPaymentStatus.SETTLED)
            arrowImage showIfTrue(item.status == BillPaymentStatus.SETTLED)
            // Settled rows colour only the unit and amount; other rows also get the
            // danger-coloured unsettled status text.
            if (item.status == BillPaymentStatus.SETTLED) {
                moneyUnitText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.settledColor))
                amountText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.settledColor))
            } else {
                statusText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.dangerColor))
                moneyUnitText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.dangerColor))
                statusText.text = binding.root.context.getString(R.string.unsettledStatus)
                amountText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.dangerColor))
            }
        }
    }

    /**
     * Paging uses this callback to match old and new rows when a new page list is submitted.
     */
    class TransactionDiffCallback : DiffUtil.ItemCallback<ExternalPaymentResponse>() {
        /**
         * Contents compare whole items with equals, so any field change redraws the row.
         */
        override fun areContentsTheSame(oldItem: ExternalPaymentResponse,
                       newItem: ExternalPaymentResponse): Boolean {
            return isSameItem(oldItem, newItem)
        }

        /**
         * Identity compares only billId, so two payments of the same bill count as one item.
         */
        override fun areItemsTheSame(oldItem: ExternalPaymentResponse,
                       newItem: ExternalPaymentResponse): Boolean {
            return isSameBillId(oldItem, newItem)
        }

        fun isSameItem(oldItem: ExternalPaymentResponse, newItem: ExternalPaymentResponse): Boolean {
            return oldItem == newItem
        }

        /**
         * Example: a paid and an unpaid item with the same billId count as the same row, and
         * differ only as changed content.
         */
        fun isSameBillId(oldItem: ExternalPaymentResponse, newItem: ExternalPaymentResponse): Boolean {
            return oldItem.billId == newItem.billId
        }
    }
}
