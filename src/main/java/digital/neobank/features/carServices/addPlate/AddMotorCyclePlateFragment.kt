/*
 * Lets the user enter a motorcycle plate as a 3-character field and a 5-character field, plus a
 * name of up to 20 characters, and submit it as a new user vehicle. Watchers on the two plate
 * fields move focus between them and on to the name field, and every edit re-runs
 * updateSubmitState, which enables submit only when both plate parts are full and the name fits.
 * Submitting sends a CreateUserVehicleRequest through the shared CarServicesViewModel. It then
 * starts, at most once per view lifecycle, a collector on vehicleEventsFlow that navigates to the
 * types screen.
 */
package digital.neobank.features.carServices.addPlate

import digital.neobank.R

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.ui.binding.InputFormBinding3
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.getNormalizedText
import digital.neobank.core.extentions.updateBoxStrokeColor
import digital.neobank.features.carServices.CarServicesViewModel
import digital.neobank.features.carServices.CreateUserVehicleRequest
import digital.neobank.core.util.collectOnLifecycle
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AddMotorCyclePlateFragment :
    BaseFragment<CarServicesViewModel,
            InputFormBinding3>() {

    override fun getRightIconRes() = R.drawable.toolbar_right_icon

    override fun getLeftIconRes(): Int = 0

    override fun inflateBinding() = InputFormBinding3.inflate(layoutInflater)

    /**
     * Runs on every resume, so the keyboard reopens on the first plate field whenever that field
     * is still empty.
     */
    override fun onResume() {
        super.onResume()
        showKeyboardIfEmpty()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.addMotorCyclePlateTitle), Gravity.RIGHT, R.color.toolbarColor)

        // setupPlateFields must run first because it assigns errorDrawable, which the focus
        // listeners read in setPlateBackground.
        setupPlateFields()
        setupPlateNameWatcher()
        setupSubmitButton()
    }

    // --- Validation ---
    private fun updateSubmitState() {
        // Uses the normalized name length, while the on-screen counter uses the raw text length.
        val plateName = binding.inputField.getNormalizedText().length
        // For example "123" and "45678" count as complete, but "12" and "45678" leave submit
        // disabled.
        val isPlateCompletelyFilled = binding.innerBinding.firstEditText.getNormalizedText().length == 3 && binding.innerBinding.secondEditText.getNormalizedText().length == 5
        // An empty name has length 0, so it passes; only the two plate parts are required.
        val isValid = plateName <= 20 && isPlateCompletelyFilled
        binding.submitButton.setEnabledSelected(isValid)
    }

    private fun setupSubmitButton() {
        binding.submitButton.setOnDebouncedClickListener(action = {
            buildAndSubmitVehicle()
        })
    }

    override fun handleRightClick() {
        findNavController().navigateUp()
    }

    // --- PlateName Watcher ---
    private fun setupPlateNameWatcher() {


        binding.inputField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.inputField.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                    // With 21 characters the hint reads "21/20", turns to the limit colour, and
                    // shows the error text, icon and error stroke; updateSubmitState then disables
                    // submit.
                    override fun afterTextChanged(s: Editable?) {
                        val text = s.toString()
                        val length = text.length
                        binding.hintText.text = "$length/20"
                        val isOverLimit = length > 20
                        binding.errorText.setVisible(isOverLimit)
                        binding.iconView.setVisible(isOverLimit)
                        binding.hintText.setTextColor(ContextCompat.getColor(requireContext(), if (isOverLimit) R.color.limitErrorColor else R.color.counterTextColor))
                        binding.inputLayout.updateBoxStrokeColor(isOverLimit)
                        updateSubmitState()
                    }
                })



            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    // --- Plate Fields Logic ---
    @SuppressLint("ClickableViewAccessibility")
    private fun setupPlateFields() {
        val inner = binding.innerBinding
        errorDrawable =
            ContextCompat.getDrawable(requireContext(), R.drawable.plate_focus_border)

        // Each field's starting background is copied and mutated once here. Focus changes then
        // swap between this copy and a layered version without altering the drawable the field
        // started with.
        val left3Bg =
            inner.firstEditText.background?.constantState?.newDrawable()?.mutate()
        val main5Bg =
            inner.secondEditText.background?.constantState?.newDrawable()?.mutate()

        inner.firstEditText.onFocusChangeListener = View.OnFocusChangeListener { v, has ->
            setPlateBackground(v as EditText, has, left3Bg)

        }
        inner.secondEditText.onFocusChangeListener = View.OnFocusChangeListener { v, has ->
            setPlateBackground(v as EditText, has, main5Bg)

        }

        // Chains the fields: the 3-character field advances to the 5-character one, and the
        // 5-character field falls back to the 3-character one when emptied.
        addPlateWatcher(inner.firstEditText, null, inner.secondEditText, 3)
        addPlateWatcher(inner.secondEditText, inner.firstEditText, null, 5)


    }

    private fun addPlateWatcher(
        editText: EditText,
        previousField: EditText?,
        nextField: EditText?,
        maxLength: Int
    ) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val input = s?.toString() ?: ""
                val len = input.length
                // Overflow case: typing a fourth character into the first field ("1234") inserts
                // "4" at the start of the second field and trims the first back to "123". Focus
                // then moves to the second field with the cursor at its end. The insert also fires
                // the second field's own watcher.
                if (len >= maxLength && nextField != null) {
                    if (len > maxLength) {
                        nextField.text.insert(0, input.last().toString())
                        editText.editableText?.delete(editText.text.length - 1, editText.text.length)
                    }
                    nextField.requestFocus()
                    nextField.setSelection(nextField.text.length)
                } else if (len == 0 && previousField != null) {
                    previousField.requestFocus()
                    previousField.setSelection(previousField.text.length)
                    showKeyboard(previousField, requireContext())
                } else if (nextField == null && len >= maxLength) {
                    // آخرین فیلد پر شده و تمام شده => رفتن به inputField
                    binding.inputField.requestFocus()
                }

                // Runs after every plate edit, including the trim and the insert above.
                updateSubmitState()
            }
        })
    }

    private fun showKeyboardIfEmpty() {
        val firstField = binding.innerBinding.firstEditText

        if (firstField.getNormalizedText().isEmpty()) {
            // The 250 ms delay runs in lifecycleScope, so the keyboard call is cancelled if the
            // fragment is destroyed before it fires.
            lifecycleScope.launch {
                delay(250L)
                showKeyboard(firstField, firstField.context)
            }
        }

    }

    /**
     * While the field has focus and both drawables exist, the background is a LayerDrawable with
     * the original at the bottom and a fresh copy of errorDrawable on top. Otherwise the saved
     * original is restored, which is null if the field had no background.
     */
    private fun setPlateBackground(
        editText: EditText,
        hasFocus: Boolean,
        originalBg: Drawable?
    ) {

        if (hasFocus && originalBg != null && errorDrawable != null) {
            val errorBg = errorDrawable?.constantState?.newDrawable()?.mutate()
            val layers = arrayOf(originalBg, errorBg)
            val layerDrawable = LayerDrawable(layers)

            editText.background = layerDrawable
        } else {
            editText.background = originalBg
        }
    }

    private fun buildAndSubmitVehicle() {
        // Raw field texts are sent, not normalized ones; a missing selectedVehicleType sends a
        // null vehicleTypeId.
        val first = binding.innerBinding.firstEditText.text?.toString()
        val second = binding.innerBinding.secondEditText.text?.toString()
        val plateName = binding.inputField.text?.toString()

        val type = viewModel.selectedVehicleType?.id

        val requestData = CreateUserVehicleRequest(
            plateLeft = first,
            plateRight = second,
            title = plateName,
            vehicleTypeId = type
        )

        // The request is sent on every tap, even when the collector below is already running.
        viewModel.createUserVehicle(requestData)

        // The first tap of each view starts the one collector on vehicleEventsFlow, and any event
        // received navigates to the types screen.
        if (vehicleEventsOwner === viewLifecycleOwner) return
        // A recreated view has a new viewLifecycleOwner, so the identity check fails and a
        // collector is started again for that view.
        vehicleEventsOwner = viewLifecycleOwner
        collectOnLifecycle(viewModel.vehicleEventsFlow) { event ->
            findNavController().navigateSafely(
                AddMotorCyclePlateDirections.actionAddMotorCyclePlateToTypes()
            )
        }
    }


    // --- Fields ---
    private var errorDrawable: Drawable? = null
    /**
     * Holds the view lifecycle owner that already has a collector on vehicleEventsFlow; it is null
     * until the first submit.
     */
    private var vehicleEventsOwner: LifecycleOwner? = null
}
