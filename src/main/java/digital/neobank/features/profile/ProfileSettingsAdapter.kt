/*
 * Shows a list of profile setting rows from ProfileAdapterState items held by an AsyncListDiffer,
 * and sends each row's click to the attached ProfileContractor. Each bind picks the row background
 * from the item's place in the list, then shows or hides labels, icons and a switch from the
 * item's flags. It also sets a debounced click listener that calls the contractor method chosen by
 * the item's onClick option. attachContractor must be called before any row is clicked, and
 * submitItems replaces the list and rebinds every row.
 */
package digital.neobank.features.profile

import digital.neobank.R

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SwitchSettingsBinding
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.core.extentions.setVisible

class ProfileSettingsAdapter : RecyclerView.Adapter<ProfileSettingsAdapter.ProfileItemViewHolder>() {

    /**
     * Debounce window in milliseconds, given to every row's click listener set in bind.
     */
    val clickDebounceMs = 650L

    /**
     * Declared inner so bind and the dispatch methods can read the adapter's differ and
     * contractor.
     */
    inner class ProfileItemViewHolder(val binding: SwitchSettingsBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Order matters: the background chosen by position is set first and may then be replaced
         * by the changeShape and visibleBioMetric checks. With three items, position 0 gets
         * bg_row_first, 1 gets bg_row_middle and 2 gets bg_row_last; a one-item list gets
         * bg_row_single.
         */
        fun bind(item: ProfileAdapterState, position: Int) {

            // Row background depends on the item's position in the list
            if (differ.currentList.size == 1) {
                binding.rowLayout.setBackgroundResource(R.drawable.bg_row_single)
            } else {
                if (position == 0) {
                    binding.rowLayout.setBackgroundResource(R.drawable.bg_row_first)
                    // The badge container's visibility is set only on the first and middle
                    // branches.
                    binding.badgeContainer.setVisible(item.visibleDashLine)
                } else if (position == differ.currentList.size - 1) {
                    binding.rowLayout.setBackgroundResource(R.drawable.bg_row_last)
                } else {
                    binding.rowLayout.setBackgroundResource(R.drawable.bg_row_middle)
                    binding.badgeContainer.setVisible(item.visibleDashLine)
                }
            }

            // When changeShape is false, bg_row_first is used whatever the position, replacing the
            // background set above.
            if (item.changeShape.not())
                binding.rowLayout.setBackgroundResource(R.drawable.bg_row_first)

            // A recycled holder may have hidden the row for an earlier item, so it is shown again first.
            binding.rowLayout.setVisible(true)
            // When visibleBioMetric is false the row is hidden and its background is set to
            // bg_row_first.
            if (item.visibleBioMetric.not()) {
                binding.rowLayout.setVisible(item.visibleBioMetric)
                binding.rowLayout.setBackgroundResource(R.drawable.bg_row_first)
            }

            // The visibility set here from isNotify is set again below from notifyCount, so the
            // final state follows notifyCount.
            binding.titleText.setVisible(item.isNotify)
            binding.subtitleText.text = item.infoTitle
            binding.valueText.text = item.info
            // textColor is a color resource id, resolved through the subtitle view's context.
            binding.subtitleText.setTextColor(ContextCompat.getColor(binding.subtitleText.context, item.textColor))
            // Value text and divider are shown in turn: if info is empty, the value is hidden and
            // the divider is shown.
            binding.valueText.setVisible(item.info.isNotEmpty())
            binding.dividerView.setVisible(item.info.isNotEmpty().not())
            binding.titleText.setVisible(item.notifyCount != 0)
            binding.titleText.text = item.notifyCount.toString()
            // infoImage is a drawable resource id; 0 clears the background and the icon is hidden
            // on the next line.
            binding.leadingIcon.setBackgroundResource(item.infoImage)
            binding.leadingIcon.setVisible(item.infoImage != 0)
            // The arrow and the switch are never shown together; visibleSwitch picks one.
            binding.arrowIcon.setVisible(item.visibleSwitch.not())
            binding.toggleSwitch.setVisible(item.visibleSwitch)

            // Each listed option gets a debounced listener that calls the matching dispatch
            // method. Options that fall to else get no listener from this call.
            when (item.onClick) {
                ProfileSealedOption.CreditScore -> itemView.setDebouncedClickListener(clickDebounceMs) { dispatchActionJ() }
                ProfileSealedOption.ChangeTransactionPassword -> itemView.setDebouncedClickListener(clickDebounceMs) { dispatchActionE() }
                ProfileSealedOption.AuthenticationServices -> itemView.setDebouncedClickListener(clickDebounceMs) { dispatchActionD() }
                ProfileSealedOption.Theme -> itemView.setDebouncedClickListener(clickDebounceMs) { dispatchActionM() }
                ProfileSealedOption.TokenInfo -> itemView.setDebouncedClickListener(clickDebounceMs) { dispatchActionQ() }
                ProfileSealedOption.RefreshCards -> itemView.setDebouncedClickListener(clickDebounceMs) { dispatchActionV() }
                ProfileSealedOption.VerificationGuide -> itemView.setDebouncedClickListener(clickDebounceMs) { dispatchActionS() }
                ProfileSealedOption.Notifications -> itemView.setDebouncedClickListener(clickDebounceMs) { dispatchActionK() }
                ProfileSealedOption.Report -> itemView.setDebouncedClickListener(clickDebounceMs) { dispatchActionP() }
                ProfileSealedOption.EditProfile -> itemView.setDebouncedClickListener(clickDebounceMs) { dispatchActionC() }
                ProfileSealedOption.Settings -> itemView.setDebouncedClickListener(clickDebounceMs) { dispatchActionY() }
                ProfileSealedOption.DeleteAccount -> itemView.setDebouncedClickListener(clickDebounceMs) { dispatchActionT() }
                ProfileSealedOption.Biometric -> itemView.setDebouncedClickListener(clickDebounceMs) { dispatchToggleA() }
                ProfileSealedOption.ChangeLoginPassword -> itemView.setDebouncedClickListener(clickDebounceMs) { dispatchActionN() }
                ProfileSealedOption.ChangeSmsNumber -> itemView.setDebouncedClickListener(clickDebounceMs) { dispatchActionH() }
                ProfileSealedOption.ContactSync -> itemView.setDebouncedClickListener(clickDebounceMs) { dispatchToggleB() }
                ProfileSealedOption.History -> itemView.setDebouncedClickListener(clickDebounceMs) { dispatchActionF() }
                ProfileSealedOption.ProfileIntro -> itemView.setDebouncedClickListener(clickDebounceMs) { dispatchActionG() }
                ProfileSealedOption.ContactRecords -> itemView.setDebouncedClickListener(clickDebounceMs) { dispatchActionX() }
                ProfileSealedOption.UserInfo -> itemView.setDebouncedClickListener(clickDebounceMs) { dispatchActionU() }
                ProfileSealedOption.SignOut -> itemView.setDebouncedClickListener(clickDebounceMs) { dispatchActionL() }
                ProfileSealedOption.Limits -> itemView.setDebouncedClickListener(clickDebounceMs) { dispatchActionW() }
                ProfileSealedOption.Points -> itemView.setDebouncedClickListener(clickDebounceMs) { dispatchActionB() }
                ProfileSealedOption.Collaterals -> itemView.setDebouncedClickListener(clickDebounceMs) { dispatchActionO() }
                ProfileSealedOption.Version -> itemView.setDebouncedClickListener(clickDebounceMs) { dispatchActionI() }
                else -> {}
            }

            // The switch state is set from the item. The toggle dispatch methods read it when the
            // row is clicked.
            binding.toggleSwitch.setChecked(item.isChecked)
        }

        /**
         * Each dispatch method passes the click on to contractor. Because contractor is lateinit,
         * a click before attachContractor throws UninitializedPropertyAccessException.
         */
        private fun dispatchActionB() {
            contractor.actionB()
        }

        private fun dispatchActionC() {
            contractor.actionC()
        }

        /**
         * Sends the opposite of the switch's current state: a checked switch sends toggleA(false).
         * The switch itself is not changed here, only through a later bind with a new isChecked.
         */
        private fun dispatchToggleA() {
            if (binding.toggleSwitch.isChecked)
                contractor.toggleA(false)
            else
                contractor.toggleA(true)
        }

        private fun dispatchActionD() {
            contractor.actionD()
        }

        private fun dispatchActionE() {
            contractor.actionE()
        }

        private fun dispatchActionF() {
            contractor.actionF()
        }

        private fun dispatchActionG() {
            contractor.actionG()
        }

        private fun dispatchActionH() {
            contractor.actionH()
        }

        private fun dispatchActionI() {
            contractor.actionI()
        }

        private fun dispatchActionJ() {
            contractor.actionJ()
        }

        private fun dispatchActionK() {
            contractor.actionK()
        }

        private fun dispatchActionL() {
            contractor.actionL()
        }

        private fun dispatchActionM() {
            contractor.actionM()
        }

        private fun dispatchActionN() {
            contractor.actionN()
        }

        private fun dispatchActionO() {
            contractor.actionO()
        }

        private fun dispatchActionP() {
            contractor.actionP()
        }

        private fun dispatchActionQ() {
            contractor.actionQ()
        }

        private fun dispatchActionS() {
            contractor.actionS()
        }

        private fun dispatchActionT() {
            contractor.actionT()
        }

        private fun dispatchActionU() {
            contractor.actionU()
        }

        private fun dispatchActionV() {
            contractor.actionV()
        }

        /**
         * Same inversion as dispatchToggleA, sent to toggleB: an unchecked switch sends
         * toggleB(true).
         */
        private fun dispatchToggleB() {
            if (binding.toggleSwitch.isChecked)
                contractor.toggleB(false)
            else
                contractor.toggleB(true)
        }

        private fun dispatchActionW() {
            contractor.actionW()
        }

        private fun dispatchActionX() {
            contractor.actionX()
        }

        private fun dispatchActionY() {
            contractor.actionY()
        }

    }

    /**
     * Holds the list the adapter shows. bind reads its size to decide whether a row is single,
     * first, middle or last.
     */
    val differ = AsyncListDiffer(this, ProfileItemDiffCallback())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileItemViewHolder {
        val binding = SwitchSettingsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProfileItemViewHolder(binding)
    }

    /**
     * The count comes from the differ's current list, so it matches the list that onBindViewHolder
     * indexes.
     */
    override fun getItemCount(): Int = differ.currentList.size

    override fun onBindViewHolder(holder: ProfileItemViewHolder, position: Int) {
        val currentItem = differ.currentList[position]
        holder.bind(currentItem, position)
    }

    /**
     * Receiver for all row actions. It is set only through attachContractor.
     */
    lateinit var contractor: ProfileContractor

    fun attachContractor(contractor: ProfileContractor) {
        this.contractor = contractor
    }

    /**
     * Hands the new list to the differ. The full refresh that follows rebinds every row, so
     * position-based backgrounds are worked out again even for rows the diff treats as unchanged.
     */
    fun submitItems(list: List<ProfileAdapterState>) {
        differ.submitList(list)
        notifyDataSetChanged()
    }

    /**
     * Two items count as the same row when both row and info match, so a change in info alone is
     * seen as a removal plus an insertion. Contents are compared by row, notifyCount, isNotify and
     * infoTitle only. An item that differs only in isChecked or textColor therefore counts as
     * unchanged to the diff.
     */
    class ProfileItemDiffCallback : DiffUtil.ItemCallback<ProfileAdapterState>() {
        override fun areItemsTheSame(oldItem: ProfileAdapterState, newItem: ProfileAdapterState): Boolean {
            return oldItem.row == newItem.row && oldItem.info == newItem.info
        }

        override fun areContentsTheSame(oldItem: ProfileAdapterState, newItem: ProfileAdapterState): Boolean {
            return oldItem.row == newItem.row && newItem.notifyCount == oldItem.notifyCount
                    && newItem.isNotify == oldItem.isNotify && newItem.infoTitle == oldItem.infoTitle
        }
    }
}
