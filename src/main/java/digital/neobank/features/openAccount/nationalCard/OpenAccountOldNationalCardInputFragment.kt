package digital.neobank.features.openAccount.nationalCard

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.navigation.r0_2
import app.ui.binding.TextInputFormBinding6
import com.google.android.material.textfield.TextInputEditText
import digital.neobank.core.extentions.onTextChange
import digital.neobank.core.extentions.setEnabledState
import digital.neobank.core.extentions.setOnSafeClickListener
import digital.neobank.features.mainPage.navigateTo
import digital.neobank.features.openAccount.MelliCardType
import digital.neobank.features.openAccount.OpenAccountViewModel
import digital.neobank.features.openAccount.UpdateUserNationalIdentityRequest
import digital.neobank.features.openAccount.UpdateUserNationalIdentityResponse
import digital.neobank.features.openAccount.UserProfileDto
import digital.neobank.platform.BaseFragment
import util.normalizeText

/**
 * Screen for the old-style national card reference; it submits the normalized text as an "OLD"
 * card type.
 */
class OpenAccountOldNationalCardInputFragment :
    BaseFragment<OpenAccountViewModel, TextInputFormBinding6>() {

    override fun inflateBinding() = TextInputFormBinding6.inflate(layoutInflater)

    override val leftIconRes = 0
    override val rightIconRes = R.drawable.toolbar_icon

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title = getString(R.string.nationalCardTitle)
        setupToolbar(title)
        setTitleGravity(Gravity.START)
        alignReferenceTextEnd()

        // The account is loaded only when no profile is cached yet, so returning to this screen
        // reuses existing data.
        if (viewModel.getProfileData().value == null) {
            viewModel.loadAccountDetails()
        }
        viewModel.getProfileData().observe(viewLifecycleOwner) { response ->
            prefillOldCardReference(response)
        }

        configureImeSubmit(binding.etnOldNationalCardReference)

        binding.etnOldNationalCardReference.onTextChange(::onOldCardReferenceChanged)
        setupSubmitClick()
    }

    private fun alignReferenceTextEnd() {
        binding.etnOldNationalCardReference.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END)
    }

    private fun prefillOldCardReference(response: UserProfileDto?) {
        if (response == null) return
        // Prefills only when the stored card is of the OLD type, so a reference for a new card
        // never appears here.
        when (response.melliCardType) {
            MelliCardType.OLD -> setReferenceText(response.melliCardReferenceNumber)
            else -> Unit
        }
    }

    private fun setReferenceText(value: String?) {
        value?.let { binding.etnOldNationalCardReference.setText(it) }
    }

    //this is for enter key
    private fun configureImeSubmit(input: TextInputEditText) {
        input.imeOptions = EditorInfo.IME_ACTION_DONE

        input.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(textView: TextView?, actionId: Int, keyEvent: KeyEvent?): Boolean {
                return when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        hideKeyboard(input)
                        // Lengths 1 to 9 show the error when Done is pressed. An empty field shows
                        // nothing, and 10 or more is accepted, matching isValidReference.
                        val minValidCharacter = 1..9
                        if (input.text?.length in minValidCharacter) {
                            binding.tilOldNationalCardReference.error = getString(R.string.invalidOldCardReference)
                        }
                        // Returns true for Done, so the event is consumed and the keyboard's
                        // default action does not also run.
                        true
                    }

                    else -> false
                }
            }
        })
    }

    private fun onOldCardReferenceChanged(it: String) {
        binding.tilOldNationalCardReference.error = null
        binding.btnSubmitOldNationalCardReference.setEnabledState(isValidReference(it))
    }

    private fun setupSubmitClick() {
        binding.btnSubmitOldNationalCardReference.setOnSafeClickListener { submitOldCard() }
    }

    private fun submitOldCard() {
        viewModel.submitNationalIdentity(
            UpdateUserNationalIdentityRequest(
                normalizeText(binding.etnOldNationalCardReference.text.toString()),
                "OLD"
            )
        )
        viewModel.getProvinceEvent()
            .observe(viewLifecycleOwner) { it -> handelNationalIdentity(it) }
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    private fun handelNationalIdentity(response: UpdateUserNationalIdentityResponse?) {
        if (response == null) return
        // Returns when the view is already destroyed, because navigation needs a view to find the
        // controller.
        val currentView = view ?: return
        if (view == null) return
        hideKeyboard(view)
        r0_2.l(currentView)
            .navigateTo(R.id.oldCardNextStep)
    }

    private fun isValidReference(value: String): Boolean = value.length >= 10
}
