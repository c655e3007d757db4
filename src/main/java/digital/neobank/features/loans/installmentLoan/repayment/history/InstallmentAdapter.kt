/*
 * Shows a list of loan installments in a RecyclerView, with every row drawn in one style chosen by
 * the paymentStatus given at construction: not paid, paid or in progress. submitItems replaces the
 * list and redraws it. onCreateViewHolder picks the holder class from paymentStatus, and
 * onBindViewHolder casts to that same class before binding. A row click runs the holder's private
 * onInfoClick, which calls the holder's clickListener. The adapter copies its onItemClick into
 * that listener on each bind. The not-paid holder forwards a click only when payment is allowed.
 */
package digital.neobank.features.loans.installmentLoan.repayment.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.R
import digital.neobank.databinding.InstallmentRepaymentRowBinding as ItemHeaderBinding
import digital.neobank.databinding.InstallmentRepaymentRowBinding as LottieStatusBinding
import digital.neobank.databinding.InstallmentRepaymentRowBinding as ProfileSummaryBinding
import digital.neobank.core.base.MappingViewHolder
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setImageTintRes as setImageTint
import digital.neobank.core.extentions.setImageTintRes as setImageTintAlt
import digital.neobank.core.extentions.setLongAmountPlain
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.setVisible as setVisibleFlag
import digital.neobank.features.advanceMoney.InstallmentInfo
import digital.neobank.features.advanceMoney.PaymentStatus
import digital.neobank.features.advanceMoney.SettlementTimeState

/**
 * getItemViewType is not overridden, so every row has view type 0. Since paymentStatus is fixed,
 * one adapter instance only ever creates one holder class.
 */
class InstallmentAdapter(
    val paymentStatus: PaymentStatus
) : RecyclerView.Adapter<MappingViewHolder<Any>>() {

    /**
     * Backing list owned by the adapter; submitItems is the only thing that changes it.
     */
    private val items = mutableListOf<InstallmentInfo>()

    /**
     * Copies the elements, so later changes to the caller's list do not reach the adapter. An
     * empty list clears all rows. notifyDataSetChanged rebinds every row without item animations.
     */
    fun submitItems(list: List<InstallmentInfo>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MappingViewHolder<Any>, position: Int) {
        // Any exception here, including a ClassCastException from the holder casts, is only
        // printed. The row then keeps whatever it showed from its previous bind.
        try {
            val item = items[position]

            // These branches must match the ones in onCreateViewHolder, or the cast fails.
            when (paymentStatus) {
                PaymentStatus.NOT_PAID -> {
                    holder as NotPaidViewHolder
                    holder.bindItem(item) { onNotPaidCallback(this, it) }
                    // This copies the current onItemClick value. If onItemClick is reassigned
                    // later, already bound rows keep the old lambda until they are rebound. The
                    // click lambda reads clickListener at click time, so assigning it after
                    // bindItem is enough.
                    holder.clickListener=onItemClick
                }

                PaymentStatus.PAID -> {
                    holder as PaidViewHolder
                    holder.bindItem(item) { onPaidCallback(this, it) }
                    holder.clickListener=onItemClick
                }

                PaymentStatus.IN_PROGRESS_PAYMENT -> {
                    holder as InProgressViewHolder
                    holder.bindItem(item) { onInProgressCallback(this, it) }
                    holder.clickListener=onItemClick
                }
            }
        }catch (exception:Exception){
            exception.printStackTrace()
        }
    }

    override fun getItemCount() = items.size

    /**
     * viewType is ignored; only paymentStatus decides the holder. All three holders inflate
     * InstallmentRepaymentRowBinding under different import aliases.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MappingViewHolder<Any> =
        when (paymentStatus) {
            PaymentStatus.NOT_PAID -> {
                LottieStatusBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                    .let { NotPaidViewHolder(it, parent) }
            }

            PaymentStatus.PAID -> {
                ProfileSummaryBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                    .let { PaidViewHolder(it, parent) }
            }

            PaymentStatus.IN_PROGRESS_PAYMENT -> {
                ItemHeaderBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                    .let { InProgressViewHolder(it, parent) }
            }
        }

    class NotPaidViewHolder(
        val binding: LottieStatusBinding,
        val parent: ViewGroup
    ) : MappingViewHolder<Any>(binding.root, parent) {
        /**
         * No-op until the adapter assigns onItemClick in onBindViewHolder.
         */
        var clickListener: (InstallmentInfo) -> Unit = {}

        override fun bind(item: Any, clickCallback: (Any) -> Unit) {
            bindItem(item as InstallmentInfo, clickCallback)
        }

        fun bindItem(item: InstallmentInfo, clickCallback: (Any) -> Unit) {


            // The lambda captures this bind's item, so a recycled holder reports the item it
            // currently shows.
            itemView.setOnDebouncedClickListener {
                onInfoClick(item,this)
            }

            with(binding) {
                tvAdvanceMoneyDate.text = item.settlementDate
                textView32.text = item.installmentNumberTitle
                // A null finalRepaymentAmount is shown as 0.
                tvAdvanceMoneyAmount.setLongAmountPlain(item.finalRepaymentAmount?:0)


                // On a nullable Boolean, `== true` treats null like false, so these views are
                // hidden unless payment is explicitly allowed.
                textView32.setVisible(item.isPaymentAllowed == true)
                tv0937586.setVisible(item.isPaymentAllowed == true)
                tvAdvanceMoneyAmount.setVisible(item.isPaymentAllowed == true)
                tvAdvanceMoneyName.setVisible(item.isPaymentAllowed == true)
                tvAdvanceMoneyName.text = tvAdvanceMoneyName.context.getString(R.string.repayment)
                leftArrow.setVisible(item.isPaymentAllowed == true)
                tvAdvanceMoneyDate.setVisible(item.isPaymentAllowed == true)
                tvRemainingDays.setVisible(item.isPaymentAllowed == true)
                // This second call on tvRemainingDays overrides the one above. It shows exactly
                // when the state is DELAY_SETTLEMENT, whatever isPaymentAllowed is.
                tvRemainingDays.setVisibleFlag(
                    item.loanSettlementTimeState == SettlementTimeState.DELAY_SETTLEMENT
                )
                tvRemainingDays.text = tvRemainingDays.context.getString(R.string.delay_penalty)


                // Outcomes: DELAY_SETTLEMENT with payment allowed shows the Lottie view.
                // DELAY_SETTLEMENT without it shows ic_error tinted error. Any other non-null
                // state shows ic_error tinted warning if allowed, or error if not.
                when (item.loanSettlementTimeState) {
                    SettlementTimeState.DELAY_SETTLEMENT -> {
                        if (item.isPaymentAllowed == true) {
                            binding.lottieWaiting.setVisible(true)
                            binding.imgWaiting.setVisible(false)
                        }else {
                            binding.lottieWaiting.setVisible(false)
                            binding.imgWaiting.setVisible(true)
                            binding.imgWaiting.setImageResource(R.drawable.ic_error)
                            binding.imgWaiting.setImageTint(R.color.error)
                        }
                    }

                    // With no settlement state, both indicator views are hidden.
                    null -> {
                        binding.lottieWaiting.setVisible(false)
                        binding.imgWaiting.setVisible(false)
                    }

                    else -> {
                        binding.lottieWaiting.setVisible(false)
                        binding.imgWaiting.setVisible(true)
                       if (item.isPaymentAllowed == true) {
                            binding.imgWaiting.setImageResource(R.drawable.ic_error)
                            binding.imgWaiting
                                .setImageTintAlt(R.color.warning)
                        }else {
                            binding.imgWaiting.setImageResource(R.drawable.ic_error)
                            binding.imgWaiting
                                .setImageTintAlt(R.color.error)
                        }
                    }
                }

            }
        }

        companion object {
            // Only installments that are open for payment react to clicks
            private fun onInfoClick(item: InstallmentInfo,holder: NotPaidViewHolder) {
                if (item.isPaymentAllowed == true)
                    holder.clickListener(item)
            }
        }
    }

    /**
     * Unlike the not-paid holder, it changes no visibility and forwards every click, whatever
     * isPaymentAllowed is.
     */
    class PaidViewHolder(
        val binding: ProfileSummaryBinding,
        val parent: ViewGroup
    ) : MappingViewHolder<Any>(binding.root, parent) {
        var clickListener: (InstallmentInfo) -> Unit = {}

        override fun bind(item: Any, clickCallback: (Any) -> Unit) {
            bindItem(item as InstallmentInfo, clickCallback)
        }

        fun bindItem(item: InstallmentInfo, clickCallback: (Any) -> Unit) {

            itemView.setOnDebouncedClickListener {
                onInfoClick(this,item)
            }

            with(binding) {

                tvAdvanceMoneyDate.text = item.settlementDate
                textView32.text = item.installmentNumberTitle
                tv0937586.text = tv0937586.context.getString(R.string.paid)
                // Shows paidAmount rather than finalRepaymentAmount; null becomes 0.
                tvAdvanceMoneyAmount.setLongAmountPlain(item.paidAmount ?: 0)
                avatarImage.setImageResource(R.drawable.ic_checked_round)
                tvAdvanceMoneyName.text = itemView.context.resources.getString(R.string.paid_early)
            }
        }

        companion object {
            private fun onInfoClick(holder: PaidViewHolder,item: InstallmentInfo) {
                holder.clickListener(item)
            }
        }
    }

    class InProgressViewHolder(
        val binding: ItemHeaderBinding,
        val parent: ViewGroup
    ) : MappingViewHolder<Any>(binding.root, parent) {
        var clickListener: (InstallmentInfo) -> Unit = {}

        override fun bind(item: Any, clickCallback: (Any) -> Unit) {
            bindItem(item as InstallmentInfo, clickCallback)
        }

        fun bindItem(item: InstallmentInfo, clickCallback: (Any) -> Unit) {

            itemView.setOnDebouncedClickListener {
                onInfoClick(this,item)
            }

            with(binding) {

                // Here the installment number goes into tvAdvanceMoneyDate and the settlement date
                // into textView32, the reverse of the other holders. A null number gives null
                // text.
                tvAdvanceMoneyDate.text = item.installmentNumber?.toString()
                textView32.text = item.settlementDate
                tvAdvanceMoneyAmount.setLongAmountPlain(item.finalRepaymentAmount ?: 0)

                iconPrimary.setImageResource(R.drawable.ic_adv_turn)
                tvAdvanceMoneyName.text = itemView.context.resources.getString(R.string.in_process)

            }
        }

        companion object {
            private fun onInfoClick(holder: InProgressViewHolder,item: InstallmentInfo) {
                holder.clickListener(item)
            }
        }
    }

    /**
     * Each callback casts its argument to InstallmentInfo and reads adapter.onItemClick at call
     * time. A non-InstallmentInfo argument throws ClassCastException.
     */
    companion object {

        private fun onNotPaidCallback(adapter: InstallmentAdapter, any: Any) {
            adapter.onItemClick((any as InstallmentInfo))
        }

        private fun onPaidCallback(adapter: InstallmentAdapter, any: Any) {
            adapter.onItemClick((any as InstallmentInfo))
        }

        private fun onInProgressCallback(adapter: InstallmentAdapter, any: Any) {
            adapter.onItemClick((any as InstallmentInfo))

        }
    }



    /**
     * Defaults to a no-op. Rows pick it up only when bound, so set it before submitItems.
     */
    var onItemClick: (InstallmentInfo) -> Unit = {}

}
