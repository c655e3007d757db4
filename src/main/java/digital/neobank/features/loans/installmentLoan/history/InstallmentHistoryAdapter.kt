/*
 * Shows a list of installment request history rows, where each row's title, date label, date,
 * status text, icon and tint come from the item's request status combined with the adapter-wide
 * isDueMode flag. Callers hand lists to submitList, which passes them to an AsyncListDiffer. The
 * differ diffs against the previous list with ItemDiffCallback and sends change notifications to
 * this adapter. Both getItemCount and onBindViewHolder read only differ.currentList.
 * itemClickListener is lateinit and must be assigned before a waiting row is tapped, since only
 * such rows call it.
 */
package digital.neobank.features.loans.installmentLoan.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.databinding.InstallmentHistoryItemBinding as LottieStatusBinding
import digital.neobank.core.extentions.formatAmount
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.core.extentions.tintView
import digital.neobank.features.advanceMoney.InstallmentRequestHistoryItem
import digital.neobank.features.advanceMoney.RequestInstallmentStatus
import digital.neobank.R

class InstallmentHistoryAdapter :
    RecyclerView.Adapter<InstallmentHistoryAdapter.ViewHolder>() {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, and the
     * click handler in bind is its only caller.
     */
    lateinit var itemClickListener: (item: InstallmentRequestHistoryItem, position: Int) -> Unit
    /**
     * Built with this adapter, so finished diffs arrive as insert, remove, move and change
     * notifications rather than a full refresh.
     */
    val differ =
        AsyncListDiffer(this, ItemDiffCallback())

    /**
     * Shared by every row. Changing it does not notify the adapter, so rows already on screen keep
     * their look until they are rebound.
     */
    var isDueMode = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LottieStatusBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    /**
     * The position indexes differ.currentList, the same list getItemCount measures.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        holder.bind(differ.currentList[position], position)

    override fun getItemCount() = differ.currentList.size

    /**
     * isDueModeOn defaults to false, so a call that leaves it out switches due mode off for later
     * binds.
     */
    fun submitList(
        newList: List<InstallmentRequestHistoryItem>,
        isDueModeOn: Boolean = false
    ) {
        // currentList is replaced once the diff completes, and rows bound from then on read
        // whatever isDueMode holds at bind time.
        differ.submitList(newList)
        isDueMode = isDueModeOn
    }

    inner class ViewHolder(val bind: LottieStatusBinding) :
        RecyclerView.ViewHolder(bind.root) {
        fun bind(historyItem: InstallmentRequestHistoryItem, position: Int) =
            with(bind) {

                // Waiting rows show the waiting_for text with "..." appended. Settled rows show
                // receipt in due mode and succeed otherwise, and every other status shows succeed.
                val status = when (historyItem.requestStatus) {
                    RequestInstallmentStatus.WAITING_FOR_SETTLEMENT -> labelFour.context.getString(R.string.waiting_for) + "..."
                    RequestInstallmentStatus.SETTLED -> if (isDueMode) labelFour.context.getString(R.string.receipt) else labelFour.context.getString(
                        R.string.succeed
                    )
                    else -> labelFour.context.getString(R.string.succeed)
                }
                val iconId = when (historyItem.requestStatus) {
                    RequestInstallmentStatus.WAITING_FOR_SETTLEMENT -> R.drawable.ic_waiting
                    RequestInstallmentStatus.SETTLED -> if (isDueMode) R.drawable.ic_settlement_ready else R.drawable.ic_check_outline
                    else -> R.drawable.ic_check_outline
                }
                // Only two colours are used, and the mode does not affect them: waiting rows get
                // colorD0 and all others get colorI.
                val color = when (historyItem.requestStatus) {
                    RequestInstallmentStatus.WAITING_FOR_SETTLEMENT -> R.color.colorD0
                    RequestInstallmentStatus.SETTLED -> R.color.colorI
                    else -> R.color.colorI
                }
                // In due mode, waiting and settled rows both get installment_due. Outside it,
                // waiting rows get installment_request and settled rows get
                // installment_settlement. Any other status gets installment_request in either
                // mode.
                val titleRes =
                    when (historyItem.requestStatus) {
                        RequestInstallmentStatus.WAITING_FOR_SETTLEMENT -> if (isDueMode) R.string.installment_due else R.string.installment_request
                        RequestInstallmentStatus.SETTLED -> if (isDueMode) R.string.installment_due else R.string.installment_settlement
                        else -> R.string.installment_request
                    }

                val labelDate =
                    when (historyItem.requestStatus) {
                        RequestInstallmentStatus.WAITING_FOR_SETTLEMENT -> R.string.request_date
                        RequestInstallmentStatus.SETTLED -> if (isDueMode) R.string.request_date else R.string.due_date
                        else -> R.string.request_date
                    }

                // Example: a SETTLED item shows settlementDueDate when isDueMode is true and
                // receivedDate when it is false. A status that is neither of the two named ones
                // always shows settlementDate.
                val date =
                    when (historyItem.requestStatus) {
                        RequestInstallmentStatus.WAITING_FOR_SETTLEMENT -> if (isDueMode) historyItem.settlementDueDate else historyItem.requestedDate
                        RequestInstallmentStatus.SETTLED -> if (isDueMode) historyItem.settlementDueDate else historyItem.receivedDate
                        else -> historyItem.settlementDate
                    }
                labelPrimary.text = root.context.getString(titleRes)
                labelTwo.text = root.context.getString(labelDate)
                labelFive.text = status
                labelFive.setTextColor(
                    ContextCompat.getColor(
                        labelFive.context,
                        color
                    )
                )
                // The icon and the arrow take the same colour as the status text, so each row uses
                // a single accent.
                imgWaiting.apply {
                    setImageResource(iconId)
                    tintView(imgWaiting, color)
                }

                leftArrow.apply {
                    tintView(leftArrow, color)
                }

                labelFour.text = date
                // With a null requestAmount the text is set to null, which a TextView displays as
                // empty.
                labelThree.text = historyItem.requestAmount?.formatAmount()

                // Every row gets a debounced listener, but only WAITING_FOR_SETTLEMENT rows
                // forward the tap, with the position captured when the row was bound.
                root.setDebouncedClickListener {
                    if (historyItem.requestStatus == RequestInstallmentStatus.WAITING_FOR_SETTLEMENT) itemClickListener(historyItem, position)
                }
            }
    }

    /**
     * Identity compares the two ids and content the whole item, so a changed status or amount on
     * the same item is redrawn by the diff.
     */
    class ItemDiffCallback : DiffUtil.ItemCallback<InstallmentRequestHistoryItem>() {
        /**
         * If either id differs, the diff treats the row as removed and a new one inserted, not as
         * changed.
         */
        override fun areItemsTheSame(
            oldItem: InstallmentRequestHistoryItem,
            newItem: InstallmentRequestHistoryItem
        ): Boolean = oldItem.advanceMoneyId == newItem.advanceMoneyId && oldItem.loanAccountId == newItem.loanAccountId

        override fun areContentsTheSame(
            oldItem: InstallmentRequestHistoryItem,
            newItem: InstallmentRequestHistoryItem
        ): Boolean = oldItem == newItem
    }
}
