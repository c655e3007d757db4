/*
 * Lists a request's paid bills in a RecyclerView with two kinds of row. Entries with a title get
 * an expandable bill card, and entries without one get a summary row of amount, issue date and
 * payment date. Lists are diffed off the main thread by AsyncListDiffer, so counting and binding
 * always read differ.currentList. Each card keeps its expanded state in the model's isOpenedArrow
 * flag. The arrow click flips that flag and shows or hides the payment rows in place, and bind
 * restores the same state when a view is reused.
 */
package digital.neobank.features.carServices.billDetails.paid

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImageFourTextBinding
import digital.neobank.databinding.PaidBillItemBinding
import digital.neobank.core.extentions.formatAmount
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.setVisibleOrGone
import digital.neobank.features.carServices.CarServiceRequestBillResponse
import digital.neobank.features.carServices.paidBills.CarServiceBillDetailsAdapter
import digital.neobank.R

class PaidBillsAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_ITEM = 0
        private const val TYPE_SUMMARY = 1
    }

    /**
     * Holds the displayed list. submitList replaces it asynchronously, so currentList can briefly
     * lag behind a list just submitted.
     */
    val differ = AsyncListDiffer(this, PaidBillDiffCallback())

    fun submitList(list: List<CarServiceRequestBillResponse>) {
        differ.submitList(list)
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    /**
     * A null title marks a summary row: an entry with title null and amount 5000 is drawn with
     * ImageFourTextBinding. onCreateViewHolder builds a bill card only for TYPE_ITEM and a summary
     * row otherwise.
     */
    override fun getItemViewType(position: Int): Int {
        differ.currentList[position].let {
            return if (it.title == null) TYPE_SUMMARY else TYPE_ITEM
        }
    }

    /**
     * Any exception while binding is printed and swallowed, which leaves the row showing whatever
     * its views held before.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {

            differ.currentList[position].let {
                if (holder is BillViewHolder) holder.bind(it)
                else if (holder is SummaryViewHolder) holder.bind(it)
            }
        } catch (exp: java.lang.Exception) {
exp.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_ITEM -> {
                val binding = PaidBillItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                BillViewHolder(binding)
            }
            else -> {
                val binding = ImageFourTextBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                SummaryViewHolder(binding)
            }
        }
    }

    inner class BillViewHolder(val binding: PaidBillItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CarServiceRequestBillResponse) {
            binding.apply {

                imgArrow.setVisible(item.showDetails == true)
                // Rotation mirrors the stored open flag, so a reused view shows the arrow state of
                // the item it now holds.
                imgArrow.rotation = if (item.isOpenedArrow) 180F else 0F

                imgArrow.setOnClickListener {
                    // The same item is passed as both item and summaryBill.
                    itemToggle(item, imgArrow, item, binding, this@PaidBillsAdapter, this@BillViewHolder)
                }

                tvIssueDate.text = item.issueDate ?: ""
                tvName.text = item.title ?: ""

                item.amount?.let {
                    tvIssueAmount.text = it.formatAmount()
                }

                tvPaymentDate.text = root.context.getString(R.string.date_of_payment)

                tvPaymentDateValue.text = item.paymentDate ?: ""

                //payments
                if (item.showDetails == true && item.isOpenedArrow) {
                    // The details list is built here only when the card is expandable and already
                    // open. Otherwise setPaymentVisibility below hides it.
                    val carServiceBillDetailAdapter = CarServiceBillDetailsAdapter()
                    rcIssueDetails.adapter = carServiceBillDetailAdapter
                    rcIssueDetails.overScrollMode = View.OVER_SCROLL_NEVER
                    rcIssueDetails.layoutManager = LinearLayoutManager(
                        root.context,
                        LinearLayoutManager.VERTICAL, false
                    )
                    carServiceBillDetailAdapter.setDetails(item.details ?: listOf())
                }
                setPaymentVisibility(binding, item.showDetails == true && item.isOpenedArrow, item)

                // Called after the arrow setup above, so it decides the arrow's final visibility.
                // An allowedToPay of false or null also hides the title, issue date, amount,
                // currency and divider0.
                setContentVisibility(binding, item.allowedToPay == true)

                // The reason caption and its divider appear only when notAllowedToPayReason is
                // non-null.
                captionOne.setVisible(item.notAllowedToPayReason != null)
                divider3.setVisibleOrGone(item.notAllowedToPayReason != null)
                captionOne.text = item.notAllowedToPayReason
            }
        }

        /**
         * Flips the model's open flag first, then picks the direction from the arrow's current
         * rotation. At 0 the arrow turns to 180, and when summaryBill.showDetails is true it
         * builds the details list and shows the payment rows. Otherwise the arrow turns back to 0
         * and the rows are hidden.
         */
        private fun itemToggle(
            item: CarServiceRequestBillResponse,
            view: ImageView,
            summaryBill: CarServiceRequestBillResponse,
            binding: PaidBillItemBinding,
            adapter: PaidBillsAdapter,
            viewHolder: BillViewHolder
        ) {
            item.isOpenedArrow = !item.isOpenedArrow
            if (view.rotation == 0F) {
                // A duration of 0 makes the turn immediate rather than animated.
                view.animate().rotation(180F).setDuration(0).start()
                if (summaryBill.showDetails == true) {
                    val carServiceBillDetailAdapter = CarServiceBillDetailsAdapter()
                    binding.rcIssueDetails.apply {
                        this.adapter = carServiceBillDetailAdapter
                        overScrollMode = View.OVER_SCROLL_NEVER
                        layoutManager = LinearLayoutManager(
                            this.context,
                            LinearLayoutManager.VERTICAL, false
                        )
                    }
                    carServiceBillDetailAdapter.setDetails(
                        item.details ?: listOf()
                    )
                    adapter.setPaymentVisibility(
                        binding = viewHolder.binding,
                        visibility = true,
                        response = item
                    )
                }
            } else {
                view.animate().rotation(0F).setDuration(0).start()
                adapter.setPaymentVisibility(
                    binding = viewHolder.binding,
                    visibility = false,
                    response = item
                )
            }
        }
    }

    /**
     * Each row group needs both the open state and data of its own. For example, visibility true
     * with an empty paymentDate and two details shows the details list and divider2 but hides the
     * payment date, its label and divider1.
     */
    private fun setPaymentVisibility(
        binding: PaidBillItemBinding,
        visibility: Boolean,
        response: CarServiceRequestBillResponse
    ) {
        binding.apply {
            tvPaymentDateValue.setVisible(visibility && !response.paymentDate.isNullOrEmpty())
            tvPaymentDate.setVisible(visibility && !response.paymentDate.isNullOrEmpty())
            divider1.setVisible(visibility && !response.paymentDate.isNullOrEmpty())

            rcIssueDetails.setVisible((visibility && !response.details.isNullOrEmpty()))
            divider2.setVisible((visibility && !response.details.isNullOrEmpty()))
        }
    }

    /**
     * Shows or hides the card's main content as one group. bind passes allowedToPay == true, so
     * null counts as false.
     */
    private fun setContentVisibility(
        binding: PaidBillItemBinding,
        visibility: Boolean
    ) {
        binding.apply {
            tvName.setVisible(visibility)
            imgArrow.setVisible(visibility)

            divider0.setVisible(visibility)

            tvIssueDate.setVisible(visibility)
            tvIssueAmount.setVisible(visibility)

            currency.setVisible(visibility)
        }
    }

    class SummaryViewHolder(val binding: ImageFourTextBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * A null amount sets firstText to null, while null dates become empty text.
         */
        fun bind(item: CarServiceRequestBillResponse) {
            binding.apply {
                thirdText.text = item.paymentDate ?: ""
                secondText.text = item.issueDate ?: ""
                firstText.text = item.amount?.let { it.formatAmount() }
            }
        }
    }

    /**
     * Both checks compare the same eight fields. Any change in one of them, such as the
     * isOpenedArrow flag, makes DiffUtil treat the entry as a different item rather than an update
     * of the same one.
     */
    class PaidBillDiffCallback : DiffUtil.ItemCallback<CarServiceRequestBillResponse>() {

        override fun areItemsTheSame(
            oldItem: CarServiceRequestBillResponse,
            newItem: CarServiceRequestBillResponse
        ): Boolean {
            return oldItem.id == newItem.id
                    && oldItem.title == newItem.title
                    && oldItem.issueDate == newItem.issueDate
                    && oldItem.statusType == newItem.statusType
                    && oldItem.isOpenedArrow == newItem.isOpenedArrow
                    && oldItem.isChecked == newItem.isChecked
                    && oldItem.notAllowedToPayReason == newItem.notAllowedToPayReason
                    && oldItem.amount == newItem.amount
        }

        override fun areContentsTheSame(
            oldItem: CarServiceRequestBillResponse,
            newItem: CarServiceRequestBillResponse
        ): Boolean {
            return oldItem.id == newItem.id
                    && oldItem.title == newItem.title
                    && oldItem.issueDate == newItem.issueDate
                    && oldItem.statusType == newItem.statusType
                    && oldItem.isOpenedArrow == newItem.isOpenedArrow
                    && oldItem.isChecked == newItem.isChecked
                    && oldItem.notAllowedToPayReason == newItem.notAllowedToPayReason
                    && oldItem.amount == newItem.amount
        }
    }
}
