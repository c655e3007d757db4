/*
 * Shows a searchable list of customer contacts in a RecyclerView, with optional checkboxes for
 * picking several at once. setContacts fills a full list and a visible list, and filter and
 * showAllContacts rebuild the visible list from the full one. Both lists hold the same item
 * objects, so an isChecked flag set by a checkbox or by selectAll stays on a contact while it is
 * filtered out and back in. After each change, listeners learn whether the visible list is empty
 * and how many visible items are checked.
 */
package digital.neobank.features.smartTransaction.contact

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CheckBoxItemBinding2
import digital.neobank.core.base.MappingViewHolder
import digital.neobank.core.util.normalizeForSearch
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.smartTransaction.GetCustomerContactsListResponseItem

class ContactsAdapter : RecyclerView.Adapter<MappingViewHolder<*>>() {

    /**
     * Rows shown on screen; item count, binding positions and getCheckedItems all read this list.
     */
    private val currentVisibleItems = mutableListOf<GetCustomerContactsListResponseItem>()
    /**
     * Every contact from the last setContacts call; filtering only rebuilds the visible list and
     * never removes from this one.
     */
    private val internalFullList = mutableListOf<GetCustomerContactsListResponseItem>()

    /**
     * Changing the mode clears the checks on visible items and rebinds every row, so checkboxes
     * appear or hide and no stale selection is reported.
     */
    var selectable: Boolean = false
        set(value) {
            field = value
            deselectAll()
        }

    /**
     * Called with (visible list is empty, change came from filter); setContacts and
     * showAllContacts pass false as the second value.
     */
    var filterListener: ((Boolean, Boolean) -> Unit)? = null
    /**
     * Called with (number of checked visible items, whether every visible item is checked).
     */
    var selectionListener: ((Int, Boolean) -> Unit)? = null
    var itemClickListener: (GetCustomerContactsListResponseItem) -> Unit = { _ -> }
    /**
     * Receives the account number of a tapped row, but only while selectable is false.
     */
    var accountClickListener: ((String) -> Unit)? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setContacts(data: List<GetCustomerContactsListResponseItem>) {
        internalFullList.clear()
        internalFullList.addAll(data)
        currentVisibleItems.clear()
        currentVisibleItems.addAll(data)
        notifyDataSetChanged()
        filterListener?.invoke(currentVisibleItems.isEmpty(), false)
        // Incoming items may already carry isChecked = true, so the selection count is reported
        // right away.
        updateSelectionState()
    }

    private fun updateSelectionState() {
        val checkedCount = currentVisibleItems.count { it.isChecked }
        // An empty list never counts as all checked: with 0 items checkedCount is 0 and the result
        // is false, while 3 checked out of 3 gives true.
        val allChecked = checkedCount > 0 && checkedCount == currentVisibleItems.size
        selectionListener?.invoke(checkedCount, allChecked)
    }

    fun deselectAll() {
        // Only visible items change here; contacts hidden by a filter keep their flag.
        if (currentVisibleItems.isNotEmpty()) currentVisibleItems.forEach { it.isChecked = false }
        notifyDataSetChanged()
        updateSelectionState()
    }

    fun selectAll() {
        if (currentVisibleItems.isNotEmpty()) currentVisibleItems.forEach { it.isChecked = true }
        notifyDataSetChanged()
        updateSelectionState()
    }

    /**
     * Rebuilds the visible list from the full list, keeping contacts whose title or phone number
     * contains the query, in their original order.
     */
    fun filter(query: String) {
        // The query, names and numbers are all lowercased and passed through normalizeForSearch,
        // so a match does not need the stored text to already be in normalized form.
        val rawQuery = query.trim().lowercase().normalizeForSearch()
        currentVisibleItems.clear()

        // A query that is blank after trimming shows every contact.
        if (rawQuery.isEmpty()) {
            currentVisibleItems.addAll(internalFullList)
        } else {
            val filteredList = mutableListOf<GetCustomerContactsListResponseItem>()

            for (contact in internalFullList) {
                // A null title or number is searched as an empty string.
                val title = contact.title.orEmpty()
                val number = contact.phoneNumber.orEmpty()

                val titleNormalized = title.lowercase().normalizeForSearch()
                val numberNormalized = number.lowercase().normalizeForSearch()

                val containsInTitle = titleNormalized.contains(rawQuery)
                val containsInNumber = numberNormalized.contains(rawQuery)

                if (containsInTitle || containsInNumber) {
                    filteredList.add(contact)
                }
            }
            currentVisibleItems.addAll(filteredList)
        }

        notifyDataSetChanged()
        filterListener?.invoke(currentVisibleItems.isEmpty(), true)
        updateSelectionState()
    }

    /**
     * Only visible rows count, so contacts checked before a filter hid them are left out until
     * they are shown again.
     */
    fun getCheckedItems(): List<GetCustomerContactsListResponseItem> {
        return currentVisibleItems.filter { it.isChecked }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MappingViewHolder<*> =
        ContactViewHolder(
            CheckBoxItemBinding2.inflate(LayoutInflater.from(parent.context), parent, false),
            parent
        )

    override fun getItemCount(): Int =
        currentVisibleItems.size

    inner class ContactViewHolder(
        val binding: CheckBoxItemBinding2,
        val parent: ViewGroup
    ) : MappingViewHolder<GetCustomerContactsListResponseItem>(binding.root, parent) {

        val titleView = binding.titleText
        val destinationView = binding.subtitleText
        val checkBox = binding.checkBox

        override fun bind(item: GetCustomerContactsListResponseItem, clickListener: (Any) -> Unit) {
            titleView.text = item.title
            destinationView.text = item.phoneNumber

            itemView.setOnClickListener { clickListener(item) }

            // The checkbox shows only in selectable mode and takes the flag stored on the item, so
            // a recycled view does not keep another row's state.
            checkBox.setVisible(selectable)
            checkBox.isChecked = item.isChecked

            if (!selectable) {
                // In non-selectable mode a debounced root click forwards the account number and
                // does nothing when that number is null.
                binding.root.setOnDebouncedClickListener {
                    val accountNumber = item.accountNumber
                    if (accountNumber != null) {
                        accountClickListener?.invoke(accountNumber)
                    }
                }
            }

            checkBox.setOnDebouncedClickListener {
                // The checkbox state is copied onto the item itself, so it survives rebinding and
                // filtering.
                item.isChecked = checkBox.isChecked
                updateSelectionState()
            }
        }
    }

    /**
     * Restores the full list without touching any checks and reports false as the filter flag.
     */
    fun showAllContacts() {
        currentVisibleItems.clear()
        currentVisibleItems.addAll(internalFullList)

        notifyDataSetChanged()

        filterListener?.invoke(currentVisibleItems.isEmpty(), false)
        updateSelectionState()
    }

    override fun onBindViewHolder(holder: MappingViewHolder<*>, position: Int) {
        val contact = currentVisibleItems[position]
        // Only ContactViewHolder is ever created, so the cast holds; bind passes just the item to
        // the listener, which therefore receives a GetCustomerContactsListResponseItem.
        @Suppress("UNCHECKED_CAST")
        (holder as ContactViewHolder).bind(contact, itemClickListener as (Any) -> Unit)
    }
}
