/*
 * Shows one step of opening a term deposit, choosing what to display from the account status in
 * the navigation arguments. onViewCreated sets up the toolbar and back handling, and
 * showStatusLayout then decides whether the footer, the header or neither is visible. The footer
 * button and the system back both lead to the deposit list. The header button asks the shared view
 * model for the digital signature and moves on to the waiting inquiry once it answers. The
 * signature helpers turn a resolved signature status into either a prompt dialog or another fetch,
 * and the dialog can open the digital signature flow.
 */
package digital.neobank.features.broker.termDeposit.create

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import digital.neobank.R
import app.ui.binding.ConstraintCardBinding
import digital.neobank.databinding.DialogOptionalBinding
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.broker.termDeposit.TermDepositAccountStatus
import digital.neobank.features.broker.termDeposit.TermDepositViewModel
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.profile.digitalSignature.DigitalSignatureStatusModel
import digital.neobank.features.profile.digitalSignature.GetLastRequestUserDigitalSignatureResponse
import digital.neobank.features.profile.digitalSignature.UserDigitalSignatureRequestStatus
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment
import digitalsignature.DigitalSignatureVerifier

class TermDepositStepFragment : BaseFragment<TermDepositViewModel, ConstraintCardBinding>() {

    /**
     * Stays 0 in this class; getLeftIconRes hands it to the base toolbar, and handleLeftClick does
     * nothing.
     */
    private var leftIconRes = 0

    override fun inflateBinding() = ConstraintCardBinding.inflate(layoutInflater)

    override fun getLeftIconRes() = leftIconRes

    override fun getRightIconRes() = R.drawable.vector_close

    override fun handleLeftClick() {
        // no-op
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.str_term_deposit), Gravity.RIGHT, R.color.yellow)
        // Back press skips the previous screen and goes to the deposit list, popping to it when it
        // is already on the stack.
        registerBackPressCallback {
            navigateToDepositList()
        }

        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) { }

        showStatusLayout()

        with(binding) {
            footer.actionButton.setOnDebouncedClickListener { navigateToDepositList() }
            header.button.setOnDebouncedClickListener { observeOpenAccount() }
        }
    }

    override fun handleRightClick() {
        super.handleRightClick()
        // Routes the close icon through the activity's back handling rather than navigating
        // directly.
        requireActivity().onBackPressed()
    }

    // region UI helpers
    private fun showStatusLayout() {
        // Without arguments the layout is left as inflated.
        val bundle = arguments ?: return
        // Example: PENDING shows only the footer with its list button, and OPENING_FAILED shows
        // only the header, whose button runs observeOpenAccount. Any other non-null status hides
        // both parts, and null changes nothing.
        when (TermDepositStepFragmentArgs.fromBundle(bundle).status) {
            TermDepositAccountStatus.ACCOUNT_OPENING,
            TermDepositAccountStatus.PENDING,
            TermDepositAccountStatus.CONTRACT_SIGNED -> show(footer = true)

            TermDepositAccountStatus.OPENING_FAILED -> show(header = true)
            null -> Unit
            else -> show()
        }
    }

    /**
     * Each call sets both parts, so any part not requested is hidden.
     */
    private fun show(header: Boolean = false, footer: Boolean = false) {
        binding.header.root.setVisible(header)
        binding.footer.root.setVisible(footer)
    }
    // endregion

    // region Navigation
    private fun navigateToWaitingPage() {
        // Returns to the info page if it is on the back stack, otherwise opens it
        if (!findNavController().popBackStack(R.id.termDepositInfoFragment, false)) {
            val action = TermDepositWaitingFragmentDirections
                .actionToTermDepositInfoFragment()
            findNavController().navigateSafely(action)
        }
    }

    private fun navigateToCheckInquiry() {
        val action = TermDepositWaitingFragmentDirections
            .actionToTermDepositWaitingDefault()
        findNavController().navigateSafely(action)
    }

    private fun navigateToDepositList() {
        // Returns to the list if it is on the back stack, otherwise opens it
        if (!findNavController().popBackStack(R.id.termDepositListFragment, false)) {
            val action = TermDepositWaitingFragmentDirections
                .actionToTermDepositListFragment()
            findNavController().navigateSafely(action)
        }
    }
    // endregion

    // region Digital Signature
    private fun handleSignatureResponse(it: GetLastRequestUserDigitalSignatureResponse) {
        // resolveStatus turns the raw response into a request status, which may be null, plus a
        // model whose description feeds the dialog.
        val (userDigitalSignatureRequestStatus, digitalSignatureStatus) =
            DigitalSignatureVerifier.resolveStatus(requireContext(), it)
        handleSignatureStatus(userDigitalSignatureRequestStatus, digitalSignatureStatus)
    }

    private fun handleSignatureStatus(
        status: UserDigitalSignatureRequestStatus?,
        statusModel: DigitalSignatureStatusModel
    ) {
        // A missing status still informs the user, using the model's description.
        if (status == null) {
            showDialog(statusModel.description)
            return
        }
        when (status) {
            UserDigitalSignatureRequestStatus.VERIFIED,
            UserDigitalSignatureRequestStatus.CANCELED,
            UserDigitalSignatureRequestStatus.WAIT_FOR_VERIFY,
            UserDigitalSignatureRequestStatus.REJECTED ->
                showDialog(statusModel.description)

            // Only REGISTER_INFO fetches again instead of prompting; the new response comes back
            // here through handleSignatureResponse.
            UserDigitalSignatureRequestStatus.REGISTER_INFO ->
                refreshSignatureStatus()

            else -> showDialog(statusModel.description)
        }
    }

    // endregion

    private fun observeOpenAccount() {
        // Dropping earlier observers first keeps repeated taps from stacking observers that would
        // each navigate.
        viewModel.observeDigitalSignature().removeObservers(viewLifecycleOwner)
        viewModel.getDigitalSignature()
        viewModel.observeDigitalSignature()
            .observe(viewLifecycleOwner) {
                // Any emitted value navigates, whatever its content; LiveData also delivers a
                // value it already holds as soon as the observer is added.
                navigateToCheckInquiry()
            }
    }

    private fun refreshSignatureStatus() {
        // Same remove, fetch, observe order as observeOpenAccount, but here the response is
        // evaluated rather than ignored.
        viewModel.observeDigitalSignature().removeObservers(viewLifecycleOwner)
        viewModel.getDigitalSignature()
        viewModel.observeDigitalSignature().observe(viewLifecycleOwner) {
            handleSignatureResponse(it)
        }
    }

    // region Dialogs
    private fun showDialog(description: String) {
        // Held as a nullable var so the button listeners, created before the dialog exists, can
        // dismiss it; it is assigned before show, which is the earliest they can fire.
        var dialog: AlertDialog? = null
        val activity = requireActivity()
        val title = getString(R.string.str_signature_dialog_title)
        val imageRes = R.drawable.ic_signature_dialog
        val positiveButton = getString(R.string.str_signature_dialog_title)
        val cancelButton = activity.getString(R.string.cancel)
        val positiveColor = R.color.color_dialog_confirm

        val builder = AlertDialog.Builder(activity, R.style.OptionalDialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(activity.layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        val confirmButton = dialogBinding.btnOptionalDialogConfirm
        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, positiveColor))
        if (imageRes != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(imageRes)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogConfirm.text = positiveButton
        dialogBinding.btnOptionalDialogCancel.text = cancelButton
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            dialog!!.dismiss()
            // Confirm closes the prompt and hands off to the navigator's digital signature screen.
            navigator.openDigitalSignature("")
        }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
            dialog!!.dismiss()
        }
        dialogBinding.txtOptionalDialogMessage.text = description
        // Not cancelable, so back presses and outside touches don't close it; only the two buttons
        // do.
        builder.setCancelable(false)
        val created = builder.create()
        dialog = created
        created.show()
    }
    // endregion
}
