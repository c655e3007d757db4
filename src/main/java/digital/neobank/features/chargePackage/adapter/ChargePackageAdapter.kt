/*
 * Shows saved phone numbers grouped by operator, with a header row above each group and an
 * optional multi-select mode with checkboxes. submitGroupedList sorts the numbers by operator
 * type, marks each one as first, last or unique in its group, inserts header entries and hands the
 * result to the AsyncListDiffer. The differ's currentList then drives the item count, the view
 * types and binding. Check state lives on the SavedNumberResponse objects themselves, so the
 * select and uncheck methods change it in place and call notifyDataSetChanged to rebind. Row
 * clicks and checkbox changes go to the assigned SavedNumberStateListener.
 */
package digital.neobank.features.chargePackage.adapter

import digital.neobank.R

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CheckItemBinding
import app.ui.binding.ListItemBinding5
import com.google.android.material.textview.MaterialTextView
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.internetPackage.OperatorType
import digital.neobank.features.internetPackage.SavedNumberResponse

class ChargePackageAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set by assignListener or setListener. While it is null, every listener call in the item
     * holder is skipped.
     */
    private var _listener: SavedNumberStateListener? = null

    val listener
        get() = _listener

    /**
     * Read at bind time to show the checkboxes, and to decide whether a row click toggles the
     * checkbox or reports the number.
     */
    private var selectionMode = false

    companion object {
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_ITEM = 1
    }

    fun uncheckAll() {
        differ.currentList.forEach { item ->
            item.isChecked = false
        }
        // The items were mutated in place and the list reference is unchanged, so only a full
        // rebind makes the new state visible.
        this.notifyDataSetChanged()
    }

    fun getItems(): List<SavedNumberResponse> {
        return differ.currentList
    }

    fun isSelectionMode() = selectionMode

    /**
     * Headers count as selected, so this is true when every non-header row is checked, and also
     * for an empty list or one made only of headers. For example, [header, checked, unchecked]
     * gives false.
     */
    fun isAllSelected(): Boolean {
        var isChecked = true
        differ.currentList.forEach {
            if (!(it.isChecked || it.isHeader))
                isChecked = false
        }
        return isChecked
    }

    fun setSelectionMode(selectionMode: Boolean) {
        this.selectionMode = selectionMode
        this.notifyDataSetChanged()
    }

    fun assignListener(listener: SavedNumberStateListener?) {
        this._listener = listener
    }

    /**
     * Unlike setSelectionMode, this does no rebind, so rows already on screen keep their checkbox
     * visibility until they are bound again.
     */
    fun setSelectionModeSilently(selectionMode: Boolean) {
        this.selectionMode = selectionMode
    }

    fun setListener(listener: SavedNumberStateListener) {
        this._listener = listener
    }

    /**
     * Holds the displayed list. submitList computes the diff off the main thread and then
     * publishes the list, so currentList can still be the old one right after a submit.
     */
    val differ = AsyncListDiffer(this, SavedNumberDiffCallback())

    /**
     * Both checks compare the same fields, and the contents also the phone number. A change of
     * check state, name or group flags counts as a different item, not an in-place update.
     */
    class SavedNumberDiffCallback : DiffUtil.ItemCallback<SavedNumberResponse>() {
        override fun
                areItemsTheSame(
            oldItem: SavedNumberResponse,
            newItem: SavedNumberResponse
        ): Boolean {
            return oldItem.id == newItem.id &&
                    oldItem.isChecked == newItem.isChecked &&
                    oldItem.name == newItem.name &&
                    oldItem.operatorType == newItem.operatorType &&
                    oldItem.isLast == newItem.isLast &&
                    oldItem.isUnique == newItem.isUnique &&
                    oldItem.isLast == newItem.isLast
        }

        override fun
                areContentsTheSame(
            oldItem: SavedNumberResponse,
            newItem: SavedNumberResponse
        ): Boolean {
            return oldItem.id == newItem.id &&
                    oldItem.phoneNumber == newItem.phoneNumber &&
                    oldItem.isChecked == newItem.isChecked &&
                    oldItem.name == newItem.name &&
                    oldItem.operatorType == newItem.operatorType &&
                    oldItem.isLast == newItem.isLast &&
                    oldItem.isUnique == newItem.isUnique &&
                    oldItem.isLast == newItem.isLast
        }
    }

    /**
     * Sorting only reorders a copy of the references, so the group flags are set on the caller's
     * own objects. Example: A1 and A2 have type X and B1 has type Y, with X sorting first. The
     * sorted list is A1, A2, B1. A1 gets isFirst, A2 gets isLast and B1 gets isUnique. Headers
     * then go in at index 0 and at B1's index, giving HX, A1, A2, HY, B1.
     */
    fun submitGroupedList(list: List<SavedNumberResponse>) {
        val outputList = list.toMutableList()
        if (outputList.size > 1)
            outputList.sortWith(OperatorComparator())

        // 1- preprocess list to create groups
        list.groupBy {
            // groupBy keeps the unsorted list's first-appearance order, but headers still land
            // correctly because each insertion looks up its group's first index in the current
            // output list.
            it.operatorType
        }.forEach {
            val operatorType = it.key
            val groupedItems = it.value
            val groupCount = groupedItems.size
            if (groupCount > 1) {
                groupedItems[0].isFirst = true
                groupedItems[groupedItems.size - 1].isLast = true
            } else {
                groupedItems[0].isUnique = true
            }
            // An inserted header carries its own group's type, so it cannot match the lookup for a
            // later group, whose type is different.
            val headerIndex = outputList.indexOfFirst {
                it.operatorType == operatorType
            }
            // insert a header item before the first item of the group
            outputList.add(
                headerIndex,
                SavedNumberResponse(operatorType = operatorType, isHeader = true)
            )
        }
        // 2- send the new list to be displayed in adapter to show items not grouped but with headers
        differ.submitList(outputList)
    }

    /**
     * This also sets the flag on header entries. Because the change is in place, a full rebind is
     * needed.
     */
    fun setAllChecked(isChecked: Boolean) {
        differ.currentList.forEach {
            it.isChecked = isChecked
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (differ.currentList[position].isHeader) VIEW_TYPE_HEADER else VIEW_TYPE_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // An exception while binding is printed and swallowed, and the row keeps whatever it
        // showed before.
        try {
            val item = differ.currentList[position]
            if (holder is HeaderViewHolder)
                holder.bind(item)
            else if (holder is ChargePackageItemHolder)
                holder.bind(position, item)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_HEADER) {
            val headerBinding = ListItemBinding5.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            HeaderViewHolder(headerBinding, parent)
        } else {
            val itemBinding = CheckItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            ChargePackageItemHolder(itemBinding, parent)
        }
    }

    // comparator to create group by operator type
    class OperatorComparator : Comparator<SavedNumberResponse> {
        /**
         * compareValues puts a null type before any non-null one, and the stable sort keeps the
         * input order within a type.
         */
        override fun compare(o1: SavedNumberResponse, o2: SavedNumberResponse) =
            compareValues(o1.operatorType, o2.operatorType)
    }

    /**
     * Inner so that bind can read the selection mode, the current list and the listener of the
     * adapter.
     */
    inner class ChargePackageItemHolder(
        val binding: CheckItemBinding,
        val parent: ViewGroup) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int, item: SavedNumberResponse) {
            val context = parent.context
            val checkBox = binding.checkBox
            checkBox.setVisible(isSelectionMode())
            // The previous listener is removed first. Otherwise setting isChecked on a recycled
            // row would fire the old row's listener and write to another item.
            binding.checkBox.setOnCheckedChangeListener(null)
            binding.checkBox.isChecked = getItems()[position].isChecked
            binding.checkBox.tag = getItems()[position]
            // In selection mode the click only toggles the checkbox, and the checked-change
            // listener below does the update and the reporting.
            itemView.setDebouncedClickListener {
                if (isSelectionMode())
                    checkBox.isChecked = !checkBox.isChecked
                else
                    listener?.onSavedNumberLoaded(item)
            }
            // position is fixed at bind time. The listener writes the check state into the item at
            // that index of the current list and reports the new state.
            binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    getItems()[position].isChecked = true
                    listener?.onEnabledChanged(getItems()[position].isChecked)
                } else {
                    getItems()[position].isChecked = false
                    listener?.onEnabledChanged(getItems()[position].isChecked)
                }
            }
            // Only unique and first rows get a top margin, which opens a gap above each group.
            // Fresh layout params on every bind keep a recycled row from carrying an old margin.
            var margins = 0
            val layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // isUnique is tested before isFirst and isLast, so a single-item group always gets the
            // single background.
            when {
                item.isUnique -> {
                    margins =
                        context.resources.getDimension(R.dimen.savedNumberGroupMargin).toInt()
                    itemView.background =
                        context.resources.getDrawable(R.drawable.bg_saved_number_single)
                }
                item.isFirst -> {
                    margins =
                        context.resources.getDimension(R.dimen.savedNumberGroupMargin).toInt()
                    itemView.background =
                        context.resources.getDrawable(R.drawable.bg_saved_number_first)
                }
                item.isLast -> {
                    itemView.background =
                        context.resources.getDrawable(R.drawable.bg_saved_number_last)
                }
                else -> {
                    itemView.background =
                        context.resources.getDrawable(R.drawable.bg_saved_number_middle)
                }
            }
            layoutParams.setMargins(
                0, margins, 0,
                0
            )
            itemView.layoutParams = layoutParams

            // The inner when maps the operator to a code, and RIGHTEL and TALIA share one icon.
            // Any other type sets no image.
            when (when (item.operatorType) {
                OperatorType.MCI -> 1
                OperatorType.MTN -> 2
                OperatorType.RIGHTEL, OperatorType.TALIA -> 3
                else -> -1
            }) {
                1 -> {
                    icon.setImageResource(R.drawable.ic_operator_mci)
                }
                2 -> {
                    icon.setImageResource(R.drawable.ic_operator_irancell)
                }
                3 -> {
                    icon.setImageResource(R.drawable.ic_operator_rightel)
                }
                else -> {

                }
            }
            name.text = item.name
            phoneNumber.text = item.phoneNumber
        }

        /**
         * Initialized when the holder is constructed, so they are ready before any bind call, even
         * though they are declared after bind.
         */
        val icon: ImageView = binding.image
        val name: MaterialTextView = binding.title
        val phoneNumber: MaterialTextView = binding.subtitle
    }

    class HeaderViewHolder(
        val binding: ListItemBinding5,
        val parent: ViewGroup
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SavedNumberResponse) {

            // Uses the operator type's display name. A null type leaves the label text null.
            binding.label.text = item.operatorType?.getOperatorName(parent.context)

        }
    }
}
