/*
 * Shows a list of SectionDetailsFields as rows with an icon, a title and a footer text. Callers
 * pass a list to submitFields, and the AsyncListDiffer computes the changes in the background and
 * notifies this adapter. Both getItemCount and onBindViewHolder read differ.currentList, so they
 * work on the same list. Each holder checks whether its item is a currency field, which decides
 * whether the icon shows and how the footer is formatted.
 */
package digital.neobank.features.campaign.inviteFriends

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.IconTitleBinding
import digital.neobank.core.extentions.formatAmount
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.campaign.FieldType
import digital.neobank.features.campaign.SectionDetailsFields

class FieldsAdapter : RecyclerView.Adapter<FieldsAdapter.FieldViewHolder>() {
    /**
     * Owns the displayed list. submitList replaces it and sends change notifications to this
     * adapter, so the adapter keeps no list of its own.
     */
    val differ = AsyncListDiffer(this, FieldsDiffCallback())

    override fun onBindViewHolder(holder: FieldViewHolder, position: Int) {
        holder.bind(differ.currentList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FieldViewHolder {
        val itemBinding = IconTitleBinding.inflateWithParent(LayoutInflater.from(parent.context), parent, false)
        return FieldViewHolder(itemBinding)
    }

    fun submitFields(list: List<SectionDetailsFields>) {
        differ.submitList(list)
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    internal class FieldsDiffCallback : DiffUtil.ItemCallback<SectionDetailsFields>() {
        override fun areItemsTheSame(oldItem: SectionDetailsFields, newItem: SectionDetailsFields): Boolean {
            // Identity and contents both compare only fieldType and value. A change to
            // persianTitle or unitTitle alone counts as no change, so the row is not rebound. A
            // change of value is seen as a different item rather than an updated one.
            return oldItem.fieldType == newItem.fieldType
                    && oldItem.value == newItem.value
        }

        override fun areContentsTheSame(oldItem: SectionDetailsFields, newItem: SectionDetailsFields): Boolean {
            return oldItem.fieldType == newItem.fieldType
                    && oldItem.value == newItem.value
        }
    }

    inner class FieldViewHolder(val binding: IconTitleBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SectionDetailsFields) {
            // Only FieldType.CURRENCY shows the icon. Every other type hides it.
            val isCurrency = item.fieldType == FieldType.CURRENCY
            binding.titleIcon.setVisible(isCurrency)
            binding.titleLabel.text = item.persianTitle
            // Currency values are parsed and grouped with no unit. For example, "1500000" is shown
            // through formatAmount with a trailing space. toLong throws NumberFormatException on
            // text that is not a whole number, such as "12.5".
            val (value, unit) = if (isCurrency) {
                item.value?.toLong()?.formatAmount() to ""
            } else {
                // Non-currency values are shown as given, followed by their unit title.
                item.value to item.unitTitle
            }
            // Null parts are left empty, for example a null unitTitle gives "5 ".
            binding.footerText.text = "${value ?: ""} ${unit ?: ""}"
        }
    }
}
