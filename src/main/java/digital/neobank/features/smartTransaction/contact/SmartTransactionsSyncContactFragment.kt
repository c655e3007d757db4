/*
 * Shows a screen that reads the device's phone contacts when its action button is pressed and
 * hands them to the view model for syncing. The request also carries a restore-deleted flag taken
 * from the checkbox. Once the view model's contactsSynced emits, the screen pops itself off the
 * back stack. The toolbar's right icon also pops back.
 */
package digital.neobank.features.smartTransaction.contact

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.CardItemBinding16
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.util.readPhoneContacts
import digital.neobank.features.smartTransaction.SmartTransactionViewModel
import digital.neobank.features.smartTransaction.SyncCustomerContactsRequest
import digital.neobank.platform.BaseFragment

class SmartTransactionsSyncContactFragment :
    BaseFragment<SmartTransactionViewModel, CardItemBinding16>() {
    private var menuResId: Int = 0

    private val titleResId: Int =
        R.drawable.res_id_sync_contact_icon

    override fun getLeftIconRes(): Int =
            menuResId
    override fun getRightIconRes(): Int =
            titleResId

    override fun inflateBinding() =
        CardItemBinding16.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(
            getString(R.string.syncContactsHeader),
            Gravity.RIGHT,
            R.color.toolbarColor
        )
        // Observed with the view lifecycle owner, so the callback stops when the view is destroyed
        // and no navigation is tried after that.
        viewModel.contactsSynced.observe(viewLifecycleOwner) {
            navigateBack()
        }
        binding.actionButton.setOnDebouncedClickListener {
            syncSelectedContacts()
        }
    }

    override fun handleRightClick() {
        findNavController().popBackStack()
    }

    private fun syncSelectedContacts() {
        viewModel.syncCustomerContacts(
            SyncCustomerContactsRequest(
                contacts = requireContext().readPhoneContacts(),
                restoreDeleted = binding.selectCheckBox.isChecked
            ),
            notifySynced = true

        )
    }

    private fun navigateBack() {
        findNavController().popBackStack()
    }
}
