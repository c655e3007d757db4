/*
 * Shows the user's notifications in a list, where tapping one either marks it read and shows an
 * info dialog or opens an action screen, and a multi-select mode is used for deleting
 * notifications in bulk. Notification lists from the view model go through onNotificationsChanged
 * into the adapter. The adapter reports taps and checkbox changes back through a
 * ProfileNotificationListener, which keeps the select-all checkbox and the submit button in step.
 * The toolbar's left icon turns selection mode on and off by flipping adapter.selectionMode and
 * leftIconRes. The submit button opens a delete confirmation that works on the most recently
 * received list.
 */
package digital.neobank.features.profile.notification

import digital.neobank.R

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import app.ui.binding.CheckboxListBinding3
import digital.neobank.databinding.DialogOptionalBinding
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.MainNotificationModel
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.profile.ProfileViewModel
import digital.neobank.platform.BaseFragment

class ProfileNotificationsFragment :
    BaseFragment<ProfileViewModel, CheckboxListBinding3>() {

    /**
     * Assigned in onViewCreated before the listener, the select-all handler and the observer use
     * it, so handleLeftClick must not run before the view is created.
     */
    lateinit var adapter: NotificationAdapter

    /**
     * Returned by getLeftIconRes. It is switched between the select and close icons by
     * handleLeftClick and reset to the select icon after a deletion is confirmed.
     */
    private var leftIconRes: Int = R.drawable.ic_select_notifications
    override fun getRightIconRes(): Int = R.drawable.ic_toolbar_right
    override fun getLeftIconRes(): Int = leftIconRes

    override fun inflateBinding(): CheckboxListBinding3 =
        CheckboxListBinding3.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title = getString(R.string.notifications)

        setToolbar(
            title,
            Gravity.RIGHT,
            R.color.colorPrimary
        )

        handleBackPressIfRoot()

        adapter = NotificationAdapter()

        binding.itemList.apply {
            adapter = this@ProfileNotificationsFragment.adapter
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }

        adapter.attachInteractor(object : ProfileNotificationListener {
            override fun onNotificationToggled(isAnyItemVisible: Boolean) {
                val items = adapter.differ.currentList
                // Every item and its selected flag must be non-null, or the !! throws.
                val selectedCount = items.count { it!!.selected!! }

                // Sync "select all" checkbox state
                if (selectedCount != adapter.itemCount) {
                    // A partial selection, for example 1 of 3 items, shows the checkbox as
                    // unchecked and indeterminate.
                    binding.selectAllCheckBox.isChecked = false
                    binding.selectAllCheckBox.isIndeterminate = true
                }

                val unselectedCount = items.count { !it!!.selected!! }
                // When nothing is selected, for example 0 of 3, the checkbox stays unchecked.
                // Indeterminate is still true, because the first branch has already set it.
                if (unselectedCount == adapter.itemCount) {
                    binding.selectAllCheckBox.isChecked = false
                }

                if (!isAnyItemVisible) {
                    binding.submitButton.isEnabled = false
                } else if (adapter.isNoneSelected()) {
                    // When the adapter's isNoneSelected() reports true, the indeterminate state is
                    // cleared and the checkbox is forced to checked.
                    binding.selectAllCheckBox.isIndeterminate = false
                    binding.selectAllCheckBox.isChecked = true
                }

                // The final enabled state depends only on whether any item in the current list is
                // selected.
                binding.submitButton.isEnabled = hasSelectedItems(adapter.differ.currentList)
            }

            // A notification whose action is null or empty gets a read mark and an info dialog.
            // Any other notification navigates to the action screen.
            override fun onNotificationSelected(bank: MainNotificationModel) {
                if (bank.action.isNullOrEmpty()) {
                    // Mark notification as read
                    viewModel.markNotificationAsRead(bank.id!!)

                    // Show plain info dialog
                    var dialog: AlertDialog? = null
                    val activity = requireActivity()
                    val dialogTitle = getString(R.string.notification_info_title)
                    val message = getString(R.string.notification_info_message)
                    val iconImage = R.drawable.ic_notification_info
                    val confirmText = activity.getString(R.string.notification_info_confirm)
                    val cancelText = activity.getString(R.string.cancel)
                    val confirmTextColor = R.color.colorTitle
                    val builder = AlertDialog.Builder(activity, R.style.OptionalDialogTheme)
                    val dialogBinding = DialogOptionalBinding.inflate(LayoutInflater.from(activity))
                    builder.setView(dialogBinding.root)
                    dialogBinding.txtOptionalDialogTitle.text = dialogTitle
                    val confirmButton = dialogBinding.btnOptionalDialogConfirm
                    confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
                    dialogBinding.btnOptionalDialogConfirm.setTextColor(
                        ContextCompat.getColor(activity, confirmTextColor)
                    )
                    // The icon is a real resource id, so this branch always runs and the image is
                    // always shown.
                    if (iconImage != 0) {
                        dialogBinding.imgOptionalDialog.setImageResource(iconImage)
                        dialogBinding.imgOptionalDialog.setVisible(true)
                    }
                    // The cancel button is hidden, and the dialog is non-cancelable, so confirm is
                    // the only way to close it.
                    dialogBinding.btnOptionalDialogCancel.setVisible(false)
                    dialogBinding.btnOptionalDialogConfirm.text = confirmText
                    dialogBinding.btnOptionalDialogCancel.text = cancelText
                    dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
                        dialog!!.dismiss()
                    }
                    dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener { }
                    dialogBinding.txtOptionalDialogMessage.text = message
                    builder.setCancelable(false)
                    val alertDialog = builder.create()
                    // Assigned before show(), so the confirm listener's dialog!! always finds the
                    // dialog.
                    dialog = alertDialog
                    alertDialog.show()
                } else {
                    // Route to action screen
                    val direction = ProfileNotificationsScreenDirections
                        .actionToProfileNotificationActionScreen(
                            bank.id ?: "",
                        )
                    Navigation.findNavController(view).navigateSafely(direction)
                }
            }
        })

        // CheckBox toggles itself before click listeners run, so isChecked already holds the new
        // state, and all items follow it.
        binding.selectAllCheckBox.setOnClickListener {
            if (!binding.selectAllCheckBox.isChecked) {
                adapter.setAllSelected(false)
            } else {
                adapter.setAllSelected(true)
            }
            binding.submitButton.isEnabled = hasSelectedItems(adapter.differ.currentList)
        }

        // Observing with viewLifecycleOwner ties updates to the view's lifetime, so a recreated
        // view does not get stale observers.
        lifecycleScope.launchWhenCreated {
            viewModel.notifications().observe(viewLifecycleOwner) {
                onNotificationsChanged(it)
            }
        }
    }

    override fun handleLeftClick() {
        super.handleLeftClick()

        // Leaving or entering selection mode first clears every selection and unchecks select-all.
        if (binding.selectAllCheckBox.isVisible) {
            binding.selectAllCheckBox.isChecked = false
            adapter.clearSelection()
        }

        // The mode is read before it is flipped. For example, false means selection turns on: the
        // submit button shows, the close icon is chosen and the adapter gets true.
        val selectionMode = adapter.selectionMode
        val enableMultiSelection = !selectionMode

        binding.submitButton.setVisible(enableMultiSelection)

        leftIconRes = if (!selectionMode)
            R.drawable.ic_close_selection else R.drawable.ic_select_notifications

        adapter.selectionMode = enableMultiSelection

        // Every row is rebound, so rows pick up the new mode, such as showing or hiding their
        // checkboxes.
        adapter.notifyDataSetChanged()

        // Toggle select-all checkbox and its label
        binding.selectAllCheckBox.setVisible(enableMultiSelection)
        binding.titleText.setVisible(enableMultiSelection)
    }

    /**
     * Returns true at the first selected item and false for an empty list.
     */
    fun hasSelectedItems(list: List<MainNotificationModel?>): Boolean {
        for (item in list) {
            if (item!!.selected!!) {
                return true
            }
        }
        return false
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    private fun onNotificationsChanged(items: List<MainNotificationModel>?) {
        // A null emission is ignored and leaves the current list and UI unchanged.
        val notifications = items ?: return

        binding.itemList.setVisible(notifications.isNotEmpty())

        // With no notifications, the selection icon is hidden and the select-all checkbox is
        // reset, so no stale checked state remains.
        if (notifications.isEmpty()) {
            hideLeftImage()
            binding.selectAllCheckBox.isChecked      = false
            binding.selectAllCheckBox.isIndeterminate = false
        } else {
            showLeftImage()
        }

        // toList() hands the adapter's differ a new list instance rather than the observed one.
        adapter.submitList(notifications.toList())

        binding.emptyStateLayout.setVisible(notifications.isEmpty())

        // The listener is registered again on each emission, so the dialog always deletes from the
        // latest list.
        binding.submitButton.setOnDebouncedClickListener {
            showDeleteConfirmDialog(notifications)
        }
    }

    /**
     * Asks for confirmation before deleting the selected items. On confirm, it also takes the
     * screen out of selection mode.
     */
    private fun showDeleteConfirmDialog(items: List<MainNotificationModel>) {
        var dialog: AlertDialog? = null
        val activity = requireActivity()
        val dialogTitle = getString(R.string.delete_notifications)
        val message = getString(R.string.delete_notifications_message)
        val iconImage = R.drawable.ic_delete_notifications
        val confirmText = getString(R.string.delete_notifications)
        val cancelText = activity.getString(R.string.cancel)
        val confirmTextColor = R.color.colorTitle
        val builder = AlertDialog.Builder(activity, R.style.OptionalDialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(LayoutInflater.from(activity))
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = dialogTitle
        val confirmButton = dialogBinding.btnOptionalDialogConfirm
        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(
            ContextCompat.getColor(activity, confirmTextColor)
        )
        if (iconImage != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(iconImage)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            // Only items whose selected flag is true are sent. A null id is sent as an empty
            // string.
            viewModel.deleteNotifications(
                items.filter { it.selected == true }.map { it.id ?: "" },
            )
            // These steps repeat the exit path of handleLeftClick: the submit button is hidden,
            // the select icon is restored, row checkboxes are off and select-all is hidden and
            // reset.
            binding.submitButton.setVisible(false)
            leftIconRes = R.drawable.ic_select_notifications
            adapter.selectionMode = false
            adapter.notifyDataSetChanged()
            binding.selectAllCheckBox.setVisible(false)
            binding.titleText.setVisible(false)
            binding.selectAllCheckBox.isChecked      = false
            binding.selectAllCheckBox.isIndeterminate = false
            dialog!!.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
            dialog!!.dismiss()
        }
        dialogBinding.txtOptionalDialogMessage.text = message
        builder.setCancelable(false)
        val alertDialog = builder.create()
        // Set before show() so both button listeners can dismiss through dialog!!.
        dialog = alertDialog
        alertDialog.show()
    }

}
