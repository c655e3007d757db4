/*
 * Drives the card-renewal submit screen on CardsViewModel. onViewCreated sets the toolbar,
 * observes renewState through RenewStatusAction and gives the submit button to RenewSubmitAction.
 * When a video pick comes back with request code 23, RESULT_OK and the address extra, the
 * afterRenew destination is passed to the controller that NavControllerFinder returns for this
 * fragment. Back presses go through the same controller.
 */
package digital.neobank.features.myCards

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import digital.neobank.core.extentions.hasCameraPermission
import digital.neobank.core.extentions.hasMicrophonePermission
import digital.neobank.core.extentions.hasStoragePermission
import digital.neobank.core.extentions.setDebouncedClick
import digital.neobank.platform.BaseFragment
import h0.NavControllerFinder
import m6.LayoutRes
import m6.NavDestinationRes
import m6.StringRes
import m6.ToolbarRes
import t6.PointsRenewCardBinding

class PointsRenewMangeCardFragment :
    BaseFragment<ManageCardViewModel, PointsRenewCardBinding>() {

    private val navArgs by navArgs<PointsRenewCardNavArgs>()


    private var toolbarMenuId = 0

    private val layoutId = LayoutRes.default_screen

    override fun getToolbarMenuId() = toolbarMenuId

    override fun inflateBinding() = PointsRenewCardBinding.inflate(layoutInflater)

    override fun getLayoutId() = layoutId

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(getString(StringRes.renew_card_title), 5, ToolbarRes.defaultMenu)
        // Observing on viewLifecycleOwner keeps the status handler from acting after the view is
        // gone.
        viewModel.renewState().observe(viewLifecycleOwner, RenewStatusAction(this))
        binding.btnSubmitRenewCard.setDebouncedClick(RenewSubmitAction(this))
    }

    override fun handleBack() {
        NavControllerFinder.findNavController(this).s0()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // All three conditions plus a non-null intent are needed before the afterRenew destination
        // is used; a cancelled pick leaves the screen as it is.
        if (
            requestCode == 23
            && resultCode == Activity.RESULT_OK
            && data != null
            && data.hasExtra("EXTRA_PICK_FACE_VIDEO_ADDRESS_RESULT")
        ) {
            data.getStringExtra("EXTRA_PICK_FACE_VIDEO_ADDRESS_RESULT")
            NavControllerFinder.findNavController(this).V(NavDestinationRes.afterRenew)
        }
    }

    /**
     * Stores a single flag that is true only when camera, microphone and storage are all granted;
     * && stops at the first missing one.
     */
    private fun checkPermissionsAndObserve() {
        viewModel.setPermissionsGranted(
            requireActivity().hasCameraPermission() &&
                    requireActivity().hasMicrophonePermission() &&
                    requireActivity().hasStoragePermission()
        )

        // No earlier observer is removed here, so each call adds another
        // RenewPermissionResultAction on permissionsState.
        viewModel.permissionsState().observe(viewLifecycleOwner, RenewPermissionResultAction(this))
    }

}
