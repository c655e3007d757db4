/*
 * Runs the assessment step of an electronic promissory note flow: while a loading animation plays,
 * it turns countdown codes and inquiry results from the view model into navigation to the success,
 * failed or waiting screens. It can also ask the view model to load the note for the current role.
 * stopLoadingAnimation always stops the animation and the countdown job together. Server errors go
 * to one reusable dialog that can't be cancelled. The back press, the right toolbar icon and the
 * dialog's confirm button all call navigateAway, which pops the back stack to the entry chosen by
 * resolveDestinationId.
 */
package digital.neobank.features.profile.newEPromissoryNote.assessmentFlow

import digital.neobank.R

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.ui.binding.LottieCardBinding
import digital.neobank.databinding.OptionalDialogBinding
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

class NewEPNAssessmentFragment : BaseFragment<EpnPromissoryNoteViewModel ,LottieCardBinding>() {

    /**
     * The left icon is layoutId, which stays 0 in this class.
     */
    override fun getLeftIconRes(): Int = layoutId
    override fun getRightIconRes(): Int = R.drawable.assessment_right_icon
    private var layoutId = 0
    /**
     * Kept after the first error so showErrorDialog can reuse the same dialog instead of building
     * another.
     */
    var dialog: AlertDialog? = null
    /**
     * Binding of the reused dialog, so a later error can replace only its message text.
     */
    private var errorDialogBinding: OptionalDialogBinding? = null
    /**
     * Job that collects the countdown; cancelling it stops further countdown codes from causing
     * navigation.
     */
    private var loadingJob: Job? = null

    override fun onStart() {
        super.onStart()
        // Observers on failureMessage under the activity, fragment and view owners are removed
        // before observing again, so coming back to the started state doesn't add a second handler
        // for this fragment.
        viewModel.failureMessage.removeObservers(requireActivity())
        viewModel.failureMessage.removeObservers(this)
        viewModel.failureMessage.removeObservers(viewLifecycleOwner)
        viewModel.failureMessage.observe(viewLifecycleOwner) { failure ->
            binding.animationView.cancelAnimation()
            loadingJob?.cancel()
            handleExceptions(failure!!, false) {
                navigateAway()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.assessmentTitle), Gravity.RIGHT, R.color.toolbarTint)

        // Both values come from the same arguments bundle; with no arguments both stay null.
        val roleType = arguments?.let { NewEPNAssessmentFragmentArgs.fromBundle(it).roleType }
        val clientType = arguments?.let { NewEPNAssessmentFragmentArgs.fromBundle(it).clientType }

        registerBackPressCallback {
            navigateAway()
        }

        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) {
            // Each host event reloads the note with expire set to true, but only when a role was
            // passed; clientType is then asserted non-null.
            if (roleType != null) {
                navigateToNext(clientType!!, roleType, true)
            }
        }

        observeInquiry(roleType,clientType)
        observeErrors()
    }

    private fun observeInquiry(roleType: RoleType?, clientType: ClientType?) {
        viewLifecycleOwner.lifecycleScope.launch {
            // The block runs while the view lifecycle is at least CREATED and is cancelled when
            // the view is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
              // Stored so stopLoadingAnimation can cancel just this collection and leave the outer
              // scope and the refresh observer alone.
              loadingJob =  launch {
                    viewModel.emitCountdown().collect { action ->
                        when (action) {
                            // Codes that continue to the next step; 10 also marks it as expiring
                            1, 4, 7, 10 -> {
                                // Example: code 10 gives expire = true, while 1, 4 and 7 give
                                // false; codes other than these and 12 are ignored.
                                val shouldExpire = action == 10
                                navigateToNext(
                                    clientType = clientType,
                                    roleType = roleType,
                                    expire = shouldExpire
                                )
                            }

                            // Code 12 opens the waiting screen directly, without an inquiry
                            // result, then stops loading.
                            12 -> {
                                val action =
                                    NewEPNAssessmentFragmentDirections.actionToAssessmentWaiting(
                                        resolveDestinationId()
                                    )
                                findNavController().navigateSafely(action)
                                stopLoadingAnimation()
                            }
                        }

                    }


                }
                // Registered right after the countdown starts, not after it ends, because launch
                // returns at once.
                viewModel.refreshFlowLiveData.observe(viewLifecycleOwner) {
                    handleInquiryResponse(
                        roleType,
                        clientType,
                        it
                    )
                }
            }
        }
    }

    private fun observeErrors() {
        // LiveData hands its latest value to a new observer, so clearing it first keeps an old
        // error from reopening the dialog when the view is recreated.
        viewModel.serverError.value = null
        viewModel.serverError.observe(viewLifecycleOwner, Observer<GeneralServerError?> {
            showServerError(it)
        })
    }

    private fun navigateToNext(clientType: ClientType?, roleType: RoleType?, expire: Boolean = false) {
        var type = clientType
        val currentDestinationId =
            findNavController().previousBackStackEntry?.destination?.id
        // Example: when the entry below this screen is secondIndividualOrigin, a null or other
        // clientType becomes INDIVIDUAL; other openers keep the passed type.
        if (currentDestinationId == R.id.firstIndividualOrigin || currentDestinationId == R.id.secondIndividualOrigin ||
            currentDestinationId == R.id.thirdIndividualOrigin || currentDestinationId == R.id.fourthIndividualOrigin
        ) {
            type = ClientType.INDIVIDUAL
        }
        // With no type or no role, nothing is requested.
        if (type != null && roleType != null) {
            viewModel.loadEpnByRole(type, viewModel.resolveEpnId(), roleType, expire)
        }
    }

    private fun handleInquiryResponse(
        roleType: RoleType?,
        clientType: ClientType?,
        data: Pair<Boolean, InquiryEpnResponse>
    ) {
        val isWaiting = data.first
        val inquiryEpnResponse = data.second
        // With no verification result yet, the response is ignored and loading continues.
        val allVerified = inquiryEpnResponse.allVerified ?: return

        // Checks run in order: not verified and waiting == false leads to failed, verified leads
        // to success, and waiting == true together with the pair's first flag leads to waiting.
        // Example: allVerified = false and waiting = null matches none of them, so the screen
        // keeps loading.
        if (!allVerified && inquiryEpnResponse.waiting == false) {
            val action = NewEPNAssessmentFragmentDirections.actionToAssessmentFailed(
                resolveDestinationId(),
                inquiryEpnResponse
            )
            findNavController().navigateSafely(action)
            stopLoadingAnimation()
            return
        }

        if (allVerified) {
            // Success needs a role; without one there is no navigation, but loading still stops.
            roleType?.let {
                val action = NewEPNAssessmentFragmentDirections.actionToAssessmentSuccess(
                    resolveDestinationId(),
                    it,
                    clientType!!
                )
                findNavController().navigateSafely(action)
            }
            stopLoadingAnimation()
            return
        }

        if (inquiryEpnResponse.waiting == true && isWaiting) {
            val action =
                NewEPNAssessmentFragmentDirections.actionToAssessmentWaiting(resolveDestinationId())
            findNavController().navigateSafely(action)
            stopLoadingAnimation()
        }
    }

    private fun stopLoadingAnimation() {
        binding.animationView.cancelAnimation()
        loadingJob?.cancel()
    }

    private fun resolveDestinationId(): Int {
        // Only the six known origins map to themselves; any other opener, or none, maps to the
        // amount range (the graph's opener of the assessment), which navigateAway pops back to.
        return when (findNavController().previousBackStackEntry?.destination?.id) {
            R.id.firstIndividualOrigin -> R.id.firstIndividualOrigin
            R.id.secondIndividualOrigin -> R.id.secondIndividualOrigin
            R.id.thirdIndividualOrigin -> R.id.thirdIndividualOrigin
            R.id.fourthIndividualOrigin -> R.id.fourthIndividualOrigin
            R.id.firstOtherOrigin -> R.id.firstOtherOrigin
            R.id.secondOtherOrigin -> R.id.secondOtherOrigin
            else -> R.id.selectPriceFragment
        }
    }

    override fun inflateBinding(): LottieCardBinding {
        return LottieCardBinding.inflate(layoutInflater)
    }

    /**
     * A null value, such as the one set in observeErrors, shows nothing; a missing message shows
     * as empty text.
     */
    private fun showServerError(failure: GeneralServerError?) {
        failure?.let {
            showErrorDialog(it.message.orEmpty())
        }
    }

    private fun showErrorDialog(message: String) {
        // One dialog is built and reused; later errors show the existing dialog again with the new
        // message applied to it.
        dialog?.let {
            errorDialogBinding?.tvOptionalDialogMessage?.text = message
            if (!it.isShowing) {
                it.show()
            }
        } ?: run {
            val context = requireActivity()
            val detailText = getString(R.string.errorDialogDescription)
            val iconRes = R.drawable.error_dialog_icon
            val subtitle = getString(R.string.errorDialogConfirm)
            // The cancel button gets this text but is hidden below, so only the confirm button is
            // visible.
            val title = context.getString(R.string.errorDialogCancel)
            val colorRes = R.color.dialogConfirmText

            with(
                AlertDialog.Builder(
                    context,
                    R.style.optionalDialogTheme
                )
            ) {
                val dialogBinding = OptionalDialogBinding.inflate(LayoutInflater.from(context)).also { setView(it.root) }
                errorDialogBinding = dialogBinding
                dialogBinding.tvOptionalDialogTitle.text = detailText
                dialogBinding.btnOptionalDialogConfirm.setTypeface(
                    dialogBinding.btnOptionalDialogConfirm.typeface,
                    Typeface.BOLD
                )
                dialogBinding.btnOptionalDialogConfirm.setTextColor(
                    ContextCompat.getColor(
                        context,
                        colorRes
                    )
                )
                if (iconRes != 0) {
                    dialogBinding.imgOptionalDialog.setImageResource(iconRes)
                    dialogBinding.imgOptionalDialog.setVisible(true)
                }
                dialogBinding.btnOptionalDialogCancel.setVisible(false)
                dialogBinding.btnOptionalDialogConfirm.text = subtitle
                dialogBinding.btnOptionalDialogCancel.text = title
                // Debounced, so a quick second tap doesn't pop the back stack twice.
                dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
                    dialog?.dismiss()
                    navigateAway()
                }
                dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {}
                dialogBinding.tvOptionalDialogMessage.text = message
                // Without cancel, the confirm button is the only way to close the dialog, and it
                // also leaves the flow.
                setCancelable(false)
                dialog = create()
                dialog?.show()
            }
        }
    }

    override fun handleRightClick() {
        navigateAway()
    }

    private fun navigateAway() {
        // Loading stops before leaving, so a countdown code can't navigate from a screen that is
        // already being popped.
        stopLoadingAnimation()
        val destinationId = resolveDestinationId()
        // The inclusive flag is false, so entries above the target are popped and the target stays
        // as the visible screen; if the target isn't on the back stack, popBackStack returns false
        // and pops nothing.
        findNavController().popBackStack(destinationId, false)
    }
}
