/*
 * Runs the guarantor inquiry screen: a Lottie loading view stays up while a countdown from the
 * view model sends repeated inquiry requests, and the outcome routes the user to the success,
 * failed or waiting screen. Countdown statuses start requests or move to the waiting screen, and
 * refreshFlowLiveData carries each inquiry response. The shared job field holds the countdown
 * collector; stopLoading and onInquiryFailed cancel it so no request follows a navigation or a
 * failure. Failures go to handleExceptions, and server errors open a non-cancelable dialog whose
 * confirm pops back to ePNGuaranteeFragment. An activity-wide liveEvent sends a fresh inquiry.
 */
package digital.neobank.features.profile.newEPromissoryNote.guarantee.assessmentFlow

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import digital.neobank.databinding.DialogOptionalBinding
import app.ui.binding.LottieLayoutBinding
import digital.neobank.core.exception.Failure
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.GeneralServerError
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.profile.newEPromissoryNote.ClientType
import digital.neobank.features.profile.newEPromissoryNote.EpnPromissoryNoteViewModel
import digital.neobank.features.profile.newEPromissoryNote.InquiryEpnResponse
import digital.neobank.features.profile.newEPromissoryNote.RoleType
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import digital.neobank.R

class NewEpnGuaranteeInquiryFragment :
    BaseFragment<EpnPromissoryNoteViewModel, LottieLayoutBinding>() {

    override fun getLeftIconRes(): Int = layoutId
    override fun getRightIconRes(): Int = R.drawable.ic_information_orange

    /**
     * Always 0, so the left icon is always 0 too.
     */
    private val layoutId: Int = 0
    /**
     * Built once by showOptionalDialog and reused afterwards; a later error only re-shows it, so
     * the text stays that of the first error.
     */
    var dialog: AlertDialog? = null
    /**
     * Holds the countdown collector from collectInquiryStatus, so stopLoading and onInquiryFailed
     * can stop further requests.
     */
    private var job: Job? = null

    override fun onStart() {
        super.onStart()
        // onStart runs each time the fragment is started, so the observers that any of the three
        // owners registered are cleared first; otherwise a second start would deliver each failure
        // twice.
        viewModel.failureMessage.removeObservers(requireActivity())
        viewModel.failureMessage.removeObservers(this)
        viewModel.failureMessage.removeObservers(viewLifecycleOwner)
        viewModel.failureMessage.observe(viewLifecycleOwner, Observer { failureMessage ->
            onInquiryFailed(failureMessage)
        })
    }


    override fun inflateBinding(): LottieLayoutBinding {
        return LottieLayoutBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Title on the right, with the information icon as the right-hand toolbar action.
        setToolbar(
            getString(R.string.inquiry_guarantee),
            side = Gravity.RIGHT,
            backgroundColor = R.color.toolbar_color
        )

        // Role and client type are fixed for this screen and passed into every request.
        val role = RoleType.GUARANTOR
        val client = ClientType.INDIVIDUAL

        // System back leaves the flow the same way as the dialog's confirm button.
        registerBackPressCallback { navigateBack() }

        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner, Observer { fromRefresh ->
            retryInquiry(client, role, fromRefresh)
        })

        // The countdown collector and the outcome observer are registered here; observeServerError
        // resets and then observes the server error.
        collectInquiryStatus(role, client)

        observeServerError()

    }

    /**
     * The information icon on the right also exits to the guarantee description.
     */
    override fun handleRightClick() {
        navigateBack()
    }

    /**
     * Passes fromRefresh on to the view model as forceRefresh.
     */
    private fun requestInquiry(
        clientType: ClientType,
        roleType: RoleType,
        fromRefresh: Boolean
    ) {
        viewModel.loadEpnByRole(
            clientType = clientType,
            ssn = "",
            role = roleType,
            forceRefresh = fromRefresh
        )
    }

    private fun collectInquiryStatus(role: RoleType, client: ClientType) {
        viewLifecycleOwner.lifecycleScope.launch {
            // The block starts while the view lifecycle is at least CREATED and is cancelled when
            // the view is destroyed, which ends the countdown with it.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                job = launch {
                    viewModel.emitCountdown().collect { status ->
                        // 1, 4, 7 and 10 start a new inquiry, 12 leads to the waiting screen
                        when (status) {
                            1,
                            4,
                            7,
                            10 -> {
                                // Only the last tick forces a refresh: status 4 sends forceRefresh
                                // false, status 10 sends true.
                                requestInquiry(client, role, status == 10)
                            }

                            // When the countdown reaches 12 without an outcome, the user goes to
                            // the waiting screen and collection stops.
                            12 -> {
                                findNavController().navigateSafely(NewEpnGuaranteeDirections.actionToInquiryFragment())
                                stopLoading()
                            }

                            else -> {}
                        }
                    }
                }
                // Registered inside the repeat block, which reaches CREATED once per view, so it
                // is added once for each view.
                viewModel.refreshFlowLiveData.observe(
                    viewLifecycleOwner,
                    Observer<Pair<Boolean, InquiryEpnResponse>> { (canShowWaiting, response) ->
                        binding.icon.clearAnimation()
                        // A null allVerified leaves the screen as it is. false with waiting false
                        // opens the failed screen with the response; true opens success; false
                        // with waiting true opens the waiting screen only when canShowWaiting is
                        // true. false with a null waiting does nothing.
                        val allVerified = response.allVerified
                        if (allVerified != null) {
                            if (!allVerified && response.waiting == false) {
                                findNavController().navigateSafely(
                                    NewEpnGuaranteeDirections.actionToFailedFragment(response)
                                )
                                stopLoading()
                            } else if (allVerified) {
                                findNavController().navigateSafely(NewEpnGuaranteeDirections.actionToSuccessFragment())
                                stopLoading()
                            } else if (response.waiting == true && canShowWaiting) {
                                findNavController().navigateSafely(NewEpnGuaranteeDirections.actionToInquiryFragment())
                                stopLoading()
                            }
                        }
                    })

            }
        }
    }

    /**
     * Stops the animation and the countdown before handing the failure to handleExceptions, whose
     * callback pops back to the description.
     */
    private fun onInquiryFailed(failure: Failure?) {
        binding.icon.cancelAnimation()
        job?.cancel()
        handleExceptions(failure!!, false) {
            navigateBack()
        }
    }

    /**
     * Called after every navigation out of this screen so the countdown cannot send more requests.
     */
    private fun stopLoading() {
        binding.icon.clearAnimation()
        job?.cancel()
    }

    private fun observeServerError() {
        // LiveData gives a new observer its current value, so the field is cleared first and an
        // error left from an earlier visit does not open the dialog.
        viewModel.serverError.value = null
        viewModel.serverError.observe(viewLifecycleOwner, Observer<GeneralServerError?> { response ->
            showServerError(response)
        })
    }

    private fun showServerError(response: GeneralServerError?) {
        // The null written during reset is ignored; a null message shows as empty text.
        if (response != null)
            showOptionalDialog(
                message = response.message ?: ""
            )
    }
    /**
     * Pops back to the guarantee description (ePNGuaranteeFragment) and keeps that destination on the stack (inclusive =
     * false).
     */
    private fun navigateBack(){
        findNavController().popBackStack(R.id.ePNGuaranteeFragment, false)
    }

    private fun showOptionalDialog(
        title: String = getString(R.string.membership_level_issue_message),
        message: String = getString(R.string.guarantee_message_not_you)
    ) {
        // When a dialog already exists, it is shown again unless it is already on screen, and none
        // of the new text is applied.
        binding.icon.playAnimation()
        if (dialog != null) {
            if (dialog!!.isShowing.not()) {
                dialog?.show()
            }
            return
        }

        val activity = requireActivity()
        val iconRes = R.drawable.ic_optional_dialog
        val confirmText = getString(R.string.server_error)
        val cancelText = activity.getString(R.string.reject_request)
        val builder = AlertDialog.Builder(activity, R.style.OptionalDialogStyle)
        val layout = DialogOptionalBinding.inflate(activity.layoutInflater)
        builder.setView(layout.root)
        layout.txtOptionalDialogTitle.text = title

        layout.btnOptionalDialogConfirm.setTypeface(layout.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
        layout.btnOptionalDialogConfirm.setTextColor(
            ContextCompat.getColor(
                activity,
                R.color.dialog_confirm_text
            )
        )

        if (iconRes != 0) {
            layout.imgOptionalDialog.setImageResource(iconRes)
            layout.imgOptionalDialog.setVisible(true)
        }

        // Only the confirm button is shown.
        layout.btnOptionalDialogCancel.setVisible(false)
        layout.btnOptionalDialogConfirm.text = confirmText
        layout.btnOptionalDialogCancel.text = cancelText

        // Confirm is the only way to close the dialog, because it is not cancelable and the cancel
        // button is hidden. Confirm always returns to the guarantee description.
        layout.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            dialog?.dismiss()
            navigateBack()
        }
        layout.btnOptionalDialogCancel.setOnDebouncedClickListener {
        }

        layout.txtOptionalDialogMessage.text = message
        // Being non-cancelable, the dialog ignores back presses and outside touches.
        dialog = builder.setCancelable(false).create()
        dialog?.show()
    }

    /**
     * Called for each liveEvent from the activity; every call sends a request with forceRefresh
     * true.
     */
    private fun retryInquiry(clientType: ClientType, role: RoleType, fromRefresh: Boolean?) {
        requestInquiry(clientType, role, true)
    }
}
