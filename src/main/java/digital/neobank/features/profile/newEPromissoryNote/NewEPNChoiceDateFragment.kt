/*
 * Lets the user choose whether an e-promissory note draft has a due date and, if it does, pick
 * one, then sends the draft update through the view model. The two radio options set
 * withoutDueDate and the submit button's enabled state, while the date picker writes the chosen
 * date into the input field and pickedDate. On submit, the navigation args and that field become
 * an EpnDraftRequest. A successful epnResult navigates on by owner client type. A serverError
 * opens a dialog whose action depends on the error code, and failureMessage leads to
 * handleExceptions and exitFlow.
 */
package digital.neobank.features.profile.newEPromissoryNote

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import calendar.DatePickerListener
import calendar.PersianCalendar
import digital.neobank.databinding.OptionalDialogBinding
import app.ui.binding.RadioFormBinding
import digital.neobank.R
import digital.neobank.core.extentions.formatDatePart
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setEditable
import digital.neobank.core.extentions.getNormalizedText
import digital.neobank.core.extentions.isBeforeDay
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.toLongLoose
import digital.neobank.core.util.datePicker.view.PersianDatePickerDialog
import digital.neobank.features.collatral.EpnStartDestination
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment

class NewEPNChoiceDateFragment : BaseFragment<EpnPromissoryNoteViewModel, RadioFormBinding>() {
    // true when the note is issued without a due date
    private var withoutDueDate: Boolean = false
    /**
     * Last date applied from the picker; it is used only to reopen the picker at that date, while
     * submit reads the input field text instead.
     */
    private var pickedDate: PersianCalendar? = null

    private val navigationArgs: NewEPNChoiceDateFragmentArgs by navArgs()

    fun getArgs(): NewEPNChoiceDateFragmentArgs = navigationArgs

    fun getSelectedDate(): PersianCalendar? = pickedDate

    /**
     * Only changes the stored date; the input field text is not updated, so submit still sends
     * whatever the field shows.
     */
    fun setSelectedDate(value: PersianCalendar?) {
        pickedDate = value
    }

    override fun inflateBinding(): RadioFormBinding = RadioFormBinding.inflate(layoutInflater)

    override fun getRightIconRes(): Int = R.drawable.ic_crossline

    override fun getLeftIconRes(): Int = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.hint_select_due_date), Gravity.RIGHT, R.color.colorPrimaryDark)

        val args = arguments
        // Read straight from the bundle; when there are no arguments, reason stays null and the
        // submit button does nothing.
        val reason: EpnReason? = args?.let { NewEPNChoiceDateFragmentArgs.fromBundle(it).epnReason }

        configureOnClickListeners()

        // Each option's listener sets both buttons, so exactly one stays checked. Changing the
        // other button fires its listener too, but that listener assigns the same states, so the
        // chain stops there.
        binding.firstOption.setOnCheckedChangeListener { _, checked ->
            binding.firstOption.isChecked = checked
            binding.secondOption.isChecked = !checked

            // With no due date, the field is cleared and locked, and submit is enabled because
            // nothing else is needed.
            binding.inputField.setText("")
            binding.inputLayout.setEditable(false)
            binding.submitButton.setButtonEnabled(true)

            withoutDueDate = true
        }

        binding.secondOption.setOnCheckedChangeListener { _, checked ->
            binding.firstOption.isChecked = !checked
            binding.secondOption.isChecked = checked
            binding.inputLayout.setEditable(true)

            withoutDueDate = false
            // Submit is enabled only if a date is already in the field; otherwise it waits for the
            // picker's onDateSelected.
            binding.submitButton.setButtonEnabled(
                binding.inputField.getNormalizedText().length > 0
            )
        }

        // The amount comes from the args string through toLongLoose and is sent as a Double.
        binding.submitButton.setOnDebouncedClickListener {
            if (reason != null) {
                val epnDraftRequest = EpnDraftRequest(
                    getArgs().amount.toLongLoose().toDouble(),
                    getArgs().description,
                    if (withoutDueDate) null else binding.inputField.getNormalizedText().replace("/", "-"),
                    reason,
                    true,
                    null,
                    getArgs().paymentPlace
                )
                // If resolveEpnId gives null, no update is sent and nothing else happens.
                viewModel.resolveEpnId()?.let { epnId: String ->
                    viewModel.updateEpnDraft(epnId, epnDraftRequest)
                }
            }
        }

        // Client types other than INDIVIDUAL and COMPANY are ignored, so the user stays on this
        // screen.
        viewModel.epnResult.observe(viewLifecycleOwner) { response ->
            when (response.ownerClientType) {
                ClientType.INDIVIDUAL -> {
                    findNavController().navigateSafely(R.id.action_choice_date_to_individual)
                }
                ClientType.COMPANY -> {
                    findNavController().navigateSafely(R.id.action_choice_date_to_company)
                }
                else -> {}
            }
        }

        observeUpdateDraftError()
    }

    /**
     * Builds a fresh picker dialog on each tap of the input field.
     */
    private fun configureOnClickListeners() {
        with(binding) {
            inputField.setOnDebouncedClickListener {
                val showDatePickerDialog = PersianDatePickerDialog(requireActivity())
                showDatePickerDialog
                    .setPositiveButtonText(getString(R.string.date_picker_positive_button))
                    .setNegativeText(getString(R.string.date_picker_negative_button))
                    .setShowTodayButton(true)
                    .setMaxYear(-1)
                    .setMinYear(1503)
                    .setAccentColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimary))
                    .setListener(object : DatePickerListener {
                        override fun onDateSelected(persianCalendar: PersianCalendar) {
                            // The dialog's own currentDate serves as today, and a picked date is
                            // kept only if today is before it by day. For example, choosing
                            // yesterday or today puts today's date into the field.
                            val today = showDatePickerDialog.currentDate
                            // dates before today fall back to today
                            val selectedDate: PersianCalendar =
                                if (today.isBeforeDay(persianCalendar)) {
                                    persianCalendar
                                } else {
                                    showDatePickerDialog.currentDate
                                }

                            applySelectedDate(selectedDate)
                            // Any accepted date enables submit, even when it fell back to today.
                            binding.submitButton.setButtonEnabled(true)
                        }

                        override fun onDismiss() {}
                    })

                // Reopens the picker at the previous choice; before any pick, the dialog keeps its
                // default date.
                getSelectedDate()?.let { value: PersianCalendar ->
                    showDatePickerDialog.setDate(value)
                }

                showDatePickerDialog.show()
            }
        }
    }

    private fun observeUpdateDraftError() {

        // Clearing the value first means LiveData replays null, not an old error, when this
        // observer attaches, and the null check then skips it.
        viewModel.serverError.value = null

        viewModel.serverError.observe(viewLifecycleOwner) { error: digital.neobank.core.util.GeneralServerError? ->
            if (error != null) {
                val code = error.code
                val message = error.message ?: ""

                when (code) {
                    UpdateDraftExceptionStatus.PHONE_NUMBER.errorCode,
                    UpdateDraftExceptionStatus.ADDRESS.errorCode,
                    UpdateDraftExceptionStatus.IDENTITY_NUMBER.errorCode -> {
                        // The dialog appears only when the view model knows the client type;
                        // otherwise the error is silently dropped.
                        viewModel.clientType?.let { clientType ->
                            showClientInfoErrorDialog(message, clientType)
                        }
                    }
                    UpdateDraftExceptionStatus.DUE_DATE.errorCode -> {
                        // A rejected due date clears the field and disables submit, but pickedDate
                        // is kept, so the picker still opens at the rejected date.
                        showErrorDialog(message, {
                            val binding = binding
                            binding.inputField.setText("")
                            binding.submitButton.setButtonEnabled(false)
                        })
                    }
                    UpdateDraftExceptionStatus.AMOUNT.errorCode,
                    UpdateDraftExceptionStatus.AMOUNT_IS_LESS.errorCode,
                    UpdateDraftExceptionStatus.PLACE_PAYMENT.errorCode,
                    UpdateDraftExceptionStatus.DESCRIPTION.errorCode -> {
                        // These errors go back one destination on the back stack.
                        showErrorDialog(message, {
                            findNavController().popBackStack()
                        })
                    }
                    else -> {
                        // Any unlisted code ends the flow through exitFlow.
                        showErrorDialog(message, {
                            exitFlow()
                        })
                    }
                }
            }
        }
    }

    override fun handleRightClick() {
        findNavController().popBackStack()
    }

    /**
     * If the flow began at home, it pops back to homeFragment and keeps it. Otherwise it finishes
     * the whole hosting activity.
     */
    private fun exitFlow() {
        if (viewModel.epnDetails.epnStartDestination == EpnStartDestination.HOME) {
            findNavController().popBackStack(R.id.homeFragment, false)
            return
        }
        requireActivity().finish()
    }

    /**
     * Writes the date to the field as year, then month and day passed through formatDatePart,
     * separated by slashes, which is the text the submit step converts.
     */
    private fun applySelectedDate(value: PersianCalendar) {

        pickedDate = value

        val year = value.year
        val month = value.month.toString().formatDatePart()
        val day = value.day.toString().formatDatePart()

        binding.inputField.setText("$year/$month/$day")
    }

    private fun showClientInfoErrorDialog(
        message: String,
        clientType: ClientType
    ) {
        // The dialog is assigned only after create, which is before show, so the click handlers'
        // dialog!! reads it only once it exists.
        var dialog: AlertDialog? = null
        val activity = requireActivity()
        val title = getString(R.string.errorr)
        val confirmText = getString(R.string.edit_information)
        val icon = R.drawable.image_cancel
        val cancelText = activity.getString(R.string.date_picker_negative_button)
        val confirmColor = R.color.colorPrimary
        val builder = AlertDialog.Builder(activity, R.style.DialogTheme)
        val dialogBinding = OptionalDialogBinding.inflate(activity.layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.tvOptionalDialogTitle.text = title
        val confirmButton = dialogBinding.btnOptionalDialogConfirm
        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, confirmColor))
        if (icon != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(icon)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        // With the cancel button hidden and setCancelable(false), the confirm button is the only
        // way to close this dialog.
        dialogBinding.btnOptionalDialogCancel.setVisible(false)
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            val navController = findNavController()
            // return to the screen where the owner's information is entered
            val destination = when (clientType) {
                ClientType.INDIVIDUAL -> R.id.newEPNIndividualTypeFragment
                ClientType.COMPANY -> R.id.newEPNCompanyTypeFragment
                else -> 0
            }
            navController.popBackStack(destination, false)
            dialog!!.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
            dialog!!.dismiss()
        }
        dialogBinding.tvOptionalDialogMessage.text = message
        builder.setCancelable(false)
        val created = builder.create()
        dialog = created
        created.show()
    }

    /**
     * Uses the same hidden-cancel, non-cancelable layout as the client-info dialog, with a
     * different title, icon and confirm text.
     */
    private fun showErrorDialog(
        message: String,
        action: () -> Unit = {}
    ) {
        var dialog: AlertDialog? = null
        val activity = requireActivity()
        val title = getString(R.string.st_somethingwrong)
        val icon = R.drawable.image_error
        val confirmText = activity.getString(R.string.return_)
        val cancelText = activity.getString(R.string.date_picker_negative_button)
        val confirmColor = R.color.colorPrimary
        val builder = AlertDialog.Builder(activity, R.style.DialogTheme)
        val dialogBinding = OptionalDialogBinding.inflate(activity.layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.tvOptionalDialogTitle.text = title
        val confirmButton = dialogBinding.btnOptionalDialogConfirm
        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, confirmColor))
        if (icon != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(icon)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogCancel.setVisible(false)
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            // The caller's action runs before the dismiss.
            action()
            dialog!!.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
            dialog!!.dismiss()
        }
        dialogBinding.tvOptionalDialogMessage.text = message
        builder.setCancelable(false)
        val created = builder.create()
        dialog = created
        created.show()
    }

    /**
     * Runs on every start, so observers are removed first under both the activity and this
     * fragment as owners. Without this, each return to the screen would add another failure
     * observer.
     */
    override fun onStart() {
        super.onStart()

        viewModel.failureMessage.removeObservers(requireActivity())
        viewModel.failureMessage.removeObservers(this)

        // This observer uses the fragment's own lifecycle, not viewLifecycleOwner, and every
        // failure hands exitFlow to handleExceptions as its follow-up.
        viewModel.failureMessage.observe(this) { failure ->
            handleExceptions(failure!!, false) {
                exitFlow()
            }
        }
    }
}
