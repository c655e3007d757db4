/*
 * Collects a date range and two pairs of filter checkboxes for a transaction report export,
 * validates them, and navigates to a submit screen with the choices serialized as JSON. Each date
 * field opens a Persian date picker, and the nested listener writes the picked date into both the
 * visible text and the fragment's calendar and text fields. The submit click reads those fields.
 * The button's enabled state is recomputed on every checkbox change and requires at least one box
 * from each pair. Submission also requires both dates present, with the from date on or before the
 * to date.
 */
package digital.neobank.features.accountTransactionReportExport

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import app.ui.binding.CheckBoxFormBinding
import digital.neobank.R
import android.content.res.ColorStateList
import digital.neobank.core.extentions.isDateOnOrBeforeDate
import digital.neobank.core.extentions.padTwoDigits
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.toDateString
import digital.neobank.core.util.datePicker.view.PersianDatePickerDialog
import digital.neobank.platform.BaseFragment
import calendar.DatePickerListener
import calendar.PersianCalendar

class TransactionReportExportRequestFragment :
    BaseFragment<AccountTransactionReportViewModel, CheckBoxFormBinding>() {

    private var themeId = 0
    /**
     * Set by DateSelectionListener together with the matching text field, so the non-null
     * assertions on submit hold once that text is non-empty.
     */
    var toDate: PersianCalendar? = null
    var fromDate: PersianCalendar? = null
    /**
     * Dates in request format, empty until picked; the submit check uses emptiness to detect a
     * missing date.
     */
    private var toDateText = ""
    private var fromDateText = ""

    override fun getLeftIconRes(): Int = themeId

    override fun getRightIconRes(): Int = R.drawable.ic_report_export

    override fun inflateBinding() = CheckBoxFormBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.transaction_report_export_title), Gravity.RIGHT, R.color.toolbar_color)


        // Clears only the first layout through the default argument. The to field below clears
        // both layouts, because the range error is shown on the first layout.
        binding.firstInputEditText.setOnClickListener {
            showDatePicker(true)
            showInputError(isError = false)
        }
        binding.secondInputEditText.setOnClickListener {
            showDatePicker(false)
            showInputError(binding.firstInputLayout, false)
            showInputError(binding.secondInputLayout, false)
        }

        // Both values come from navigation arguments. With no arguments accountNumber is null and
        // the submit button gets no click listener at all.
        val accountNumber = arguments?.let { TransactionReportExportRequestFragmentArgs.fromBundle(it).accountNo }
        val email = arguments?.let { TransactionReportExportRequestFragmentArgs.fromBundle(it).mail }

        accountNumber?.let { accountNo ->
            binding.button.setOnDebouncedClickListener {
                // A missing from date is reported first; the to field is flagged only when the
                // from date is present.
                if (fromDateText.isEmpty() || toDateText.isEmpty()) {
                    if (fromDateText.isEmpty()) {
                        showInputError(isError = true, message = getString(R.string.empty_date_error))
                    } else {
                        showInputError(
                                binding.secondInputLayout,
                                true,
                                getString(R.string.empty_date_error)
                        )
                    }
                } else if (!(fromDate!! isDateOnOrBeforeDate toDate!!)) {
                    // Reached only when both texts are set, so both calendars were set by the
                    // listener; the range error also goes on the first layout.
                    showInputError(isError = true, message = getString(R.string.invalid_date_range_error))
                } else {
                    val directions = TransactionReportExportRequestFragmentDirections.actionToSubmitFragment()
                    // Arguments are positional, with toDateText first and fromDateText second;
                    // this order must match ReportExportEmailDto's parameters. A null email
                    // becomes an empty string.
                    val dto = ReportExportEmailDto(
                            toDateText,
                            fromDateText,
                            buildStatusLabel(),
                            email ?: "",
                            buildTypeLabel(),
                            binding.firstCheckBox.isChecked,
                            binding.secondCheckBox.isChecked,
                            binding.thirdCheckBox.isChecked,
                            binding.fourthCheckBox.isChecked,
                            accountNo
                    )
                    // The DTO is passed to the next screen as a Gson JSON string rather than as an
                    // object.
                    val action = directions.setReportExportEmailDto(Gson().toJson(dto))
                    findNavController().navigate(action)
                }
            }
        }

        // Each of the four listeners re-evaluates isFilterSelected; first and second form one
        // pair, third and fourth the other.
        binding.firstCheckBox.setOnCheckedChangeListener { _, _ ->
            binding.button.setButtonEnabled(isFilterSelected())
        }
        binding.secondCheckBox.setOnCheckedChangeListener { _, _ ->
            binding.button.setButtonEnabled(isFilterSelected())
        }
        binding.fourthCheckBox.setOnCheckedChangeListener { _, _ ->
            binding.button.setButtonEnabled(isFilterSelected())
        }
        binding.thirdCheckBox.setOnCheckedChangeListener { _, _ ->
            binding.button.setButtonEnabled(isFilterSelected())
        }

    }

    /**
     * The right icon is the report-export drawable, and clicking it goes back.
     */
    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    /**
     * Clearing restores the primary stroke, black hint and no error text. Setting an error turns
     * the stroke and hint red and shows the message; with no message the error text is null.
     */
    fun showInputError(
            tvInput: TextInputLayout = binding.firstInputLayout,
            isError: Boolean,
            message: String? = null
    ) {
        if (!isError) {
            tvInput.boxStrokeColor = ContextCompat.getColor(requireContext(), R.color.primary)
            tvInput.hintTextColor = ColorStateList.valueOf(Color.BLACK)
            tvInput.errorIconDrawable = null
            tvInput.error = null
            tvInput.isErrorEnabled = false
        } else {
            tvInput.boxStrokeColor = ContextCompat.getColor(requireContext(), R.color.error)
            tvInput.hintTextColor = ColorStateList.valueOf(Color.RED)
            tvInput.errorIconDrawable = null
            tvInput.error = message
        }
        // Runs after either branch, so the icon nulled above is set again in both cases.
        tvInput.setErrorIconDrawable(R.drawable.ic_error_icon)
    }
    private fun showDatePicker(isFromDate: Boolean) {
        // Each tap builds a fresh dialog whose listener records which field it fills.
        PersianDatePickerDialog(activity)
                .setPositiveButtonText(getString(R.string.confirm))
                // The picker has no cancel button; back or an outside tap closes it.
                .setTitle("")
                // From 1300 up to this year (-1 stood for "this year", the picker's own last year).
                .setMinYear(1300)
                .setAccentColor(ContextCompat.getColor(requireContext(), R.color.primary))
                .setListener(DateSelectionListener(isFromDate, this))
                .show()
    }
    /**
     * A nested class given the fragment explicitly; it can still write the fragment's private text
     * fields.
     */
    class DateSelectionListener(private val isFromDate: Boolean,
                                private val fragment: TransactionReportExportRequestFragment): DatePickerListener {
        /**
         * For example, year 1402, month 3 and day 7 give an apiDate of 1402-03-07, while the field
         * shows toDateString's own format.
         */
        override fun onDateSelected(persianCalendar: PersianCalendar) {
            // Date as sent in the request: year-month-day with zero-padded month and day
            val apiDate =
                    "${persianCalendar.year}-${padTwoDigits(persianCalendar.month.toString())}-${
                        padTwoDigits(persianCalendar.day.toString())
                    }"
            // The calendar and its text are set in the same call, keeping them in step for the
            // submit checks.
            if (isFromDate) {
                fragment.binding.firstInputEditText.setText(persianCalendar.toDateString())
                fragment.fromDateText = apiDate
                fragment.fromDate = persianCalendar
            } else {
                fragment.binding.secondInputEditText.setText(persianCalendar.toDateString())
                fragment.toDateText = apiDate
                fragment.toDate = persianCalendar
            }
        }
        /**
         * Dismissing without a pick leaves any earlier values unchanged.
         */
        override fun onDismiss() {}
    }

    /**
     * For example, first and third checked gives true, while first and second with neither third
     * nor fourth gives false.
     */
    private fun isFilterSelected(): Boolean {
        val dateChecked = binding.firstCheckBox.isChecked || binding.secondCheckBox.isChecked
        val typeChecked = binding.thirdCheckBox.isChecked || binding.fourthCheckBox.isChecked
        return dateChecked && typeChecked
    }

    /**
     * Both boxes join the third and fourth titles with the separator. The else branch returns the
     * fourth title whenever the third box is unchecked.
     */
    private fun buildTypeLabel(): String = when {
        binding.thirdCheckBox.isChecked && binding.fourthCheckBox.isChecked ->
            "${getString(R.string.third_filter_title)}${getString(R.string.filter_title_separator)}${getString(R.string.fourth_filter_title)}"
        binding.thirdCheckBox.isChecked -> getString(R.string.third_filter_title)
        else -> getString(R.string.fourth_filter_title)
    }

    /**
     * When both boxes are checked, the second title comes before the first, the reverse of the
     * type label's order.
     */
    private fun buildStatusLabel(): String = when {
        binding.firstCheckBox.isChecked && binding.secondCheckBox.isChecked ->
            "${getString(R.string.second_filter_title)}${getString(R.string.filter_title_separator)}${getString(R.string.first_filter_title)}"
        binding.firstCheckBox.isChecked -> getString(R.string.first_filter_title)
        else -> getString(R.string.second_filter_title)
    }

    /**
     * Compares year, month and day one by one and throws if either date is still null.
     */
    private fun areDatesSame(): Boolean =
        toDate!!.year == fromDate!!.year
                && toDate!!.month == fromDate!!.month
                && toDate!!.day == fromDate!!.day

}
