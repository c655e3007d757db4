/*
 * Lists saved bills in a RecyclerView. setItems swaps in the given bills and redraws all rows.
 * Each bound row passes its bill to the listener from setOnItemClickListener when tapped.
 */
package digital.neobank.features.billPaymentNew

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.databinding.BillNewSavedBillItemBinding

/** The saved bills of one type (name and bill identifier); a tapped bill goes to the listener. */
class BillServicesAdapter : RecyclerView.Adapter<BillServicesAdapter.BillViewHolder>() {

    private val items = mutableListOf<MyBillingResponseDto>()
    /**
     * Typed as Any, so a listener must cast the value back to MyBillingResponseDto. The default
     * does nothing until a listener is set.
     */
    private var onItemClick: (Any) -> Unit = {}

    fun setOnItemClickListener(listener: (Any) -> Unit) {
        onItemClick = listener
    }

    fun setItems(bills: List<MyBillingResponseDto>) {
        // Rows come from the adapter's own list. Later changes to the caller's list are not shown
        // until setItems runs again.
        val copy = bills.toList()
        items.clear()
        items.addAll(copy)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BillViewHolder =
        BillViewHolder(BillNewSavedBillItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BillViewHolder, position: Int) {
        val item = items[position]
        holder.binding.tvSavedBillName.text = item.name
        holder.binding.tvSavedBillIdentifier.text = item.billIdentifier
        holder.binding.root.setOnDebouncedClickListener { onItemClick(item) }
    }

    class BillViewHolder(val binding: BillNewSavedBillItemBinding) : RecyclerView.ViewHolder(binding.root)
}
