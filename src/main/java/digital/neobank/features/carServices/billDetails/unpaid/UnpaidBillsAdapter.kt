/*
 * Lists unpaid car-service bills with a checkbox each, using a plain row when a bill has no title
 * and an expandable card otherwise. Bills enter through submitBills into an AsyncListDiffer, and
 * the selection lives on the bill objects themselves. Each checkbox toggle writes isChecked and
 * tells listener whether all bills are checked, while setAllChecked rewrites every bill and
 * rebinds. Binders clear the checkbox listener before setting its state and reattach it
 * afterwards, so restoring state during a bind never reports to listener. The expandable card also
 * stores its open or closed state on the bill.
 */
package digital.neobank.features.carServices.billDetails.unpaid

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.databinding.AtbCheckItemBinding
import digital.neobank.databinding.AtbCheckRowBinding
import digital.neobank.core.extentions.formatAmount
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.setVisibleOrGone
import digital.neobank.features.carServices.CarServiceRequestBillResponse
import digital.neobank.features.carServices.paidBills.CarServiceBillDetailsAdapter

class UnpaidBillsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives onSelectionChanged after each checkbox toggle; when null, toggles are only stored
     * on the bills.
     */
    var listener: UnpaidBillSelectionCallback? = null

    companion object {
        private const val VIEW_TYPE_BILL = 0
        private const val VIEW_TYPE_NO_TITLE = 1

        /**
         * Stores the new state on the bill and reports whether every bill in the current list is
         * now checked; with three bills and one unchecked, it passes false.
         */
        private fun updateChecked(
            item: CarServiceRequestBillResponse,
            adapter: UnpaidBillsAdapter,
            buttonView: CompoundButton,
            isChecked: Boolean
        ) {
            item.isChecked = isChecked
            adapter.listener?.onSelectionChanged(adapter.differ.currentList.all { it.isChecked })
        }

        /**
         * Same steps as updateChecked, used by the plain rows.
         */
        private fun updateCheckedItem(
            item: CarServiceRequestBillResponse,
            adapter: UnpaidBillsAdapter,
            buttonView: CompoundButton,
            isChecked: Boolean
        ) {
            item.isChecked = isChecked
            adapter.listener?.onSelectionChanged(adapter.differ.currentList.all { it.isChecked })
        }
    }

    /**
     * For a bill that cannot be paid, this disables the checkbox and hides the amount, currency,
     * date, name, arrow and divider0. With enabled true it shows them all, so the arrow's final
     * visibility follows allowedToPay rather than the earlier showDetails check.
     */
    private fun setItemEnabled(binding: AtbCheckItemBinding, enabled: Boolean) {
        binding.checkBox.isEnabled = enabled

        binding.currency.setVisible(enabled)
        binding.tvIssueAmount.setVisible(enabled)
        binding.tvIssueDate.setVisible(enabled)
        binding.divider0.setVisible(enabled)
        binding.imgArrow.setVisible(enabled)
        binding.tvName.setVisible(enabled)
    }

    private fun attachCheckListener(
        binding: AtbCheckItemBinding,
        item: CarServiceRequestBillResponse
    ) {
        binding.checkBox.setOnCheckedChangeListener { btn, checked ->
            updateChecked(item, this@UnpaidBillsAdapter, btn, checked)
        }
    }

    private fun attachCheckListenerSimple(
        binding: AtbCheckRowBinding,
        item: CarServiceRequestBillResponse
    ) {
        binding.checkBox.setOnCheckedChangeListener { btn, checked ->
            updateCheckedItem(item, this@UnpaidBillsAdapter, btn, checked)
        }
    }

    /**
     * rcIssueDetails and divider2 follow isOpenedArrow. divider1 and the payment-date views follow
     * showDetails when it is given and isOpenedArrow when it is null, so (true, false) opens the
     * list but keeps the payment date hidden.
     */
    private fun setDetailsVisibility(
        binding: AtbCheckItemBinding,
        isOpenedArrow: Boolean,
        showDetails: Boolean? = null
    ) {
        binding.run {
            rcIssueDetails.setVisible(isOpenedArrow)

            divider1.setVisible(showDetails ?: isOpenedArrow)
            divider2.setVisible(isOpenedArrow)

            tvPaymentDate.setVisible(showDetails ?: isOpenedArrow)
            tvPaymentDateValue.setVisible(showDetails ?: isOpenedArrow)
        }
    }

    /**
     * Holds the displayed list; item count, view types and binding all read currentList, and bills
     * are changed in place through it.
     */
    val differ = AsyncListDiffer(
        this,
        BillDiffCallback()
    )

    /**
     * Each bill is copied with isChecked = true, so every bill starts selected and the caller's
     * objects stay unchanged.
     */
    fun submitBills(bills: List<CarServiceRequestBillResponse>) {
        val newList = bills.map { it.copy(isChecked = true) }
        differ.submitList(newList)
    }

    fun setAllChecked(isChecked: Boolean) {
        differ.currentList.apply {
            if (isNotEmpty()) {
                forEach {
                    it.isChecked = isChecked
                }
            }
        }
        // The bills are changed in place, so the differ sees no new list; a full rebind pushes the
        // new states to the checkboxes without calling listener.
        notifyDataSetChanged()
    }

    fun getCurrentList(): List<CarServiceRequestBillResponse> {
        return differ.currentList
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun getItemViewType(position: Int): Int {
        val item = differ.currentList[position]
        // A bill with a null title gets the plain row; any other bill gets the expandable card.
        return if (item.title == null) VIEW_TYPE_NO_TITLE else VIEW_TYPE_BILL
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            val item = differ.currentList[position]
            when (holder) {
                is ExpandableBillViewHolder -> holder.bind(item)
                is SimpleBillViewHolder -> holder.bind(item)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Any viewType other than VIEW_TYPE_BILL inflates the plain row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_BILL) {
            val binding =
                AtbCheckItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ExpandableBillViewHolder(binding)
        } else {
            val binding =
                AtbCheckRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            SimpleBillViewHolder(binding)
        }
    }

    inner class ExpandableBillViewHolder(
        val binding: AtbCheckItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CarServiceRequestBillResponse) {
            binding.run {

                tvPaymentDate.setVisible(false)
                tvPaymentDateValue.setVisible(false)
                divider1.setVisible(false)

                // Clears the previous bill's listener first, so setting isChecked below cannot
                // report a change for the wrong bill.
                checkBox.setOnCheckedChangeListener(null)
                root.setOnClickListener(null)

                imgArrow.setVisible(item.showDetails == true)

                imgArrow.setOnClickListener {
                    item.isOpenedArrow = !item.isOpenedArrow

                    // The arrow's current rotation decides the branch: 0 means closed, so it turns
                    // to 180 and opens. A duration of 0 makes the turn instant.
                    if (imgArrow.rotation == 0f) {
                        imgArrow.animate().rotation(180f).setDuration(0).start()

                        // A fresh details adapter is built on each open and filled with
                        // item.details, or with an empty list when that is null.
                        if (item.showDetails == true) {
                            val billDetailsAdapter = CarServiceBillDetailsAdapter()
                            rcIssueDetails.apply {
                                adapter = billDetailsAdapter
                                overScrollMode = View.OVER_SCROLL_NEVER
                                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                            }
                            billDetailsAdapter.setDetails(item.details ?: emptyList())
                            setDetailsVisibility(this@ExpandableBillViewHolder.binding, true, false)
                        }
                    } else {
                        imgArrow.animate().rotation(0f).setDuration(0).start()
                        setDetailsVisibility(this@ExpandableBillViewHolder.binding, false, false)
                    }
                }

                // A recycled view may carry another bill's rotation, so the arrow is reset to
                // match this bill's stored state.
                imgArrow.animate()
                    .rotation(if (item.isOpenedArrow) 180f else 0f)
                    .setDuration(0)
                    .start()

                // A bill left open keeps its details list filled when it is scrolled back into
                // view.
                if (item.isOpenedArrow) {
                    val billDetailsAdapter = CarServiceBillDetailsAdapter()
                    rcIssueDetails.apply {
                        adapter = billDetailsAdapter
                        overScrollMode = View.OVER_SCROLL_NEVER
                        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                    }
                    billDetailsAdapter.setDetails(item.details ?: emptyList())
                }

                tvIssueDate.text = item.issueDate ?: ""
                tvName.text = item.title ?: ""

                item.amount?.let { amountText ->
                    tvIssueAmount.text = amountText.formatAmount()
                }

                tvPaymentDateValue.text = item.paymentDate ?: ""

                // Details section is shown only when details exist and the arrow is open
                setDetailsVisibility(this@ExpandableBillViewHolder.binding, item.showDetails == true && item.isOpenedArrow)
                // Enable or disable the row depending on whether the bill can be paid
                setItemEnabled(this@ExpandableBillViewHolder.binding, item.allowedToPay ?: false)

                // The reason text and divider3 appear only when a reason is set.
                val hasNotAllowedReason = item.notAllowedToPayReason != null

                titleText.setVisible(hasNotAllowedReason)
                divider3.setVisibleOrGone(hasNotAllowedReason)
                titleText.text = item.notAllowedToPayReason

                // Set initial state
                checkBox.isChecked = item.isChecked

                checkBox.tag = checkBox

                // Attach the listener
                this@UnpaidBillsAdapter.attachCheckListener(this@ExpandableBillViewHolder.binding, item)
            }
        }
    }

    inner class SimpleBillViewHolder(
        val binding: AtbCheckRowBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CarServiceRequestBillResponse) {
            binding.run {
                // Clears the old listener before the state is restored, as in the expandable card.
                checkBox.setOnCheckedChangeListener(null)
                root.setOnClickListener(null)

                subtitleText.text = item.issueDate ?: ""

                // When amount is null the title text becomes null.
                titleText.text = item.amount?.let { amountText ->
                    amountText.formatAmount()
                }

                // Set initial state
                checkBox.isChecked = item.isChecked

                checkBox.tag = checkBox

                // Attach the listener
                attachCheckListenerSimple(binding, item)
            }
        }
    }

    class BillDiffCallback : DiffUtil.ItemCallback<CarServiceRequestBillResponse>() {
        override fun areItemsTheSame(
            oldItem: CarServiceRequestBillResponse,
            newItem: CarServiceRequestBillResponse
        ): Boolean {
            // Every field, not only id, counts toward identity, so a bill whose amount or
            // isChecked differs is treated as a removal plus an insertion rather than an in-place
            // change.
            return oldItem.details == newItem.details
                    && oldItem.id == newItem.id
                    && oldItem.isOpenedArrow == newItem.isOpenedArrow
                    && oldItem.amount == newItem.amount
                    && oldItem.title == newItem.title
                    && oldItem.issueDate == newItem.issueDate
                    && oldItem.statusType == newItem.statusType
                    && oldItem.isChecked == newItem.isChecked
                    && oldItem.notAllowedToPayReason == newItem.notAllowedToPayReason
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(
            oldItem: CarServiceRequestBillResponse,
            newItem: CarServiceRequestBillResponse
        ): Boolean {
            // Checks the same fields as areItemsTheSame, so any pair that passes that check also
            // passes this one.
            return oldItem.id == newItem.id
                    && oldItem.title == newItem.title
                    && oldItem.issueDate == newItem.issueDate
                    && oldItem.statusType == newItem.statusType
                    && oldItem.details == newItem.details
                    && oldItem.isOpenedArrow == newItem.isOpenedArrow
                    && oldItem.isChecked == newItem.isChecked
                    && oldItem.notAllowedToPayReason == newItem.notAllowedToPayReason
                    && oldItem.amount == newItem.amount
        }
    }

}
