/*
 * Lists settlement modes in a RecyclerView, each row showing a mode's name, description and cost,
 * and passes a tapped mode to the listener set through setOnItemClickListener. setItems replaces
 * the list and redraws every row; the adapter keeps no selection.
 */
package digital.neobank.features.billPaymentNew.redesign.payment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.databinding.SettlementModeItemBinding
import digital.neobank.features.billPayment.SettlementModeResponse

/** The bill's settlement modes (name, description, cost); a tapped row goes to the listener. */
class SettlementModeAdapter : RecyclerView.Adapter<SettlementModeAdapter.ModeViewHolder>() {

    private val items = mutableListOf<SettlementModeResponse>()
    /**
     * Does nothing until a listener is set.
     */
    private var onItemClick: (SettlementModeResponse) -> Unit = {}

    fun setOnItemClickListener(listener: (SettlementModeResponse) -> Unit) {
        onItemClick = listener
    }

    fun setItems(modes: List<SettlementModeResponse>) {
        items.clear()
        items.addAll(modes)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModeViewHolder =
        ModeViewHolder(SettlementModeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ModeViewHolder, position: Int) {
        val item = items[position]
        holder.binding.tvModeName.text = item.name
        holder.binding.tvModeDescription.text = item.desc
        // A null cost leaves the field blank; otherwise the number appears as toString gives it,
        // unformatted, so a cost of 5000 reads "5000".
        holder.binding.tvModeCost.text = item.cost?.toString().orEmpty()
        holder.binding.root.setOnDebouncedClickListener { onItemClick(item) }
    }

    class ModeViewHolder(val binding: SettlementModeItemBinding) : RecyclerView.ViewHolder(binding.root)
}
