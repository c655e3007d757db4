/*
 * Shows car service items as a single-choice radio list whose list diffing runs in the background
 * through AsyncListDiffer. The adapter keeps one selectedPosition that every holder reads when it
 * binds. A tap on a row, or checking its radio, moves that position and redraws the old and new
 * rows. It then passes the registered listener a copy of the item marked selected.
 * submitListWithSelection sets the starting selection from the list's isSelected flags before the
 * list is submitted.
 */
package digital.neobank.features.carServices.inquiry

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import digital.neobank.databinding.CarServicesInquiryItemBinding as RadioItemBinding

import digital.neobank.features.carServices.ListCarServicesDtoCarServiceItem

class CarServicesInquiryAdapter(

) : RecyclerView.Adapter<CarServicesInquiryAdapter.CarServiceHolder>() {

    val differ = AsyncListDiffer(this, CarServicesDiffCallback())
    private var listener: CarServiceItemSelectListener? = null

    /**
     * Index of the chosen row in the current list; -1 means none is chosen, which is also what
     * indexOfFirst returns when no item is flagged.
     */
    private var selectedPosition = -1

    inner class CarServiceHolder(val binding: RadioItemBinding, val parent: ViewGroup) :
        RecyclerView.ViewHolder(binding.root) {

        var onItemClick: (ListCarServicesDtoCarServiceItem) -> Unit = { }

        val radioButton = binding.radioButtonTitle
        val titleView = binding.tvTitle
        val descView = binding.tvDesc

        /**
         * Runs for both new and recycled holders, so the listeners are set again each time, and
         * the check and bold state come from selectedPosition rather than from item.isSelected.
         */
        fun bind(item: ListCarServicesDtoCarServiceItem, position: Int) {
            // اول listener نال شه تا هنگام ست کردن تیک، listener قبلی اجرا نشود
            radioButton.setOnCheckedChangeListener(null)

            // پیش‌فرض وضعیت تیک بر اساس position
            radioButton.isChecked = selectedPosition == position

            // bold کردن فقط عنوان (title)
            titleView.setTypeface(
                titleView.typeface,
                if (selectedPosition == position) Typeface.BOLD else Typeface.NORMAL
            )

            // کلیک روی کل آیتم
            itemView.setOnClickListener {
                // The position is read when the click happens, not taken from bind, because rows
                // can shift after binding; it is NO_POSITION while an update is still pending.
                val pos = bindingAdapterPosition
                if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                if (selectedPosition != pos) {
                    val old = selectedPosition
                    selectedPosition = pos
                    // Both rows rebind: moving from row 2 to row 5 redraws only rows 2 and 5,
                    // unchecking and unbolding 2 and checking and bolding 5.
                    notifyItemChanged(old)
                    notifyItemChanged(pos)
                    // The listener gets a copy with isSelected true, while the item held by the
                    // differ keeps its old flag.
                    listener?.onItemSelected(item.copy(isSelected = true))
                }
            }

            // کلیک روی رادیو فقط handle changes
            radioButton.setOnCheckedChangeListener { _, isChecked ->
                val pos = bindingAdapterPosition
                if (pos == RecyclerView.NO_POSITION) return@setOnCheckedChangeListener
                if (isChecked) {
                    if (selectedPosition != pos) {
                        val old = selectedPosition
                        selectedPosition = pos
                        notifyItemChanged(old)
                        notifyItemChanged(pos)
                        listener?.onItemSelected(item.copy(isSelected = true))
                    }
                } else {
                    // Unchecking the radio of the selected row is turned back, so once a row is
                    // chosen one row stays checked.
                    if (selectedPosition == pos) {
                        radioButton.isChecked = true
                    }
                }
            }

            titleView.text = item.title
            descView.text = item.description
        }
    }

    fun setListener(listener: CarServiceItemSelectListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarServiceHolder {
        val binding = RadioItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return CarServiceHolder(binding, parent)
    }

    override fun onBindViewHolder(holder: CarServiceHolder, position: Int) {
        val item = differ.currentList[position]
        holder.bind(item, position)
    }

    fun submitList(list: List<ListCarServicesDtoCarServiceItem>) {
        differ.submitList(list)
    }

    fun submitListWithSelection(
        list: List<ListCarServicesDtoCarServiceItem>,
        selectedId: String
    ) {
        // Items flagged [false, true, true] give 1, and a list with no flagged item gives -1.
        selectedPosition = list.indexOfFirst { it.isSelected }
        differ.submitList(list)
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    fun getCurrentItems() = differ.currentList


    class CarServicesDiffCallback : DiffUtil.ItemCallback<ListCarServicesDtoCarServiceItem>() {
        override fun areItemsTheSame(
            oldItem: ListCarServicesDtoCarServiceItem,
            newItem: ListCarServicesDtoCarServiceItem
        ): Boolean {
            // Rows count as the same item when their ids match, even if other fields changed.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: ListCarServicesDtoCarServiceItem,
            newItem: ListCarServicesDtoCarServiceItem
        ): Boolean {
            // Data class equality compares every field, so a change in title, description or
            // isSelected causes a rebind.
            return oldItem == newItem
        }

    }
}
