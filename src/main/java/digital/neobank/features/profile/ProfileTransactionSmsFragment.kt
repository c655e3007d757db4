/*
 * Shows the accounts that can receive transaction SMS. `onViewCreated` attaches the adapter and
 * asks the view model to refresh settings and load the SMS accounts. The results arrive through
 * `transactionSmsLiveData`, which is observed from `onResume`, and `bindSmsResponse` puts the
 * description and the account items into the list.
 */
package digital.neobank.features.profile

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import digital.neobank.R
import digital.neobank.core.util.AccountDetailDto
import digital.neobank.core.util.AccountTransactionSmsResponse
import digital.neobank.core.util.AssignSignatureStatus
import digital.neobank.databinding.ProfileTransactionSmsBinding
import digital.neobank.platform.BaseFragment

class ProfileTransactionSmsFragment :
    BaseFragment<ProfileViewModel, ProfileTransactionSmsBinding>() {


    override fun getRightIconRes(): Int = R.drawable.ico_back

    override fun getLeftIconRes(): Int = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(resources.getString(R.string.str_activate_transaction_sms))
        // The adapter is a property created with the fragment, so it already exists here even
        // though it is declared further down.
        binding.accountsList.adapter = adapter
        binding.accountsList.layoutManager = LinearLayoutManager(requireContext())
        viewModel.refreshSettings()
        viewModel.loadSmsAccounts()
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // Removing first keeps each resume from adding another observer to the same lifecycle
        // owner.
        viewModel.transactionSmsLiveData.removeObservers(viewLifecycleOwner)
        viewModel.transactionSmsLiveData.observe(viewLifecycleOwner, ::bindSmsResponse)
    }

    override fun inflateBinding() = ProfileTransactionSmsBinding.inflate(layoutInflater)

    /**
     * One instance for the fragment's lifetime; it is reused if the view is recreated.
     */
    val adapter: AccountSmsAdapter = AccountSmsAdapter()

    private fun showDescription(description: String) {
    }

    private fun showAssignedAccount(
        dto: AccountDetailDto,
        response: AccountTransactionSmsResponse
    ) {
    }

    private fun showAccountDescription(
        dto: AccountDetailDto,
        description: String
    ) {
    }

    private fun bindSmsResponse(
        response: AccountTransactionSmsResponse
    ) {
        // The description is updated even when `items` is null, in which case the list keeps its
        // previous items.
        binding.descriptionText.text = response.description
        response.items?.let { accountTransactionSmsItems ->
            adapter.setItems(
                accountTransactionSmsItems
            )
            // The listener is replaced on every response, so clicks see the latest response.
            // ASSIGNED accounts take the first branch; other accounts get the description, or ""
            // when it is null.
            adapter.setOnAccountClickListener { account ->
                if (account.assignPhoneNumberStatus == AssignSignatureStatus.ASSIGNED) {
                    showAssignedAccount(account, response)
                } else {
                    showAccountDescription(account, response.description.orEmpty())
                }
            }
        }
    }

}
