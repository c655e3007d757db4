/*
 * Builds a four-row settlement summary from ProfileViewModel values and submits the settlement
 * through the same view model. The adapter is created in onCreate. onViewCreated then attaches it
 * to the recycler view, fills it with account, owner, bank and amount rows, and keeps that list. A
 * submitted flag from the view model triggers navigation to the invoice screen. The submit button
 * sends the view model's amount and description back to it.
 */
package digital.neobank.features.profile

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.findNavController

import base.BaseFragment

import digital.neobank.databinding.FragmentProfileWalletSettlementSubmitBinding

import digital.neobank.R

import profile.ProfileViewModel
import profile.ProfileWalletSettlementSubmitAdapter
import profile.SettlementSubmitField
import profile.SettlementSubmitItem

import utils.orDefault
import utils.setSafeOnClickListener
import utils.toSafeLong

class ProfileWalletSettlementSubmitFragment : BaseFragment<ProfileViewModel, FragmentProfileWalletSettlementSubmitBinding>() {
    private var themeRes: Int = 0

    /**
     * Assigned in onCreate and read in onViewCreated, so onCreate must run first or the read
     * throws UninitializedPropertyAccessException.
     */
    lateinit var profileWalletSettlementSubmitAdapter: ProfileWalletSettlementSubmitAdapter

    /**
     * Set only in onViewCreated, to the same list that is handed to the adapter.
     */
    lateinit var profileWalletSettlementSubmitStateList: List<SettlementSubmitItem>

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        getString(R.string.str_wallet_settlement).let {
            setupToolbar(it, 5, R.color.colorSecondary4)
        }
        binding.recyclerView.let {
            it.adapter = profileWalletSettlementSubmitAdapter
            it.overScrollMode = 2
        }
        // Empty string when either the account or its accountNumber is null, so the row never gets
        // a null value.
        val accountNumber =
            viewModel.getSettlementAccount().f()?.accountNumber ?: ""
        val acocuntListItem = SettlementSubmitItem(
            sectionIndex = 1,
            title = getString(R.string.str_destination_account),
            value = accountNumber,
            isEnable = true,
            field = SettlementSubmitField.AccountField,
        )
        val accountOwnerListItem = SettlementSubmitItem(
            sectionIndex = 2,
            title = getString(R.string.str_acocunt_owner),
            value = viewModel.getAccountOwnerName().f() ?: "",
            field = SettlementSubmitField.OwnerField,
        )
        // The bank name goes through orDefault with the str_middle_east_bank string; the name and
        // the logo come from two separate getDestinationBank calls.
        val bankListItem = SettlementSubmitItem(
            sectionIndex = 3,
            title = getString(R.string.str_destination_bank),
            value = viewModel.getDestinationBank().name.orDefault(getString(R.string.str_middle_east_bank)),
            isEnable = true,
            isDelete = true,
            iconImage = R.drawable.ic_middle_east_bank1,
            imagePath =   viewModel.getDestinationBank().logo,
            field = SettlementSubmitField.OwnerField,
        )
        // The amount is shown through toString, or as empty when the view model holds none;
        // isLastIndex marks this as the final row.
        val amountListItem = SettlementSubmitItem(
            sectionIndex = 4,
            title = getString(R.string.str_transfer_amount),
            value = viewModel.getSettlementAmount().f()?.toString() ?: "",
            isDelete = true,
            iconImage = R.drawable.ic_rial,
            isLastIndex = true,
            field = SettlementSubmitField.AmountField,
        )
        // List order matches sectionIndex 1 to 4.
        val items = listOf(
            acocuntListItem,
            accountOwnerListItem,
            bankListItem,
            amountListItem,
        )
        profileWalletSettlementSubmitStateList = items
        profileWalletSettlementSubmitAdapter.submitList(profileWalletSettlementSubmitStateList)


        // Opens the invoice once the settlement has been submitted
        viewModel.getSettlementSubmitted().j(viewLifecycleOwner) {
            // Only a true value navigates; false leaves the user on this screen.
            if (it) {
                findNavController()
                    .navigate(R.id.action_profileWalletSettlementSubmitFragment_to_profileWalletInvoiceFragment)
            }
        }

        // A missing amount is sent as 0L and a missing description as an empty string.
        binding.btnSubmit.setSafeOnClickListener {
            viewModel.submitWalletSettlement(
                viewModel.getSettlementAmount().f()?.toSafeLong() ?: 0L,
                viewModel.getSettlementDescription().f() ?: ""
            )
        }

    }


    /**
     * Runs the base handling first, then moves up in the navigation graph.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        findNavController().navigateUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        profileWalletSettlementSubmitAdapter = ProfileWalletSettlementSubmitAdapter()
    }

    override fun inflateBinding(): FragmentProfileWalletSettlementSubmitBinding =
        FragmentProfileWalletSettlementSubmitBinding.inflate(layoutInflater)

    override fun getThemeRes(): Int = themeRes

    override fun getNavigationIcon(): Int = R.drawable.ico_back
}
