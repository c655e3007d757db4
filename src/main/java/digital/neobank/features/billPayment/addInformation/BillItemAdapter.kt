/*
 * Displays a list of saved bills and reports which one the user taps through a single callback.
 * Lists arrive through submitList and are compared by an AsyncListDiffer, whose current list
 * drives the item count and binding. Each row shows the bill's name, identifier and type icon,
 * plus a label that is visible only when auto-payment is enabled.
 */
package digital.neobank.features.billPayment.addInformation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.StatusItemBinding
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.billPayment.MyBillingResponse

fun interface BillResponseCallback {
    fun onBillingResponse(item: MyBillingResponse)
}

class BillItemAdapter : RecyclerView.Adapter<BillItemAdapter.BillViewHolder>() {
    /**
     * Stays null until setOnBillClickListener is called; taps before that do nothing.
     */
    private var listener: BillResponseCallback? = null
    /**
     * The differ runs the comparison off the main thread and posts updates to this adapter, so
     * currentList, not the submitted list, is the source for counts and positions.
     */
    val differ = AsyncListDiffer(this, BillDiffCallback())

    override fun getItemCount(): Int = differ.currentList.size

    override fun onBindViewHolder(holder: BillViewHolder, position: Int) {
        val item = differ.currentList[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BillViewHolder {
        val binding = StatusItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return BillViewHolder(binding)
    }

    fun setOnBillClickListener(listener: BillResponseCallback) {
        this.listener = listener
    }

    fun submitList(newList: List<MyBillingResponse>) {
        differ.submitList(newList)
    }

    inner class BillViewHolder(val binding: StatusItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: MyBillingResponse) {
            binding.apply {
                secondText.text = item.name
                thirdText.text = item.billIdentifier
                // A bill with no type gets resource 0, which leaves the icon empty.
                secondIcon.setImageResource(item.billType?.icon ?: 0)
                // Both branches set visibility because rows are recycled and a label shown for an
                // earlier bill would otherwise stay visible.
                item.autoPaymentResponse?.run {
                    firstText.setVisible(enable == true)
                } ?: run {
                    firstText.setVisible(false)
                }
                // The listener is set again on every bind so the lambda captures the bill now in
                // this row.
                root.setOnDebouncedClickListener { listener?.onBillingResponse(item) }
            }
        }
    }


    private class BillDiffCallback : DiffUtil.ItemCallback<MyBillingResponse>() {

        /**
         * Bills are matched by id alone, so an edited bill with the same id is treated as the same
         * row and animated as a change rather than a swap.
         */
        override fun areItemsTheSame(
            oldItem: MyBillingResponse,
            newItem: MyBillingResponse
        ): Boolean = oldItem.id == newItem.id

        /**
         * Name, identifier, type and auto-payment state are compared, so a change to any shown
         * value rebinds the row.
         */
        override fun areContentsTheSame(
            oldItem: MyBillingResponse,
            newItem: MyBillingResponse
        ): Boolean = oldItem.id == newItem.id &&
                oldItem.name == newItem.name &&
                oldItem.billIdentifier == newItem.billIdentifier &&
                oldItem.billType == newItem.billType &&
                oldItem.autoPaymentResponse?.enable == newItem.autoPaymentResponse?.enable
    }
}
