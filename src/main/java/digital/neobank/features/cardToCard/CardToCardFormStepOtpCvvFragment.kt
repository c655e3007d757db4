/*
 * Drives the card-to-card step where the user enters the source card's CVV2, two-digit expiry
 * month and year, and obtains a one-time password before submitting the transfer. onCreate reads
 * the pending request from the view model. onViewCreated wires a three-field text watcher, click
 * handlers and LiveData observers, and each text change or OTP event reruns updateSubmitState so
 * the submit button follows field validity and the stored OTP. Submitting builds a fresh
 * CardToCardSubmitRequestDto from the pending request plus the typed fields and hands it to the
 * view model. The returned request and response are stored back in the view model before
 * navigating to the result screen, while failures reset the motion layout and clear the OTP.
 */
package digital.neobank.features.cardToCard

import digital.neobank.R

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import app.ui.binding.MotionFormBinding
import digital.neobank.databinding.OptionalDialogBinding
import digital.neobank.core.exception.Failure
import digital.neobank.core.extentions.MultiTextChangeWatcher
import digital.neobank.core.extentions.TextChangeHandler
import digital.neobank.core.extentions.getNormalizedText
import digital.neobank.core.extentions.applyStyleFirst
import digital.neobank.core.extentions.applyStyleSecond
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.setVisibleOrGone
import digital.neobank.core.util.CardProperties
import digital.neobank.core.util.OtpResultDto
import digital.neobank.features.smartTransaction.RequestAndResponseSubmitCardDto
import digital.neobank.platform.BaseFragment

class CardToCardFormStepOtpCvvFragment : BaseFragment<CardToCardViewModel, MotionFormBinding>() {

    /**
     * Private and never reassigned in this class, so getLeftIconRes always returns 0.
     */
    private var leftIconRes: Int = 0
    private val rightIconRes: Int = R.drawable.toolbar_icon
    /**
     * Pending transfer from the view model; when it is null every value taken from it below
     * becomes null or falls back to an empty string.
     */
    var submitRequestDto: CardToCardSubmitRequestDto? = null

    override fun getLeftIconRes(): Int = leftIconRes
    override fun getRightIconRes(): Int = rightIconRes

    /**
     * Needs exactly two characters parsing to 1..12: "05" passes, "5" fails on length, "00" and
     * "13" fail the range, and non-digits fail toIntOrNull.
     */
    private fun isMonthValid(): Boolean {
        val monthText = binding.inputTwo.getNormalizedText()
        val monthInt = monthText.toIntOrNull()
        return monthText.length == 2 && monthInt != null && monthInt in 1..12
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here so it exists before onViewCreated registers the fields; being lateinit, any
        // use before onCreate throws.
        multiTextChange = MultiTextChangeWatcher()
        // Read once per fragment instance; later changes to the view model's submit DTO are not
        // picked up here.
        submitRequestDto = viewModel.getSubmitCardDto()?.cardToCardSubmitRequestDto
    }

    /**
     * Both teardown callbacks clear the OTP, so a stored code does not outlive either the view or
     * the fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.clearOtp()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.clearOtp()
    }

    override fun onResume() {
        super.onResume()
        updateSubmitState()
        // Source card details are refetched on resume only when cards exist and the current
        // back-stack entry is this OTP and CVV2 destination; a missing card number is sent as an
        // empty string.
        if (viewModel.hasCards()
            && findNavController().currentBackStackEntry?.destination?.id ==
            R.id.fromOtpAndCvv2Destination
        ) {
            val result = submitRequestDto?.sourceCardNo
            viewModel.fetchCardDetails(result ?: "")
        }
    }

    override fun onStart() {
        super.onStart()
        // Observers of both the fragment and the activity are removed before one failure observer
        // is added for this fragment, so repeated onStart calls do not stack handlers and only
        // onFailure here reacts; loading observers are removed and not re-added.
        viewModel.failureMessage.removeObservers(this)
        viewModel.failureMessage.removeObservers(requireActivity())
        viewModel.loading.removeObservers(requireActivity())
        viewModel.loading.removeObservers(this)
        viewModel.failureMessage.observe(this) { onFailure(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.cardToCardTitle), Gravity.RIGHT)
        binding.textA.applyStyleSecond(requireContext())
        binding.includedView.label1.applyStyleFirst(requireContext())

        // The checkbox mirrors hasPin, and only in that case is the selected card observed to
        // prefill the fields.
        binding.checkBoxB.isChecked = viewModel.hasPin()
        if (viewModel.hasPin()) {
            viewModel.getSelectedCardLiveData().observe(viewLifecycleOwner) {
                onCardPropertiesChanged(it)
            }
        }

        multiTextChange
            .add(binding.inputOne)
            .add(binding.inputTwo)
            .add(binding.inputThree)
            .setHandler(object : TextChangeHandler {
                override fun onTextChanged(editText: EditText, editable: Editable) {
                    when (editText) {
                        // A third CVV2 character moves focus to the month field.
                        binding.inputOne -> if (editable.toString().length == 3) {
                            binding.inputTwo.requestFocus()
                        }

                        binding.inputTwo -> {
                            // A complete but out-of-range month such as "13" gets a one-space
                            // error, which flags the layout without visible text; a valid
                            // two-character month clears the error and moves focus on to the year.
                            if (!isMonthValid() && binding.inputTwo.getNormalizedText().length == 2) {
                                binding.inputLayoutTwo.error = " "
                            } else {
                                binding.inputLayoutTwo.error = null
                                if (binding.inputTwo.getNormalizedText().length == 2) {
                                    binding.inputThree.requestFocus()
                                }
                            }
                        }

                        binding.inputThree -> {
                            // The year is the last field, so two characters there close the
                            // keyboard.
                            if (editable.toString().length == 2) {
                                hideKeyboard(requireView())
                            }
                        }
                    }

                    // Runs after every change in any of the three fields, whichever branch
                    // matched.
                    updateSubmitState()
                }
            })

        viewModel.getOtpSentLive().observe(viewLifecycleOwner) {
            onOtpReceived(it)
        }

        viewModel.countDownFinishedLive.observe(viewLifecycleOwner) {
            onAutoOtpReceived(it)
        }

        // frameLayout is shown only when the user has no cards.
        binding.frameLayout.setVisibleOrGone(!viewModel.hasCards())

        binding.submitButton.setDebouncedClickListener {
            onSubmitClicked(view)
        }

        binding.textB.setDebouncedClickListener {
            onRequestOtpClicked()
        }

        binding.textD.setDebouncedClickListener {
            onRetryOtpClicked()
        }

        viewModel.getSubmitResultLiveData().observe(viewLifecycleOwner) {
            onSubmitResult(view, it)
        }


        binding.iconB.setDebouncedClickListener {
            showSaveCardInfoDialog()
        }

        binding.iconA.setDebouncedClickListener {
            showAutoOtpInfoDialog()
        }
    }

    /**
     * Both branches reset the motion layout, show textC, clear the OTP and recheck the button;
     * server and network-connection failures show the OTP-unavailable dialog, and any other
     * failure goes to handleExceptions.
     */
    private fun onFailure(failure: Failure) {
        if (failure is Failure.ServerError ||
            failure == Failure.NetworkConnection
        ) {
            binding.motionContent.transitionToStart()
            setResponseOtpVisible(true, alpha = 1.0f)
            viewModel.setOtp("")
            showOtpNotAvailableDialog()
            updateSubmitState()
        } else {
            binding.motionContent.transitionToStart()
            setResponseOtpVisible(true, alpha = 1.0f)
            viewModel.setOtp("")
            handleExceptions(failure, true)
            updateSubmitState()
        }
    }

    /**
     * A null card leaves the fields untouched; each setText fires the watcher, so a
     * three-character CVV2 and a valid month move focus just as typing would.
     */
    private fun onCardPropertiesChanged(it: CardProperties?) {
        if (it != null) {
            binding.inputThree.setText(it.expYear)
            binding.inputOne.setText(it.cvv2)
            binding.inputTwo.setText(it.expMonth)
        }
    }

    /**
     * The expiry seconds go to checkSubmitCode, and the stored OTP lets onOtpChanged enable submit
     * once the fields are valid.
     */
    private fun onOtpReceived(it: OtpResultDto?) {
        if (it != null) {
            viewModel.checkSubmitCode(it.expireInSeconds)
            viewModel.setOtp(it.otp)
            setResponseOtpVisible(true, alpha = 1.0f)
            updateSubmitState()
        }
    }

    /**
     * Only a true value acts: the OTP is cleared and textC hidden, so submit stays disabled until
     * a new OTP arrives.
     */
    private fun onAutoOtpReceived(it: Boolean) {
        if (it) {
            binding.motionContent.transitionToStart()
            viewModel.setOtp("")
            binding.textC.setVisible(false)
            updateSubmitState()
        }
    }

    private fun onSubmitClicked(view: View) {
        hideKeyboard(view)

        // checkBoxB and checkBoxA states are posted to the view model before the request is built.
        viewModel.postStepEnabled(binding.checkBoxB.isChecked)
        viewModel.postLoading(binding.checkBoxA.isChecked)
        viewModel.setBusy(true)
        // The three branches differ only in the seventh argument: the stored OTP when hasPin holds
        // and the selected card's cvv2 is non-empty, or when there are no cards; otherwise, with
        // cards, the pending DTO's pin2. A null cvv2 makes the first test false.
        val submitDto = if (viewModel.hasPin() &&
            viewModel.getSelectedCardLiveData().value?.cvv2?.isEmpty() == false
        ) {
            // Expiry is sent as year then month, so year "27" and month "05" become "2705".
            CardToCardSubmitRequestDto(
                submitRequestDto?.amount,
                submitRequestDto?.destinationDescription,
                binding.inputOne.getNormalizedText(),
                submitRequestDto?.sourceCardNo,
                submitRequestDto?.destinationCardNo,
                binding.inputThree.getNormalizedText() + binding.inputTwo.getNormalizedText(),
                viewModel.getOtpLiveData().value ?: "",
                destinationCardBeSaved = false,
                sourceCardNoWithDash = submitRequestDto?.sourceCardNoWithDash ?: "",
                destinationCardNoWithDash = submitRequestDto?.destinationCardNoWithDash ?: ""
            )
        } else if (viewModel.hasCards()) {
            CardToCardSubmitRequestDto(
                submitRequestDto?.amount,
                submitRequestDto?.destinationDescription,
                binding.inputOne.getNormalizedText(),
                submitRequestDto?.sourceCardNo,
                submitRequestDto?.destinationCardNo,
                binding.inputThree.getNormalizedText() + binding.inputTwo.getNormalizedText(),
                submitRequestDto?.pin2 ?: "",
                destinationCardBeSaved = false,
                sourceCardNoWithDash = submitRequestDto?.sourceCardNoWithDash ?: "",
                destinationCardNoWithDash = submitRequestDto?.destinationCardNoWithDash ?: ""
            )
        } else {
            CardToCardSubmitRequestDto(
                submitRequestDto?.amount,
                submitRequestDto?.destinationDescription,
                binding.inputOne.getNormalizedText(),
                submitRequestDto?.sourceCardNo,
                submitRequestDto?.destinationCardNo,
                binding.inputThree.getNormalizedText() + binding.inputTwo.getNormalizedText(),
                viewModel.getOtpLiveData().value ?: "",
                destinationCardBeSaved = false,
                sourceCardNoWithDash = submitRequestDto?.sourceCardNoWithDash ?: "",
                destinationCardNoWithDash = submitRequestDto?.destinationCardNoWithDash ?: ""
            )
        }

        // The result comes back through getSubmitResultLiveData and is handled by onSubmitResult.
        viewModel.submitCardToCard(submitDto)
    }

    /**
     * Moves the motion layout to its end state and asks for the source card's details, the same
     * call the OTP-unavailable dialog repeats.
     */
    private fun onRequestOtpClicked() {
        binding.motionContent.transitionToEnd()
        viewModel.fetchCardDetails(submitRequestDto?.sourceCardNo ?: "")
    }

    /**
     * Requests again and fades textC out until a new OTP makes it visible.
     */
    private fun onRetryOtpClicked() {
        viewModel.fetchCardDetails(submitRequestDto?.sourceCardNo ?: "")
        setResponseOtpVisible(false, alpha = 0f)
    }

    /**
     * Visibility changes at once while alpha animates toward the given value.
     */
    private fun setResponseOtpVisible(visible: Boolean, alpha: Float) {
        binding.textC.animate().alpha(alpha)
        binding.textC.setVisible(visible)
    }

    /**
     * Informational dialog whose cancel button is hidden, so only confirm, back or an outside tap
     * dismisses it.
     */
    private fun showSaveCardInfoDialog() {
        val context = requireContext()

        val title = getString(R.string.saveCardInfoTitle)
        val description = getString(R.string.saveCardInfoDescription)
        val img = R.drawable.info_dialog_image
        val confirmText = getString(R.string.infoDialogConfirm)
        val cancelText = context.getString(R.string.dialogCancel)
        val color = R.color.dialogConfirmText

        val builder = AlertDialog.Builder(context, R.style.dialogTheme)
        val binding = OptionalDialogBinding.inflate(LayoutInflater.from(context))

        builder.setView(binding.root)
        binding.tvOptionalDialogTitle.text = title

        binding.btnOptionalDialogConfirm.apply {
            setTypeface(typeface, Typeface.BOLD)
            setTextColor(ContextCompat.getColor(context, color))
        }
        binding.tvOptionalDialogDescription.applyStyleFirst(context)

        if (img != 0) {
            binding.imgOptionalDialog.setImageResource(img)
            binding.imgOptionalDialog.setVisibleOrGone(true)
        }
        binding.btnOptionalDialogCancel.setVisibleOrGone(false)
        binding.btnOptionalDialogConfirm.text = confirmText
        binding.btnOptionalDialogCancel.text = cancelText

        // Declared before the listeners so their lambdas can capture it; it is assigned by create
        // before show, so no click can see it null.
        var dialog: AlertDialog? = null

        binding.btnOptionalDialogConfirm.setDebouncedClickListener {
            dialog?.dismiss()
        }

        binding.btnOptionalDialogCancel.setDebouncedClickListener {
            dialog?.dismiss()
        }

        binding.tvOptionalDialogDescription.text = description
        builder.setCancelable(true)
        dialog = builder.create()
        dialog.show()
    }

    /**
     * Same layout as the save-card dialog with auto-OTP texts; the description keeps its default
     * style here.
     */
    private fun showAutoOtpInfoDialog() {
        val context = requireContext()

        val title = getString(R.string.autoOtpInfoTitle)
        val description = getString(R.string.autoOtpInfoDescription)
        val img = R.drawable.info_dialog_image
        val confirmText = getString(R.string.infoDialogConfirm)
        val cancelText = context.getString(R.string.dialogCancel)
        val color = R.color.dialogConfirmText

        val builder = AlertDialog.Builder(context, R.style.dialogTheme)
        val binding = OptionalDialogBinding.inflate(LayoutInflater.from(context))

        builder.setView(binding.root)
        binding.tvOptionalDialogTitle.text = title

        binding.btnOptionalDialogConfirm.apply {
            setTypeface(typeface, Typeface.BOLD)
            setTextColor(ContextCompat.getColor(context, color))
        }

        if (img != 0) {
            binding.imgOptionalDialog.setImageResource(img)
            binding.imgOptionalDialog.setVisibleOrGone(true)
        }
        binding.btnOptionalDialogCancel.setVisibleOrGone(false)
        binding.btnOptionalDialogConfirm.text = confirmText
        binding.btnOptionalDialogCancel.text = cancelText

        var dialog: AlertDialog? = null

        binding.btnOptionalDialogConfirm.setDebouncedClickListener {
            dialog?.dismiss()
        }

        binding.btnOptionalDialogCancel.setDebouncedClickListener {
            dialog?.dismiss()
        }

        binding.tvOptionalDialogDescription.text = description
        builder.setCancelable(true)
        dialog = builder.create()
        dialog?.show()
    }

    // Shown when requesting the OTP fails with a server or network error; confirming retries the request
    private fun showOtpNotAvailableDialog() {
        val context = requireContext()

        val title = getString(R.string.otpErrorTitle)
        val description = getString(R.string.otpErrorDescription)
        val img = R.drawable.otp_error_image
        val confirmText = getString(R.string.otpErrorConfirm)
        val cancelText = context.getString(R.string.dialogCancel)
        val color = R.color.dialogConfirmText

        val builder = AlertDialog.Builder(context, R.style.dialogTheme)
        val binding = OptionalDialogBinding.inflate(LayoutInflater.from(context))

        builder.setView(binding.root)
        binding.tvOptionalDialogTitle.text = title


        binding.btnOptionalDialogConfirm.apply {
            setTypeface(typeface, Typeface.BOLD)
            setTextColor(ContextCompat.getColor(context, color))
        }

        if (img != 0) {
            binding.imgOptionalDialog.setImageResource(img)
            binding.imgOptionalDialog.setVisibleOrGone(true)
        }
        binding.btnOptionalDialogConfirm.text = confirmText
        binding.btnOptionalDialogCancel.text = cancelText

        // lateinit works because the listeners only run after create has assigned the dialog.
        lateinit var dialog: AlertDialog

        binding.btnOptionalDialogConfirm.setDebouncedClickListener {
            dialog.dismiss()
            viewModel.fetchCardDetails(submitRequestDto?.sourceCardNo ?: "")
        }

        binding.btnOptionalDialogCancel.setDebouncedClickListener {
            dialog.dismiss()
        }

        binding.tvOptionalDialogDescription.text = description
        // Not cancelable, so the user must choose a button, and the cancel button stays visible
        // here.
        builder.setCancelable(false)
        dialog = builder.create()
        dialog.show()
    }
    /**
     * The right toolbar icon acts as back.
     */
    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    override fun inflateBinding() = MotionFormBinding.inflate(layoutInflater)

    /**
     * Public and lateinit; set in onCreate.
     */
    lateinit var multiTextChange: MultiTextChangeWatcher

    /**
     * Attaches an OTP observer so onOtpChanged rechecks the button with the OTP included; while
     * labelText is not visible, the button is also set here from field lengths and month validity
     * alone.
     */
    private fun updateSubmitState() {
        viewModel.getOtpLiveData().observe(viewLifecycleOwner) {
            onOtpChanged(it)
        }
        if (binding.labelText.visibility != View.VISIBLE) {
            val cvv2Valid = binding.inputOne.getNormalizedText().length == 3
            val yearValid = binding.inputThree.getNormalizedText().length == 2
            val monthValid = isMonthValid()
            binding.submitButton.setButtonEnabled(cvv2Valid && yearValid && monthValid)
        }
    }

    /**
     * Uses minimum rather than exact lengths and also requires a non-empty OTP: CVV2 "123", year
     * "27", month "05" with OTP "" keeps submit disabled.
     */
    private fun onOtpChanged(otp: String?) {
        val cvv2Valid = binding.inputOne.getNormalizedText().length >= 3
        val yearValid = binding.inputThree.getNormalizedText().length >= 2
        val monthValid = isMonthValid()
        binding.submitButton.setButtonEnabled(cvv2Valid && yearValid && monthValid && !otp.isNullOrEmpty())
    }

    /**
     * A null pair is ignored; otherwise the transaction id is stored when present, the form and
     * OTP are reset, and the request and response pair is saved before navigating.
     */
    private fun onSubmitResult(
        view: View,
        it: Pair<CardToCardSubmitRequestDto, CardToCardSubmitResultDto>?
    ) {
        if (it != null) {
            val (dto, response) = it
            // The PIN screen confirms this transfer, the one that carries the CVV2 and dynamic PIN.
            response.transactionId?.let { id -> viewModel.setTransactionId(id) }
            binding.motionContent.transitionToStart()
            viewModel.setOtp("")
            viewModel.setSubmitCardDto(RequestAndResponseSubmitCardDto(dto, response))
            Navigation.findNavController(view).navigate(R.id.cardToCardSubmitResult)
        }
    }
}
