/*
 * Keeps the bill types shown in a RecyclerView and which one counts as selected; a bound row gets
 * the selected colour only when its type equals the stored selection. Callers fill the list with
 * submit, record a choice with select, then call notifySelected to redraw, since select alone
 * changes no row on screen. A tap only reports the row's type to the listener and leaves the
 * selection as it was.
 */
package digital.neobank.features.billPaymentNew

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.R
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.databinding.BillNewTypeItemBinding

/** My bills' type filter dialog: the bill types, one of them selected; a tapped type goes to the listener. */
class BillTypeAdapter : RecyclerView.Adapter<BillTypeAdapter.TypeViewHolder>() {

    private val items = mutableListOf<BillType>()
    /**
     * Null until select is called, so no row is highlighted at first.
     */
    private var selected: BillType? = null
    private var onItemSelected: (BillType) -> Unit = {}

    fun setOnItemSelected(listener: (BillType) -> Unit) {
        onItemSelected = listener
    }

    fun submit(types: List<BillType>) {
        items.clear()
        items.addAll(types)
        notifyDataSetChanged()
    }

    fun selected(): BillType? = selected

    fun select(type: BillType) {
        selected = type
    }

    fun notifySelected(type: BillType) {
        // Rebinds every row from 0 to the item count, so both the newly selected row and the one
        // that lost the selection are recoloured.
        notifyItemRangeChanged(0, items.size)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TypeViewHolder =
        TypeViewHolder(BillNewTypeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: TypeViewHolder, position: Int) {
        val item = items[position]
        holder.binding.tvBillTypeName.text = item.name
        holder.binding.root.setBackgroundResource(if (item == selected) R.color.bill_new_type_selected else R.color.bill_new_type)
        holder.binding.root.setOnDebouncedClickListener { onItemSelected(item) }
    }

    class TypeViewHolder(val binding: BillNewTypeItemBinding) : RecyclerView.ViewHolder(binding.root)
}
