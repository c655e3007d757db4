/*
 * Runs the step after a successful assessment, where the user confirms and the note flow moves on
 * according to role and client type. On confirm an issuer either asks the shared view model to
 * create a note with payment details or reuses the view model's existing note id. Both paths end
 * in routeToEpnType, and the create result comes back through createLiveData into the same
 * routing. Emissions of epnResult send the user to the note home, while failureMessage and
 * serverError open dialogs. Those dialogs close the flow either by popping to home or by finishing
 * the activity, depending on where the flow started.
 */
package digital.neobank.features.profile.newEPromissoryNote.assessmentFlow

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.binding.LottieButtonBinding2
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.showErrorDialog
import digital.neobank.core.extentions.showOptionalDialog
import digital.neobank.core.util.GeneralServerError
import digital.neobank.features.collatral.EpnDetailsDto
import digital.neobank.features.collatral.EpnStartDestination
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.profile.newEPromissoryNote.ClientType
import digital.neobank.features.profile.newEPromissoryNote.CreateEpnResponse
import digital.neobank.features.profile.ePromissoryNote.EPNStatusType
import digital.neobank.features.profile.newEPromissoryNote.EpnDraftRequest
import digital.neobank.features.profile.newEPromissoryNote.EpnPromissoryNoteViewModel
import digital.neobank.features.profile.newEPromissoryNote.GetEpnResponse
import digital.neobank.features.profile.newEPromissoryNote.RoleType
import digital.neobank.features.profile.newEPromissoryNote.UpdateDraftExceptionStatus
import digital.neobank.platform.BaseFragment
import digital.neobank.R

class NewEPNAssessmentSuccessFragment :
    BaseFragment<EpnPromissoryNoteViewModel, LottieButtonBinding2>() {

    override fun getLeftIconRes() = menuId
    override fun getRightIconRes() = R.drawable.ic_back
    /**
     * Navigation args are read lazily from the fragment arguments on first access; the public
     * getter unwraps the lazy holder.
     */
    private val navArgsLazy = navArgs<NewEPNAssessmentSuccessFragmentArgs>()
    val navArgs: NewEPNAssessmentSuccessFragmentArgs get() = navArgsLazy.value
    private var menuId = 0

    override fun onStart() {
        super.onStart()
        viewModel.failureMessage.removeObservers(this)
        viewModel.failureMessage.removeObservers(this)
        // This observer is tied to the fragment lifecycle, not the view's, and is re-added on
        // every onStart, so existing observers are removed first to avoid stacking duplicates. The
        // !! throws if a null failure is ever emitted.
        viewModel.failureMessage.observe(this) { failure ->
            handleExceptions(failure!!, false) {
                // After the failure is handled, the flow exits the same way the error dialog's
                // confirm does.
                navigateOnSuccess()
            }
        }
    }

    override fun inflateBinding() = LottieButtonBinding2.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.epnRegistery), Gravity.RIGHT, R.color.toolbarColor)
        // Both values are null when the fragment has no arguments; a null role makes confirm do
        // nothing, and a null client type skips observing creation.
        val roleType = arguments?.let { NewEPNAssessmentSuccessFragmentArgs.fromBundle(it).roleType }
        val clientType = arguments?.let { NewEPNAssessmentSuccessFragmentArgs.fromBundle(it).clientType }

        registerBackPressCallback {
            navigateBack()
        }

        binding.apply {
            messageText.text = getString(R.string.epnDeleteAlert2)
            titleText.text = getString(R.string.startAssessmentReady)
            positiveButton.setOnDebouncedClickListener {
                handleRoleStatus(roleType, clientType)
            }
        }

        // Creation results are only observed when the client type is known, because routing after
        // creation needs it.
        clientType?.let { observeCreateEpn(it) }
        showSnackbarOnRouteFailure()
        observeLastEpn()
    }

    override fun handleRightClick() {
        navigateBack()
    }

    private fun handleRoleStatus(roleType: RoleType?, clientType: ClientType?) {
        // For an issuer, any last-note status other than NEW, including a missing last note,
        // creates a fresh note. A NEW note reuses viewModel.epnId, and nothing happens if that id
        // is null.
        when (roleType) {
            RoleType.ISSUER -> {
                clientType?.let {
                    if (viewModel.lastEpn?.statusType != EPNStatusType.NEW)
                        submitPaymentDetails(
                            clientType,
                            viewModel.epnDetails
                        )
                    else
                        viewModel.epnId?.let { epnId ->
                            routeToEpnType(clientType, epnId)
                        }
                }
            }
            RoleType.OWNER -> {
                findNavController().navigateSafely(R.id.action_NewEPNAssessmentSuccessFragment_to_epnEssentialNoticeFragment)
            }
            else -> {}
        }
    }

    private fun submitPaymentDetails(clientType: ClientType, epnDetails: EpnDetailsDto) {
        // Price and product id are sent only for the VAMINO, SELECT_PRICE and SAME_AMOUNTS
        // destinations or when the Bankino flag is true. For example, a HOME start with the flag
        // false calls createEpnWithDetails(null, "", clientType).
        val (price, productId) = if (epnDetails.epnStartDestination == EpnStartDestination.VAMINO || epnDetails.epnStartDestination == EpnStartDestination.SELECT_PRICE || epnDetails.epnStartDestination == EpnStartDestination.SAME_AMOUNTS || epnDetails.ifEnableBankinoTypePopStack == true)
            Pair(viewModel.selectedAmount, epnDetails.productType)
        else
            Pair(null, "")
        // A null product type is sent as an empty string.
        viewModel.createEpnWithDetails(price, productId ?: "", clientType)
    }

    private fun observeCreateEpn(clientType: ClientType) {
        viewModel.createLiveData.observe(viewLifecycleOwner) {
            routeAfterCreate(it, clientType)
        }
    }

    private fun routeAfterCreate(createEpnData: CreateEpnResponse, clientType: ClientType) {
        // A response without an id still routes, using an empty string as the note id.
        val id = createEpnData.epnId.orEmpty()
        routeToEpnType(clientType, id)
    }

    private fun observeLastEpn() {
        viewModel.epnResult.observe(viewLifecycleOwner) {
            navigateToEpnHome(it)
        }
    }

    private fun navigateToEpnHome(getEpnResponse: GetEpnResponse?) {
        // Each epnResult emission triggers this global navigation to the note home.
        findNavController().navigateSafely(R.id.action_global_epnPromissoryNoteFragment)
    }

    // Clears a stale server error before observing, then picks the dialog by error code.
    private fun showSnackbarOnRouteFailure() {
        viewModel.serverError.value = null
        viewModel.serverError.observe(viewLifecycleOwner) { error: GeneralServerError? ->
            error?.let {
                val code = it.code
                // Only the phone, identity and address draft-update codes get the confirmation
                // dialog; every other code, including a null one, gets the error dialog. A null
                // message is shown as empty text.
                if (code == UpdateDraftExceptionStatus.PHONE_NUMBER.errorCode ||
                    code == UpdateDraftExceptionStatus.IDENTITY_NUMBER.errorCode ||
                    code == UpdateDraftExceptionStatus.ADDRESS.errorCode
                )
                    showConfirmationDialog(it.message ?: "")
                else
                    showErrorDialog(it.message ?: "")
            }
        }
    }

    private fun navigateBack() {
        // Pops back to the destination id from the args while keeping that destination, since
        // inclusive is false.
        findNavController().popBackStack(navArgs.popStackId, false)
    }

    private fun showErrorDialog(message: String) {
        requireActivity().showErrorDialog(
            title = getString(R.string.back_to_home),
            icon = R.drawable.ic_failed,
            message = message,
            confirm = getString(R.string.dialogConfirm),
            action = {
                navigateOnSuccess()
            }
        )
    }

    private fun showConfirmationDialog(message: String) {
        requireActivity().showOptionalDialog(
            title = getString(R.string.deleteConfirmTitle),
            positive = getString(R.string.done),
            negative = "",
            description = message,
            icon = R.drawable.ic_confirm,
            colorId = R.color.dialogConfirmColor,
            positiveAction = {
                it.dismiss()
                if (viewModel.epnDetails.epnStartDestination == EpnStartDestination.HOME)
                    findNavController().popBackStack(R.id.homeFragment, false)
                else requireActivity().finish()
            },
            negativeAction = {}
        )
    }

    /**
     * Started from home, the flow unwinds to the note home; from anywhere else the whole activity
     * is closed.
     */
    private fun navigateOnSuccess() {
        if (viewModel.epnDetails.epnStartDestination == EpnStartDestination.HOME)
            findNavController().popBackStack(R.id.homeFragment, false)
        else requireActivity().finish()
    }

    private fun routeToEpnType(clientType: ClientType, epnId: String) {
        // The client type is stored on the shared view model before any routing happens.
        viewModel.saveClientType(clientType)
        when (clientType) {
            // For BANKINO nothing navigates from here; the draft is updated with only the fifth
            // field set to true.
            ClientType.BANKINO -> viewModel.updateEpnDraft(
                epnId,
                EpnDraftRequest(null, null, null, null, true, null, null)
            )
            // Company and individual clients move to their own type screens, carrying the note id
            // as an argument.
            ClientType.COMPANY -> findNavController().navigateSafely(
                NewEPNAssessmentSuccessFragmentDirections.actionToCompanyType()
                    .setEpnId(epnId)
            )
            ClientType.INDIVIDUAL -> findNavController().navigateSafely(
                NewEPNAssessmentSuccessFragmentDirections.actionToIndividualType()
                    .setEpnId(epnId)
            )
        }
    }
}
