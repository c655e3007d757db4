/*
 * Shows bill types in a RecyclerView and colours each row from the type's own isSelected flag,
 * keeping no selection of its own. To change the highlight, a caller marks the types and passes
 * them to setItems again, which replaces the whole list and redraws it. A tap only reports the
 * row's type to the listener.
 */
package digital.neobank.features.billPaymentNew

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.R
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.databinding.BillNewTypeItemBinding

/** BillPaymentNewActivity's strip of bill types: each type's name, the selected one marked; a tapped type goes to the listener. */
class BillTypeAdapter2 : RecyclerView.Adapter<BillTypeAdapter2.TypeViewHolder>() {

    private val items = mutableListOf<BillType>()
    private var onItemClick: (BillType) -> Unit = {}

    fun setOnItemClickListener(listener: (BillType) -> Unit) {
        onItemClick = listener
    }

    fun setItems(types: List<BillType>) {
        // A snapshot of the incoming list is taken before the adapter's own list is cleared.
        val copy = types.toList()
        items.clear()
        items.addAll(copy)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TypeViewHolder =
        TypeViewHolder(BillNewTypeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: TypeViewHolder, position: Int) {
        val item = items[position]
        holder.binding.tvBillTypeName.text = item.name
        holder.binding.root.setBackgroundResource(if (item.isSelected) R.color.bill_new_type_selected else R.color.bill_new_type)
        holder.binding.root.setOnDebouncedClickListener { onItemClick(item) }
    }

    class TypeViewHolder(val binding: BillNewTypeItemBinding) : RecyclerView.ViewHolder(binding.root)
}
