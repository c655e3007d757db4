/*
 * Shows a card-renewal guide that, on button press, asks the shared CardsViewModel to renew the
 * card in the current-number flow and then records a face video. The view model's clearLive drives
 * the next step: a fresh non-null value stops loading and asks for camera-video permission. A
 * granted permission opens the face video picker with that value's sentence as the message. The
 * picker answers through onActivityResult, and a successful result with a video address moves to
 * the current-number video result screen.
 */
package digital.neobank.features.myCards

import digital.neobank.R

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.binding.ScrollStatementBinding
import digital.neobank.core.components.permission.PermissionType
import digital.neobank.core.extentions.applyStyleFirst
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.features.pickPhoto.FromWhichFlow
import digital.neobank.platform.BaseFragment

class RenewCardByCurrentNumberGuidFragment :
    BaseFragment<CardsViewModel, ScrollStatementBinding>() {

    private val titleResId = R.drawable.guide_toolbar_icon
    /**
     * Stays 0 in this class and is what getLeftIconRes reports to the base fragment.
     */
    private var menuResId = 0

    private val navArgs by navArgs<RenewCardByNewNumberGuidFragmentArgs>()

    override fun getLeftIconRes(): Int = menuResId

    override fun getRightIconRes(): Int = titleResId

    override fun inflateBinding() = ScrollStatementBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //setting header title
        val toolbarTitle = getString(R.string.renewCardTitle)
        setToolbar(toolbarTitle, Gravity.RIGHT, R.color.toolbarBackground)

        binding.bodyText.applyStyleFirst(requireContext())
        // Clears observers tied to this view owner before adding one, so a single observer reacts
        // to clearLive.
        viewModel.clearLive.removeObservers(viewLifecycleOwner)
        // Snapshot of the value present at view creation; the observer compares by identity, so an
        // equal but new object still counts as fresh.
        val handledValue = viewModel.clearLive.value
        viewModel.clearLive.observe(viewLifecycleOwner) {
            // A null value, or one already held before this view was created, is skipped, so
            // clearing or redelivering the live data never opens the camera flow.
            if (it != null && it !== handledValue) {
                viewModel.stopLoading()
                requestCameraPermission()
            }
        }

        binding.button.setOnDebouncedClickListener {
            requestRenewCard()
        }
    }

    override fun handleRightClick() {
        findNavController().navigateUp()
    }

    private fun requestRenewCard() {
        viewModel.setWageFlowCategory(ReportRequestType.RENEW_CARD)
        // The true flag marks the current-number flow; the new-number guide makes the same call
        // without it.
        viewModel.requestRenewCard(navArgs.cardId, isFromCurrentNumberFlow = true)
    }

    companion object {
        private const val REQUEST_CODE_VIDEO_PICK = 23
    }

    private fun requestCameraPermission() {
        // The callback gets whether permission was granted; a denial leaves the screen as it is.
        requestPermission(PermissionType.CAMERA_VIDEO) {
            if (it) {
                navigateToVideo()
            }
        }
    }

    private fun navigateToVideo() {
        val bundle = Bundle()
        bundle.putSerializable("EXTRA_FROM_WHICH_FLOW_ENUM", FromWhichFlow.RENEW_CARD)
        bundle.putString("ECTERA_REQUEST_ID", viewModel.cardNo)
        val title = resources.getString(R.string.videoDialogTitle)
        // Falls back to an empty message when clearLive holds null.
        val message = viewModel.clearLive.value?.sentence ?: ""
        navigator.openFaceVideoPicker(
            this,
            REQUEST_CODE_VIDEO_PICK,
            title,
            message,
            getString(R.string.videoDialogConfirm),
            getString(R.string.renewCardTitle),
            true,
            false,
            null,
            bundle
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Other request codes, cancelled results, missing data or a missing address extra all end
        // here without navigating.
        if (requestCode == REQUEST_CODE_VIDEO_PICK && resultCode == Activity.RESULT_OK) {
            data?.let {
                if (it.hasExtra("EXTRA_PICK_FACE_VIDEO_ADDRESS_RESULT")) {
                    // the recorded video's address is read but not passed on
                    it.getStringExtra("EXTRA_PICK_FACE_VIDEO_ADDRESS_RESULT")
                    findNavController().navigate(R.id.currentNumberVideoResult)
                }
            }
        }
    }

}
