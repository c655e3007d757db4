/*
 * Shows direct debit property groups as titled cards, each holding its own nested vertical list of
 * properties. updateGroups replaces all groups and refreshes the list. Each bind hides an empty
 * title, attaches a fresh DirectDebitPropertyAdapter to the card's inner RecyclerView and gives it
 * the group's properties. Group clicks go through the holder's clickListener field to
 * onGroupClick, and then every group is rebound.
 */
package digital.neobank.features.directDebit

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemsListBinding
import digital.neobank.core.base.MappingViewHolder
import digital.neobank.core.extentions.setVisible

class DirectDebitPropertyGroupAdapter : RecyclerView.Adapter<MappingViewHolder<DirectDebitPropertyGroup>>() {

    val groups: MutableList<DirectDebitPropertyGroup> = ArrayList()
    var onGroupClick : (DirectDebitPropertyGroup) -> Unit = {}

    fun updateGroups(items: List<DirectDebitPropertyGroup>) {
        groups.clear()
        groups.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MappingViewHolder<DirectDebitPropertyGroup> {
        val binding =  ItemsListBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return GroupViewHolder(binding, parent)
    }

    override fun getItemCount(): Int {
        return groups.size
    }

    override fun onBindViewHolder(holder: MappingViewHolder<DirectDebitPropertyGroup>, position: Int) {
        val item = groups[position]
        with(holder as GroupViewHolder) {
            this.bind(item ){ onGroupClick(it as DirectDebitPropertyGroup) }
            // The click handler reads this field only when a click happens, so assigning it after
            // bind still takes effect.
            clickListener = onGroupClick
        }
    }

    inner class GroupViewHolder(
        val binding: ItemsListBinding,
        val parent: ViewGroup
    ) : MappingViewHolder<DirectDebitPropertyGroup>(binding.root, parent) {

        val title = binding.summaryText

        var clickListener : (DirectDebitPropertyGroup) -> Unit = {}

        override fun bind(
            item: DirectDebitPropertyGroup,
            clickListener: (Any) -> Unit
        ) {

            title.text = item.name
            // Hidden only when the name is empty; a named group shows it again on a recycled
            // holder.
            if (item.name.isNullOrEmpty())
                title.setVisible(false)
            else
                title.setVisible(true)

            // A new nested adapter is made on each bind. Its onPropertyClick stays the empty
            // default and its status stays null, so property rows keep their text color and their
            // clicks only refresh the nested list.
            val adapter = DirectDebitPropertyAdapter()
            var propertyList : List<DirectDebitProperty>
            with (binding.itemsList) {
                this.adapter = adapter
                overScrollMode = View.OVER_SCROLL_NEVER
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                    // A group with no property list shows an empty one.
                    propertyList = item.properties ?: emptyList()
            }
            adapter.setProperties(propertyList)
            itemView.setOnClickListener {
                // clicks go to the holder's listener, not the one passed to bindItem
                this.clickListener(item)
                // Rebinding every group rebuilds each nested adapter from the current group data.
                notifyDataSetChanged()
            }
        }
    }

}
