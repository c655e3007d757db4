/*
 * Pages paid car-service bills into a list. Each bill row shows a title, amount and payment date,
 * and it can expand to show a nested list of details or an issue date. The expansion state is
 * stored on the item itself in isOpenedArrow. Tapping the title flips that flag and redraws the
 * whole list, and bind sets each group's visibility from the flag together with showDetails and
 * showIssueDate. Row taps go to onBillClick, which is copied into each holder when it is bound.
 */
package digital.neobank.features.carServices.paidBills

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import app.ui.binding.RecyclerListBinding
import digital.neobank.core.base.MappingViewHolder
import digital.neobank.core.extentions.setLongAmountPlain
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.carServices.CarServiceRequestBillResponse
import digital.neobank.R

class CarServiceBillsAdapter :
    PagingDataAdapter<CarServiceRequestBillResponse, RecyclerView.ViewHolder>(BillDiffCallback()) {

    /**
     * This is read when a row is bound, so it must be set before rows are bound for them to report
     * taps to it.
     */
    var onBillClick: (CarServiceRequestBillResponse) -> Unit = {}

    fun bindBillHolder(holder: MappingViewHolder<*>, position: Int) {
        // Throws if the item at position is not loaded yet, since PagingDataAdapter returns null for
        // placeholders.
        val item = getItem(position)!!
        (holder as BillViewHolder).bind(item){ aItem -> onBillClick(aItem as CarServiceRequestBillResponse) }
        // The row's debounced click handler reads this field at tap time, so assigning it after
        // bind still applies.
        holder.clickListener = onBillClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MappingViewHolder<*> {
        val binding = RecyclerListBinding.inflate(LayoutInflater.from(parent.context),
            parent,false)
        return BillViewHolder(binding, parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindBillHolder(holder as MappingViewHolder<*>, position)
    }

    /**
     * Binds one bill row. The nested details list and both expandable groups come from a recycled
     * layout, so bind sets their visibility again on every call.
     */
    inner class BillViewHolder(val binding: RecyclerListBinding, val parent: ViewGroup) :
        MappingViewHolder<CarServiceRequestBillResponse>(binding.root, parent) {

        val titleView: MaterialTextView = binding.labelOne
        val amountView: MaterialTextView = binding.labelTwo
        val paymentDateView: MaterialTextView = binding.labelThree
        val issueDetailsGroup: Group = binding.listGroup
        val detailsRecycler: RecyclerView = binding.itemList
        val crimeDateGroup: Group = binding.emptyGroup
        val issueDateView: MaterialTextView = binding.labelFour
        val issueDateValueView: MaterialTextView = binding.labelFive
        var clickListener: (CarServiceRequestBillResponse) -> Unit = {}


        override fun bind(item: CarServiceRequestBillResponse, clickListener: (Any) -> Unit) {
            itemView.setOnDebouncedClickListener{
                this@BillViewHolder.clickListener(item)
            }
            val context = titleView.context
            // The sixth label always gets the company name title, whatever the bill.
            binding.labelSix.text = context.resources.getString(R.string.title_company_name)
            titleView.text = item.title
            // A missing amount is shown as 0.
            amountView.setLongAmountPlain(item.amount ?: 0L)
            paymentDateView.text = item.paymentDate
            // Details show only when opened, showDetails is set and the list is not known to be
            // empty; a null list still counts as not empty.
            issueDetailsGroup.setVisible(item.isOpenedArrow && item.showDetails == true && !(item.details?.isEmpty() == true))
            // The crime date group shows only when opened and showIssueDate is set.
            crimeDateGroup.setVisible(item.isOpenedArrow && item.showIssueDate == true)
            // The arrow drawable goes in the left slot only for bills that can expand, and it is
            // cleared otherwise so a recycled row loses an earlier arrow.
            titleView.setCompoundDrawablesWithIntrinsicBounds(
                if (item.showDetails == true || item.showIssueDate == true) ContextCompat.getDrawable(context, item.arrow) else null, null, null, null)

            // Only expandable bills toggle their arrow and details
            titleView.setOnDebouncedClickListener{
                if(item.showDetails == true || item.showIssueDate == true) {
                    item.isOpenedArrow = !item.isOpenedArrow
                    // BillDiffCallback does not compare isOpenedArrow, so the change is drawn by
                    // redrawing every row rather than through a diff.
                    this@CarServiceBillsAdapter.notifyDataSetChanged()
                }
            }
            // A new nested adapter and layout manager are created on every bind. When showDetails
            // is not true, the recycler keeps whatever it held, but the details group is hidden.
            if (item.showDetails == true) {
                val adapter = CarServiceBillDetailsAdapter()
                detailsRecycler.adapter = adapter
                detailsRecycler.overScrollMode = View.OVER_SCROLL_NEVER
                 detailsRecycler.layoutManager =
                    LinearLayoutManager(detailsRecycler.context, RecyclerView.VERTICAL, false)
                adapter.setDetails(item.details ?: emptyList())
            }
            // When showIssueDate is not true, the labels may keep a recycled row's text, but the
            // crime date group is hidden in that case.
            if (item.showIssueDate == true) {
                issueDateView.text = item.issueDateTitle
                issueDateValueView.text = item.issueDate
            }
        }

    }

    /**
     * Items are matched by id and issue date together; contents also compare the shown fields, so a
     * changed title, amount or details with the same keys is redrawn.
     */
    class BillDiffCallback : DiffUtil.ItemCallback<CarServiceRequestBillResponse>() {
        override fun areItemsTheSame(
            oldItem: CarServiceRequestBillResponse,
            newItem: CarServiceRequestBillResponse
        ) = isSameItem(oldItem, newItem)

        override fun areContentsTheSame(
            oldItem: CarServiceRequestBillResponse,
            newItem: CarServiceRequestBillResponse
        ) = hasSameContents(oldItem, newItem)

        private fun isSameItem(
            oldItem: CarServiceRequestBillResponse,
            newItem: CarServiceRequestBillResponse
        ) = oldItem.id == newItem.id && oldItem.issueDate== newItem.issueDate

        /**
         * isOpenedArrow, showDetails and showIssueDate are not compared, so a bill that differs
         * only in those fields counts as unchanged.
         */
        private fun hasSameContents(
            oldItem: CarServiceRequestBillResponse,
            newItem: CarServiceRequestBillResponse
        ) =
            oldItem.id == newItem.id && oldItem.issueDate== newItem.issueDate &&
                oldItem.title == newItem.title && oldItem.amount == newItem.amount &&
                oldItem.paymentDate == newItem.paymentDate && oldItem.details == newItem.details
    }

}
