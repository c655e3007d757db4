/*
 * Collects a date range, the credit and debit transaction types and a report language, checks
 * them, and sends the user on to a report destination. Two Jalali date pickers set each calendar
 * together with its hyphenated text, and validateFragment relies on that pairing. A Persian report
 * navigates straight to the export destination. An English one first shows a notice, and only
 * confirming it loads the user profile, whose LiveData observer then opens the preview
 * destination. A separate observer on getReportSaved shows a success dialog and goes back.
 */
package digital.neobank.features.accountTransactionReportExport

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import digital.neobank.platform.BaseBindingFragment
import calendar.PersianCalendar as JalaliCalendar
import digital.neobank.databinding.FragmentTransactionReportPrintRequestBinding
import dialogs.createMessageDialog
import digital.neobank.R
import digital.neobank.core.util.ReportLanguage
import digital.neobank.core.util.TransactionType
import digital.neobank.core.extentions.setOnDebouncedClickListener as onClick
import digital.neobank.core.extentions.showDescriptionDialog as showMessage
import digital.neobank.core.extentions.padTwoDigits as toTwoDigits
import calendar.DatePickerListener as DateSelectListener
import digital.neobank.features.accountTransactionReportExport.AccountTransactionReportViewModel as TransactionReportExportViewModel
import digital.neobank.features.accountTransactionReportExport.TransactionReportPrintRequestFragmentArgs
import digital.neobank.features.accountTransactionReportExport.TransactionReportPrintRequestFragmentDirections

class TransactionReportPrintRequestFragment :
    BaseBindingFragment<TransactionReportExportViewModel, FragmentTransactionReportPrintRequestBinding>() {

    /**
     * The picker listener assigns each calendar in the same step as its text field below, so a
     * non-empty text means the calendar is non-null; the !! uses elsewhere depend on that.
     */
    var fromDate: JalaliCalendar? = null
    var toDate: JalaliCalendar? = null
    var fromDateText: String = ""
    var toDateText: String = ""
    /**
     * Gates the profile observer: LiveData delivers its current value to a new observer at once,
     * so without this flag an already loaded profile would open the preview before the notice is
     * confirmed.
     */
    private var profileRequested = false

    override fun createBinding(): FragmentTransactionReportPrintRequestBinding {
        return FragmentTransactionReportPrintRequestBinding.inflate(layoutInflater)
    }

    override fun navigationMenuRes(): Int {
        return 0
    }

    override fun backIconRes(): Int {
        return R.drawable.ico_back
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        setToolbarTitle(getString(R.string.str_account_report_invoice))
        binding.btnFilterAccountTransactionFromDate.onClick {
            showDatePicker(true)
        }
        binding.btnFilterAccountTransactionToDate.onClick {
            showDatePicker(false)
        }
        // The fields outlive the view, so when the view is rebuilt the chosen dates are shown
        // again; fromDate goes into tvToDate and toDate into tvFromDate, the same pairing the
        // picker listener uses.
        if (fromDateText.isNotEmpty())
            binding.tvToDate.setText(fromDate!!.displayDate())
        if (toDateText.isNotEmpty())
            binding.tvFromDate.setText(toDate!!.displayDate())
        // This is null when the fragment has no arguments, and then the request button below gets
        // no click handler.
        val accountUniqueId = arguments?.let {
            TransactionReportPrintRequestFragmentArgs.fromBundle(it).accountUniqueId
        }

        // Checking one language unchecks the other, but unchecking never re-checks it, so both can
        // end up cleared; the language expressions below then fall back to PERSIAN.
        binding.chkPersian.setOnCheckedChangeListener { button, isChecked ->
            onPersianCheckedChanged(button, isChecked)
        }
        binding.chkEnglish.setOnCheckedChangeListener { button, isChecked ->
            onEnglishCheckedChanged(button, isChecked)
        }


        accountUniqueId?.let {
            binding.btnTransactionReportRequest.onClick {
                if (validateFragment()) {
                    val isCreditChecked = binding.chkCredit.isChecked
                    val isDebitChecked = binding.chkDebit.isChecked
                    val resultList = if (isCreditChecked && isDebitChecked)
                        listOf(TransactionType.CREDIT, TransactionType.DEBIT)
                    else if (isCreditChecked)
                        listOf(TransactionType.CREDIT)
                    else listOf(TransactionType.DEBIT)

                    // Built on every valid click but used only on the Persian path. The types are
                    // joined with commas and no limit, e.g. both boxes give two entries separated
                    // by one comma.
                    val direction = TransactionReportPrintRequestFragmentDirections.actionTransactionReportPrintRequestToExport(
                        toDateText,
                        toDate!!.displayDate(),
                        fromDateText,
                        fromDate!!.displayDate(),
                        resultList.joinToString(",", "", "", -1, ""),
                        "",
                        "",
                        if (binding.chkEnglish.isChecked) ReportLanguage.ENGLISH.name else ReportLanguage.PERSIAN.name
                    )
                    if (binding.chkEnglish.isChecked) {
                        var dialog: AlertDialog? = null
                        // dialog is declared before assignment so the click lambda can dismiss it;
                        // the click only raises profileRequested and starts loadUserProfile, and
                        // the observer registered below does the navigation.
                        dialog = createMessageDialog(
                            context = requireActivity(),
                            title = getString(R.string.str_confirm_information),
                            msg = getString(R.string.str_en_name_limitation_dialog),
                            onClick = {
                                dialog?.dismiss()
                                profileRequested = true
                                viewModel.loadUserProfile()
                            },
                            icon = R.drawable.ic_pay_attention,
                            btnTitle = getString(R.string.str_got_it),
                            cancelable = true
                        )
                        // show() does not block, so the flag reset and the observer registration
                        // below run before the user can tap the button.
                        dialog.show()


                    } else {
                        findNavController().navigate(
                            direction
                        )
                    }
                    val reportpreviewDirection = TransactionReportPrintRequestFragmentDirections.actionTransactionReportPrintRequestToPreview(
                        toDateText,
                        toDate!!.displayDate(),
                        fromDateText,
                        fromDate!!.displayDate(),
                        resultList.joinToString(",", "", "", -1, ""),
                        if (binding.chkEnglish.isChecked) ReportLanguage.ENGLISH.name else ReportLanguage.PERSIAN.name
                    )

                    // The observer is replaced on every valid click and navigates only after the
                    // notice is confirmed while English is checked.
                    profileRequested = false
                    viewModel.getUserProfile().removeObservers(viewLifecycleOwner)
                    // Navigates only while English is still checked; the flag is cleared first so
                    // a later emission of the same LiveData does not navigate twice.
                    viewModel.getUserProfile().observe(viewLifecycleOwner, {
                        if (profileRequested && binding.chkEnglish.isChecked) {
                            profileRequested = false
                            findNavController().navigate(
                                reportpreviewDirection
                            )
                        }
                    })


                }
            }

        }
        // Only a true value opens the dialog; false emissions are ignored.
        viewModel.getReportSaved().observe(viewLifecycleOwner, { isSubmitted ->
            if (isSubmitted)
                onReportSubmitted(isSubmitted)
        })
    }

    override fun onBackPressed() {
        activity?.onBackPressed()
    }

    private fun validateFragment(): Boolean {
        // The checks run in order and stop at the first failure, each with its own message:
        // missing date, then date order, then transaction type. The empty-text check comes first
        // so the !! dereferences after it never meet an unset calendar.
        if (toDateText.isEmpty() || fromDateText.isEmpty()) {
            val errMsg = getString(R.string.str_select_true_time_interval)
            requireActivity().showMessage(errMsg)
            return false
        } else if (!isSameDate() && (toDate!!.timeInMillis > fromDate!!.timeInMillis)
        ) {
            // Reached when the days differ and toDate's milliseconds exceed fromDate's, e.g.
            // toDate is one day after fromDate; two picks on the same day always pass, whatever
            // their times.
            val errMsg = getString(R.string.str_not_valid_transaction_date)
            requireActivity().showMessage(errMsg)
            return false
        } else if (!binding.chkCredit.isChecked && !binding.chkDebit.isChecked
        ) {
            val errMsg = getString(R.string.str_select_required_transaction_type)
            requireActivity().showMessage(errMsg)
            return false
        }
        return true
    }


    /**
     * Compares only the Jalali year, month and day, so two calendars on the same day count as
     * equal even if their times of day differ.
     */
    private fun isSameDate(): Boolean {
        return fromDate!!.jalaliYear() == toDate!!.jalaliYear() &&
                fromDate!!.jalaliMonth() == toDate!!.jalaliMonth() &&
                fromDate!!.jalaliDay() == toDate!!.jalaliDay()
    }

    private fun onPersianCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            binding.chkEnglish.isChecked = isChecked.not()
        }
    }

    private fun onEnglishCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            binding.chkPersian.isChecked = isChecked.not()
        }
    }


    private fun onReportSubmitted(isSubmitted: Boolean) {
        if (isSubmitted) {
            // lateinit lets the click lambda refer to the dialog it is built into. The dialog is
            // not cancelable, so its button is the only way out, and that button also leaves the
            // screen.
            lateinit var dialog: AlertDialog
            dialog = createMessageDialog(
                context = requireActivity(),
                title = getString(R.string.str_request_submitted),
                msg = getString(R.string.str_inform_user_after_report_request_request_submitted),
                onClick = {
                    dialog.dismiss()
                    requireActivity().onBackPressed()
                },
                icon = R.drawable.ic_successfull,
                btnTitle = getString(R.string.str_got_it),
                cancelable = false
            )
            dialog.show()
        }
    }

    /* Show persian date picker */
    private fun showDatePicker(isToDate: Boolean) {
        val picker = digital.neobank.core.util.datePicker.view.PersianDatePickerDialog(activity).apply {
            setPositiveButtonText(getString(R.string.confirm))
            setNegativeText(getString(R.string.cancel_txt))
            setTitle("")
            // The picker has no cancel setting; back or an outside tap closes it.
            setMaxYear(-1)
            setMinYear(1300)
            setAccentColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.colorAccent
                )
            )
            setListener(object : DateSelectListener {
                override fun onDateSelected(persianCalendar: JalaliCalendar) {
                    // Builds a year-month-day text, with month and day passed through toTwoDigits.
                    // validateFragment tests this text, not the calendar, for emptiness, and this
                    // text is what goes to the destinations.
                    val selectedData = StringBuilder().append(persianCalendar.jalaliYear())
                        .append("-").append(toTwoDigits(persianCalendar.jalaliMonth().toString()))
                        .append("-").append(toTwoDigits(persianCalendar.jalaliDay().toString()))
                        .toString()

                    // true comes from the from-date button and fills toDate and tvFromDate; false
                    // comes from the to-date button and fills fromDate and tvToDate.
                    if (isToDate) {
                        binding.tvFromDate.setText(persianCalendar.displayDate())
                        toDateText = selectedData
                        toDate = persianCalendar
                    } else {
                        binding.tvToDate.setText(persianCalendar.displayDate())
                        fromDateText = selectedData
                        fromDate = persianCalendar
                    }
                }

                override fun onDismiss() {

                }
            })
        }
        picker.show()
    }

}
