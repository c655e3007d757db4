/*
 * Shows the user's additional account information for confirmation, then either submits it or goes
 * back to edit it. Each `onResume` re-enables the confirm button, drops earlier observers and
 * observes the stored user info again. Each emission fills the fields, rebinds the buttons to that
 * data and observes the submit result. A SUCCESS result marks the info verified and navigates to
 * the address screen; any other non-null result goes back. In both cases `onResultHandled` is
 * called afterwards.
 */
package digital.neobank.features.openAccount

import digital.neobank.platform.BaseBindingFragment
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import digital.neobank.R
import digital.neobank.core.extentions.setButtonEnabled as enable
import digital.neobank.core.extentions.setOnDebouncedClickListener as onClick
import digital.neobank.databinding.FragmentOpenAccountVerifyBinding
import digital.neobank.features.mainPage.navigateSafely

class OpenAccountAdditionalInformationPageVerifyFragment : BaseBindingFragment<OpenAccountViewModel, FragmentOpenAccountVerifyBinding>() {
    override fun onNavigationIconClicked() {
        activity?.onBackPressed()
    }

    override fun createBinding(): FragmentOpenAccountVerifyBinding = FragmentOpenAccountVerifyBinding.inflate(layoutInflater)
    /**
     * Always 0; this screen has no selection state.
     */
    fun selectionIndex(): Int = 0

    override fun navigationMenuRes(): Int = 0

    override fun backIconRes(): Int = R.drawable.ico_back

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

    }

    override fun onResume() {
        super.onResume()
        // Re-enabled on every resume, so returning to this screen always leaves the button
        // clickable.
        viewDB().btnConfirmAdditionalInfo.enable(true)
        // `onResume` can run many times on the same view lifecycle. Removing both observers first
        // stops the user-info and result callbacks from stacking.
        viewModel().additionalUserInfo().removeObservers(viewLifecycleOwner)
        viewModel().additionalInfoResult().removeObservers(viewLifecycleOwner)
        viewModel().additionalUserInfo().observe(
            viewLifecycleOwner,
            LiveDataObserver<AdditionalUserInfoDto> {
                fillAdditionalInfo(it)
            }
        )
    }

    /**
     * Adapts a lambda into an `Observer` so each observation can pass a plain block.
     */
    private class LiveDataObserver<T>(val action: (T) -> Unit) : Observer<T> {
        override fun onChanged(result: T) {
            action(result)
        }
    }

    /**
     * Null fields show as empty text. The confirm listener captures this emission's `data`, so it
     * submits what is currently displayed.
     */
    private fun fillAdditionalInfo(data: AdditionalUserInfoDto) {
        viewDB().etEnglishFirstName.setText(data.englishFirstName ?: "")
        viewDB().etEnglishLastName.setText(data.englishLastName ?: "")
        viewDB().etEnglishFatherName.setText(data.englishFatherName ?: "")
        viewDB().etEducation.setText(data.education ?: "")
        viewDB().etOccupationType.setText(data.occupationType ?: "")
        viewDB().etOccupation.setText(data.occupation ?: "")
        viewDB().etEmailAddress.setText(data.emailAddress ?: "")
        viewDB().etPlaceOfBirth.setText(data.placeOfBirth ?: "")
        viewDB().etPlaceOfIssue.setText(data.placeOfIssue ?: "")

        viewDB().btnConfirmAdditionalInfo.onClick {
            viewModel().submitAdditionalInfo(data)
        }
        viewDB().btnEditAdditionalInfo.onClick {
            activity?.onBackPressed()
        }
        // Registered here, so each user-info emission adds another result observer until the next
        // `onResume` removes them.
        viewModel().additionalInfoResult().observe(
            viewLifecycleOwner,
            LiveDataObserver<GeneralOpenAccountFormResult<*>?> {
                handleVerifyResult(it)
            }
        )
    }

    private fun handleVerifyResult(result: GeneralOpenAccountFormResult<*>?) {
        // A null result is ignored entirely, and `onResultHandled` is not called for it.
        if (result != null) {
            if (result.status == GeneralOpenAccountFormStatus.SUCCESS) {
                view?.let {
                    val bundle = Bundle().apply {
                        putBoolean("USER_HAS_SINGLE_ADDRESS", true)
                        putBoolean("IS_HOME_ADDRESS", true)
                        putBoolean("SHOW_HELP_DIALOG", true)
                        // Runs while the bundle is being built, so the info is marked verified
                        // before navigation starts.
                        viewModel().setAdditionalInfoVerified(true)
                    }
                    // If the view is already gone, navigation is skipped, but the result is still
                    // marked handled below.
                    Navigation.findNavController(it).navigateSafely(
                        R.id.action_additional_verify_screen_to_address_screen,
                        bundle
                    )
                }
            } else {
                // Any status other than SUCCESS returns to the previous screen.
                activity?.onBackPressed()
            }
            // Runs after either branch for every non-null result.
            viewModel().onResultHandled()
        }
    }
}
