/*
 * Shows the progress of a card renewal as one of four steps. The status is loaded on resume, once
 * more in onViewCreated when navArgs is non-null, and whenever the host activity posts a reload
 * event. The statusResult observer maps each status type to a StepState, and bindState then shows
 * exactly one of the four layout containers. bindState also sets the confirm button's text,
 * enabled state and click handler, and writes the cancelEnabled and activateEnabled flags on the
 * shared view model. Click handlers go through thin Listener wrappers to navigation actions or a
 * tracking URL, and back finishes the host activity instead of popping the stack.
 */
package digital.neobank.features.myCards

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import digital.neobank.R
import digital.neobank.core.util.RenewCardStatus
import jg.openUrl
import jg.setVisible
import ki.BaseActivity
import ki.BaseFragment
import sh.EditBankCardViewModel
import sh.FollowRenewCardStepsFragmentRefactorDirections
import ug.FollowRenewCardStepsBinding

class FollowRenewCardStepsFragmentRefactor : BaseFragment<EditBankCardViewModel, FollowRenewCardStepsBinding>() {

    /**
     * Four display states. Both WAIT_FOR_VERIFY and VERIFIED map to VerifyStep, so a status type
     * can share a layout with another one.
     */
    sealed class StepState {
        object VerifyStep : StepState()
        object DeliveryStep : StepState()
        object RejectStep : StepState()
        object ReturnedStep : StepState()
    }

    override fun onNavigateBack() {
        activity?.finish()
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume means the step shown is refreshed after returning from the
        // activation, address or reject-reason screens.
        viewModel.loadStatus()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(
            getString(R.string.manage_card), 5, R.color.colorSecondary4,
        )

        // Loads only when navArgs is non-null. onResume also calls loadStatus, so the first
        // display can request the status twice.
        navArgs?.let {
            viewModel.loadStatus()

        }

        (activity as BaseActivity<*>).reloadEvent.observe(viewLifecycleOwner) {
            // The host is cast to BaseActivity. The Boolean carried by its reload event is passed
            // along but reloadStatus ignores it.
            reloadStatusListener(it)
        }

        viewModel.navigateActivateEvent.observe(viewLifecycleOwner) {
            // Navigates to the manage-card screen whatever Boolean the event carries.
            navigateToManageCardListener(it)
        }

        viewModel.statusResult.observe(viewLifecycleOwner) { status ->
            handleStatusResultListener(status)
        }

        // Back finishes the whole host activity, the same as onNavigateBack.
        setOnBackFinish {
            finishHostActivity()
        }
    }

    override fun inflateBinding(): FollowRenewCardStepsBinding {
        return FollowRenewCardStepsBinding.inflate(layoutInflater)
    }

    override val navigationIconRes: Int
        get() = R.drawable.ico_back

    override val titleRes: Int
        get() = 0

    private fun finishHostActivity() {
        activity?.finish()
    }

    private fun onActionButtonClick(
        status: RenewCardStatusResultDto?,
        view: View
    ) {

        // Which action runs is decided by the button's current label. Only DeliveryStep sets
        // str_not_get_card, and only when isNewRenewCardAllowed is true. In that case the status
        // is serialized with Gson and passed to the reject-reason screen. With any other label,
        // for example in RejectStep, the click selects the view model's cardId instead.
        if (binding.btnCancel.text == getString(R.string.str_not_get_card))
            findNavController().navigate(
                FollowRenewCardStepsFragmentRefactorDirections.actionFollowRenewCardStepsFragmentRefactorToFollowRenewCardReasonRejectFragment()
                    .setRenewCardStatusResult(Gson().toJson(status))
            )

        else
            viewModel.selectCard(viewModel.cardId)
    }

    private fun handleStatusResult(status: RenewCardStatusResultDto?) {
        // The listener is replaced on every status update, so a click always uses the most recent
        // status object.
        binding.btnCancel.setOnClickListener {
            onActionButtonClickListener(status, it)
        }

        // A null status or an unlisted type falls into the empty else branch, and whatever layout
        // was bound before stays on screen.
        when (status?.statusType) {
            RenewCardStatus.WAIT_FOR_VERIFY -> {
                bindState(StepState.VerifyStep, status)
            }
            RenewCardStatus.VERIFIED -> {
                bindState(StepState.VerifyStep, status)
            }
            RenewCardStatus.RETURNED -> {
                bindState(StepState.ReturnedStep, status)

            }
            RenewCardStatus.DELIVERY -> {
                bindState(StepState.DeliveryStep, status)
            }
            RenewCardStatus.REJECTED -> {
                bindState(StepState.RejectStep, status)
            }
            else -> {}
        }
    }

    private fun bindState(
        stateStep: StepState,
        status: RenewCardStatusResultDto? = RenewCardStatusResultDto.empty(),
    ) {

        when (stateStep) {

            is StepState.VerifyStep -> {
                // In the verify step nothing can be done yet: both view model flags are false,
                // confirm is disabled and cancel is hidden.
                viewModel.activateEnabled = false
                binding.VerifyLayout.tvCardTitle.text = status?.cardDesignInfo?.persianTitle ?: ""
                viewModel.cancelEnabled = false

                binding.btnConfirm.isEnabled = false
                binding.btnCancel.setVisible(false)
                binding.RejectLayout.container.setVisible(false)
                binding.VerifyLayout.container.setVisible(true)
                binding.DeliveryLayout.container.setVisible(false)
                // This step hides all three other containers.
                binding.ReturnedLayout.container.setVisible(false)
                binding.btnConfirm.text = getString(R.string.str_activate_card)
            }
            is StepState.DeliveryStep -> {
                viewModel.cancelEnabled = false
                viewModel.activateEnabled = false
                // let on a nullable Boolean only acts when the value is true. When it is false or
                // null, the cancel button's visibility and text are left as a previous bind set
                // them.
                status?.isNewRenewCardAllowed.let {
                    if (it == true) {
                        binding.btnCancel.setVisible(true)
                        binding.btnCancel.setText(R.string.str_not_get_card)
                    }

                }

                // The verify and returned containers are hidden here as well, so no layout from
                // an earlier status stays visible.
                binding.VerifyLayout.container.setVisible(false)
                binding.ReturnedLayout.container.setVisible(false)
                binding.RejectLayout.container.setVisible(false)
                binding.DeliveryLayout.container.setVisible(true)
                binding.DeliveryLayout.tvCardTitle.text = status?.cardDesignInfo?.persianTitle ?: ""
                // A null or empty post date shows a dash placeholder instead of a blank field.
                if (status?.deliveryToPostDate.isNullOrEmpty())
                    binding.DeliveryLayout.tvDeliveryDate.text = "- - - - - - -"
                else
                    binding.DeliveryLayout.tvDeliveryDate.text = status?.deliveryToPostDate


                binding.btnConfirm.isEnabled = true
                binding.btnConfirm.text = getString(R.string.str_activate_card)
                // Confirm is enabled only in this step and in the reject and returned steps, and
                // here it leads to card activation.
                binding.btnConfirm.setOnClickListener {
                    navigateToActivateCardListener(it)
                }
                binding.DeliveryLayout.btnTrackDelivery.setOnClickListener {
                    // The tracking URL is opened only when it is non-null. Otherwise the tap does
                    // nothing.
                    openDeliveryTrackingListener(status, it)

                }
            }
            is StepState.RejectStep -> {
                viewModel.activateEnabled = false
                // Reject is the only step that sets cancelEnabled to true and shows cancel without
                // any further condition.
                viewModel.cancelEnabled = true
                // The returned container is hidden here as well.
                binding.ReturnedLayout.container.setVisible(false)
                binding.VerifyLayout.container.setVisible(false)
                binding.DeliveryLayout.container.setVisible(false)
                binding.RejectLayout.container.setVisible(true)
                binding.btnConfirm.isEnabled = true
                binding.btnCancel.setVisible(true)

                binding.RejectLayout.tvCardTitle.text = status?.cardDesignInfo?.persianTitle ?: ""
                binding.btnConfirm.text = getString(R.string.str_see_detail)
                binding.btnConfirm.setOnClickListener {
                    // Unlike onActionButtonClick, this route uses the plain action id and passes
                    // no serialized status.
                    navigateToRejectReasonListener(it)
                }


            }
            is StepState.ReturnedStep -> {
                viewModel.cancelEnabled = false
                viewModel.activateEnabled = true
                // Copies the current cardId into returnedCardId on the shared view model before
                // the user can go on to the address screen.
                viewModel.returnedCardId = viewModel.cardId
                binding.VerifyLayout.container.setVisible(false)
                binding.DeliveryLayout.container.setVisible(false)
                binding.RejectLayout.container.setVisible(false)
                binding.ReturnedLayout.container.setVisible(true)
                binding.btnConfirm.isEnabled = true
                binding.ReturnedLayout.tvCardTitle.text = status?.cardDesignInfo?.persianTitle ?: ""
                binding.btnConfirm.text = getString(R.string.str_open_account_returned)
                // The returned step shows createDate as its return date, assigned even when it is
                // null.
                binding.ReturnedLayout.tvReturnDate.text = status?.createDate
                binding.btnConfirm.setOnClickListener {
                    navigateToRenewAddressListener(it)
                }
            }
        }
    }

    /**
     * The Boolean parameter is not used. Every event emission navigates.
     */
    private fun navigateToManageCard(b: Boolean) {
        findNavController().navigate(
            R.id.action_followRenewCardStepsFragmentRefactor_to_mangeBankCardFragment
        )
    }

    /**
     * The argument is ignored, so any reload event causes a fresh status request.
     */
    private fun reloadStatus(it: Boolean) {
        viewModel.loadStatus()
    }

    private fun navigateToActivateCard(view: View) {
        findNavController().navigate(
            R.id.action_followRenewCardStepsFragmentRefactor_to_activate_card_screen
        )
    }

    private fun navigateToRenewAddress(view: View) {
        findNavController().navigate(
            R.id.action_followRenewCardStepsFragmentRefactor_to_renew_card_address_screen
        )

    }

    private fun openDeliveryTracking(status: RenewCardStatusResultDto?, view: View) {
        // Both a null status and a null URL are silently skipped.
        status?.deliveryTrackingUrl?.let {
            activity?.openUrl(it)
        }
    }

    private fun navigateToRejectReason(view: View) {
        findNavController().navigate(
            R.id.action_followRenewCardStepsFragmentRefactor_to_followRenewCardReasonRejectFragment
        )
    }

    /**
     * This and the Listener methods below only forward to the matching handler with the same
     * arguments.
     */
    private fun reloadStatusListener(it: Boolean) {
        reloadStatus(it)
    }

    private fun navigateToActivateCardListener(view: View) {
        navigateToActivateCard(view)
    }

    private fun openDeliveryTrackingListener(status: RenewCardStatusResultDto?, view: View) {
        openDeliveryTracking(status, view)
    }

    private fun navigateToRejectReasonListener(view: View) {
        navigateToRejectReason(view)
    }

    private fun navigateToRenewAddressListener(view: View) {
        navigateToRenewAddress(view)
    }

    private fun handleStatusResultListener(status: RenewCardStatusResultDto?) {
        handleStatusResult(status)
    }

    private fun onActionButtonClickListener(status: RenewCardStatusResultDto?, view: View) {
        onActionButtonClick(status, view)
    }

    private fun navigateToManageCardListener(it: Boolean) {
        navigateToManageCard(it)
    }
}
