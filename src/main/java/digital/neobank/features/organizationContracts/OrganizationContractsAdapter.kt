/*
 * Shows an organization's services, one row per ORganizationServiceDto with its title, and reports
 * a tapped row's service to one listener. setItems replaces the whole list and redraws every row.
 * A listener can be set before or after setItems, because rows read it only when tapped.
 */
package digital.neobank.features.organizationContracts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.databinding.OrganizationContractItemBinding

/**
 * An organization's services (OrganizationContractsFragment's list, written from its calls): each row shows a
 * service's title; a tapped row hands its service to the screen's listener.
 */
class OrganizationContractsAdapter : RecyclerView.Adapter<OrganizationContractsAdapter.Holder>() {

    private var items: List<ORganizationServiceDto> = emptyList()
    /**
     * Starts as a no-op, so a tap before a listener is set does nothing.
     */
    private var onServiceClick: (ORganizationServiceDto) -> Unit = {}

    fun setItems(list: List<ORganizationServiceDto>) {
        items = list
        notifyDataSetChanged()
    }

    fun setOnServiceClickListener(listener: (ORganizationServiceDto) -> Unit) {
        onServiceClick = listener
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(OrganizationContractItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.binding.tvOrganizationServiceTitle.text = item.title
        // Set again on every bind so a recycled row reports the item it now shows, not the one it
        // showed before.
        holder.itemView.setOnClickListener { onServiceClick(item) }
    }

    class Holder(val binding: OrganizationContractItemBinding) : RecyclerView.ViewHolder(binding.root)
}
