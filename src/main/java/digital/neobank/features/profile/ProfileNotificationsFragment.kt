/*
 * Shows the notification list from the view model in a RecyclerView, opening items that carry an
 * action through navigation and showing an info dialog for items without one. The toolbar delete
 * icon toggles a selection mode that shows a delete button and a select-all checkbox. The delete
 * button asks for confirmation, sends the selected ids to the view model and leaves selection
 * mode. The updatingSelectAll flag stops the checkbox listener and the adapter's selection
 * callback from triggering each other. Every list emission binds these listeners again, so each
 * listener uses the newest list.
 */
package digital.neobank.features.profile

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import digital.neobank.R
import digital.neobank.core.util.MainNotificationModel
import jg.setEnabledState
import jg.setOnClick
import jg.setVisible
import ki.BaseFragment
import q0.ColorCompat
import ug.DialogOptionalBinding
import ug.FragmentProfileNotificationsBinding
import yh.ProfileNotificationsDirections
import yh.ProfileViewModel
import yh.ProtectedResultListener

class ProfileNotificationsFragment :
    BaseFragment<ProfileViewModel, FragmentProfileNotificationsBinding>() {

    /**
     * Null until onViewCreated creates it, which is why every use goes through a safe call.
     */
    var adapter: ProtectedResultListener? = null
    /**
     * Returned to the base class by getDeleteIcon and swapped between ic_delete and ic_cancell as
     * selection mode toggles.
     */
    private var deleteIcon: Int = R.drawable.ic_delete
    /**
     * True only while the selection callback sets the checkbox from code, so the checkbox listener
     * does not run selectAll and overwrite single-row choices.
     */
    private var updatingSelectAll = false
    private val backIcon = R.drawable.ico_back

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(getString(R.string.notifications), 5, R.color.colorSecondary4)
        binding.rcNotifications.layoutManager = LinearLayoutManager(activity)
        adapter = ProtectedResultListener()
        binding.rcNotifications.adapter = adapter

        adapter?.setOnItemClick {
            // A null or empty action leads to the dialog; otherwise the app navigates with the id,
            // or "" when the id is null.
            if (it.action.isNullOrEmpty()) {
                // Notifications without an action cannot be opened, so only inform the user
                viewModel.markNotificationAsRead(it.id!!)
                // Declared before the dialog is built so the confirm lambda can dismiss it; it is
                // assigned before show(), so a click always finds it set.
                var dialog: AlertDialog? = null
                val activity = requireActivity()
                val title = getString(R.string.str_unAccess_notif)
                val message = getString(R.string.str_unSupported_notif)
                val confirmText = activity.getString(R.string.str_got_it)
                val cancelText = activity.getString(R.string.cancel_txt)
                val builder = AlertDialog.Builder(activity, R.style.full_screen_dialog_with_dim)
                val root = DialogOptionalBinding.inflate(LayoutInflater.from(activity))
                builder.setView(root.root)
                root.tvOptionalDialogTitle.text = title
                val confirmButton = root.btnOptionalDialogConfirm
                confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
                root.btnOptionalDialogConfirm.setTextColor(ColorCompat.getColor(activity, R.color.colorPrimary1))
                root.imgOptionalDialog.setImageResource(R.drawable.ic_info_)
                setVisible(root.imgOptionalDialog, true)
                // With cancel hidden and setCancelable(false), the confirm button is the only way
                // to close this dialog.
                setVisible(root.btnOptionalDialogCancel, false)
                root.btnOptionalDialogConfirm.text = confirmText
                root.btnOptionalDialogCancel.text = cancelText
                root.btnOptionalDialogConfirm.setOnClick { dialog!!.dismiss() }
                root.btnOptionalDialogCancel.setOnClick { }
                root.tvOptionalDialogDescription.text = message
                builder.setCancelable(false)
                val alertDialog = builder.create()
                dialog = alertDialog
                alertDialog.show()
            } else Navigation.findNavController(view).navigate(
                ProfileNotificationsDirections
                    .actionProfileNotifications(it.id ?: "")
            )
        }
        // Observing with viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.getNotifications().observe(viewLifecycleOwner) { renderNotifications(it) }
    }

    // Toggles the selection mode used for deleting notifications
    override fun onDeleteIconClick() {
        super.onDeleteIconClick()
        // The new mode is the inverse of the adapter's current one, and a null adapter counts as
        // not selectable. For example, isSelectable false gives x true, which shows the delete
        // button and the cancel icon.
        val x = !(adapter?.isSelectable() ?: false)
        setVisible(binding.btnDeleteNotifications, x)
        setDeleteIcon(if (x) R.drawable.ic_cancell else R.drawable.ic_delete)
        updateToolbar(17, R.color.colorPrimary3)
        setToolbarTitle(getString(R.string.notifications), 5, R.color.colorSecondary4)

        adapter?.setSelectionMode(x)
        // Rebinds every row so the rows switch to or from the selection layout.
        adapter?.notifyDataSetChanged()
        setVisible(binding.cbDeleteAllNotifications, x)
        setVisible(binding.tvSelectAll, x)
    }

    private fun renderNotifications(notifications: MutableList<MainNotificationModel>?) {
        // A null emission is ignored, and the previous list and listeners stay in place.
        notifications?.let { notifications ->
            setVisible(binding.rcNotifications, notifications.isNotEmpty())
            setVisible(binding.llEmptyNotifications, notifications.isEmpty())
            if (notifications.isEmpty())
                onEmptyState()

            // The adapter gets a new list that holds the same model objects, so flags that
            // selectAll sets on notifications show in the adapter's rows.
            adapter?.submitList(notifications.toMutableList())

            // Replaced on each emission so the confirmation acts on the latest list.
            binding.btnDeleteNotifications.setOnClick {
                var dialog: AlertDialog? = null
                val activity = requireActivity()
                val title = getString(R.string.str_delete)
                val message = getString(R.string.str_confrim_delete_notifications)
                val confirmText = getString(R.string.str_delete)
                val cancelText = activity.getString(R.string.cancel_txt)
                val builder = AlertDialog.Builder(activity, R.style.full_screen_dialog_with_dim)
                val root = DialogOptionalBinding.inflate(LayoutInflater.from(activity))
                builder.setView(root.root)
                root.tvOptionalDialogTitle.text = title
                val confirmButton = root.btnOptionalDialogConfirm
                confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
                root.btnOptionalDialogConfirm.setTextColor(ColorCompat.getColor(activity, R.color.colorPrimary1))
                root.imgOptionalDialog.setImageResource(R.drawable.ic_pay_attention)
                setVisible(root.imgOptionalDialog, true)
                root.btnOptionalDialogConfirm.text = confirmText
                root.btnOptionalDialogCancel.text = cancelText
                root.btnOptionalDialogConfirm.setOnClick {
                    // Collects the ids of selected models, using "" for a null id. Three items
                    // with two selected send two ids.
                    viewModel.deleteNotifications(notifications.filter { it.selected == true }.map { it.id ?: "" })
                    setVisible(binding.btnDeleteNotifications, false)
                    setDeleteIcon(R.drawable.ic_delete)
                    updateToolbar(5, R.color.colorPrimary3)
                    setToolbarTitle(getString(R.string.notifications), 5, R.color.colorSecondary4)
                    adapter?.setSelectionMode(false)
                    adapter?.notifyDataSetChanged()
                    setVisible(binding.cbDeleteAllNotifications, false)
                    setVisible(binding.tvSelectAll, false)
                    dialog!!.dismiss()
                }
                root.btnOptionalDialogCancel.setOnClick { dialog!!.dismiss() }
                root.tvOptionalDialogDescription.text = message
                builder.setCancelable(false)
                val alertDialog = builder.create()
                dialog = alertDialog
                alertDialog.show()
            }
            // Runs selectAll only for user taps, because programmatic changes happen while the
            // flag is set.
            binding.cbDeleteAllNotifications.setOnCheckedChangeListener { button, isChecked ->
                if (!updatingSelectAll) selectAll(notifications, button, isChecked)
            }

            // Syncs the checkbox with row choices. With three items and one selected, the checkbox
            // is unchecked and indeterminate. Deselecting a row while others remain unselected
            // clears the indeterminate state. When all rows are selected, the indeterminate state
            // is left unchanged.
            adapter?.setOnSelectionChanged {
                updatingSelectAll = true
                binding.cbDeleteAllNotifications.isChecked = adapter?.isAllSelected()!!
                if (it.selected == true && !(adapter?.isAllSelected()!!)) {
                    binding.cbDeleteAllNotifications.isIndeterminate = true
                } else if (it.selected == false && !(adapter?.isAllSelected()!!)) {
                    binding.cbDeleteAllNotifications.isIndeterminate = false
                }
                updatingSelectAll = false
                // The delete button is enabled only when at least one model is selected.
                setEnabledState(binding.btnDeleteNotifications,
                    notifications.filter { it.selected == true }.isNotEmpty())
            }
        }
    }

    private fun selectAll(
        notifications: MutableList<MainNotificationModel>,
        compoundButton: CompoundButton,
        it: Boolean,
    ) {
        // Writes the flag straight onto the shared models, then rebinds all rows so the rows show
        // the change.
        notifications.forEach { notification ->
            notification.selected = it
        }
        adapter?.notifyDataSetChanged()
    }

    override fun onBackPressed() {
        // Back is handed to the activity instead of the fragment's own handling.
        activity?.onBackPressed()
    }

    override fun inflateBinding(): FragmentProfileNotificationsBinding {
        return FragmentProfileNotificationsBinding.inflate(layoutInflater)
    }

    /**
     * Reads the current field, so it reflects the last setDeleteIcon call.
     */
    override fun getDeleteIcon() = deleteIcon

    override fun getBackIcon() = backIcon

    /**
     * Only stores the value; callers then call updateToolbar.
     */
    fun setDeleteIcon(deleteIcon: Int) {
        this.deleteIcon = deleteIcon
    }
}
