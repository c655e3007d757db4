/*
 * Shows a QR login code from the register view model and keeps it current. onViewCreated attaches
 * observers for the code response, the countdown, the expiry flag and the login result, then asks
 * for the first code; tapping the reference text asks for another. A response is drawn as a
 * decoded Base64 bitmap when flagged, else as the raw code string, else a snackbar appears. When a
 * login result arrives, the stored sign-up response decides between saving the token and opening
 * the main screen, or opening sign-up. Server errors open a dialog held in a field that its
 * confirm button and the activity's live event both dismiss.
 */
package digital.neobank.features.register

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.os.Bundle
import android.util.Base64
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import digital.neobank.databinding.OptionalDialogBinding
import app.ui.binding.QrCodeBinding
import digital.neobank.R
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.toDisplayText
import digital.neobank.core.util.GeneralServerError
import digital.neobank.platform.AndroidApplication
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment

class SignInQrLoginCodeFragment : BaseFragment<RegisterViewModel, QrCodeBinding>() {

    /**
     * Holds the dialog last built by handleServerError, so the confirm button and the activity's
     * liveEvent observer can dismiss it; each new error replaces it.
     */
    private var dialog: AlertDialog? = null

    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int = R.drawable.ic_sign_in_qr

    override fun inflateBinding(): QrCodeBinding {
        return QrCodeBinding.inflate(layoutInflater)
    }

    override fun onDestroyView() {
        // Stops the view model's countdown and pending work before the base class tears the view
        // down.
        viewModel.cancelTimersAndJobs()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Clears failureMessage observers for all three owners before adding one tied to the view
        // lifecycle, so repeated onStart calls do not stack handlers that show the same failure
        // twice.
        viewModel.failureMessage.removeObservers(requireActivity())
        viewModel.failureMessage.removeObservers(this)
        viewModel.failureMessage.removeObservers(viewLifecycleOwner)
        viewModel.failureMessage.observe(viewLifecycleOwner, { this.handleExceptions(it, false) })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(
            resources.getString(R.string.sign_in_qr_login_title),
            Gravity.RIGHT,
            R.color.toolbar_color
        )
        viewModel.qrCodeResponseLive.observe(viewLifecycleOwner, { this.renderQrCode(it) })
        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner, { dialog?.dismiss() })
        // The Unit payload is ignored; navigateAfterLogin reads signUpResponseLiveData instead, so
        // that value has to be set before this fires.
        viewModel.registrationLiveData.observe(viewLifecycleOwner, { navigateAfterLogin(it) })
        registerObservers()
        binding.referenceText.setOnDebouncedClickListener { generateNewCode() }
        // The first code is requested after every observer is attached, so its response and the
        // countdown reach the view.
        generateNewCode()
        observeViewModel()
    }

    override fun handleLeftClick() {}

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    private fun observeViewModel() {
        // Resets both values before observing because LiveData hands its current value to a new
        // observer; the null that serverError now holds is dropped by handleServerError.
        viewModel.failureEvent.value = null
        viewModel.failureEvent.removeObservers(viewLifecycleOwner)
        viewModel.serverError.value = null
        viewModel.serverError.observe(
            viewLifecycleOwner,
            { generalServerError: GeneralServerError? -> handleServerError(generalServerError) }
        )
    }

    private fun registerObservers() {
        viewModel.timerLiveData.observe(viewLifecycleOwner, { timeLeft ->
            updateTimerText(timeLeft)
        })
        viewModel.resendEnabledLiveData.observe(viewLifecycleOwner, { expired ->
            applyExpired(expired)
        })
    }

    private fun generateNewCode() {
        viewModel.generateQrCode()
    }

    private fun renderQrCode(dto: GenerateQrCodeResponseDto) {
        // A bitmap is tried only when useBase64Image is exactly true and the string is not blank;
        // a failed decode gives null and falls through to the raw code.
        val bitmap = dto.qrCodeImage
            ?.takeIf { dto.useBase64Image == true && it.isNotBlank() }
            ?.let(::decodeBase64Image)
        // Clears the expired look first so a freshly received code is not drawn as expired.
        binding.qrCodeView.setExpired(false)
        if (bitmap != null) {
            binding.qrCodeView.setImage(bitmap)
            return
        }
        val rawCode = dto.qrCode
        if (!rawCode.isNullOrBlank()) {
            binding.qrCodeView.setCode(rawCode)
            return
        }
        showSnackbar(text = getString(R.string.qr_code_unavailable))
    }

    private fun updateTimerText(seconds: Long) {
        binding.expiryText.text = formatTimer(seconds)
    }

    private fun applyExpired(expired: Boolean) {
        binding.qrCodeView.setExpired(expired)
    }

    /**
     * Example: 125 seconds gives 2 minutes and 5 seconds, formatted as "02:05" before
     * toDisplayText.
     */
    private fun formatTimer(time: Long): String {
        val minuteInSecond = 60L
        val minutes = time / minuteInSecond
        val seconds = time % minuteInSecond
        val formatted = String.format("%02d:%02d", minutes, seconds)
        return formatted.toDisplayText()
    }

    private fun decodeBase64Image(raw: String): Bitmap? {
        return try {
            // Drops a data-URI prefix such as "data:image/png;base64," if present
            val bytes = Base64.decode(raw.substringAfter(','), Base64.DEFAULT)
            // Bytes that are not an image give null here; malformed Base64 throws and is caught
            // below, also giving null.
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        } catch (_: Exception) {
            null
        }
    }

    private fun navigateAfterLogin(it: Unit?) {
        val application = activity?.applicationContext as AndroidApplication
        // True when either response flag is true; with no response yet, the pending unlock is set
        // to false.
        val shouldAutoUnlock =
            viewModel.signUpResponseLiveData.value?.userHasVerifiedAccountRole == true ||
                viewModel.signUpResponseLiveData.value?.navigateToHomePageAfterLogin == true
        application.setPendingUnlockLocked(shouldAutoUnlock)
        val res = viewModel.signUpResponseLiveData.value
        res?.let {
            val app = activity?.applicationContext as AndroidApplication
            app.setPendingUnlockLocked(
                res.userHasVerifiedAccountRole == true || res.navigateToHomePageAfterLogin == true
            )
            // When the profile is incomplete, setFlagAlt(true) is called before a route is chosen.
            if (!viewModel.isProfileComplete) {
                viewModel.setFlagAlt(true)
            }

            // Nothing navigates when userHasVerifiedAccountRole is null. Example: role false,
            // home-page flag true and a complete profile finish sign-in; the same flags with an
            // incomplete profile store the token and open sign-up.
            if (res.userHasVerifiedAccountRole != null) {
                if ((res.userHasVerifiedAccountRole == true || res.navigateToHomePageAfterLogin == true) && viewModel.isProfileComplete)
                    finishAfterSignIn(res, requireView())
                else {
                    val app = activity?.applicationContext as AndroidApplication
                    app.setAuthTokenLocked(res.token)
                    navigator.openSignUp(false)
                }
            }
        }
    }

    private fun handleServerError(it: GeneralServerError?) {
        // Also absorbs the null that observeViewModel writes when it resets serverError.
        it ?: return
        // These error codes are not shown to the user
        if (it.code == "1295" || it.code == "1286") {
            return
        }
        val hostActivity = requireActivity()
        val title = getString(R.string.error_dialog_title)
        val description = it.message ?: ""
        val drawableId = R.drawable.ic_error_dialog
        val confirmText = hostActivity.getString(R.string.error_dialog_confirm)
        val cancelText = hostActivity.getString(R.string.error_dialog_cancel)
        val confirmColor = R.color.error_dialog_confirm_text
        val builder = AlertDialog.Builder(hostActivity, R.style.OptionalDialogTheme)
        val dialogBinding = OptionalDialogBinding.inflate(LayoutInflater.from(hostActivity))
        builder.setView(dialogBinding.root)
        dialogBinding.tvOptionalDialogTitle.text = title
        val confirmButton = dialogBinding.btnOptionalDialogConfirm
        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(hostActivity, confirmColor))
        if (drawableId != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(drawableId)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        // Only the confirm button is visible, so the dialog closes only through confirm, which
        // also navigates via popBackStack, since setCancelable(false) blocks back and outside taps.
        dialogBinding.btnOptionalDialogCancel.setVisible(false)
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            // Pops this screen's back stack entry before dismissing, so confirming both closes the
            // dialog and leaves the screen.
            findNavController().popBackStack()
            dialog?.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener { }
        dialogBinding.tvOptionalDialogDescription.text = description
        builder.setCancelable(false)
        // A newly created dialog is not yet showing, so the check passes and it is shown; the
        // field now points at it for later dismiss calls.
        dialog = builder.create()
        if (dialog?.isShowing == false) {
            dialog?.show()
        }
    }

    private fun finishAfterSignIn(res: SignUpResposeModel, view: View) {
        val application = activity?.applicationContext as AndroidApplication
        // The token is stored before the main screen opens; finishing the activity keeps back from
        // returning to this login flow.
        application.setAuthTokenLocked(res.token)
        hideKeyboard(view)
        navigator.openMainWithCardNotice(requireActivity(), true)
        activity?.finish()
    }
}
