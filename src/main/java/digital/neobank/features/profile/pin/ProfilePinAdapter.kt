/*
 * Shows pin settings rows in a RecyclerView by binding each ProfilePinTransactionState to a
 * SwitchRowBinding row. Callers set a ProfilePinListener through updateContractor and push rows
 * through submitItems. AsyncListDiffer compares the new rows with the current list and rebinds
 * only the rows that changed. On bind, the row's title, subtitle, switch or icon, background and
 * visibility are set. A click listener chosen by stateOnClick then forwards taps to the listener,
 * so the listener must be set before a clickable row is tapped.
 */
package digital.neobank.features.profile.pin

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SwitchRowBinding
import digital.neobank.R
import digital.neobank.core.extentions.setVisible

class ProfilePinAdapter : RecyclerView.Adapter<ProfilePinAdapter.ProfilePinViewHolder>() {
    /**
     * Holds the displayed list: diffs run off the main thread and the adapter is notified only
     * once currentList has been swapped.
     */
    val differ = AsyncListDiffer(this, DiffCallback())

    /**
     * Read only when a row is clicked, so a contractor that is still unset throws
     * UninitializedPropertyAccessException at that moment rather than at bind time.
     */
    lateinit var contractor: ProfilePinListener

    inner class ProfilePinViewHolder(val binding: SwitchRowBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Captured once from the freshly inflated layout so that later binds of this recycled view
         * can restore the original look.
         */
        private val defaultSubtitleColors = binding.subtitle.textColors
        private val defaultBackground = binding.root.background

        fun bind(item: ProfilePinTransactionState) {
            binding.title.text = item.title

            binding.title.text = item.title

            // When subtitle is null, the previous text, color and drawable stay on the recycled
            // view but are hidden.
            binding.subtitle.setVisible(item.subtitle != null)

            if (item.subtitle != null) {
                binding.subtitle.text = item.subtitle

                // With no subtitleColor the text returns to the layout's default color.
                item.subtitleColor?.let { subtitleColor ->
                    binding.subtitle.setTextColor(ContextCompat.getColor(binding.subtitle.context, subtitleColor))
                } ?: binding.subtitle.setTextColor(defaultSubtitleColors)
                // Puts the drawable at the end (right) position, and a null drawable removes one
                // left by an earlier binding.
                binding.subtitle.setCompoundDrawablesWithIntrinsicBounds(null, null, item.subtitleDrawable, null)
            }

            // The switch and the icon are never shown together: visibleSwitch true shows the
            // toggle, and false shows the icon.
            binding.toggle.setVisible(item.visibleSwitch)
            binding.toggle.isChecked = item.activeSwitch

            binding.icon.setVisible(!item.visibleSwitch)

            // Primary, Alert and NoBackground set the line visibility; ActiveBackground
            // leaves the recycled view's line as it was.
            when (item.stateBg) {
                BackgroundState.PrimaryBackground -> {
                    binding.root.setBackgroundResource(R.drawable.bg_item_primary)
                    binding.detail.setVisible(item.visibleLine)
                }
                BackgroundState.NoBackground -> {
                    binding.root.background = defaultBackground
                    binding.detail.setVisible(item.visibleLine)
                }

                BackgroundState.AlertBackground -> {
                    binding.root.setBackgroundResource(R.drawable.bg_item_alert)
                    binding.detail.setVisible(item.visibleLine)
                }

                BackgroundState.ActiveBackground -> binding.root.setBackgroundResource(R.drawable.bg_item_active)
            }


            // Visibility follows deActiveContainer: false hides the container, true shows it.
            binding.root.setVisible(item.deActiveContainer)

            // Runs after the when, so it wins over it: for example, stateBg AlertBackground with
            // changeShape false ends with the active drawable.
            if (!item.changeShape) binding.root.setBackgroundResource(R.drawable.bg_item_active)

            // NoClick clears any listener from a previous binding of this recycled view.
            when (item.stateOnClick) {
                // Each listener reads adapter.contractor at click time, so a contractor replaced
                // later through updateContractor receives taps on rows that are already bound.
                ClickState.PrimaryClick -> itemView.setOnClickListener(onFirstClick(this@ProfilePinAdapter))
                ClickState.SecondaryClick -> itemView.setOnClickListener(onSecondClick(this@ProfilePinAdapter))
                is ClickState.ToggleClick -> itemView.setOnClickListener(onToggleClick(this, this@ProfilePinAdapter))
                ClickState.NoClick -> itemView.setOnClickListener(null)
            }
        }
    }

    fun updateContractor(contractor: ProfilePinListener) {
        this.contractor = contractor
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfilePinViewHolder {
        return ProfilePinViewHolder(SwitchRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ProfilePinViewHolder, position: Int) {
        // Indexes the same currentList that getItemCount sizes, so position stays in range between
        // diffs.
        holder.bind(differ.currentList[position])
    }

    /**
     * Returns before the diff finishes, and currentList changes only when it completes.
     */
    fun submitItems(list: List<ProfilePinTransactionState>) = differ.submitList(list)

    override fun getItemCount(): Int = differ.currentList.size

    /**
     * Each bind builds a new listener, which takes the adapter explicitly because the companion
     * object has no access to an adapter instance.
     */
    private companion object {

        private fun onFirstClick(adapter: ProfilePinAdapter): View.OnClickListener = View.OnClickListener {
            adapter.contractor.onPinDialogDismissed()
        }

        private fun onSecondClick(adapter: ProfilePinAdapter): View.OnClickListener =
            View.OnClickListener {
                adapter.contractor.onEnterPinRequested()
            }

        // Reports the opposite of the switch's current state
        private fun onToggleClick(holder: ProfilePinViewHolder, adapter: ProfilePinAdapter): View.OnClickListener =
            View.OnClickListener {
                // Reads the switch's checked state at tap time, as set from activeSwitch by the
                // last bind: checked leads to onPinEnabledChanged(false).
                if (holder.binding.toggle.isChecked) {
                    adapter.contractor.onPinEnabledChanged(false)
                } else {
                    adapter.contractor.onPinEnabledChanged(true)
                }
            }
    }

    private class DiffCallback : DiffUtil.ItemCallback<ProfilePinTransactionState>() {
        /**
         * Identity is title plus subtitle, so a subtitle change from "Off" to "On" is treated as a
         * removal and an insertion, not as an in-place change.
         */
        override fun areItemsTheSame(oldItem: ProfilePinTransactionState, newItem: ProfilePinTransactionState) =
            oldItem.title == newItem.title && oldItem.subtitle == newItem.subtitle

        /**
         * Changes only in drawable, line, shape or container flags do not trigger a
         * rebind.
         */
        override fun areContentsTheSame(oldItem: ProfilePinTransactionState, newItem: ProfilePinTransactionState) =
            oldItem.title == newItem.title && oldItem.subtitle == newItem.subtitle &&
                    oldItem.activeSwitch == newItem.activeSwitch &&
                    oldItem.visibleSwitch == newItem.visibleSwitch &&
                    oldItem.stateOnClick == newItem.stateOnClick &&
                    oldItem.subtitleColor == newItem.subtitleColor &&
                    oldItem.stateBg == newItem.stateBg
    }

}
