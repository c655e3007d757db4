/*
 * Shows saved bills in a RecyclerView. submit replaces the whole list and the display options, and
 * onBindViewHolder then fills each row and wires its tap to the listener set by setOnItemSelected.
 */
package digital.neobank.features.billPaymentNew

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.databinding.BillNewMyBillItemBinding

/** My saved bills: name, identifier and, while filtered by type, the type's name; a tapped bill goes to the listener. */
class BillListAdapter(private val context: Context) : RecyclerView.Adapter<BillListAdapter.BillViewHolder>() {

    private val items = mutableListOf<MyBillingResponseDto>()
    private var showType = false
    private var billTypes: List<BillType> = emptyList()
    private var onItemSelected: (MyBillingResponseDto) -> Unit = {}

    fun setOnItemSelected(listener: (MyBillingResponseDto) -> Unit) {
        onItemSelected = listener
    }

    /**
     * A null billTypes becomes an empty list. The full redraw through notifyDataSetChanged is
     * needed because every row can change when showType flips.
     */
    fun submit(bills: List<MyBillingResponseDto>, showType: Boolean, billTypes: List<BillType>?) {
        this.showType = showType
        this.billTypes = billTypes.orEmpty()
        items.clear()
        items.addAll(bills)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BillViewHolder =
        BillViewHolder(BillNewMyBillItemBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: BillViewHolder, position: Int) {
        val item = items[position]
        holder.binding.tvMyBillName.text = item.name
        holder.binding.tvMyBillIdentifier.text = item.billIdentifier
        // A BillType's name is used only when it equals the bill's billType. Otherwise the bill's
        // own getBillTypeName text is shown, so an empty billTypes always falls back to it.
        holder.binding.tvMyBillType.text = billTypes.firstOrNull { it.name == item.billType }?.name ?: item.getBillTypeName(context)
        holder.binding.tvMyBillType.setVisible(showType)
        // The listener field is read at tap time, so a listener set after binding still receives
        // the tap.
        holder.binding.root.setOnDebouncedClickListener { onItemSelected(item) }
    }

    class BillViewHolder(val binding: BillNewMyBillItemBinding) : RecyclerView.ViewHolder(binding.root)
}
