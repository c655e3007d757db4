package digital.neobank.features.profile.newEPromissoryNote

import android.graphics.Typeface
import android.os.Bundle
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
import digital.neobank.core.extentions.enable
import digital.neobank.core.extentions.error
import digital.neobank.core.extentions.getNormalizedText
import digital.neobank.core.extentions.isBeforeDay
import digital.neobank.core.extentions.parseAmount
import digital.neobank.core.extentions.setOnClickListener
import digital.neobank.core.extentions.toTwoDigits
import digital.neobank.core.extentions.visible
import digital.neobank.core.util.datePicker.view.PersianDatePickerDialog
import digital.neobank.features.collatral.EpnStartDestination
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment

/**
 * Due-date step of the e-promissory note flow: the user picks a due date or none, and the draft is
 * updated with it.
 */
class NewEPNChoiceDateFragment : BaseFragment<EpnPromissoryNoteViewModel, RadioFormBinding>() {
    // true when the note is issued without a due date
    private var withoutDueDate: Boolean = false
    private var pickedDate: PersianCalendar? = null

    private val navigationArgs: NewEPNChoiceDateFragmentArgs by navArgs()

    fun getArgs(): NewEPNChoiceDateFragmentArgs = navigationArgs

    fun getSelectedDate(): PersianCalendar? = pickedDate

    fun setSelectedDate(value: PersianCalendar?) {
        pickedDate = value
    }

    override fun inflateBinding(): RadioFormBinding = RadioFormBinding.inflate(layoutInflater)

    override fun getRightIconRes(): Int = R.drawable.ic_crossline

    override fun getLeftIconRes(): Int = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.hint_select_due_date), 5, R.color.colorPrimaryDark)

        val args = arguments
        val reason: EpnReason? = args?.let { NewEPNChoiceDateFragmentArgs.fromBundle(it).reason }

        configureOnClickListeners()

        // Each radio listener sets the other button to the opposite state, so the two act as one
        // choice.
        getBinding().rbForward.setOnCheckedChangeListener { _, checked ->
            getBinding().rbForward.isChecked = checked
            getBinding().rbNameBusinessDay.isChecked = !checked

            // Choosing no due date clears any picked date and enables continue, since no date is
            // required.
            getBinding().etDate.setText("")
            getBinding().tvDate.error(false)
            getBinding().btnContinue.enable(true)

            withoutDueDate = true
        }

        getBinding().rbNameBusinessDay.setOnCheckedChangeListener { _, checked ->
            getBinding().rbForward.isChecked = !checked
            getBinding().rbNameBusinessDay.isChecked = checked
            getBinding().tvDate.error(true)

            withoutDueDate = false
            // Continue is enabled only if a date was already picked.
            getBinding().btnContinue.enable(
                getBinding().etDate.getNormalizedText().length > 0
            )
        }

        setOnClickListener(getBinding().btnContinue) {
            // Without a reason in the arguments, the click sends nothing.
            if (reason != null) {
                val epnDraftRequest = EpnDraftRequest(
                    getArgs().amount.parseAmount().toDouble(),
                    getArgs().description,
                    if (withoutDueDate) null else getBinding().etDate.getNormalizedText().replace("/", "-"),
                    reason,
                    true,
                    null,
                    getArgs().epnIBAN
                )
                // The draft is updated only when the view model already holds an epn id.
                getViewModel().getEpnId()?.let { epnId: String ->
                    getViewModel().updateEpnDraft(epnId, epnDraftRequest)
                }
            }
        }

        // The next screen depends on the owner's client type. Any other type keeps the user here.
        getViewModel().getEpnDraftResponse().observe(viewLifecycleOwner) { response ->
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

    private fun configureOnClickListeners() {
        with(getBinding()) {
            setOnClickListener(etDate) {
                val showDatePickerDialog = PersianDatePickerDialog(context)
                showDatePickerDialog
                    .withPositiveButton(getString(R.string.date_picker_positive_button))
                    .withNegativeButton(getString(R.string.date_picker_negative_button))
                    .setTodayButton("")
                    .setTodayButtonVisible(true)
                    .setMaxYear(-1)
                    .setShowInBottomSheet(true)
                    .setMinYear(1503)
                    .setActionTextColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimary))
                    .setListener(object : DatePickerListener {
                        override fun onDateSelected(persianCalendar: PersianCalendar) {
                            // A selection on the same day as today also resolves to today, since
                            // only a strictly later day is kept.
                            val today = showDatePickerDialog.currentDate
                            // dates before today fall back to today
                            val selectedDate: PersianCalendar =
                                if (today.isBeforeDay(persianCalendar)) {
                                    persianCalendar
                                } else {
                                    showDatePickerDialog.currentDate
                                }

                            applySelectedDate(selectedDate)
                            getBinding().btnContinue.enable(true)
                        }

                        override fun onDismissed() {}
                    })

                // Reopening the picker starts at the last picked date instead of today.
                getSelectedDate()?.let { value: PersianCalendar ->
                    showDatePickerDialog.setInitDate(value)
                }

                showDatePickerDialog.show()
            }
        }
    }

    private fun observeUpdateDraftError() {

        getViewModel().getUpdateDraftError().r(null)

        getViewModel().getUpdateDraftError().observe(viewLifecycleOwner) { error ->
            if (error != null) {
                val code = error.code
                val message = error.message ?: ""

                when (code) {
                    // Errors about the owner's data send the user back to the owner info screen
                    // for their client type.
                    UpdateDraftExceptionStatus.PHONE_NUMBER.errorCode,
                    UpdateDraftExceptionStatus.ADDRESS.errorCode,
                    UpdateDraftExceptionStatus.IDENTITY_NUMBER.errorCode -> {
                        getViewModel().getOwnerClientType()?.let { clientType ->
                            showClientInfoErrorDialog(message, clientType)
                        }
                    }
                    // A rejected due date clears the field and disables continue until a new date
                    // is picked.
                    UpdateDraftExceptionStatus.DUE_DATE.errorCode -> {
                        showErrorDialog(message, {
                            val binding = getBinding()
                            binding.etDate.setText("")
                            binding.btnContinue.enable(false)
                        })
                    }
                    // These fields were entered on the previous screen, so confirming pops back
                    // there to edit them.
                    UpdateDraftExceptionStatus.AMOUNT.errorCode,
                    UpdateDraftExceptionStatus.AMOUNT_IS_LESS.errorCode,
                    UpdateDraftExceptionStatus.PLACE_PAYMENT.errorCode,
                    UpdateDraftExceptionStatus.DESCRIPTION.errorCode -> {
                        showErrorDialog(message, {
                            findNavController().popBackStack()
                        })
                    }
                    else -> {
                        // Any other error leaves the whole flow.
                        showErrorDialog(message, {
                            exitFlow()
                        })
                    }
                }
            }
        }
    }

    override fun handleRightClick() {
        // When the content is ready, this screen is popped.
        findNavController().popBackStack()
    }

    /**
     * A flow started from home returns to the home screen and keeps it on the stack. Any other
     * start finishes the activity.
     */
    private fun exitFlow() {
        if (getViewModel().getEpnStartInfo().epnStartDestination == EpnStartDestination.HOME) {
            findNavController().popBackStack(R.id.homeFragment, false)
            return
        }
        requireActivity().finish()
    }

    private fun applySelectedDate(value: PersianCalendar) {

        pickedDate = value

        val year = value.persianYear
        val month = value.persianMonth.toString().toTwoDigits()
        val day = value.persianDay.toString().toTwoDigits()

        // Month and day are padded to two digits, so year 1403, month 5, day 9 shows as
        // "1403/05/09".
        getBinding().etDate.setText("$year/$month/$day")
    }

    private fun showClientInfoErrorDialog(
        message: String,
        clientType: ClientType
    ) {
        // The click listeners below refer to the dialog before it exists. It is assigned before
        // show(), so it is set whenever a button can be pressed.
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
            dialogBinding.imgOptionalDialog.visible(true)
        }
        // The cancel button is hidden and the dialog cannot be cancelled, so confirm is the only
        // way to close it.
        dialogBinding.btnOptionalDialogCancel.visible(false)
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        setOnClickListener(dialogBinding.btnOptionalDialogConfirm) {
            val navController = findNavController()
            // return to the screen where the owner's information is entered
            val destination = when (clientType) {
                ClientType.INDIVIDUAL -> R.id.individualInfoFragment
                ClientType.COMPANY -> R.id.companyInfoFragment
                else -> 0
            }
            navController.popBackStack(destination, false)
            dialog!!.dismiss()
        }
        setOnClickListener(dialogBinding.btnOptionalDialogCancel) {
            dialog!!.dismiss()
        }
        dialogBinding.tvOptionalDialogMessage.text = message
        builder.setCancelable(false)
        val created = builder.create()
        dialog = created
        created.show()
    }

    private fun showErrorDialog(
        message: String,
        action: () -> Unit = {}
    ) {
        // The confirm button runs the given action and then dismisses the dialog.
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
            dialogBinding.imgOptionalDialog.visible(true)
        }
        dialogBinding.btnOptionalDialogCancel.visible(false)
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        setOnClickListener(dialogBinding.btnOptionalDialogConfirm) {
            action()
            dialog!!.dismiss()
        }
        setOnClickListener(dialogBinding.btnOptionalDialogCancel) {
            dialog!!.dismiss()
        }
        dialogBinding.tvOptionalDialogMessage.text = message
        builder.setCancelable(false)
        val created = builder.create()
        dialog = created
        created.show()
    }

    override fun p1() {
        super.p1()

        // Observers from both the activity and the fragment are removed first, so each failure is
        // handled once by the handler below.
        getViewModel().getFailure().removeObservers(requireActivity())
        getViewModel().getFailure().removeObservers(this)

        getViewModel().getFailure().observe(this) { failure ->
            handleFailure(failure!!, false) {
                exitFlow()
            }
        }
    }
}
