/*
 * Guides the user through picking a face video for a card and uploads it with the card's id. The
 * pick button checks camera, microphone and storage permissions, stores the combined answer in the
 * view model and then observes permissionsState, leaving the next step to PermissionResultAction.
 * A finished pick returns through onActivityResult with request code 23, and its address goes to
 * viewModel.uploadVideo with the card id. A separate observer on videoAddressState hands address
 * updates to VideoAddressAction.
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
import digital.neobank.platform.BaseFragment
import m6.LayoutRes
import m6.StringRes
import m6.ToolbarRes
import t6.ManageBankCardUserVideoBinding

class ManageBankCardUserVideoGuidFragment :
    BaseFragment<ManageCardViewModel, ManageBankCardUserVideoBinding>() {

    private val navArgs by navArgs<ManageBankCardNavArgs>()

    private var toolbarMenuId = 0

    private val layoutId = LayoutRes.default_screen

    override fun getToolbarMenuId() = toolbarMenuId

    override fun inflateBinding() = ManageBankCardUserVideoBinding.inflate(layoutInflater)

    override fun getLayoutId() = layoutId

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Unlike the Satna Plus screens, this uses setupToolbar and also passes the default
        // toolbar menu.
        setupToolbar(getString(StringRes.renew_card_title), 5, ToolbarRes.defaultMenu)
        // Each tap replaces the observer on permissionsState, so only one observer reacts to
        // the state.
        binding.btnPickVideo.setOnClickListener {
            // Record whether all recording permissions are granted, then react to that state
            viewModel.setPermissionsGranted(
                requireActivity().hasCameraPermission() &&
                        requireActivity().hasMicrophonePermission() &&
                        requireActivity().hasStoragePermission()
            )

            // removeObservers drops every observer this view lifecycle owner holds on
            // permissionsState, not only an earlier PermissionResultAction.
            viewModel.permissionsState().removeObservers(viewLifecycleOwner)
            viewModel.permissionsState().observe(viewLifecycleOwner, PermissionResultAction(this))
        }
        viewModel.videoAddressState().observe(viewLifecycleOwner, VideoAddressAction(this))
    }

    override fun handleBack() {
        activity?.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than request code 23 with RESULT_OK and the address extra is ignored
        // after the super call.
        if (
            requestCode == 23
            && resultCode == Activity.RESULT_OK
            && data != null
            && data.hasExtra("EXTRA_PICK_FACE_VIDEO_ADDRESS_RESULT")
        ) {
            val videoAddress = data.getStringExtra("EXTRA_PICK_FACE_VIDEO_ADDRESS_RESULT")
            // When the fragment is detached, context is null and the id falls back to "", as it
            // also does if getCardId returns null.
            val cardId = context?.let { viewModel.getCardId() } ?: ""
            viewModel.uploadVideo(cardId, videoAddress!!)
        }
    }

}
