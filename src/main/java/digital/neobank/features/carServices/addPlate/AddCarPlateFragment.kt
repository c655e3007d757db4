/*
 * Collects a vehicle plate in four input fields plus an optional name, and sends it to the view
 * model as a new user vehicle. onCreate asks the view model for plate letters for the selected
 * vehicle type, and loadPlateAlphabets stores each emitted list. setupPlateFields wires focus,
 * text and key listeners so focus moves forward and backward between fields as digits are typed or
 * deleted. The letter field opens a picker dialog, which sets selectedPlateCode and may show
 * imgMiddlePlate instead of a letter. Every edit re-checks the submit button, and the first submit
 * starts collecting vehicleEventsFlow, which navigates away on each event.
 */
package digital.neobank.features.carServices.addPlate

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import digital.neobank.databinding.AddCarPlateBinding
import digital.neobank.databinding.PlateLetterDialogBinding
import digital.neobank.R
import digital.neobank.core.extentions.getNormalizedText
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.updateBoxStrokeColor
import digital.neobank.core.util.collectOnLifecycle
import digital.neobank.features.carServices.CarServicesViewModel
import digital.neobank.features.carServices.CreateUserVehicleRequest
import digital.neobank.features.carServices.GetPlateAlphabetsResponseItem
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import digital.neobank.platform.custom_views.alphabetPicker.PlateLetterItem

class AddCarPlateFragment: BaseFragment<CarServicesViewModel, AddCarPlateBinding>() {

    /**
     * The letter dialog currently shown, or null. Its dismiss listener and onDestroyView both
     * clear it, so no dialog stays attached to a destroyed view.
     */
    private var plateLetterDialog: AlertDialog? = null
    /**
     * Stays empty until plateEventsFlow emits. While it is empty, the letter field behaves as an
     * ordinary text field: the focus and touch handlers skip the dialog.
     */
    private var plateAlphabets: List<GetPlateAlphabetsResponseItem> = emptyList()
    /**
     * Overlay drawable that setupPlateFields loads. It stays null until then, and
     * setFieldBackground skips layering while it is null.
     */
    private var defaultFieldBackground: Drawable? = null
    /**
     * Id of the letter chosen in the dialog, which becomes "" when the item has no id.
     * updateSubmitButtonState keeps the button disabled while this is null.
     */
    private var selectedPlateCode: String? = null
    /**
     * Makes buildAndSubmitVehicle start collecting vehicleEventsFlow only once per view.
     * onDestroyView resets it so a recreated view subscribes again.
     */
    private var isCollectingVehicleEvents = false

    /**
     * The letters are requested here rather than in onViewCreated, so they load once per fragment
     * instance and not again each time the view is recreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadSelectedVehicleType()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        plateLetterDialog?.dismiss()
        plateLetterDialog = null
        isCollectingVehicleEvents = false
    }

    /**
     * Runs on every resume, but it only queues the keyboard when the first digits field is still
     * empty.
     */
    override fun onResume() {
        super.onResume()
        showKeyboardIfEmpty()
    }

    override fun inflateBinding(): AddCarPlateBinding = AddCarPlateBinding.inflate(layoutInflater)

    /**
     * setupPlateFields must run before any text is entered, because the per-field watchers it
     * attaches drive focus movement and the submit button state.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(
            getString(R.string.register_plate),
            Gravity.RIGHT,
            R.color.toolbar_color,
        )

        setupPlateFields()
        loadPlateAlphabets()
        bindVehicleHeader()
        setupPlateNameWatcher()
    }

    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int = R.drawable.ic_close

    override fun handleRightClick() {
        findNavController().popBackStack()
    }

    /**
     * Only collects results; loadSelectedVehicleType starts the request. Each emission replaces
     * the whole list.
     */
    private fun loadPlateAlphabets() {
        collectOnLifecycle(viewModel.plateEventsFlow) { response ->
            plateAlphabets = response
        }
    }

    /**
     * The letter field's touch listener consumes the touch without calling performClick, which is
     * the lint rule suppressed here.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupPlateFields() {
        val form = binding.includedLayout

        // Overlay layered on top of a focused field's background
        defaultFieldBackground = ContextCompat.getDrawable(requireContext(), R.drawable.bg_plate_field_focus)

        // کپی از بک‌گراند هر فیلد قبل از تغییر
        val bgLeft = form.etLeftPlate.background?.constantState?.newDrawable()?.mutate()
        // Each field gets its own mutated copy, so layering on focus does not change drawable
        // state shared with the other fields.
        val bgFirst = form.etMiddlePlatePartOne.background?.constantState?.newDrawable()?.mutate()
        val bgSecond = form.etMiddlePlatePartTwo.background?.constantState?.newDrawable()?.mutate()
        val bgThird = form.etRightPlate.background?.constantState?.newDrawable()?.mutate()

        // On focus gain a field gets the overlay layered over its copied background; on focus loss
        // it gets the copy back.
        form.etLeftPlate.setOnFocusChangeListener { view, hasFocus ->
            setFieldBackground(view as EditText, hasFocus, bgLeft)
        }
        form.etMiddlePlatePartOne.setOnFocusChangeListener { view, hasFocus ->
            val field = view as EditText
            setFieldBackground(field, hasFocus, bgFirst)
            // The plate letter is picked from a dialog instead of the keyboard
            if (hasFocus && plateAlphabets.isNotEmpty()) {
                hideKeyboard(view)
                showPlateLetterDialog(field)
            }
        }
        // Clicks only move focus. Opening the dialog is left to the focus listener above.
        form.etMiddlePlatePartOne.setOnClickListener {
            if (plateAlphabets.isNotEmpty()) {
                form.etMiddlePlatePartOne.requestFocus()
            }
        }
        // Returning true consumes the touch, so the field neither places a cursor nor raises the
        // keyboard; the focus change opens the dialog instead. Once the list is empty it returns
        // false and the touch is handled normally.
        form.etMiddlePlatePartOne.setOnTouchListener { view, _ ->
            if (plateAlphabets.isNotEmpty()) {
                view.requestFocus()
                hideKeyboard(view)
                true
            } else {
                false
            }
        }
        form.etMiddlePlatePartTwo.setOnFocusChangeListener { view, hasFocus ->
            setFieldBackground(view as EditText, hasFocus, bgSecond)
        }
        form.etRightPlate.setOnFocusChangeListener { view, hasFocus ->
            setFieldBackground(view as EditText, hasFocus, bgThird)
        }

        // Left digits, plate letter, middle digits and region code, in typing order
        attachPlateFieldWatchers(
            current = form.etLeftPlate,
            nextField = form.etMiddlePlatePartOne,
            maxLength = 2,
            previousExtra = form.etMiddlePlatePartOne,
        )
        // The letter field holds one character, so a typed letter moves focus to the middle
        // digits, and clearing it moves back to the left digits.
        attachPlateFieldWatchers(
            current = form.etMiddlePlatePartOne,
            previousField = form.etLeftPlate,
            nextField = form.etMiddlePlatePartTwo,
            maxLength = 1,
        )
        // allowEmptyBackspace stops the keyboard from being requested when clearing this field
        // moves focus back. With previousExtra set, going back skips the letter field whenever a
        // letter or the image is present.
        attachPlateFieldWatchers(
            current = form.etMiddlePlatePartTwo,
            previousField = form.etMiddlePlatePartOne,
            nextField = form.etRightPlate,
            allowEmptyBackspace = true,
            maxLength = 3,
            previousExtra = form.etMiddlePlatePartOne,
        )
        // The last field has no next field, so once it is full the watcher sends focus to the
        // plate name instead.
        attachPlateFieldWatchers(
            current = form.etRightPlate,
            previousField = form.etMiddlePlatePartTwo,
            nextField = null,
            maxLength = 2,
        )
    }

    /**
     * The TextWatcher reacts to content changes: it advances focus when a field fills up and steps
     * back when a field is emptied. The key listener covers what the watcher cannot see: Delete on
     * an already empty field, and a digit pressed in a full field, which is carried over to the
     * next field.
     */
    private fun attachPlateFieldWatchers(
        current: EditText,
        previousField: EditText? = null,
        nextField: EditText?,
        allowEmptyBackspace: Boolean = false,
        maxLength: Int,
        previousExtra: EditText? = null,
    ) {
        // Kept per field inside the closure and refreshed in beforeTextChanged, so
        // afterTextChanged can tell when the length crosses maxLength or drops to zero.
        var previousLength = current.text?.length ?: 0
        current.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                    previousLength = s?.length ?: 0
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {}

                override fun afterTextChanged(s: Editable?) {
                    // For the left field (max 2), typing "1" then "2" gives previousLength 1 and
                    // length 2, which advances focus. A later change that leaves the length at 2
                    // does not advance again, because previousLength is already 2.
                    val length = s?.toString().orEmpty().length
                    // The image is shown only after a letter item flagged isMaloolin is picked in
                    // the dialog.
                    val isIranActive = binding.includedLayout.imgMiddlePlate.isVisible
                    when {
                        length == maxLength && previousLength < maxLength && nextField != null -> {
                            val target = resolveForwardField(nextField, previousExtra, isIranActive)
                            focusFieldAndShowKeyboard(target)
                        }

                        // Fires when the last character is deleted. The keyboard is requested only
                        // for fields without allowEmptyBackspace.
                        length == 0 && previousLength > 0 && previousField != null -> {
                            val target = resolveBackwardField(previousField, previousExtra, isIranActive)
                            focusFieldAndShowKeyboard(target, requestKeyboard = !allowEmptyBackspace)
                        }

                        nextField == null && length == maxLength -> binding.etPlateName.requestFocus()
                    }
                    // Runs after every change in any plate field, whichever branch was taken
                    // above.
                    updateSubmitButtonState()
                }
            },
        )
        current.setOnKeyListener { _, keyCode, event ->
            if (event.action != KeyEvent.ACTION_DOWN) return@setOnKeyListener false
            val isIranActive = binding.includedLayout.imgMiddlePlate.isVisible
            val nextFocusField = nextField
            when {
                // Deleting in an empty field changes no text, so the watcher stays silent; this
                // branch moves focus back. When the previous field is the letter field and it
                // holds non-blank text, focus jumps on to the left digits.
                keyCode == KeyEvent.KEYCODE_DEL && previousField != null && (current.text?.isEmpty() == true) -> {
                    var target = previousField
                    if (previousExtra != null && previousField == previousExtra &&
                        !previousExtra.text?.toString()?.trim().isNullOrEmpty()
                    ) {
                        target = resolveBackwardField(previousField, previousExtra, isIranActive)
                    }
                    focusFieldAndShowKeyboard(target)
                    true
                }
                // Example: the left field holds "12", a letter is set and 3 is pressed. The target
                // resolves to the middle digits, "3" is appended there if it has room, and focus
                // follows.
                nextFocusField != null && (current.text?.length ?: 0) >= maxLength -> {
                    val digit = keyCodeToDigit(keyCode)
                    if (digit != null) {
                        val target = resolveForwardField(nextFocusField, previousExtra, isIranActive)
                        if ((target.text?.length ?: 0) < getMaxLengthFor(target)) {
                            target.append(digit)
                        }
                        focusFieldAndShowKeyboard(target)
                        true
                    } else {
                        false
                    }
                }
                else -> false
            }
        }
    }

    /**
     * Caps used only when a carried-over digit is appended: 2 for the outer fields, 3 for both
     * middle fields, and no limit for any other field.
     */
    private fun getMaxLengthFor(field: EditText): Int =
        when (field) {
            binding.includedLayout.etLeftPlate -> 2
            binding.includedLayout.etMiddlePlatePartOne -> 3
            binding.includedLayout.etMiddlePlatePartTwo -> 3
            binding.includedLayout.etRightPlate -> 2
            else -> Int.MAX_VALUE
        }

    /**
     * Decides where focus goes after a field fills. If next is not the letter field given as
     * previousExtra, next is returned. If neither a letter nor the image is set, the letter field
     * is returned so its dialog opens. Otherwise the letter field is skipped for the middle
     * digits.
     */
    private fun resolveForwardField(
        next: EditText,
        previousExtra: EditText?,
        isIranActive: Boolean,
    ): EditText {
        if (previousExtra == null || next !== previousExtra) return next
        if (!isIranActive && previousExtra.text?.toString()?.trim().isNullOrEmpty()) return next
        return if (previousExtra == binding.includedLayout.etMiddlePlatePartOne) {
            binding.includedLayout.etMiddlePlatePartTwo
        } else {
            next
        }
    }

    /**
     * Mirror of resolveForwardField for moving back. The letter field is skipped for the left
     * digits once a letter is set or the image is showing.
     */
    private fun resolveBackwardField(
        previousField: EditText,
        previousExtra: EditText?,
        isIranActive: Boolean,
    ): EditText {
        if (previousExtra == null || previousField !== previousExtra) return previousField
        if (!isIranActive && previousExtra.text?.toString()?.trim().isNullOrEmpty()) return previousField
        return if (previousExtra == binding.includedLayout.etMiddlePlatePartOne) {
            binding.includedLayout.etLeftPlate
        } else {
            previousField
        }
    }

    /**
     * The cursor is put at the end so further typing appends. Most callers keep the default and do
     * not request the keyboard.
     */
    private fun focusFieldAndShowKeyboard(field: EditText, requestKeyboard: Boolean = false) {
        field.requestFocus()
        field.setSelection(field.text?.length ?: 0)
        if (requestKeyboard) {
            showKeyboard(field, requireContext())
        }
    }

    /**
     * The digit key codes are consecutive, so subtracting the base gives the digit: KEYCODE_7
     * minus KEYCODE_0 is 7, giving "7". The numpad range works the same way, and any other key
     * gives null.
     */
    private fun keyCodeToDigit(keyCode: Int): String? =
        when (keyCode) {
            in KeyEvent.KEYCODE_0..KeyEvent.KEYCODE_9 -> (keyCode - KeyEvent.KEYCODE_0).toString()
            in KeyEvent.KEYCODE_NUMPAD_0..KeyEvent.KEYCODE_NUMPAD_9 -> (keyCode - KeyEvent.KEYCODE_NUMPAD_0).toString()
            else -> null
        }

    /**
     * Runs in lifecycleScope, so the delayed keyboard request is cancelled if the fragment is
     * destroyed before 250 ms pass.
     */
    private fun showKeyboardIfEmpty() {
        val form = binding.includedLayout
        val firstField = form.etLeftPlate
        if (firstField.getNormalizedText().isEmpty()) {
            lifecycleScope.launch {
                delay(250)
                showKeyboard(firstField, firstField.context)
            }
        }
    }

    /**
     * Example: 23 characters show "23/20", reveal the limit warning, switch the counter and box
     * stroke to the error colour, and disable the submit button. The counter counts raw text,
     * while updateSubmitButtonState measures the normalized text.
     */
    private fun setupPlateNameWatcher() {
        binding.etPlateName.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) = Unit

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) = Unit

                override fun afterTextChanged(s: Editable?) {
                    val length = s.toString().length
                    binding.labelOne.text = "$length/20"
                    val invalidFormat = s.toString().length > 20
                    binding.tvLimitMessage.setVisible(invalidFormat)
                    binding.imgLimitMessage.setVisible(invalidFormat)
                    binding.labelOne.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            if (invalidFormat) R.color.plate_name_error else R.color.plate_name_counter,
                        ),
                    )
                    binding.inputLayout.updateBoxStrokeColor(invalidFormat)
                    updateSubmitButtonState()
                }
            },
        )
    }

    private fun showPlateLetterDialog(plateField: EditText) {
        // Close existing dialog if showing
        plateLetterDialog?.dismiss()

        // Items without a viewOrder sort as 0.
        val alphabets = plateAlphabets.sortedBy { it.viewOrder ?: 0 }
        val rawValue = plateField.text?.toString().orEmpty()
        val currentTitle =
            when {
                // A field whose text is a single blank character preselects the first isMaloolin
                // item; otherwise the item whose title equals the text is preselected.
                rawValue.trim().isEmpty() && plateField.text?.length == 1 -> alphabets.firstOrNull { it.isMaloolin == true }?.title
                rawValue.isNotEmpty() -> alphabets.firstOrNull { it.title == rawValue }?.title
                else -> null
            }
        val dialogTitle = getString(R.string.select_plate_character)
        val dialogBuilder = AlertDialog.Builder(requireContext(), R.style.BottomSheetDialogTheme)

        val dialogBinding = PlateLetterDialogBinding.inflate(LayoutInflater.from(requireContext()))

        dialogBuilder.setView(dialogBinding.root)
        // Not cancelable, so only the two buttons close it.
        dialogBuilder.setCancelable(false)

        dialogBinding.footerText.text = dialogTitle

        // Convert GetPlateAlphabetsResponseItem to PlateLetterItem
        val plateLetterItems =
            alphabets.map { model ->
                PlateLetterItem(
                    value = model.title.orEmpty(),
                    isMaloolin = model.isMaloolin == true,
                    id = model.id,
                )
            }

        dialogBinding.alphabetPicker.setPlateLetterItems(plateLetterItems)

        var selectedItem: PlateLetterItem? = null
        // If the current title is null or matches no item, indexOfFirst gives -1, which takeIf
        // drops, so the picker starts at index 0.
        val initialIndex =
            currentTitle
                ?.let { title ->
                    plateLetterItems.indexOfFirst { it.value == title }
                }?.takeIf { it >= 0 } ?: 0

        val btnSubmit = dialogBinding.btnSelectCardItems

        // Guards the indexing below. With no items, selectedItem stays null and the submit button
        // does nothing.
        if (plateLetterItems.isNotEmpty()) {
            dialogBinding.alphabetPicker.setSelectedIndex(initialIndex)
            selectedItem = plateLetterItems[initialIndex]
            btnSubmit.setEnabledSelected(true)
        }

        dialogBinding.alphabetPicker.setOnItemSelectedListener { index ->
            selectedItem = plateLetterItems[index]
            dialogBinding.btnSelectCardItems.setEnabledSelected(true)
        }

        btnSubmit.setOnDebouncedClickListener {
            selectedItem?.let { item ->
                val (letter, isMaloolin, alphabetId) = Triple(item.value, item.isMaloolin, item.id ?: "")
                selectedPlateCode = alphabetId

                // The code and image visibility are set before setText, so the watcher's
                // updateSubmitButtonState already sees them. With the image shown, an empty letter
                // field is accepted.
                if (isMaloolin) {
                    binding.includedLayout.imgMiddlePlate.setVisible(true)
                    plateField.setText("")
                    plateField.hint = ""
                } else {
                    binding.includedLayout.imgMiddlePlate.setVisible(false)
                    plateField.setText(letter)
                    plateField.setSelection(letter.length)
                    // Show keyboard when a regular letter is picked
                    showKeyboard(plateField, requireContext())
                }
                // Dismissing also fires the dismiss listener, which clears plateLetterDialog.
                plateLetterDialog?.dismiss()

                // Move focus to the middle digits
                binding.includedLayout.etMiddlePlatePartTwo.requestFocus()
            }
        }

        // Clearing focus means the next tap counts as a new focus gain, which reopens the dialog
        // through the focus listener.
        dialogBinding.btnCancel.setOnDebouncedClickListener {
            plateLetterDialog?.dismiss()
            plateField.clearFocus()
        }

        plateLetterDialog = dialogBuilder.create()

        plateLetterDialog?.window?.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        plateLetterDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Clearing the reference here makes later dismiss calls on plateLetterDialog do nothing.
        plateLetterDialog?.setOnDismissListener { plateLetterDialog = null }
        plateLetterDialog?.show()
    }

    /**
     * When focusBackground is null, the field ends up with no background, whether or not it has
     * focus.
     */
    private fun setFieldBackground(
        field: EditText,
        hasFocus: Boolean,
        focusBackground: Drawable?,
    ) {
        val overlay = defaultFieldBackground
        field.background =
            if (hasFocus && focusBackground != null && overlay != null) {
                // Create layer with both backgrounds
                val defaultBg =
                    overlay.constantState?.newDrawable()?.mutate()
                // LayerDrawable draws its layers in array order, so the fresh copy of the overlay
                // is drawn above the field's own background.
                LayerDrawable(arrayOf(focusBackground, defaultBg))
            } else {
                focusBackground
            }
    }

    /**
     * Example: left "12", image shown, middle "345", right "67", empty name and a code set gives
     * enabled. Without the image, the letter field must hold exactly 1 or 3 characters.
     */
    private fun updateSubmitButtonState() {
        val form = binding.includedLayout

        val enabled =
            binding.etPlateName.getNormalizedText().length <= 20 &&
                form.etLeftPlate.getNormalizedText().length == 2 &&
                selectedPlateCode != null &&
                (form.imgMiddlePlate.isVisible || form.etMiddlePlatePartOne.getNormalizedText().length.let { it == 1 || it == 3 }) &&
                form.etMiddlePlatePartTwo.getNormalizedText().length == 3 &&
                form.etRightPlate.getNormalizedText().length == 2

        binding.btnAddPlate.setButtonEnabled(enabled)
    }

    /**
     * When there is no selected type or it has no id, nothing is requested, plateAlphabets stays
     * empty and the letter field stays plain text input.
     */
    private fun loadSelectedVehicleType() {
        val selectedType = viewModel.selectedVehicleType
        selectedType?.id?.let { typeId ->
            viewModel.loadPlateAlphabets(typeId)
        }
    }

    /**
     * The title falls back to an empty string when no type is selected. The submit click does not
     * read the letter field's text; the letter is sent as selectedPlateCode.
     */
    private fun bindVehicleHeader() {
        val selectedType = viewModel.selectedVehicleType
        val vehicleTitle = selectedType?.title.orEmpty()

        val labelText = getString(R.string.your_vehicle_registered_as_s, vehicleTitle)
        binding.labelThree.text = labelText
        binding.inputLayout.hint = getString(R.string.enter_your_vehicle_number_label_s, vehicleTitle)

        binding.btnAddPlate.setOnDebouncedClickListener {
            val includedLayout = binding.includedLayout
            buildAndSubmitVehicle(
                plateName = binding.etPlateName.text?.toString(),
                leftPart = includedLayout.etLeftPlate.text?.toString(),
                middlePart = includedLayout.etMiddlePlatePartTwo.text?.toString(),
                rightPart = includedLayout.etRightPlate.text?.toString(),
            )
        }
    }

    /**
     * Each press sends a new request. The arguments are positional, in the order: code, left,
     * middle, right, name, type id.
     */
    private fun buildAndSubmitVehicle(
        plateName: String?,
        leftPart: String?,
        middlePart: String?,
        rightPart: String?,
    ) {
        val request =
            CreateUserVehicleRequest(
                selectedPlateCode,
                leftPart,
                middlePart,
                rightPart,
                plateName,
                viewModel.selectedVehicleType?.id,
            )
        viewModel.createUserVehicle(request)
        // Collection starts only on the first press, and every later event from the same collector
        // navigates to the types screen.
        if (isCollectingVehicleEvents) return
        isCollectingVehicleEvents = true
        collectOnLifecycle(viewModel.vehicleEventsFlow) { _ ->
            findNavController().navigateSafely(
                AddCarPlateFragmentDirections.actionAddCarPlateToTypes(),
            )
        }
    }
}
