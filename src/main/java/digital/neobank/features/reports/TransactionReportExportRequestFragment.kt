/*
 * Lets the user choose a Persian date range, withdrawal and deposit types, and Excel and PDF
 * formats, then asks the view model to export a transaction report for an account. The date picker
 * callback stores a hyphenated date string in fromDate or toDate and shows the picker's formatted
 * date in the matching label. The request button checks those fields and the checkboxes, then
 * shows a confirmation dialog built from the displayed choices and the email from the navigation
 * arguments. Only the dialog's positive button calls submitReport. When the view model's submitted
 * value becomes true, a success dialog appears, and its button leaves the screen.
 */
package digital.neobank.features.reports

import ag.DialogUtils
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import digital.neobank.platform.BaseFragment
import digital.neobank.R
import digital.neobank.core.util.picker.ir.hamsaa.persiandatepicker.PersianDatePickerBuilder
import jd.DateUtils
import jd.ToastUtils
import jd.onClick
import nd.PersianDatePickerListener
import calendar.PersianCalendar
import qd.TransactionReportExportRequestBinding
import ve.ReportsViewModel
import digital.neobank.features.accountTransactionReportExport.TransactionReportExportRequestFragmentArgs

class TransactionReportExportRequestFragment : BaseFragment<ReportsViewModel, TransactionReportExportRequestBinding>() {

    /**
     * Both dates start empty, and isInputValid treats empty as not chosen. These strings, not the
     * label text, are what submitReport receives.
     */
    var fromDate: String = ""
    var toDate: String = ""

    override val navigationIconRes: Int
        get() = R.drawable.ico_back

    override fun onNavigateBack() {
        activity?.onBackPressed()
    }

    /**
     * A single builder serves both dates, and isFrom decides which label and which field the
     * callback writes. Cancelling changes nothing, so an earlier choice is kept.
     */
    private fun showDatePicker(isFrom: Boolean) {
        PersianDatePickerBuilder(getActivity()).setPositiveText(
            getString(R.string.confirm)
        ).setNegativeText(getString(R.string.cancel_txt))
            .setDefaultValue("")
            .setTodayButtonVisible(true)
            .setMinYear(1300)
            .setMaxYear(-1)
            .setAccentColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.colorAccent
                )
            )
            .setDateSelectedListener(object : PersianDatePickerListener {
                override fun onDateSelected(persianCalendar: PersianCalendar) {
                    // Joins year, month and day with hyphens, and month and day go through
                    // padTwoDigits first. The formattedDate value is used only for display.
                    val refactoredDate =
                        "${persianCalendar.year}-${
                            jd.DateUtils.padTwoDigits(
                                persianCalendar.month.toString()
                            )
                        }-${jd.DateUtils.padTwoDigits(persianCalendar.day.toString())}"
                    if (isFrom) {
                        binding.tvFromDate.text = persianCalendar.formattedDate
                        fromDate = refactoredDate
                    } else {
                        binding.tvToDate.text = persianCalendar.formattedDate
                        toDate = refactoredDate
                    }
                }

                override fun onCancelled() {}

            }).show()
    }

    override fun createBinding(): TransactionReportExportRequestBinding {
        return TransactionReportExportRequestBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(getString(R.string.str_account_report_invoice))

        binding.btnFilterAccountTransactionFromDate.onClick {
            showDatePicker(true)
        }

        binding.btnFilterAccountTransactionToDate.onClick {
            showDatePicker(false)
        }

        // Both values are read from the same arguments bundle. Each is null when the fragment has
        // no arguments.
        val userEmail = arguments?.let {
            TransactionReportExportRequestFragmentArgs.fromBundle(it).email
        }

        val accountId = arguments?.let {
            TransactionReportExportRequestFragmentArgs.fromBundle(it).accountId
        }

        // The click handler is attached only when accountId is non-null, so without it the request
        // button has no handler.
        accountId?.let {
            binding.btnTransactionReportRequest.onClick {
                if (isInputValid()) {
                    // The variable is declared before the call so the button lambdas can refer to
                    // it. They dismiss it with !!, which assumes the assignment has finished
                    // before any button is pressed.
                    var dialog: AlertDialog? = null
                    // The message lists the email, the label text of both dates and the summaries
                    // from the two build methods. The positive button sends the stored hyphenated
                    // dates, the four checkbox states and accountId.
                    dialog = DialogUtils.showConfirmDialog(
                        requireActivity(),
                        getString(R.string.str_confirm_report_description),
                        getString(R.string.str_send_report_request_to_mail) + " " + userEmail + " " +
                                getString(R.string.str_will_send) + "\n" +
                                getString(R.string.str_from_date) + ": " + binding.tvFromDate.text + "\n" +
                                getString(R.string.str_to_date) + ": " + binding.tvToDate.text + "\n" +
                                getString(R.string.str_transaction) + ": " + buildTransactionTypeText() + "\n" +
                                getString(R.string.str_export_type) + ": " + buildExportTypeText(),
                        positiveButtonClickListener = {
                            dialog!!.dismiss()
                            viewModel.submitReport(
                                fromDate,
                                toDate,
                                binding.chkWithdraw.isChecked,
                                binding.chkDeposit.isChecked,
                                binding.chkExcel.isChecked,
                                binding.chkPdf.isChecked,
                                accountId
                            )
                        },
                        negativeButtonClickListener = {
                            dialog!!.dismiss()
                        },
                        R.drawable.ic_ico_send_email,
                        positiveButtonText = getString(R.string.str_send_request),
                        neutralButtonText = getString(R.string.cancel_txt),
                    )
                    dialog?.show()
                }
            }
        }

        // Observed with viewLifecycleOwner, so updates stop once the view is destroyed. Only true
        // shows the success dialog, and false is ignored.
        viewModel.submitted.observe(viewLifecycleOwner) {
            if (it) {
                var dialog: AlertDialog? = null
                dialog = DialogUtils.showMessageDialog(
                    requireActivity(),
                    getString(R.string.str_request_submitted),
                    getString(R.string.str_inform_user_after_report_request_request_submitted),
                    {
                        dialog!!.dismiss()
                        // Dismisses the dialog first, then goes back, closing this screen after a
                        // submitted request.
                        requireActivity().onBackPressed()
                    },
                    R.drawable.ic_successfull,
                    getString(R.string.str_got_it),
                    false
                )
                dialog?.show()
            }
        }
    }

    /**
     * Checks run in order (dates, then transaction type, then export type). Only the first failure
     * shows a toast and returns false, so the user sees one message at a time.
     */
    private fun isInputValid(): Boolean {
        if (fromDate.isEmpty() || toDate.isEmpty()) {
            ToastUtils.showMessage(
                requireActivity(),
                getString(R.string.str_select_true_time_interval)
            )
            return false
        } else if (!binding.chkWithdraw.isChecked && !binding.chkDeposit.isChecked) {
            ToastUtils.showMessage(
                requireActivity(),
                getString(R.string.str_select_required_transaction_type)
            )
            return false
        } else if (!binding.chkExcel.isChecked && !binding.chkPdf.isChecked) {
            ToastUtils.showMessage(
                requireActivity(),
                getString(R.string.str_select_export_type)
            )
            return false
        } else
            return true
    }

    /**
     * The else branch means PDF only, which relies on isInputValid having ensured that at least
     * one format is checked. With both boxes checked, the text is the Excel string, the comma
     * separator string and the PDF string joined together.
     */
    private fun buildExportTypeText(): String {
        var exportText = ""
        exportText = if (binding.chkExcel.isChecked && binding.chkPdf.isChecked) {
            getString(R.string.str_excel) + getString(R.string.str_comma_seperator) + getString(R.string.str_pdf)
        } else if (binding.chkExcel.isChecked) {
            getString(R.string.str_excel)
        } else {
            getString(R.string.str_pdf)
        }
        return exportText
    }

    /**
     * Works like buildExportTypeText: both boxes give withdraw, separator, deposit, and the else
     * branch assumes deposit is the one checked after validation.
     */
    private fun buildTransactionTypeText(): String {
        var typeText = ""
        typeText = if (binding.chkWithdraw.isChecked && binding.chkDeposit.isChecked) {
            getString(R.string.str_withdraw_in) + getString(R.string.str_comma_seperator) + getString(R.string.str_deposit_in)
        } else if (binding.chkWithdraw.isChecked) {
            getString(R.string.str_withdraw_in)
        } else {
            getString(R.string.str_deposit_in)
        }
        return typeText
    }

    /**
     * Returns 0, while the visible title is set by setTitle in onViewCreated.
     */
    override fun getTitleRes(): Int {
        return 0
    }


}
