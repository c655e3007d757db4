/*
 * Shows paged guarantee requests as list rows and reports taps on a row. Paging hands each item to
 * onBindViewHolder, which casts the holder to the inner view holder, fills its text views from the
 * request and copies the adapter's clickListener into the holder. The diff callback treats two
 * requests as the same row when id and advanceMoneyId both match. It rebinds a row only when one
 * of those ids or a displayed field changes. Set clickListener before rows are bound, because each
 * bind copies the value current at that moment.
 */
package digital.neobank.features.loans.installmentLoan.guarantor.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import digital.neobank.databinding.GuaranteeRequestItemBinding
import com.google.android.material.textview.MaterialTextView
import digital.neobank.R
import digital.neobank.core.base.MappingViewHolder
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.setTintColorStateList
import digital.neobank.core.extentions.setLongAmountPlain
import digital.neobank.features.advanceMoney.GuaranteeRequest
import digital.neobank.features.advanceMoney.RequestStatus

class GuaranteeRequestAdapter :
    PagingDataAdapter<GuaranteeRequest, MappingViewHolder<GuaranteeRequest>>(GuaranteeRequestDiffCallback()) {

    // ── Click Listener ────────────────────────────────────────────────────

    var clickListener: (GuaranteeRequest) -> Unit = { _ -> }

    /**
     * Every holder comes from onCreateViewHolder, so the cast to the inner holder holds. getItem
     * yields null only for paging placeholders, and the !! expects a loaded item here.
     */
    override fun onBindViewHolder(holder: MappingViewHolder<GuaranteeRequest>, position: Int) {
        val item = getItem(position)
        val viewHolder = holder as GuaranteeRequestViewHolder
        viewHolder.bind(item!!) { clickListener(it as GuaranteeRequest) }
        // A holder keeps the listener it was given until it is bound again, so a newer adapter
        // listener reaches a row only on its next bind.
        viewHolder.clickListener = clickListener
    }

    // ── View Holder Factory ───────────────────────────────────────────────

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MappingViewHolder<GuaranteeRequest> {
        val inflater = LayoutInflater.from(parent.context)
        val binding = GuaranteeRequestItemBinding.inflate(inflater, parent, false)

        return GuaranteeRequestViewHolder(binding, parent)
    }

    // ── Inner View Holder ─────────────────────────────────────────────────

    inner class GuaranteeRequestViewHolder(
        val binding: GuaranteeRequestItemBinding,
        val parentView: ViewGroup,
    ) : MappingViewHolder<GuaranteeRequest>(binding.root, parentView) {

        // ── View References ───────────────────────────────────────────
        val loanAmountView: MaterialTextView = binding.tvLoanAmountResult
        val nameView: MaterialTextView = binding.tvNameResult
        val statusView: MaterialTextView = binding.tvGuarantorStatusResult
        val deadlineLabelView: MaterialTextView = binding.tvDeadlineForCompleting
        val deadlineResultView: MaterialTextView = binding.tvDeadlineForCompletingResult

        // ── State ─────────────────────────────────────────────────────
        var clickListener: (GuaranteeRequest) -> Unit = {}

        override fun bind(item: GuaranteeRequest, clickListener: (Any) -> Unit) {
            // The debounced handler reads this.clickListener when tapped, not when bound, so the
            // assignment made right after bind still applies to this binding.
            itemView.setDebouncedClickListener {
                this.clickListener(item)
            }

            val ctx = nameView.context
            // A missing amount shows as 0. A missing name or status falls back to the no_value
            // text.
            loanAmountView.setLongAmountPlain(item.guaranteeAmount ?: 0L)
            nameView.text = item.requesterFullName ?: ctx.getString(R.string.no_value)
            statusView.text = item.requestStatus?.persianName ?: ctx.getString(R.string.no_value)
            // The background tint is set when a status color exists and cleared otherwise.
            item.requestStatus?.backgroundColor?.let { statusView.setTintColorStateList(it) }
                ?: run { statusView.backgroundTintList = null }

            // Both deadline views are hidden only for GUARANTEED. A null status compares unequal,
            // so the views stay visible.
            deadlineLabelView.setVisible(
                item.requestStatus != RequestStatus.GUARANTEED,
            )
            deadlineResultView.setVisible(
                item.requestStatus != RequestStatus.GUARANTEED,
            )

            // With daysLeftTillDeadLine 5 the format argument is the string "5". With null it is
            // the integer 0.
            deadlineResultView.text = ctx.getString(
                R.string.deadline_for_completing_result,
                item.daysLeftTillDeadLine?.toString() ?: 0,
            )
        }
    }

    class GuaranteeRequestDiffCallback : DiffUtil.ItemCallback<GuaranteeRequest>() {

        /**
         * Identity needs both id and advanceMoneyId to match, so the same id under a different
         * advanceMoneyId counts as a new row.
         */
        override fun areItemsTheSame(
            oldItem: GuaranteeRequest,
            newItem: GuaranteeRequest,
        ): Boolean =
            oldItem.id == newItem.id && oldItem.advanceMoneyId == newItem.advanceMoneyId

        /**
         * Status, name, amount and days left are compared beyond identity, so a change to any of
         * them rebinds the row.
         */
        override fun areContentsTheSame(
            oldItem: GuaranteeRequest,
            newItem: GuaranteeRequest,
        ): Boolean =
            oldItem.id == newItem.id &&
                oldItem.advanceMoneyId == newItem.advanceMoneyId &&
                oldItem.requestStatus == newItem.requestStatus &&
                oldItem.requesterFullName == newItem.requesterFullName &&
                oldItem.guaranteeAmount == newItem.guaranteeAmount &&
                oldItem.daysLeftTillDeadLine == newItem.daysLeftTillDeadLine
    }
}
