/*
 * Lists installment advance requests, choosing each row's status text, icon and tint from
 * requestStatus and the adapter-wide showWaitingText flag. submitList hands the list to
 * AsyncListDiffer, which diffs it with InstallmentRequestListDiffCallback and notifies the
 * adapter. Rows are then read from differ.currentList. The flag is read inside bind, so it only
 * shows on rows bound after it changes. Only items whose status is WAITING_FOR_SETTLEMENT pass
 * clicks to itemClickListener, which must be set before such a click.
 */
package digital.neobank.features.loans.installmentLoan.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.databinding.InstallmentRequestItemBinding as LottieStatusBinding
import digital.neobank.core.extentions.formatAmount
import digital.neobank.core.extentions.setOnDebouncedClickListener as onClick
import digital.neobank.core.extentions.setImageTintRes as tint
import digital.neobank.features.advanceMoney.InstallmentRequestHistoryItem
import digital.neobank.features.advanceMoney.RequestInstallmentStatus
import digital.neobank.R

class InstallmentRequestListAdapter :
    RecyclerView.Adapter<InstallmentRequestListAdapter.InstallmentRequestListViewHolder>() {

    lateinit var itemClickListener: (item: InstallmentRequestHistoryItem, position: Int) -> Unit

    val differ = AsyncListDiffer(this, InstallmentRequestListDiffCallback())

    /**
     * Only the branch-2 status text and icon read this flag, at bind time. It starts as true, but
     * submitList overwrites it and sets false when its second argument is omitted.
     */
    var showWaitingText: Boolean = true

    inner class InstallmentRequestListViewHolder(val bind: LottieStatusBinding) :
        RecyclerView.ViewHolder(bind.root) {

        fun bind(item: InstallmentRequestHistoryItem, position: Int) {
            with(bind) {

                // The status ordinal is passed through requestInstallmentStatusSwitchMap. A null
                // requestStatus makes the subject null and falls to else, as does any mapped value
                // other than 1 or 2.
                val requestStatusString =
                    when (item.requestStatus?.ordinal?.requestInstallmentStatusSwitchMap()) {
                        // Branch 1 appends an ellipsis to the resource text.
                        1 -> "${bind.dateTv.context.getString(R.string.resId_2132020307)}..."
                        2 -> {
                            // Example: a mapped value of 2 with showWaitingText true shows the
                            // waiting-status text. With the flag false it shows the same
                            // waiting-for-settlement text as the else branch.
                            if (showWaitingText) {
                                bind.dateTv.context.getString(R.string.loans_installment_pay_loan_installments_waiting_status)
                            } else {
                                bind.dateTv.context.getString(R.string.loans_installment_request_status_waiting_for_settlement)
                            }
                        }

                        else -> bind.dateTv.context.getString(R.string.loans_installment_request_status_waiting_for_settlement)
                    }
                // The icon follows the same three-way choice, so a mapped value of 2 with the flag
                // false gives the same icon as else.
                val requestStatusIcon =
                    when (item.requestStatus?.ordinal?.requestInstallmentStatusSwitchMap()) {
                        1 -> R.drawable.ic_loan_installment_success
                        2 -> {
                            if (showWaitingText) {
                                R.drawable.ic_waiting_status
                            } else {
                                R.drawable.ic_waiting_for_yourr_action
                            }
                        }

                        else -> R.drawable.ic_waiting_for_yourr_action
                    }

                // The tint ignores showWaitingText: success_400 for 1, primary_800 otherwise. One
                // color is applied to the status text, the status icon and the arrow.
                val requestStatusIconTint =
                    when (item.requestStatus?.ordinal?.requestInstallmentStatusSwitchMap()) {
                        1 -> R.color.success_400
                        2 -> {
                            R.color.primary_800
                        }

                        else -> R.color.primary_800
                    }

                descriptionTv.text = root.context.getString(R.string.loans_installment_advance)

                valueThreeTv.text =
                    root.context.getString(R.string.loans_installment_loan_rial)

                valueFiveTv.text = requestStatusString
                valueFiveTv.setTextColor(
                    ContextCompat.getColor(valueFiveTv.context, requestStatusIconTint)
                )
                imgWaiting.setImageResource(requestStatusIcon)

                imgWaiting.tint(requestStatusIconTint)
                leftArrow.tint(requestStatusIconTint)

                dateTv.text = item.settlementDueDate


                // A null requestAmount sets null text, clearing the amount left on a recycled row.
                amountTv.text = item.requestAmount?.formatAmount()

                // The click check compares the raw enum, not the mapped value used for display.
                // Any other status, including null, ignores the click.
                root.onClick {
                    // Only requests waiting for settlement react to clicks
                    if (item.requestStatus == RequestInstallmentStatus.WAITING_FOR_SETTLEMENT) {
                        this@InstallmentRequestListAdapter.itemClickListener.invoke(item, position)
                    }
                }
            }
        }
    }

    /**
     * The list goes to the differ before the flag is set, and the diff result is dispatched later,
     * so rows bound from the new list see the new flag. Rows the diff leaves unchanged are not
     * rebound and keep their earlier text and icon.
     */
    fun submitList(list: List<InstallmentRequestHistoryItem>, isShowWaitingText: Boolean = false) {
        differ.submitList(list)
        showWaitingText = isShowWaitingText
    }

    override fun getItemCount(): Int = differ.currentList.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): InstallmentRequestListViewHolder {
        val binding = LottieStatusBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return InstallmentRequestListViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: InstallmentRequestListViewHolder,
        position: Int
    ) {
        // The position indexes differ.currentList, the list whose changes were last dispatched to
        // this adapter.
        val request = differ.currentList[position]
        holder.bind(request, position)
    }

    /**
     * DiffUtil Callback
     * Uses 'advanceMoneyId' and 'loanAccountId' as identifier
     */
    class InstallmentRequestListDiffCallback :
        DiffUtil.ItemCallback<InstallmentRequestHistoryItem>() {

        override fun areItemsTheSame(
            oldItem: InstallmentRequestHistoryItem,
            newItem: InstallmentRequestHistoryItem
        ): Boolean {
            return isSameRequest(oldItem, newItem)
        }

        override fun areContentsTheSame(
            oldItem: InstallmentRequestHistoryItem,
            newItem: InstallmentRequestHistoryItem
        ): Boolean {
            return isSameRequestContent(oldItem, newItem)
        }

        fun isSameRequest(
            oldItem: InstallmentRequestHistoryItem,
            newItem: InstallmentRequestHistoryItem
        ): Boolean {
            // Identity is the pair advanceMoneyId and loanAccountId; items differing in either
            // field are separate rows.
            return oldItem.advanceMoneyId == newItem.advanceMoneyId &&
                    oldItem.loanAccountId == newItem.loanAccountId
        }

        fun isSameRequestContent(
            oldItem: InstallmentRequestHistoryItem,
            newItem: InstallmentRequestHistoryItem
        ): Boolean {
            // Content equality compares the identity fields and the displayed fields, so a
            // requestStatus change on an existing item rebinds its row.
            return oldItem.advanceMoneyId == newItem.advanceMoneyId &&
                    oldItem.loanAccountId == newItem.loanAccountId &&
                    oldItem.requestStatus == newItem.requestStatus &&
                    oldItem.requestAmount == newItem.requestAmount &&
                    oldItem.settlementDueDate == newItem.settlementDueDate
        }
    }
}
