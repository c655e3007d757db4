/*
 * Shows the title and description of each bill detail row in a two-label layout and reports a row
 * tap through onDetailClick. setDetails replaces the whole list and redraws every row. Binding
 * copies onDetailClick into the holder's own clickListener, which the row's debounced click
 * handler reads when the row is tapped.
 */
package digital.neobank.features.carServices.paidBills

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import app.ui.binding.TwoLabelBinding
import digital.neobank.core.base.MappingViewHolder
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.features.carServices.CarServiceRequestBillItemDtoDetail

class CarServiceBillDetailsAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val details: MutableList<CarServiceRequestBillItemDtoDetail> = mutableListOf()

    /**
     * Assign this before rows are bound; rows already bound keep the previous listener until they
     * are bound again.
     */
    var onDetailClick: (CarServiceRequestBillItemDtoDetail) -> Unit = {}

    fun bindCarServiceRequestBillItemDtoDetailsHolder(holder: MappingViewHolder<*>, position: Int) {
        try {
            val item = details[position]
            (holder as DetailViewHolder).bind(item){ aItem -> onDetailClick(aItem as CarServiceRequestBillItemDtoDetail) }
            // The click handler set in bind reads this field at tap time, so setting it after bind
            // still takes effect.
            holder.clickListener = onDetailClick
        } catch (ex: Exception) {
            // A failed cast or an index outside the list is only printed, and the row keeps its
            // previous contents.
            ex.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MappingViewHolder<*> {
        val binding = TwoLabelBinding.inflate(LayoutInflater.from(parent.context),
            parent,false)
        return DetailViewHolder(binding, parent)
    }

    /**
     * The given list is copied in, so later changes to the caller's list do not reach the adapter.
     */
    fun setDetails(list: List<CarServiceRequestBillItemDtoDetail>) {
        this.details.clear()
        this.details.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return details.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindCarServiceRequestBillItemDtoDetailsHolder(holder as MappingViewHolder<*>, position)
    }

    inner class DetailViewHolder(val binding: TwoLabelBinding, val parent: ViewGroup) :
        MappingViewHolder<CarServiceRequestBillItemDtoDetail>(binding.root, parent) {

        var clickListener: (CarServiceRequestBillItemDtoDetail) -> Unit = {}

        val titleView: MaterialTextView = binding.firstLabel
        val valueView: MaterialTextView = binding.secondLabel

        override fun bind(item: CarServiceRequestBillItemDtoDetail, clickListener: (Any) -> Unit) {
            itemView.setOnDebouncedClickListener{
                this@DetailViewHolder.clickListener(item)
            }
            titleView.text = item.title
            valueView.text = item.description
        }
    }

}
