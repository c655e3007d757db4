/*
 * Adapter for a RecyclerView that lists saved bills grouped under one header per bill type, with
 * an optional multi-select mode. submitGroupedData flattens the input into items (a header, then
 * that group's bills) and keeps a copy in allItems, which filterByType later narrows from. Header
 * rows are bound by MyBillingItemMapper and bill rows by MyBillingDetailMapper, which forwards
 * clicks to the adapter's clickListener. Selection lives in each item's isChecked flag, so
 * getMapper, isAllChecked and setAllChecked read and write the same objects the rows show.
 * submitGroupedData must run before filterByType has anything to filter.
 */
package digital.neobank.features.billPayment

import digital.neobank.R

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CheckableItemBinding
import app.ui.binding.ImageTextBinding2
import digital.neobank.core.base.MappingViewHolder
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.setVisibleOrInvisible

class AccountTransactionRepository(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows currently shown; it holds the same objects as allItems, so a checked flag set while
     * filtered is still set after the filter changes.
     */
    private var items: ArrayList<MyBillingResponse> = arrayListOf()
    /**
     * Unfiltered snapshot of the grouped list, filled only by submitGroupedData and read by
     * filterByType.
     */
    private var allItems: ArrayList<MyBillingResponse> = arrayListOf()

    private var multiSelect: Boolean = false
    /**
     * These four types share one MOBILE header in submitGroupedData.
     */
    private val mobileTypes = setOf(BillTypes.MOBILE, BillTypes.IRANCELL, BillTypes.RIGHTEL, BillTypes.HAMRAHE_AVAL)
    private var clickListener: (Any) -> Unit = {}

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_ITEM = 1
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Collects checked items in display order from the visible list only, so rows hidden by the
     * current filter are left out.
     */
    fun getMapper(): List<MyBillingResponse> {
        val ids: MutableList<MyBillingResponse> = mutableListOf()
        items.forEach {
            if (it.isChecked) {
                ids.add(it)
            }
        }
        return ids
    }

    /**
     * Only null versus non-null matters: null unchecks every non-header row, and any list, even an
     * empty one, checks them all; its contents are never read.
     */
    fun setAllChecked(it: List<MyBillingResponse>?) {
        if (it == null) {
            items.forEach { item ->
                if (!item.isHeader) item.isChecked = false
            }
        } else
            items.forEach { item ->
                if (!item.isHeader) item.isChecked = true
            }

        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return if (items[position].isHeader) TYPE_HEADER else TYPE_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates MappingViewHolder subclasses.
        bindViewHolder(holder as MappingViewHolder<Any>, position)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setMultiSelectAndClear(state: Boolean) {
        this.multiSelect = state
        items.forEach { item ->
            if (!item.isHeader)
                item.isChecked = false
        }
        notifyDataSetChanged()
    }

    /**
     * Returns false as soon as any visible item with a non-zero id is unchecked; items with id 0
     * are ignored, and an empty list gives true.
     */
    fun isAllChecked(): Boolean {
        var isAllChecked = true
        items.forEach { item ->
            if (item.id.toString().isNotEmpty() && item.id != 0L) {
                if (!item.isChecked) {
                    isAllChecked = false
                    return@forEach
                }
            }
        }
        return isAllChecked
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MappingViewHolder<Any> {
        return if (viewType == TYPE_HEADER) {
            val binding =
                ImageTextBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
            MyBillingItemMapper(binding, parent)
        } else {
            val binding =
                CheckableItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            MyBillingDetailMapper(binding, parent)
        }
    }

    /**
     * Picks the binding by holder class; the holder's clickListener is replaced with the adapter's
     * each bind, so a later setClickListener reaches rows once they are rebound.
     */
    fun bindViewHolder(holder: MappingViewHolder<Any>, position: Int) {
        try {
            val item: MyBillingResponse = items[position]
            if (holder is MyBillingDetailMapper) {
                holder.bindRow(item) {
                    clickListener.invoke(it)
                }
                holder.clickListener = clickListener
                return
            }
            if (holder is MyBillingItemMapper) {
                holder.bindHeader(item) {
                    clickListener.invoke(it)
                }
                holder.clickListener = clickListener
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private var filterFunction: (List<MyBillingResponse>, String) -> Unit = {_, _ -> }

    fun getItems(): List<MyBillingResponse> {
        return items
    }

    fun setMultiSelect(multiSelect: Boolean) {
        this.multiSelect = multiSelect
    }

    fun getMobileTypes(): Set<BillTypes> {
        return mobileTypes
    }

    fun setClickListener(clickListener: (Any) -> Unit) {
        this.clickListener = clickListener
    }

    fun getClickListener(): (Any) -> Unit {
        return clickListener
    }

    fun setFilterFunction(filterFunction: (l: List<MyBillingResponse>, s: String) -> Unit) {
        this.filterFunction = filterFunction
    }

    fun isMultiSelect(): Boolean {
        return multiSelect
    }

    fun getFilterFunction(): (l: List<MyBillingResponse>, s: String) -> Unit {
        return filterFunction
    }

    /**
     * "MOBILE" matches all four operator names; any other value needs an exact enum name. An empty
     * type first matches by name, then appends every item from allItems. The callback gets the
     * resulting list and the type before the redraw.
     */
    fun filterByType(type: String) {
        items.clear()
        if (type == "MOBILE") {
            items.addAll(allItems.filter {
                it.billType?.name == "MOBILE" || it.billType?.name == "HAMRAHE_AVAL" ||
                        it.billType?.name == "IRANCELL" || it.billType?.name == "RIGHTEL"
            })
        } else {
            items.addAll(allItems.filter {
                it.billType?.name == type
            })
        }
        if (type.isEmpty()) items.addAll(allItems)
        filterFunction.invoke(items, type)
        notifyDataSetChanged()
    }

    /**
     * Inner so its click handlers can read the adapter's multi-select state and call
     * notifyDataSetChanged.
     */
    inner class MyBillingDetailMapper(
        val view: CheckableItemBinding,
        val parent: ViewGroup,
    ) : MappingViewHolder<Any>(view.root, parent) {

        val favoriteNameText = view.subtitleText
        val billNumberText = view.valueText
        val autoPaymentText = view.titleText
        val billTypeIcon = view.trailingIcon
        val checkBox = view.checkBox
        val arrowIcon = view.leadingIcon
        var clickListener: (Any) -> Unit = {}

        override fun bind(item: Any, onClickListener: (Any) -> Unit) {
            this.bindRow(item as MyBillingResponse, onClickListener)
        }

        fun bindRow(item: MyBillingResponse, onClickListener: (Any) -> Unit) {
            // In multi-select a row tap flips the flag from the checkbox's current state; outside
            // it the tap only forwards the item.
            itemView.setOnDebouncedClickListener {
                if (isMultiSelect()) {
                    item.isChecked = !checkBox.isChecked
                }
                clickListener.invoke(item)
                notifyDataSetChanged()
            }
            // The checkbox has already toggled itself when this runs, so its new state is copied
            // into the item.
            checkBox.setOnDebouncedClickListener {
                item.isChecked = checkBox.isChecked
                clickListener.invoke(item)
                notifyDataSetChanged()
            }
            checkBox.setVisible(isMultiSelect())
            arrowIcon.setVisibleOrInvisible(!isMultiSelect())

            checkBox.isChecked = item.isChecked
            favoriteNameText.text = item.name

            val context = itemView.context
            autoPaymentText.setVisible(false)
            item.autoPaymentResponse?.let {
                autoPaymentText.setVisible(it.enable == true)
            }
            billNumberText.text = item.billIdentifier
            val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            // Row background and top margin depend on the item's position inside its group
            val margin: Int
            // Example: a group of three rows gets first, middle and last backgrounds, with
            // rowTopMargin only above the first row.
            if (item.isFirst) {
                margin = context.resources.getDimension(R.dimen.rowTopMargin).toInt()
                itemView.background = context.resources.getDrawable(R.drawable.first_row_background)
            } else if (item.isLast) {
                itemView.background = context.resources.getDrawable(R.drawable.last_row_background)
                margin = 0
            } else {
                itemView.background = context.resources.getDrawable(R.drawable.middle_row_background)
                margin = 0
            }
            // A lone row in its group overrides the first, middle and last choice, using the
            // single-row background and the top margin.
            if (item.isUnique) {
                val marginPx = context.resources.getDimension(R.dimen.rowTopMargin).toInt()
                itemView.background = context.resources.getDrawable(R.drawable.single_row_background)
                params.setMargins(0, marginPx, 0, 0)
            } else params.setMargins(0, margin, 0, 0)

            itemView.layoutParams = params
            // A missing bill type passes 0 as the image resource.
            billTypeIcon.setImageResource(item.billType?.icon ?: 0)
        }
    }

    /**
     * Nested, not inner: header rows only show the group label and never use adapter state.
     */
    class MyBillingItemMapper(
        val view: ImageTextBinding2,
        val parent: ViewGroup,
    ) : MappingViewHolder<Any>(view.root, parent) {

        var clickListener: (Any) -> Unit = {}

        override fun bind(item: Any, clickListener: (Any) -> Unit) {
            this.bindHeader(item as MyBillingResponse, clickListener)
        }

        fun bindHeader(item: MyBillingResponse, clickListener: (Any) -> Unit) {
            view.labelText.text = item.name
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submitGroupedData(mData: ArrayList<MyBillingResponse>) {
        items.clear()
        allItems.clear()
        // mutableMapOf keeps insertion order, so groups appear in the order their first item
        // arrives.
        val groupedMap: MutableMap<BillTypes?, MutableList<MyBillingResponse>> = mutableMapOf()
        mData.forEach { item ->
            // Mobile operators are grouped under a single MOBILE header
            val billType = if (mobileTypes.contains(item.billType)) BillTypes.MOBILE else item.billType

            if (!groupedMap.containsKey(billType)) groupedMap[billType] = mutableListOf()

            val list = groupedMap[billType]
            list?.add(item)
        }
        for (groupedItems in groupedMap) {
            val title = AutoPaymentResponse("", 0.0, "", "", false, "", null, null, "")
            // The label comes from the group's bill type; the !! throws for a group whose key is
            // null.
            val headerItem = MyBillingResponse(title, "", groupedItems.key, context.getString(BillTypes.getLabelResId(groupedItems.key!!)),0, true)
            items.add(headerItem)
            items.addAll(groupedItems.value)
            // Example: IRANCELL a, type T b, RIGHTEL c gives MOBILE header, a (first), c (last),
            // then T header, b (unique).
            if (groupedItems.value.size>1) {
                groupedItems.value[0].isFirst = true
                groupedItems.value[groupedItems.value.size - 1].isLast = true
            } else groupedItems.value[0].isUnique = true
        }
        allItems.addAll(items)
        notifyDataSetChanged()
    }
}
