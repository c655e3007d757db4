/*
 * Shows the driving-licence dialog and routes the user from it to one of two screens, based on the
 * isDrivingLicenseVerify navigation argument. Confirm starts a "DRIVER_LICENCE" change request
 * only when that flag is true. It then observes ProfileViewModel.documentChangeRequestState and
 * moves to the photo-picking screen with the returned request id. Cancel goes to the
 * password-input screen with the same document type and flag. The companion functions only forward
 * to instance methods on the fragment that is passed in.
 */
package digital.neobank.features.profile.document.drivingLicence

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import args.ProfileDocumentDrivingLicenceFragmentArgs
import app.ui.binding.DialogActionBinding
import digital.neobank.core.extentions.setOnDebouncedClickListener as setSafeOnClickListener
import digital.neobank.features.profile.document.drivingLicence.DrivingLicenceScreenDirections as ProfileDocumentDrivingLicenceFragmentDirections
import digital.neobank.features.myAccounts.InitializedNewRequestChangeUserDocumentResponse
import digital.neobank.features.profile.ProfileViewModel
import digital.neobank.platform.BaseFragment
import digital.neobank.R

class ProfileDocumentDrivingLicenceFragment : BaseFragment<ProfileViewModel, DialogActionBinding>() {

        override fun inflateBinding() =
            DialogActionBinding.inflate(layoutInflater)

        /**
         * titleRes is never reassigned in this class, so the left icon resource reported here is
         * 0.
         */
        override fun getLeftIconRes(): Int = titleRes

        override fun getRightIconRes(): Int = layoutRes

        override fun handleLeftClick() {
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            setToolbar(getString(R.string.driving_licence_title), Gravity.RIGHT, R.color.toolbar_background)
            // When the fragment has no arguments bundle, both arg and the flag below are null.
            val arg = arguments?.let { ProfileDocumentDrivingLicenceFragmentArgs.fromBundle(it) }
            val isDrivingLicenseVerify = arg?.isDrivingLicenseVerify

            // The confirm and cancel listeners both capture the flag read once here, when the view
            // is created.
            binding.confirmButton.setSafeOnClickListener {
                onAcceptChanged(this, isDrivingLicenseVerify)
            }

            binding.cancelButton.setSafeOnClickListener {
                onPasswordOptionSelected(this, isDrivingLicenseVerify)
            }
        }

        override fun handleRightClick() {
            activity?.onBackPressed()
        }

        private var titleRes = 0

        companion object {
            private fun onPasswordOptionSelected(
                fragment: ProfileDocumentDrivingLicenceFragment,
                isDrivingLicenseVerify: Boolean?
            ) {
                fragment.navigateToPasswordInput(isDrivingLicenseVerify)
            }

            /**
             * The verification flag arrives here as success, so a false or null flag makes confirm
             * do nothing.
             */
            private fun onAcceptChanged(
                fragment: ProfileDocumentDrivingLicenceFragment,
                success: Boolean?
            ) {
                fragment.handleAcceptChange(success)
            }

            private fun onResponseReceived(
                fragment: ProfileDocumentDrivingLicenceFragment,
                response: InitializedNewRequestChangeUserDocumentResponse,
            ) {
                fragment.navigateToLicencePhoto(response)
            }
        }

        private fun navigateToPasswordInput(isDrivingLicenseVerify: Boolean?) {
            // The nullable flag becomes a plain Boolean through == true, so null is sent as false.
            findNavController().navigate(
                ProfileDocumentDrivingLicenceFragmentDirections.actionToPasswordInputScreen(
                    "DRIVER_LICENCE"
                ,
                    isDrivingLicenseVerify == true
                )
            )
        }

        private fun navigateToLicencePhoto(response: InitializedNewRequestChangeUserDocumentResponse) {
            // Observers are dropped before navigating, so a later emission while this view lives
            // cannot start the navigation a second time.
            viewModel.documentChangeRequestState.removeObservers(viewLifecycleOwner)
            // A response without an id removes the observers but leaves the user on this screen.
            if (response.id != null)
                findNavController()
                    .navigate(
                        ProfileDocumentDrivingLicenceFragmentDirections.actionToPickPhotoScreen(
                            response.id,
                        )
                    )
        }

        // Starts a new change request for the driving licence and waits for its id
        private fun handleAcceptChange(success: Boolean?) {
            // Null is treated the same as false, so no request is made.
            if (success == true) {
                viewModel.initializedNewRequestChangeUserDocument("DRIVER_LICENCE", null)
                // Clearing earlier observers first keeps repeated confirm taps from stacking
                // several observers, each of which would navigate.
                viewModel.documentChangeRequestState.removeObservers(viewLifecycleOwner)
                viewModel.documentChangeRequestState.observe(viewLifecycleOwner) { response ->
                    onResponseReceived(this, response)
                }
            }
        }

        private val layoutRes: Int = R.drawable.toolbar_icon
}
