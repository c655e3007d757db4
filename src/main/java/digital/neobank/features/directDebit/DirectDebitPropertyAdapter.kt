/*
 * Shows a flat list of direct debit properties as cards with one view type. setProperties or
 * setPropertiesWithStatus replaces the whole list and then refreshes every row. onBindViewHolder
 * passes each item to PropertyViewHolder, which fills the title and value, toggles the icon and
 * divider, and colors the value from the shared status. Row clicks reach onPropertyClick through
 * the holder's clickListener field, and then every row is rebound.
 */
package digital.neobank.features.directDebit

import digital.neobank.R

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ConstraintCardBinding4
import digital.neobank.core.base.MappingViewHolder
import digital.neobank.core.extentions.constrainViewToParent
import digital.neobank.core.extentions.formatAmount
import digital.neobank.core.util.normalizeNumber
import digital.neobank.core.extentions.setVisible

class DirectDebitPropertyAdapter : RecyclerView.Adapter<MappingViewHolder<DirectDebitProperty>>(){


    val properties: MutableList<DirectDebitProperty> = ArrayList()
    var onPropertyClick : (DirectDebitProperty) -> Unit = {}
    /**
     * Every row shares this value. It stays null until setPropertiesWithStatus is called, and
     * setProperties keeps any earlier value.
     */
    var status : MandateStatus? =null

    fun setProperties(items: List<DirectDebitProperty>) {
        properties.clear()
        properties.addAll(items)
        notifyDataSetChanged()
    }
    fun setPropertiesWithStatus(items: List<DirectDebitProperty>, status: MandateStatus) {
        properties.clear()
        // Set before notifyDataSetChanged so the rebound rows read the new status.
        this.status = status
        properties.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MappingViewHolder<DirectDebitProperty> {
        val binding = ConstraintCardBinding4.inflate(LayoutInflater.from(parent.context), parent, false)
        return PropertyViewHolder(binding, parent)
    }

    override fun getItemCount(): Int {
        return properties.size
    }

    override fun onBindViewHolder(holder: MappingViewHolder<DirectDebitProperty>, position: Int) {
        val item = properties[position]
        with(holder as PropertyViewHolder) {
            this.bind(item){ onPropertyClick(it as DirectDebitProperty) }
            // Assigned after bind, which works because the click handler reads this field only
            // when a click happens.
            clickListener = onPropertyClick
        }
    }

    inner class PropertyViewHolder(
        val binding: ConstraintCardBinding4,
        val parent: ViewGroup
    ) : MappingViewHolder<DirectDebitProperty>(binding.root, parent) {

        var clickListener : (DirectDebitProperty) -> Unit = {}
        override fun bind(
            item: DirectDebitProperty,
            clickListener: (Any) -> Unit
        ) {
            binding.titleText.text = item.name
            // IRR values are shown as formatted amounts with the icon. A null value also takes the
            // first branch below, where the safe calls leave the text null.
            if (item.type == PropertyType.IRR) {
                // Empty values after normalizing clear the subtitle text.
                if (item.value?.normalizeNumber() != "") {
                    // Parses the normalized value, so a value that is not a whole number after
                    // normalizing throws NumberFormatException.
                    binding.subtitleText.text = item.value?.normalizeNumber()?.let { it.toLong().formatAmount() }
                } else {
                    binding.subtitleText.text = ""
                }
                binding.imageView.setVisible(true)
            } else {
                binding.imageView.setVisible(false)
                with(binding.subtitleText) {
                    this.text = item.value ?: ""
                    this.constrainViewToParent(binding.contentLayout)
                }
            }
            // lastIndexOf uses equality, so a duplicate of the last item also gets the dash line;
            // other rows have it hidden.
            if (properties.lastIndex == properties.lastIndexOf(item) && properties.size > 1) {
                // For example, with three items, the item at index 2 gives lastIndexOf 2, which
                // equals lastIndex 2. A single-item list never shows it.
                binding.divider.setVisible(true)
            } else {
                binding.divider.setVisible(false)
            }
            // A null status leaves the text color unchanged, so a recycled holder keeps the color
            // from its earlier bind.
            status?.let {status->
                var checked = false
                // Only REJECTED, EXPIRED and REVOKED count as alert states, and any other status
                // uses the normal color.
                checked = if( status == MandateStatus.REJECTED || status == MandateStatus.EXPIRED ||status == MandateStatus.REVOKED  ){
                    true
                } else {
                false
                }
           binding. subtitleText.setTextColor(ContextCompat.getColor(binding. subtitleText .context, if(checked ) R.color.colorStatusAlert else R.color.colorStatusNormal ))
            }
            itemView.setOnClickListener {
                // clicks go to the holder's listener, not the one passed to bindItem
                this.clickListener(item)
              // PropertyViewHolder is an inner class, so this refreshes the whole outer adapter
              // after every click.
              notifyDataSetChanged()
            }
        }
    }

}
