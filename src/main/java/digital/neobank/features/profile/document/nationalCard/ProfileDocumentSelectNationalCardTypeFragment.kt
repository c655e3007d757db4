/*
 * Lets the user choose between two national card options, using a pair of radio groups, and routes
 * to the matching input screen. Tapping a group checks its radio and unchecks the other, so after
 * any tap exactly one is checked and submit is enabled. The introType argument is read once and
 * passed unchanged to whichever destination is chosen.
 */
package digital.neobank.features.profile.document.nationalCard

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.RadioPairBinding
import digital.neobank.R
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setOnClickListener as setGroupClickListener
import digital.neobank.features.myAccounts.ChangeUserDocumentType
import digital.neobank.features.profile.ProfileViewModel
import digital.neobank.platform.BaseFragment

class ProfileDocumentSelectNationalCardTypeFragment : BaseFragment<ProfileViewModel, RadioPairBinding>() {

    private val rightIconRes: Int = R.drawable.ic_toolbar_right

    override fun getRightIconRes() = rightIconRes
    override fun getLeftIconRes() = 0

    override fun handleLeftClick() {}

    override fun inflateBinding() = RadioPairBinding.inflate(layoutInflater)

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // On returning to this screen, an earlier choice may still be checked, so the button is
        // enabled again from the radios' state.
        binding.submitButton.setButtonEnabled(
            binding.secondRadio.isChecked || binding.firstRadio.isChecked
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.profile_document_title), Gravity.RIGHT, R.color.toolbar_background)

        // This is null when the fragment has no arguments. navigateToNextScreen then does nothing.
        val introType = arguments?.let {
            ProfileDocumentSelectNationalCardTypeFragmentArgs.fromBundle(it).introType
        }

        // The second group selects the smart card input path, and the first group selects the old
        // card input path.
        binding.secondGroup.setGroupClickListener { selectSmartOption() }
        binding.firstGroup.setGroupClickListener { selectReceiptOption() }
        binding.submitButton.setOnDebouncedClickListener { navigateToNextScreen(introType) }
    }

    private fun selectSmartOption() {
        binding.secondRadio.isChecked = true
        binding.firstRadio.isChecked = false
        binding.submitButton.setButtonEnabled(true)
    }

    private fun selectReceiptOption() {
        binding.secondRadio.isChecked = false
        binding.firstRadio.isChecked = true
        binding.submitButton.setButtonEnabled(true)
    }

    private fun navigateToNextScreen(type: ChangeUserDocumentType?) {
        // With no type there is nowhere to pass it, so submit does nothing.
        type ?: return

        // If the second radio is checked, the smart input opens. Any other state, including
        // neither radio checked, falls through to the old card input.
        if (binding.secondRadio.isChecked) {
            findNavController().navigate(
                ProfileDocumentSelectNationalCardTypeFragmentDirections
                    .toSmartNationalCardInput(type)
            )
        } else {
            findNavController().navigate(
                ProfileDocumentSelectNationalCardTypeFragmentDirections
                    .toOldNationalCardInput(type)
            )
        }
    }
}
