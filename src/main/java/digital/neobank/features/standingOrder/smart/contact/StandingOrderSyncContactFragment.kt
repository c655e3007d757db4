/*
 * Shows the contact-sync screen: pressing the action button reads the phone's contacts together
 * with the checkbox state and hands them to the view model as one sync request. When the view
 * model's created LiveData emits, the screen pops itself off the navigation back stack. The right
 * toolbar icon pops it the same way without sending anything.
 */
package digital.neobank.features.standingOrder.smart.contact

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.ui.binding.CardItemBinding16
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.core.util.readPhoneContacts
import digital.neobank.features.smartTransaction.SyncCustomerContactsRequest
import digital.neobank.features.standingOrder.StandingOrderViewModel
import digital.neobank.platform.BaseFragment

class StandingOrderSyncContactFragment :
    BaseFragment<StandingOrderViewModel, CardItemBinding16>() {
    private var titleRes: Int = 0
    private val internalRightIconRes: Int = R.drawable.res_id_sync_contact_icon

    override fun getLeftIconRes(): Int = titleRes

    override fun getRightIconRes(): Int = internalRightIconRes

    override fun inflateBinding(): CardItemBinding16 =
        CardItemBinding16.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.resIdSyncContactTitle), Gravity.RIGHT)

        // The observer is bound to the view lifecycle, so it stops when the view is destroyed. Any
        // emitted value, whatever it holds, leads straight back.
        viewModel.createdLiveData.observe(viewLifecycleOwner, Observer(::onSyncContactsResponse))

        binding.actionButton.setDebouncedClickListener {
            submitSelectedContacts()
        }
    }


    private fun onSyncContactsResponse(response: Any?) {
        navigateBackAction()
    }

    private fun navigateBackAction() {
        findNavController().popBackStack()
    }

    private fun submitSelectedContacts() {
        // Contacts are read at click time, so each press sends the address book as it is at that
        // moment.
        val contacts = requireContext().readPhoneContacts()
        val syncSeyandUsers = binding.selectCheckBox.isChecked
        viewModel.syncContacts(SyncCustomerContactsRequest(contacts, syncSeyandUsers), true)
    }

    override fun handleRightClick() {
        navigateBackAction()
    }
}
