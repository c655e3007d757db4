/*
 * Flattens the contact-us sections into one list of service items and shows each item's title and
 * text in a row. A tapped item goes to one listener.
 */
package digital.neobank.features.profile

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.util.ContactUsSection
import digital.neobank.core.util.Section
import digital.neobank.core.util.ServiceItem
import digital.neobank.databinding.ItemContactUsBinding

/**
 * The contact-us screen's rows: the items of the layout's contact sections, each tap handed to the
 * screen's listener (which calls, texts or mails by the item's action).
 */
class ServiceSectionAdapter : RecyclerView.Adapter<ServiceSectionAdapter.ItemHolder>() {

    /**
     * Owned by the adapter and refilled by updateSections, so later changes to the caller's lists
     * do not add or drop rows.
     */
    private val items = mutableListOf<ServiceItem>()
    private var onItemClick: (ServiceItem) -> Unit = {}

    class ItemHolder(val binding: ItemContactUsBinding) : RecyclerView.ViewHolder(binding.root)

    @SuppressLint("NotifyDataSetChanged")
    fun updateSections(sections: List<Section>) {
        items.clear()
        /**
         * Sections of other kinds are dropped and items keep their order. For example, sections
         * [contact(a, b), other, contact(c)] give rows a, b, c, and an empty list gives no rows.
         */
        items += sections.filterIsInstance<ContactUsSection>().flatMap { it.items }
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: (ServiceItem) -> Unit) {
        onItemClick = listener
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ItemHolder(ItemContactUsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item = items[position]
        holder.binding.tvContactUsTitle.text = item.title
        holder.binding.tvContactUsText.text = item.text
        // Set again on each bind so a recycled row reports its current item.
        holder.binding.root.setOnDebouncedClickListener { onItemClick(item) }
    }
}
