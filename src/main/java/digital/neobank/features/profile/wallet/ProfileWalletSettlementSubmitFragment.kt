/*
 * Shows a confirmation screen for a wallet settlement. It builds four fixed summary rows from
 * values already held in the shared ProfileViewModel and hands them to the adapter. When the
 * button is pressed, it sends the settlement. The adapter is created in onCreate, before
 * onViewCreated attaches it to the RecyclerView and fills it. A true value from
 * submitResultLiveData navigates to the submitted screen, and the right toolbar icon pops the back
 * stack.
 */
package digital.neobank.features.profile.wallet

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.ListButtonLayoutBinding
import digital.neobank.core.extentions.formatBankLabel
import digital.neobank.core.extentions.setDebouncedClick
import digital.neobank.core.extentions.toLongAmount
import digital.neobank.features.profile.ProfileSealedState
import digital.neobank.features.profile.ProfileViewModel
import digital.neobank.platform.BaseFragment

class ProfileWalletSettlementSubmitFragment :
    BaseFragment<ProfileViewModel, ListButtonLayoutBinding>() {

    /**
     * This is never reassigned here, so getLeftIconRes always returns 0.
     */
    private var leftIconRes = 0

    override fun getLeftIconRes() = leftIconRes

    override fun getRightIconRes() = R.drawable.res_id_support

    lateinit var profileWalletSettlementSubmitStateList: List<ProfileWalletSettlementSubmitState>

    lateinit var profileWalletSettlementSubmitAdapter: ProfileWalletSettlementSubmitAdapter

    override fun inflateBinding() = ListButtonLayoutBinding.inflate(layoutInflater)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter is created here rather than in onViewCreated. If the view is destroyed and
        // rebuilt, the same instance and its current list are reused.
        profileWalletSettlementSubmitAdapter = ProfileWalletSettlementSubmitAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(
            title = getString(R.string.resIdSettlementTitle),
            side = Gravity.RIGHT,
            backgroundColor = R.color.resIdToolbar
        )
        setupRecyclerView()
        setupData()


        // Observing with viewLifecycleOwner ties the subscription to this view, so a rebuilt view
        // does not add a second live observer. Only true navigates, and false is ignored here.
        viewModel.submitResultLiveData.observe(viewLifecycleOwner) { submitOk ->
            if (submitOk) {
                findNavController().navigate(R.id.resIdSettlementSubmittedAction)
            }
        }

        binding.btnSubmit.setDebouncedClick(onClick = { submitSettlement() })
    }


    override fun handleRightClick() {
        super.handleRightClick()
        findNavController().popBackStack()
    }


    private fun setupData() {
        // Values are read once, when the view is created, so later changes to the view model's
        // live data do not refresh these rows. A missing account number or amount becomes an empty
        // string. The shapes run StateThree, StateFour, StateFour, StateOne, so the adapter gives
        // the rows the first, middle, middle and last backgrounds in that order.
        profileWalletSettlementSubmitStateList = listOf(
            ProfileWalletSettlementSubmitState(
                row = 1,
                /* infoTitle = */ getString(R.string.resIdAccountNumber),
                info = viewModel.accountDetailsLiveData.value?.accountNumber.orEmpty(),
                visibleDashLine = true,
                shape = ProfileSealedState.StateThree
            ),
            ProfileWalletSettlementSubmitState(
                row = 2,
                /* infoTitle = */ getString(R.string.resIdSettlementAmount),
                info = viewModel.settlementAmount.value.orEmpty(),
                isLast = false,
                visibleDashLine = false,
                shape = ProfileSealedState.StateFour
            ),


            ProfileWalletSettlementSubmitState(
                row = 3,
                /* infoTitle = */ getString(R.string.resIdBankName),
                info = formatBankLabel(
                    viewModel.getSelectedBankInfo().name,
                    getString(R.string.resIdBankSuffix)
                ),
                visibleLeftIcon = true,
                visibleDashLine = true,
                drawableLeftIcon = R.drawable.res_id_bank_logo_placeholder,
                uri = viewModel.getSelectedBankInfo().logo,
                shape = ProfileSealedState.StateFour
            ),

            ProfileWalletSettlementSubmitState(
                row = 4,
                /* infoTitle = */ getString(R.string.resIdSettlementDetails),
                info = viewModel.settlementAmount.value.orEmpty(),
                isLast = true,
                visibleLeftIcon = true,
                visibleDashLine = false,
                drawableLeftIcon = R.drawable.res_id_amount_icon,
                shape = ProfileSealedState.StateOne
            )

        )
        profileWalletSettlementSubmitAdapter.submitList(profileWalletSettlementSubmitStateList)
    }


    private fun submitSettlement() {

        // A missing amount is sent as 0. A present one is converted from its stored text by
        // toLongAmount.
        val amt = viewModel.settlementAmount.value?.toLongAmount() ?: 0L
        val pin = viewModel.pinErrorLiveData.value.orEmpty()

        viewModel.submitSettlement(amount = amt, pin2Etebar = pin)
    }


    private fun setupRecyclerView() {
        // Each time the view is created, the existing adapter is attached to the new RecyclerView.
        binding.recyclerView.adapter = profileWalletSettlementSubmitAdapter
        binding.recyclerView.overScrollMode = View.OVER_SCROLL_NEVER

    }

}
