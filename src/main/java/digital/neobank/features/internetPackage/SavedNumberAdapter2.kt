/*
 * Shows saved phone numbers grouped by operator, each group under a header row, with optional
 * multi-selection through checkboxes. submitNumbers builds the flat row list and marks each
 * number's position in its group, and the item holder reads those marks to choose margins and
 * backgrounds. Selection state is shared in two places: selectedNumbers in the adapter and
 * isChecked on each number. updateSelection, setSelectionModeEnabled and the holder click handlers
 * keep both in step, and each of them rebinds every row afterwards.
 */
package digital.neobank.features.internetPackage

import digital.neobank.R

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textview.MaterialTextView
import app.ui.binding.CheckItemBinding
import app.ui.binding.ListItemBinding5
import digital.neobank.core.base.MappingViewHolder
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible

class SavedNumberAdapter2 : RecyclerView.Adapter<MappingViewHolder<SavedNumberResponse>>() {
    val savedNumbers: MutableList<SavedNumberResponse> = ArrayList()
    var onItemAction: (SavedNumberResponse) -> Unit = { }
    var isSelectionMode = false
    val selectedNumbers: MutableList<SavedNumberResponse> = ArrayList()

    /**
     * A null argument clears the whole selection. Otherwise the given numbers are only added, and
     * numbers already selected stay selected. Entries without an id are ignored, and an id already
     * in selectedNumbers is not added twice.
     */
    fun updateSelection(selectNumbers: List<SavedNumberResponse>?) {

        if (selectNumbers == null) {
            selectedNumbers.clear()
            savedNumbers.forEach { if (it.id != null) it.isChecked = false }
        } else
            selectNumbers.forEach {
                if (it.id != null) {
                    it.isChecked = true
                    if (this.selectedNumbers.none { selected -> selected.id == it.id })
                        this.selectedNumbers.add(it)
                }
            }

        notifyDataSetChanged()
    }

    fun setSelectionModeEnabled(mode: Boolean) {
        isSelectionMode = mode

        // Leaving selection mode drops every selection, so re-entering it starts with nothing
        // checked.
        if (!isSelectionMode) {
            selectedNumbers.clear()
            savedNumbers.forEach { if (it.id != null) it.isChecked = false }
        }

        notifyDataSetChanged()
    }


    /**
     * Groups keep the order in which each operator first appears, because mutableMapOf keeps
     * insertion order. For example, [A1, B1, A2] becomes header A, A1 (isFirst), A2 (isLast),
     * header B, B1 (isUnique). The flags are set on the caller's objects.
     */
    fun submitNumbers(list: List<SavedNumberResponse>) {
        savedNumbers.clear()
        val map = mutableMapOf<OperatorType?, MutableList<SavedNumberResponse>>()
        list.forEach {
            val operator = it.operatorType
            val list = map.getOrPut(operator) { mutableListOf() }
            list.add(it)
        }
        map.entries.forEach {
            if (it.value.size > 1) {
                it.value[0].isFirst = true
                it.value[it.value.lastIndex].isLast = true
            } else it.value[0].isUnique = true
            savedNumbers.addAll(it.value)
            // The operator's header goes right before its first number
            val headerIndex = savedNumbers.indexOfFirst { item -> item.operatorType == it.key }
            savedNumbers.add(headerIndex, SavedNumberResponse(isHeader = true, operatorType = it.key))
        }
        notifyDataSetChanged()
    }

    override fun getItemCount() = savedNumbers.size

    override fun getItemViewType(position: Int): Int {
        return if (savedNumbers[position].isHeader) TYPE_HEADER
        else TYPE_ITEM
    }

    override fun onBindViewHolder(holder: MappingViewHolder<SavedNumberResponse>, position: Int) {
        // A failing bind is only logged, and that row keeps whatever the recycled view last
        // showed.
        try {
            val item = savedNumbers[position]

            if (holder is ItemViewHolder) {
                holder.bind(item) { onItemAction.invoke(it as SavedNumberResponse) }
                holder.clickListener = onItemAction
            } else if (holder is HeaderViewHolder) {
                holder.bind(item) { onItemAction.invoke(it as SavedNumberResponse) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Any view type other than TYPE_ITEM gets a header holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        if (viewType == TYPE_ITEM) {
            ItemViewHolder(
                CheckItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                parent
            )
        } else {
            HeaderViewHolder(
                ListItemBinding5.inflate(LayoutInflater.from(parent.context), parent, false),
                parent
            )
        }

    /**
     * Rows with a null id are skipped, so an empty list reports true. Membership uses the numbers'
     * equals, not a comparison of ids.
     */
    fun allNumbersSelected(): Boolean {
        savedNumbers.forEach {
            if (it.id != null && !selectedNumbers.contains(it))
                return false
        }
        return true
    }

    companion object {
        private const val TYPE_ITEM = 1
        private const val TYPE_HEADER = 0
    }

    inner class ItemViewHolder(
        val binding: CheckItemBinding,
        val parent: ViewGroup
    ) : MappingViewHolder<SavedNumberResponse>(binding.root, parent) {
        val iconView: ImageView = binding.image
        val nameView: MaterialTextView = binding.title
        val phoneNumberView: MaterialTextView = binding.subtitle
        val checkBox: MaterialCheckBox = binding.checkBox
        val dividerView: View = binding.divider
        val containerLayout: ConstraintLayout = binding.layout

        var clickListener: (SavedNumberResponse) -> Unit = { }

        override fun bind(item: SavedNumberResponse, clickListener: (Any) -> Unit) {
            val context = parent.context
            checkBox.setVisible(isSelectionMode)
            checkBox.isChecked = item.isChecked
            // Listeners are reattached on every bind so that they capture the row's current item.
            checkBox.setOnDebouncedClickListener {
                onCheckBoxClick(item)
            }
            itemView.setOnDebouncedClickListener {
                onContainerClick(item)
            }

            var topMargin = 0
            var bottomMargin = 0
            val lytLParam = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            // isFirst is checked before isLast, so a number carrying both flags gets the first-row
            // look.
            when {
                item.isFirst -> {
                    topMargin = context.resources.getDimension(R.dimen.itemMargin).toInt()
                    containerLayout.setBackgroundResource(R.drawable.first_item_background)
                    dividerView.setVisible(true)
                }
                item.isLast -> {
                    bottomMargin = context.resources.getDimension(R.dimen.itemMargin).toInt()
                    containerLayout.setBackgroundResource(R.drawable.last_item_background)
                    dividerView.visibility = View.INVISIBLE
                }
                else -> {
                    containerLayout.setBackgroundResource(R.drawable.item_background)
                    dividerView.setVisible(true)
                }
            }
            // A lone number in its group overrides the group styling, taking both margins and the
            // single-row background.
            if (item.isUnique) {
                topMargin = context.resources.getDimension(R.dimen.itemMargin).toInt()
                bottomMargin = context.resources.getDimension(R.dimen.itemMargin).toInt()
                containerLayout.setBackgroundResource(R.drawable.single_item_background)
                dividerView.visibility = View.INVISIBLE
            }

            lytLParam.setMargins(0, topMargin, 0, bottomMargin)
            containerLayout.layoutParams = lytLParam

            // A number without an operator gets resource 0, which leaves the icon empty.
            iconView.setImageResource(item.operatorType?.getOperatorIcon() ?: 0)
            nameView.text = item.name
            phoneNumberView.text = item.phoneNumber
        }

        // The checkbox has already toggled itself when its click arrives
        private fun onCheckBoxClick(item: SavedNumberResponse) {

            if (isSelectionMode) {

                // Checking a row adds it without a duplicate check, while unchecking removes it by
                // id.
                if (checkBox.isChecked) selectedNumbers.add(item)
                else removeFromSelection(item)
                item.isChecked = checkBox.isChecked
            }

            // The listener fires even outside selection mode, so the same tap doubles as a plain
            // item action.
            clickListener.invoke(item)
            // Rebinding every row refreshes the checkbox state and anything the caller derives
            // from the selection.
            notifyDataSetChanged()
        }

        // A row click selects the opposite of the checkbox's current state
        private fun onContainerClick(item: SavedNumberResponse) {

            if (isSelectionMode) {

                // The row's own click does not toggle the checkbox, so the new state is the
                // inverse of its current one.
                if (!checkBox.isChecked) selectedNumbers.add(item)
                else removeFromSelection(item)
                item.isChecked = !checkBox.isChecked
            }

            clickListener.invoke(item)
            notifyDataSetChanged()
        }

        /**
         * Matching by id lets an equal-id copy, such as one added through updateSelection, be
         * removed. Only the first match is dropped.
         */
        private fun removeFromSelection(it: SavedNumberResponse) {
            val found = selectedNumbers.filter { selectedNumber ->
                selectedNumber.id == it.id
            }
            if (found.isNotEmpty()) selectedNumbers.remove(found.first())
        }
    }

    class HeaderViewHolder(
        val binding: ListItemBinding5,
        val parent: ViewGroup
    ) :
        MappingViewHolder<SavedNumberResponse>(binding.root, parent) {

        val operatorTextView: TextView = binding.label

        var clickListener: (SavedNumberResponse) -> Unit = { }

        override fun bind(item: SavedNumberResponse, clickListener: (Any) -> Unit) {
            // The label is null when the header has no operator.
            operatorTextView.text = item.operatorType?.getOperatorName(parent.context)
        }
    }
}
