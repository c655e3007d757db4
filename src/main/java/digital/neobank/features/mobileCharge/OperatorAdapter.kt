package digital.neobank.features.mobileCharge

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.core.extentions.loadUrlImageWithCallback
import digital.neobank.databinding.MobileChargeOperatorItemBinding

/**
 * The operators' services on the mobile charge's operator screen (written from its calls): each row shows its
 * icon and name, dimmed unless its prefixes match the number typed; a tapped row is the one the amount screen charges.
 */
class OperatorAdapter : RecyclerView.Adapter<OperatorAdapter.Holder>() {

    private var items: List<ServiceItem> = emptyList()

    fun submitList(list: List<ServiceItem>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(MobileChargeOperatorItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.binding.tvMobileChargeOperatorName.text = item.name
        holder.binding.imgMobileChargeOperatorIcon.loadUrlImageWithCallback(item.iconUrl)
        holder.itemView.alpha = if (item.isMatchesPrefix || item.isSelected) 1f else 0.5f
        holder.itemView.isSelected = item.isSelected
        holder.itemView.setOnClickListener {
            items.forEach { it.isSelected = it === item }
            notifyDataSetChanged()
        }
    }

    class Holder(val binding: MobileChargeOperatorItemBinding) : RecyclerView.ViewHolder(binding.root)
}
