/*
 * Collects the reference number of an old-style national card and submits it with type "OLD".
 * Account details are fetched only when the shared view model holds no profile yet, and the field
 * is prefilled only for a profile whose card type is OLD. Text changes clear the error and enable
 * the button at 10 or more characters, while the keyboard's Done action hides the keyboard and
 * flags 1 to 9 characters as invalid. Submitting passes the text through normalizeForSearch, sends
 * it and observes the province event; a non-null response hides the keyboard and navigates to the
 * next step.
 */
package digital.neobank.features.openAccount.nationalCard

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.navigation.Navigation
import app.ui.binding.TextInputFormBinding6
import com.google.android.material.textfield.TextInputEditText
import digital.neobank.core.extentions.onTextChange
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.util.normalizeForSearch
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.openAccount.MelliCardType
import digital.neobank.features.openAccount.OpenAccountViewModel
import digital.neobank.features.openAccount.UpdateUserNationalIdentityRequest
import digital.neobank.features.openAccount.UpdateUserNationalIdentityResponse
import digital.neobank.features.openAccount.UserProfileDto
import digital.neobank.platform.BaseFragment

class OpenAccountOldNationalCardInputFragment :
    BaseFragment<OpenAccountViewModel, TextInputFormBinding6>() {

    override fun inflateBinding() = TextInputFormBinding6.inflate(layoutInflater)

    /**
     * The right icon pairs with handleRightClick, which performs a back press.
     */
    override fun getLeftIconRes() = 0
    override fun getRightIconRes() = R.drawable.toolbar_icon

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title = getString(R.string.nationalCardTitle)
        setToolbar(title, Gravity.START)
        alignReferenceTextEnd()

        // Skips the request when a profile is already loaded.
        if (viewModel.profileData.value == null) {
            viewModel.loadAccountDetails()
        }
        viewModel.profileData.observe(viewLifecycleOwner) { response ->
            prefillOldCardReference(response)
        }

        configureImeSubmit(binding.inputEditText)

        binding.inputEditText.onTextChange(::onOldCardReferenceChanged)
        setupSubmitClick()
    }

    private fun alignReferenceTextEnd() {
        binding.inputEditText.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END)
    }

    /**
     * Other card types leave the field untouched, so a reference stored for another card type is
     * not offered here.
     */
    private fun prefillOldCardReference(response: UserProfileDto?) {
        if (response == null) return
        when (response.melliCardType) {
            MelliCardType.OLD -> setReferenceText(response.melliCardReferenceNumber)
            else -> Unit
        }
    }

    private fun setReferenceText(value: String?) {
        value?.let { binding.inputEditText.setText(it) }
    }

    //this is for enter key
    private fun configureImeSubmit(input: TextInputEditText) {
        input.imeOptions = EditorInfo.IME_ACTION_DONE

        // Returning true consumes the Done action, and other actions fall through. For example, 5
        // characters set the invalid-reference error, while an empty field or 10 or more
        // characters get none.
        input.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(textView: TextView?, actionId: Int, keyEvent: KeyEvent?): Boolean {
                return when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        hideKeyboard(input)
                        val minValidCharacter = 1..9
                        if (input.text?.length in minValidCharacter) {
                            binding.inputLayout.error = getString(R.string.invalidOldCardReference)
                        }
                        true
                    }

                    else -> false
                }
            }
        })
    }

    private fun onOldCardReferenceChanged(it: String) {
        binding.inputLayout.error = null
        binding.button.setButtonEnabled(isValidReference(it))
    }

    private fun setupSubmitClick() {
        binding.button.setOnDebouncedClickListener { submitOldCard() }
    }

    /**
     * The old observer is removed before observing, so repeated presses leave one handler and
     * navigate only once.
     */
    private fun submitOldCard() {
        viewModel.submitNationalIdentity(
            UpdateUserNationalIdentityRequest(
                binding.inputEditText.text.toString().normalizeForSearch(),
                "OLD"
            )
        )
        viewModel.provinceEvent.removeObservers(viewLifecycleOwner)
        viewModel.provinceEvent
            .observe(viewLifecycleOwner) { it -> handelNationalIdentity(it) }
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    /**
     * A null response or a destroyed view stops here; otherwise the keyboard is hidden and
     * navigateSafely moves to the old-card next step.
     */
    private fun handelNationalIdentity(response: UpdateUserNationalIdentityResponse?) {
        if (response == null) return
        val currentView = view ?: return
        if (view == null) return
        hideKeyboard(currentView)
        Navigation.findNavController(currentView)
            .navigateSafely(R.id.oldCardNextStep)
    }

    /**
     * This uses the same length limit as the Done check: 10 or more characters enable the button,
     * and 9 do not.
     */
    private fun isValidReference(value: String): Boolean = value.length >= 10
}
