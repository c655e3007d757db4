/*
 * Renders car-service bills as rows that can expand to show details. The open state lives on each
 * bill's isOpenedArrow flag, so it survives view recycling and rebinding. On bind the arrow
 * rotation, the nested details list and the optional rows are rebuilt from that flag. Tapping the
 * arrow flips the flag and then uses the arrow's current rotation to choose whether to expand or
 * collapse. updateItemBindings is the one place that decides which rows are visible for a given
 * open state.
 */
package digital.neobank.features.carServices.transferDetails

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.databinding.CarServiceTransferBillBinding as ListScreenBinding
import digital.neobank.core.extentions.setTextColorRes as applyTextColor
import digital.neobank.core.extentions.setLongAmountPlain
import digital.neobank.core.extentions.showIfTrue as showIf
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.carServices.CarServiceRequestBillResponse
import digital.neobank.features.carServices.paidBills.CarServiceBillDetailsAdapter

class CarServiceBillAdapter : RecyclerView.Adapter<CarServiceBillAdapter.BillViewHolder>() {

    val differ = AsyncListDiffer(this, BillDiffCallback())

    fun submitList(list: List<CarServiceRequestBillResponse>) {
        differ.submitList(list)
    }

    override fun getItemCount() = differ.currentList.size

    override fun onBindViewHolder(holder: BillViewHolder, position: Int) {
        val item = differ.currentList[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BillViewHolder {
        val binding = ListScreenBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return BillViewHolder(binding)
    }

    inner class BillViewHolder(val binding: ListScreenBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(dto: CarServiceRequestBillResponse) {
            with(binding) {
                text6.text = dto.title.orEmpty()

                // Set status text and color
                text3.text = ""
                dto.statusType?.let { status ->
                    val (colorRes, label) = status.getColorAndTitle(text3.context) ?: return@let
                    text3.text = label
                    text3.applyTextColor(colorRes)
                }

                tvViolationDateTitle.text = dto.issueDateTitle.orEmpty()
                tvViolationDate.text = dto.issueDate.orEmpty()

                // The arrow is shown only when showDetails is exactly true, and a null value hides
                // it.
                imageFirst.showIf(dto.showDetails == true)
                imageFirst.setOnClickListener {
                    dto.isOpenedArrow = !dto.isOpenedArrow
                    // The branch is chosen from the arrow's rotation, which the bind below sets
                    // from isOpenedArrow, so rotation 0 means the row is collapsed and is about to
                    // open.
                    if (imageFirst.rotation == 0f) {
                        imageFirst.animate().rotation(180f).setDuration(0).start()
                        // A fresh details adapter and layout manager are created on every expand,
                        // and the details list becomes an empty list when dto.details is null.
                        val detailsAdapter = CarServiceBillDetailsAdapter()
                        rcIssuesDetails.adapter = detailsAdapter
                        rcIssuesDetails.overScrollMode = View.OVER_SCROLL_NEVER
                        rcIssuesDetails.layoutManager = LinearLayoutManager(
                            rcIssuesDetails.context, LinearLayoutManager.VERTICAL, false
                        )
                        detailsAdapter.setDetails(dto.details.orEmpty())
                        updateItemBindings(binding, true, dto)
                    } else {
                        imageFirst.animate().rotation(0f).setDuration(0).start()
                        updateItemBindings(binding, false, dto)
                    }
                }

                // Rotate icon depending on expansion state
                imageFirst.animate().rotation(if (dto.isOpenedArrow) 180f else 0f)
                    .setDuration(0).start()

                // This rebuilds the nested list for rows that were open before being scrolled
                // away.
                if (dto.isOpenedArrow) {
                    val detailsAdapter = CarServiceBillDetailsAdapter()
                    rcIssuesDetails.adapter = detailsAdapter
                    rcIssuesDetails.overScrollMode = View.OVER_SCROLL_NEVER
                    rcIssuesDetails.layoutManager = LinearLayoutManager(
                        rcIssuesDetails.context, LinearLayoutManager.VERTICAL, false
                    )
                    detailsAdapter.setDetails(dto.details.orEmpty())
                    // When showDetails is not true, the date and failure rows stay hidden even
                    // though the row is open. The nested list can still appear, because
                    // updateItemBindings reads item.isOpenedArrow for it.
                    updateItemBindings(binding, dto.showDetails == true && dto.isOpenedArrow, dto)

                } else {
                    updateItemBindings(binding, false, dto)
                }
                // A null amount is shown as 0.
                tvAmount.setLongAmountPlain(dto.amount ?: 0L)
                text7.text = dto.paymentDate ?: ""
            }
        }
    }

    class BillDiffCallback : DiffUtil.ItemCallback<CarServiceRequestBillResponse>() {
        override fun areItemsTheSame(oldItem: CarServiceRequestBillResponse, newItem: CarServiceRequestBillResponse): Boolean {
            // Both checks compare id, amount and statusType, so a change in any of them is treated
            // as a new item rather than a content update.
            return oldItem.id == newItem.id &&
                    oldItem.amount == newItem.amount &&
                    oldItem.statusType == newItem.statusType
        }

        override fun areContentsTheSame(oldItem: CarServiceRequestBillResponse, newItem: CarServiceRequestBillResponse): Boolean {
            return oldItem.id == newItem.id &&
                    oldItem.amount == newItem.amount &&
                    oldItem.statusType == newItem.statusType
        }
    }

    /**
     * isOpenedArrow controls the failure and date rows, while the details list and fourth divider
     * follow item.isOpenedArrow. For example, an open row with no failure description and two
     * details shows the date rows and the list but hides the error rows.
     */
    private fun updateItemBindings(
        binding: ListScreenBinding,
        isOpenedArrow: Boolean,
        item: CarServiceRequestBillResponse
    ) {
        with(binding) {
            tvErrorDetails.text = item.paymentFailureDescription.orEmpty()
            // The error title, text and divider appear only together, when the row is open and
            // paymentFailureDescription is non-null.
            tvErrorDetailsTitle.setVisible(isOpenedArrow && item.paymentFailureDescription != null)
            tvErrorDetails.setVisible(isOpenedArrow && item.paymentFailureDescription != null)
            secondDivider.setVisible(isOpenedArrow && item.paymentFailureDescription != null)

            tvViolationDateTitle.setVisible(isOpenedArrow)
            tvViolationDate.setVisible(isOpenedArrow)
            thirdDivider.setVisible(isOpenedArrow)

            rcIssuesDetails.setVisible(!item.details.isNullOrEmpty() && item.isOpenedArrow)
            forthDivider.setVisible(!item.details.isNullOrEmpty() && item.isOpenedArrow)
        }
    }
}
