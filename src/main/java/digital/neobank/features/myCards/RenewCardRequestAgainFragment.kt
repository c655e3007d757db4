/*
 * Shows the screen for asking again to renew a card, built from a renewal status passed in as a
 * JSON navigation argument. The footer text opens the delivery tracking link, and the action
 * button either goes straight to the renew card screen or runs a chain for a first activation.
 * That chain loads the cards, requests renewal for the first card, asks for camera permission and
 * opens a face video picker. The picker's result returns through onActivityResult, which moves on
 * to the face video result screen. The view model's cardNo and clearLive carry the renewal result
 * from the request step to the picker step.
 */
package digital.neobank.features.myCards

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.gson.Gson
import app.ui.binding.ScrollContentBinding as ScrollContentBinding4
import digital.neobank.core.components.permission.PermissionType
import digital.neobank.core.extentions.setOnDebouncedClickListener as onDebouncedClick
import digital.neobank.core.extentions.openLink
import digital.neobank.core.util.BankCardDto
import digital.neobank.features.pickPhoto.FromWhichFlow
import digital.neobank.platform.BaseFragment
import digital.neobank.R

class RenewCardRequestAgainFragment : BaseFragment<CardsViewModel, ScrollContentBinding4>() {

    /**
     * accountDetails holds the renewal status as a JSON string, which onViewCreated parses.
     */
    private val navArgs by navArgs<RenewCardRequestAgainFragmentArgs>()

    /**
     * Both click handlers capture the same parsed status object, so they act on the values from
     * when the screen was created.
     */
    private fun bindActions(renewCardDto: RenewCardStatusResultDto) {
        binding!!.footerText.text = getString(R.string.word_track_delivery)
        binding!!.actionButton.text = getString(R.string.renewCardRejectButton)
        binding!!.actionButton.visibility = View.VISIBLE
        binding!!.footerText.onDebouncedClick { openDeliveryTracking(renewCardDto, this) }
        binding!!.actionButton.onDebouncedClick { onRequestRenewCardClick(renewCardDto) }
    }

    private fun openDeliveryTracking(res: RenewCardStatusResultDto, fragment: RenewCardRequestAgainFragment) {
        // With no tracking URL the footer click does nothing.
        val deliveryTrackingUrl = res.deliveryTrackingUrl ?: return
        fragment.requireActivity().openLink(deliveryTrackingUrl)
    }

    private fun onRequestRenewCardClick(renewCardDto: RenewCardStatusResultDto) {
        // The category is set before either branch, so both the direct renew screen and the
        // first-activation chain see RENEW_CARD.
        viewModel.setWageFlowCategory(ReportRequestType.RENEW_CARD)
        // Only an explicit true enters the chain; false, a null renewal value or a null flag all
        // take the direct navigation branch.
        if (viewModel.renewedLive.value?.isFirstActivation == true) {
            // The list is read before loadCardsNew runs, so the observer below can compare against
            // it by reference, not by content.
            val heldCards = viewModel.detailLive.value
            viewModel.loadCardsNew()
            // Any earlier observer is removed on every click, and a list held from before the
            // click is skipped, so only this click's card list calls onCardsLoaded, once.
            viewModel.detailLive.removeObservers(viewLifecycleOwner)
            viewModel.detailLive.observe(viewLifecycleOwner) { cards: List<BankCardDto> ->
                if (cards === heldCards) return@observe
                onCardsLoaded(cards)
            }
        } else {
            val action = RenewCardRequestAgainFragmentDirections
                .actionRenewCardRequestAgainFragmentToRenewCardFragment()
                .setCardId(renewCardDto.lastCardId ?: "")
            findNavController().navigate(action)
        }
    }

    private fun onCardsLoaded(cards: List<BankCardDto>) {
        // An empty card list still goes on to request renewal, with cardId "".
        val cardId = cards.firstOrNull()?.id ?: ""
        val heldResult = viewModel.clearLive.value
        viewModel.requestRenewCard(cardId)
        // This observer replaces any earlier one per loaded card list and skips a result held from
        // before the request, so only this request's result reaches onRenewCardRequested, once.
        viewModel.clearLive.removeObservers(viewLifecycleOwner)
        viewModel.clearLive.observe(viewLifecycleOwner) { result ->
            if (result === heldResult) return@observe
            onRenewCardRequested(result)
        }
    }

    /**
     * A null result does nothing: loading is not stopped and no permission is asked.
     */
    private fun onRenewCardRequested(result: ReqeustRenewCardResult?) {
        if (result != null) {
            viewModel.stopLoading()
            // cardNo is read later by onCameraPermissionResult as the request id for the face
            // video picker.
            viewModel.cardNo = result.id.toString()
            requestCameraPermission()
        }
    }

    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int = R.drawable.ic_close_green_48dp

    override fun handleLeftClick() {
        super.handleLeftClick()
        // The left action leaves this flow for the my cards screen, while the right close icon
        // only goes back one step.
        findNavController().navigate(R.id.action_navigate_renew_card_request_again_fragment_to_my_cards_fragment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The parsed status feeds bindActions and nothing else on this screen.
        val renewCardDto = Gson().fromJson(navArgs.accountDetails, RenewCardStatusResultDto::class.java)
        setToolbar(getString(R.string.renew_card_request_again_title), Gravity.RIGHT, R.color.toolbar_tint)
        bindActions(renewCardDto)
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 23 is the request code used when opening the face video dialog
        if (requestCode == 23 && resultCode == Activity.RESULT_OK) {
            // The path is handed on only when the picker returned the address extra; any other
            // result is ignored.
            if (data?.hasExtra("EXTRA_PICK_FACE_VIDEO_ADDRESS_RESULT") == true)
                handlePickedFaceVideo(data.getStringExtra("EXTRA_PICK_FACE_VIDEO_ADDRESS_RESULT"))
        }
    }

    private fun handlePickedFaceVideo(path: String?) {
        findNavController().navigate(
            R.id.action_renew_card_request_again_fragment_to_face_video_result
        )
    }

    override fun inflateBinding() = ScrollContentBinding4.inflate(layoutInflater)

    private fun requestCameraPermission() {
        // The decision arrives asynchronously, so the picker opens from the callback rather than
        // here.
        requestPermission(PermissionType.CAMERA_VIDEO) { granted ->
            onCameraPermissionResult(granted)
        }
    }

    private fun onCameraPermissionResult(granted: Boolean) {
        // If permission is denied nothing happens, and the user must press the action button again
        // to retry.
        if (granted) {
            val bundle = Bundle()
            // The bundle tells the picker which flow it serves and carries the request id set in
            // onRenewCardRequested.
            bundle.putSerializable("EXTRA_FROM_WHICH_FLOW_ENUM", FromWhichFlow.RENEW_CARD)
            bundle.putString("ECTERA_REQUEST_ID", viewModel.cardNo)
            val title = resources.getString(R.string.renew_card_face_video_title)
            // The sentence comes from the latest renewal result, or is empty when none is held.
            val sentence = viewModel.clearLive.value?.sentence ?: ""
            // the result comes back in onActivityResult with request code 23
            navigator.openFaceVideoPicker(
                this,
                23,
                title,
                sentence,
                getString(R.string.dialog_positive_button),
                getString(R.string.dialog_negative_button),
                true, false, null,
                bundle
            )
        }
    }
}
