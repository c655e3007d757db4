/*
 * Shows notification models in a RecyclerView whose list is diffed by an AsyncListDiffer, and lets
 * the user either open an item or check it in selection mode. The selectionMode flag picks the
 * view type: type 0 shows an icon and resets the item's selected flag, and type 1 shows a
 * checkbox. Checkbox changes write selected straight into the items held by differ.currentList and
 * pass the new value to the listener given to attachInteractor, so attachInteractor must be called
 * before any click or check. The bulk helpers change those same items in place and redraw every
 * row. Read items get muted colours, and their system notification is cancelled by id.
 */
package digital.neobank.features.profile.notification

import digital.neobank.R

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.Context.NOTIFICATION_SERVICE
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CheckableItemBinding2
import digital.neobank.core.util.MainNotificationModel

class NotificationAdapter() : RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder>() {
    inner class NotificationViewHolder(
        bind: CheckableItemBinding2,
        parent: ViewGroup
    ) :
        RecyclerView.ViewHolder(bind.root) {
        val binding: CheckableItemBinding2 = bind
        val parentGroup: ViewGroup = parent
        var itemState: (MainNotificationModel) -> Unit = { _ -> }

        @SuppressLint("SetTextI18n")
        fun bind(item: MainNotificationModel, position: Int) {
            // The view type comes from getItemViewType, so a change to selectionMode shows only
            // after rows are rebound, for example through setAllSelected's notifyDataSetChanged.
            if (this.itemViewType == 0) {
                binding.checkBox.visibility = View.INVISIBLE
                binding.icon.visibility = View.VISIBLE
                item.selected = false
            } else {
                binding.checkBox.visibility = View.VISIBLE
                binding.icon.visibility = View.INVISIBLE
            }
            // The old listener is removed before isChecked is set; otherwise a recycled holder's
            // listener would fire and write the previous row's state into this item.
            binding.checkBox.setOnCheckedChangeListener(null)
            // A null selected makes the !! throw, and onBindViewHolder catches it, leaving the row
            // only partly bound.
            binding.checkBox.isChecked = differ.currentList[position]?.selected!!
            binding.checkBox.tag = differ.currentList[position]

            itemView.setOnClickListener {
                handleItemClick(this@NotificationAdapter, this, item, it)
            }
            binding.checkBox.setOnCheckedChangeListener { button: CompoundButton?, isChecked: Boolean ->
                val currentPosition = adapterPosition
                if (currentPosition != RecyclerView.NO_POSITION)
                    applyCheckChange(this@NotificationAdapter, currentPosition, button, isChecked)
            }

            binding.quaternaryText.text = item.title
            binding.secondaryText.text = item.description
            // dateTime is split on spaces: "A B" gives "A" here and "B" below. A null value
            // becomes three spaces, so both parts are empty strings; a value with no space makes
            // index 1 throw, which onBindViewHolder catches.
            binding.primaryText.text = (item.dateTime ?: "   ").split(" ")[0]
            binding.tertiaryText.text = (item.dateTime ?: "   ").split(" ")[1]
            if (item.isRead == true) {
                binding.primaryText.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.readDateText
                    )
                )
                binding.tertiaryText.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.readDateText
                    )
                )

                try {
                    val notificationManager =
                        binding.root.context.applicationContext.getSystemService(
                            NOTIFICATION_SERVICE
                        ) as NotificationManager
                    // A null id makes the !! throw, and the catch below ignores it; the
                    // Long-to-Int step keeps only the low 32 bits of the value.
                    notificationManager.cancel(item.id?.toLong()?.toInt()!!)
                } catch (ex: Exception) {
                    // A missing or non-numeric id leaves the system notification in place
                }

                binding.quaternaryText.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.readTitleText
                    )
                )
                itemView.background =
                    ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.read_item_background
                    )
            } else {
                binding.quaternaryText.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.unreadTitleText
                    )
                )
                itemView.background =
                    ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.unread_item_background
                    )
            }
        }

        private fun handleItemClick(
            notificationAdapter: NotificationAdapter,
            notificationViewHolder: NotificationViewHolder,
            item: MainNotificationModel,
            view: View?
        ) {
            // Toggling the checkbox here fires its checked listener, so applyCheckChange does the
            // bookkeeping.
            if (notificationAdapter.selectionMode == true) {
                notificationViewHolder.binding.checkBox.isChecked =
                    !notificationViewHolder.binding.checkBox.isChecked
            } else {
                notificationAdapter.interact.onNotificationSelected(item)
            }
        }

        private fun applyCheckChange(
            itemAdapter: NotificationAdapter,
            itemViewHolderPosition: Int,
            view: CompoundButton?,
            isChecked: Boolean
        ) {
            // Both branches store isChecked in the item and report that same value; the listener
            // gets only the new flag, not the item or its position.
            if (isChecked) {
                itemAdapter.differ.currentList[itemViewHolderPosition]?.selected =
                    true
                itemAdapter.interact.onNotificationToggled(
                    itemAdapter.differ.currentList[itemViewHolderPosition]?.selected!!
                )
            } else {
                itemAdapter.differ.currentList[itemViewHolderPosition]?.selected =
                    false
                itemAdapter.interact.onNotificationToggled(
                    itemAdapter.differ.currentList[itemViewHolderPosition]?.selected!!
                )
            }
        }
    }

    class NotificationDiffCallback : DiffUtil.ItemCallback<MainNotificationModel>() {
        override fun areItemsTheSame(
            oldItem: MainNotificationModel,
            newItem: MainNotificationModel
        ): Boolean {
            // Items are matched by id, and contents compare only title, id and dateTime, so a
            // change to isRead or selected alone does not rebind a row through submitList.
            return oldItem.id == newItem.id
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(
            oldItem: MainNotificationModel,
            newItem: MainNotificationModel
        ): Boolean {
            return oldItem.title == newItem.title && oldItem.id == newItem.id && oldItem.dateTime == newItem.dateTime
        }
    }

    /**
     * Setting this does not notify the adapter; callers must trigger a redraw themselves.
     */
    var selectionMode: Boolean = false
    val differ = AsyncListDiffer(this, NotificationDiffCallback())

    /**
     * Reading this before attachInteractor throws UninitializedPropertyAccessException.
     */
    lateinit var interact: ProfileNotificationListener

    fun attachInteractor(interact: ProfileNotificationListener) {
        this.interact = interact
    }

    fun submitList(list: List<MainNotificationModel>) {
        differ.submitList(list)
    }

    /**
     * The items are changed in place, which the differ cannot detect, so notifyDataSetChanged
     * redraws every row.
     */
    fun setAllSelected(flag: Boolean) {
        if (differ.currentList.isNotEmpty())
            for (i in 0..differ.currentList.size - 1)
                differ.currentList[i]?.selected = flag
        notifyDataSetChanged()
    }

    fun clearSelection() {
        if (differ.currentList.isNotEmpty())
            for (i in 0..differ.currentList.size - 1) {
                differ.currentList[i]?.selected = false

            }
        notifyDataSetChanged()
    }

    /**
     * Starts true and becomes false once any item's selected is false. So an empty list, or one
     * whose items are all selected or have null flags, returns true.
     */
    fun isNoneSelected(): Boolean {
        var isNoneSeleceted = true
        if (differ.currentList.isNotEmpty())
            for (i in 0..differ.currentList.size - 1)
                if (differ.currentList[i]?.selected == false)
                    isNoneSeleceted = false
        return isNoneSeleceted
    }

    override fun getItemViewType(position: Int): Int {
        // Every row shares one view type at a time, so all rows switch between icon and checkbox
        // together.
        if (selectionMode) return 1
        else return 0
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): NotificationAdapter.NotificationViewHolder {
        val binding = CheckableItemBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
        return NotificationViewHolder(binding, parent)
    }

    /**
     * Any exception during binding is printed and swallowed, so the holder keeps whatever it
     * showed before.
     */
    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        try {
            val item = differ.currentList[position]
            holder.bind(item!!, position)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int = differ.currentList.size

}
