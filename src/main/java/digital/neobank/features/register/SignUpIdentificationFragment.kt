/*
 * Collects a national code and a Persian-calendar birth date during registration, keeps the submit
 * button in step with their validity and sends them for identification. validateForm is the
 * central check: it runs on resume, on focus change and after a date is picked, and it enables the
 * button only when the code passes isValidNationalCode and the date field is filled. The date
 * picker writes a display string into the second input and a hyphenated date into the view model.
 * When identificationResult emits, the national code is stored and navigation moves to the next
 * step.
 */
package digital.neobank.features.register

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import digital.neobank.core.extentions.getNormalizedText
import digital.neobank.core.extentions.isValidNationalCode
import digital.neobank.core.extentions.padTwoDigits
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setOnDebouncedClickListener
import calendar.DatePickerListener
import calendar.PersianCalendar
import persiandate.PersianDateAdapter
import digital.neobank.core.util.datePicker.view.PersianDatePickerDialog
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment
import app.ui.binding.ScrollInputFormBinding
import digital.neobank.R

class SignUpIdentificationFragment : BaseFragment<RegisterViewModel, ScrollInputFormBinding>() {

    /**
     * Used as the left toolbar icon. subtitleRes stays 0 for the right icon, and a right click
     * does nothing.
     */
    private val titleRes = R.drawable.ic_toolbar_left
    private var subtitleRes = 0
    val nationalCodeMaxLength = 10  // National code length
    /**
     * When this is set, the picker reopens on the previous choice.
     */
    var selectedDate: PersianCalendar? = null  // Stores selected birth date

    override fun getLeftIconRes() = titleRes
    override fun getRightIconRes() = subtitleRes

    override fun handleLeftClick() {
        Navigation.findNavController(requireView())
            .navigate(R.id.actionToPreviousStep)
    }

    override fun onResume() {
        super.onResume()
        // Re-validate form when returning to screen
        validateForm()
    }

    override fun inflateBinding(): ScrollInputFormBinding {
        return ScrollInputFormBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title = getString(R.string.identification_title)
        setToolbar(title)

        setupEmptyState()
        setupNationalCodeField(view)
        // Kotlin concatenation inserts the text null here if the phone number has no value.
        binding.footerText.text = "کد ملی و تاریخ تولد باید متعلق به مالک شماره تلفن همراه  " +viewModel.phoneNumberLiveData.value + "  باشد."

        setupBirthDatePicker()

        // The national code is read from the input when the result arrives, not when the user
        // submits.
        viewModel.identificationResult.observe(viewLifecycleOwner, Observer {
            viewModel.setNationalId(binding.firstInput.getNormalizedText())
            Navigation.findNavController(view).navigate(R.id.actionToNextStep)
        })

        // The listener fires on both gaining and losing focus. Because the error is cleared right
        // after validateForm, a focus change updates only the button.
        binding.firstInput.setOnFocusChangeListener { _, _ ->
            validateForm()
            setBirthDateError(false)
        }

        binding.submitButton.setOnDebouncedClickListener { submitRequest() }
    }

    override fun handleRightClick() {}

    private fun setupNationalCodeField(view: View) {
        // The root view takes focus so that it receives the back key
        with(view) {
            isFocusableInTouchMode = true
            requestFocus()
            setOnKeyListener { _, keyCode, _ ->
                when (keyCode) {
                    // The back key is consumed and goes to the main page rather than the previous
                    // step. Other keys fall through.
                    KeyEvent.KEYCODE_BACK -> {
                        NavHostFragment.findNavController(this@SignUpIdentificationFragment)
                            .navigateSafely(R.id.mainPageAction)
                        true
                    }
                    else -> false
                }
            }
        }
    }

    private fun validateNationalCode(): Boolean {
        with(binding.firstInput) {
            // A failing code shows the error only at full length: 9 digits return false silently,
            // while 10 invalid digits show the message.
            return when {
                (!getNormalizedText().isValidNationalCode())  -> {
                    if (getNormalizedText().length == nationalCodeMaxLength) setBirthDateError()
                    false
                }
                else -> {
                    setBirthDateError(false)
                    true
                }
            }
        }
    }

    /**
     * Validate form and enable/disable submit button accordingly
     *
     * @return true if a valid national code is entered and a birth date is chosen
     *
     */
    private fun validateForm(): Boolean {
        with(binding.firstInput) {
            if (getNormalizedText().length == 0) {
                // Reset to default state when field is empty
                with(binding.layoutOne) {
                    helperText = null
                    setBoxStrokeColor(this@SignUpIdentificationFragment.resources.getColor(R.color.colorOutline))
                    setHintTextColor(ColorStateList.valueOf(this@SignUpIdentificationFragment.resources.getColor(R.color.colorOutline)))
                }
            }

            // The length check comes first, so an empty field never reaches validateNationalCode.
            // A valid code still yields false while the date field is empty.
            val isValid = getNormalizedText().length > 0 && validateNationalCode() && binding.secondInput.text!!.isNotEmpty()

            with(binding.submitButton) { setButtonEnabled(isValid) }

            return isValid

        }
    }

    private fun setupEmptyState() {
    }

    private fun setupBirthDatePicker() {
        binding.secondInput.setOnDebouncedClickListener {
            createDatePicker()
        }
    }

    /**
     * Handle birth date input field click event
     */
    private fun createDatePicker() {
        val pDate = PersianDateAdapter()
        // The latest year the picker allows is the current Persian year minus 17, and the earliest
        // is 1300.
        val pickerDialog = PersianDatePickerDialog(activity)
            .setTitle(getString(R.string.choose_date))
            .setPositiveButtonText(getString(R.string.done))
            .setDescription("")
            .setShowTodayButton(true)
            .setMaxYear(pDate.year-17)
            .setMinYear(1300)
            .setAccentColor(ContextCompat.getColor(requireContext(), R.color.colorOutline))
            .setListener(object : DatePickerListener {
                override fun onDateSelected(persianCalendar: PersianCalendar) {
                    selectedDate = persianCalendar
                    // For example, day 3 of a month in 1370 displays as "3 <month name>  1370".
                    // The saved value instead joins the year, the padTwoDigits month and the
                    // padTwoDigits day with hyphens.
                    binding.secondInput.setText("${persianCalendar.getDay()} ${persianCalendar.getMonthName()}  ${persianCalendar.getYear()}")

                    viewModel.saveDate("${persianCalendar.getYear()}-${padTwoDigits(persianCalendar.getMonth().toString())}-${padTwoDigits(persianCalendar.getDay().toString())}")
                    validateForm()

                    with(binding.firstInput) {
                        // validateForm flags only full-length codes, so any other non-empty
                        // length, such as 7 digits, is flagged here once a date is chosen.
                        if (getNormalizedText().length != nationalCodeMaxLength && getNormalizedText().length > 0) {
                            setBirthDateError(true)
                        }
                    }
                }

                // Closing the picker without choosing a date applies the same error for partial
                // codes.
                override fun onDismiss() {
                    with(binding.firstInput) {
                        if (getNormalizedText().length != nationalCodeMaxLength && getNormalizedText().length > 0) {
                            setBirthDateError(true)
                        }
                    }
                }
            })

        selectedDate?.let {
            pickerDialog.setDate(it)
        }

        pickerDialog.show()
    }

    /**
     * Shows or clears the national code error on its input layout
     *
     * @param isError true to show error, false to hide
     */
    private fun setBirthDateError(isError: Boolean = true) {
        // Clearing the error restores colorOutline, which matches the empty-field reset in
        // validateForm.
        if (isError) {
            with(binding.layoutOne) {
                helperText = getString(R.string.errorNationalCode)
                setBoxStrokeColor(this@SignUpIdentificationFragment.resources.getColor(R.color.colorError))
                setHintTextColor(ColorStateList.valueOf(this@SignUpIdentificationFragment.resources.getColor(R.color.colorError)))
            }
        } else {
            with(binding.layoutOne) {
                helperText = null
                setBoxStrokeColor(this@SignUpIdentificationFragment.resources.getColor(R.color.colorOutline))
                setHintTextColor(ColorStateList.valueOf(this@SignUpIdentificationFragment.resources.getColor(R.color.colorOutline)))
            }
        }
    }

    /**
     * Submit identity verification request when the form is valid
     */
    private fun submitRequest() {
        // The form is checked again before sending. If dateLiveData has no value, an empty string
        // is sent as the date.
        if (validateForm()) {
            with(viewModel) {
                identify(
                    IdentificationRequestDto(
                        binding.firstInput.getNormalizedText(),
                        viewModel.dateLiveData.value ?: "",
                    ),
                )
            }
        }
    }
}
