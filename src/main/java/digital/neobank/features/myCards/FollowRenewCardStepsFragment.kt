/*
 * Shows the progress of a card renewal request and the actions allowed at each stage. Every card
 * status emission goes to bindCardStatus, which maps the status tag to a RenewCardState and passes
 * it to applyCardState. applyCardState sets the titles, the visible sections and the button
 * handlers for that stage. From there the buttons open the delivery address, card settings, help,
 * a new request, or, in the activating stage, a camera permission request and the face video
 * picker, whose result returns through onActivityResult. Cards are reloaded on resume, on each
 * activity live event, and at creation when a notification action is present; most cross-step
 * values (cardNo, videoAddress, isExpanded) live on the view model.
 */
package digital.neobank.features.myCards

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import app.ui.binding.MultiSectionButtonsBinding
import digital.neobank.R
import digital.neobank.core.components.permission.PermissionType
import digital.neobank.core.extentions.openLink
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.BankCardDto
import digital.neobank.core.util.CardStatusTag
import digital.neobank.features.mainPage.MainActivity
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.pickPhoto.FromWhichFlow
import digital.neobank.platform.AndroidApplication
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment

/**
 * Hosts the renewal tracking screen on a multi-section layout; the companion object holds the
 * handlers, each taking the fragment as an explicit argument to reach its view model, binding and
 * navigation.
 */
class FollowRenewCardStepsFragment : BaseFragment<CardsViewModel, MultiSectionButtonsBinding>() {

    /**
     * View lifecycle owner for which the clearLive observer was last registered; applyCardState
     * compares against it so each view gets a single observer, however often the activating stage
     * is applied.
     */
    private var clearLiveOwner: LifecycleOwner? = null

    override fun inflateBinding(): MultiSectionButtonsBinding {
        return MultiSectionButtonsBinding.inflate(layoutInflater)
    }

    override fun getLeftIconRes(): Int {
        return 0
    }

    override fun getRightIconRes(): Int {
        return R.drawable.ic_follow_renew_card_toolbar
    }

    /**
     * Reacts only to request code 23, the code showRenewConfirmDialog passes to
     * openFaceVideoPicker, and only for an OK result whose intent carries the video address extra;
     * it then navigates to the face video result screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == 23
            && resultCode == Activity.RESULT_OK
            && intent != null
            && intent.hasExtra("EXTRA_PICK_FACE_VIDEO_ADDRESS_RESULT")
        ) {
            intent.getStringExtra("EXTRA_PICK_FACE_VIDEO_ADDRESS_RESULT")
            findNavController().navigate(R.id.action_to_face_video_result)
        }
    }

    /**
     * Runs every time the fragment resumes, after onViewCreated on first display, so cards load at
     * least once per visit.
     */
    override fun onResume() {
        super.onResume()
        viewModel.refreshCards()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        val title = getString(R.string.follow_renew_card_title)
        setToolbar(title, Gravity.RIGHT, R.color.follow_renew_card_toolbar)

        // An extra refresh at creation only when a notification action is present; onResume still
        // refreshes afterwards.
        if (getNotificationAction() != null) {
            viewModel.refreshCards()
        }

        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) {
            reloadOnResume(this, it)
        }

        // Every favoritesLive emission, whatever its value, leaves the screen through the
        // activity's back handling.
        viewModel.favoritesLive.observe(viewLifecycleOwner) {
            goBackOnPressed(this, it)
        }

        // Each status emission rebinds the buttons and redraws the stage.
        viewModel.renewedLive.observe(viewLifecycleOwner) {
            bindCardStatus(this, it)
        }

        // System back goes through goBack, which delegates to the activity's back handling.
        registerBackPressCallback {
            goBack(this)
        }

    }

    /**
     * The right toolbar icon acts as back.
     */
    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    /**
     * The granted flag is forwarded to showRenewConfirmDialog, which does nothing when it is
     * false.
     */
    private fun requestCameraPermission() {
        requestPermission(PermissionType.CAMERA_VIDEO) { granted ->
            showRenewConfirmDialog(this, granted)
        }
    }

    // Opens the delivery address page for a renew card request
    private fun navigateToDeliveryAddress() {
        // Sends cardNo as the renew request id and the fixed RENEW_CARD string as the address
        // navigation argument; in the posted and returned stages cardNo has just been set from
        // videoAddress.
        val directions = FollowRenewCardStepsDirections.followRenewCardStepsAction()
            .setAddressToolbarName(getString(R.string.renew_card_title))
            .setAddressDescription(getString(R.string.address_page_description))
            .setRenewRequestId(viewModel.cardNo)
            .setAddressTopic(getString(R.string.address_page_button))
            .setAddressNavigation("RENEW_CARD")
        findNavController().navigateSafely(directions)
    }


    /**
     * Handlers kept static; none holds state of its own, all state is read through the fragment
     * passed in.
     */
    private companion object{

        /**
         * The Boolean from favoritesLive is not read; any emission goes back.
         */
        private fun goBackOnPressed(fragment: FollowRenewCardStepsFragment, it: Boolean?) {
            fragment.activity?.onBackPressed()
        }


        private fun reloadOnResume(fragment: FollowRenewCardStepsFragment, it: Boolean?) {
            fragment.viewModel.refreshCards()
        }


        /**
         * Uses the id of the first card, or an empty string when the list is empty. Example: cards
         * with ids "7" and "9" open type selection with cardId "7".
         */
        private fun onCardsLoaded(fragment: FollowRenewCardStepsFragment, cards: List<BankCardDto>) {
            val firstCardId = cards.firstOrNull()?.id ?: ""
            val navDirections = FollowRenewCardStepsDirections.typeSelectionAction()
                .setCardId(firstCardId)
            fragment.findNavController().navigate(navDirections)
        }

        /**
         * Turns session timeout back on in the application before leaving. When this activity is
         * the task root it navigates up to its parent and starts MainActivity with CLEAR_TOP and
         * NEW_TASK; otherwise it only finishes the activity.
         */
        private fun finishToMain(fragment:FollowRenewCardStepsFragment) {
            (fragment.requireActivity().application as AndroidApplication).sessionTimeoutEnabled = true
            if (fragment.activity?.isTaskRoot == true) {
                androidx.core.app.NavUtils.navigateUpFromSameTask(fragment.requireActivity())
                fragment.startActivity(
                    Intent(fragment.activity, MainActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            } else {
                fragment.activity?.finish()
            }
        }


        private fun goBack(fragment: FollowRenewCardStepsFragment) {
            fragment.activity?.onBackPressed()

        }


        /**
         * A null result is ignored; any non-null result stops loading and starts the camera
         * permission request that leads to the face video picker.
         */
        private fun onRequestResult(fragment: FollowRenewCardStepsFragment, result: ReqeustRenewCardResult?) {
            result?.let {
                fragment.viewModel.stopLoading()
                fragment.requestCameraPermission()
            }
        }


        /**
         * The view argument is not used; it only matches the click listener shape.
         */
        private fun openCardSettings(fagment:FollowRenewCardStepsFragment, it: View) {
            fagment.findNavController().navigate(R.id.action_to_card_settings)
        }

        /**
         * Opens the tracking URL only when the status has one and the fragment is still attached
         * to an activity; otherwise the click does nothing.
         */
        private fun openDeliveryTracking(
            cardStatus: RenewCardStatusResultDto,
            fragment: FollowRenewCardStepsFragment,
            view: View
        ) {
            cardStatus.deliveryTrackingUrl?.let { url ->
                fragment.activity?.let { activity ->
                    activity.openLink(url)
                }
            }
        }

        /**
         * Chooses the action from the secondary button's current label, as set by applyCardState:
         * the new request label serializes the status to JSON with Gson and opens request again;
         * the back label goes back; any other label renews the card with the view model's
         * videoAddress.
         */
        private fun onPrimaryButtonClick(fragment: FollowRenewCardStepsFragment,cardStatus: RenewCardStatusResultDto?, view: View) {
            if (fragment.binding.secondaryButton.text == fragment.getString(R.string.new_renew_card_request)) {
                val directions = FollowRenewCardStepsDirections.requestAgainAction()
                    .setAccountDetails(Gson().toJson(cardStatus))
                fragment.findNavController().navigate(directions)
            } else if (fragment.binding.secondaryButton.text == fragment.getString(R.string.back_to_previous)) {
                fragment.activity?.onBackPressed()
            } else {
                fragment.viewModel.renewCardById(fragment.viewModel.videoAddress)
            }
        }


        /**
         * Rebinds the secondary and tertiary buttons on every emission so their handlers hold the
         * latest status, then maps the status tag to a stage. Example: TERMINATED applies
         * ExpiredState; a null status or an unlisted tag leaves the sections as they were, with
         * only the button handlers replaced.
         */
        private fun bindCardStatus(
            fragment: FollowRenewCardStepsFragment,
            cardStatus: RenewCardStatusResultDto?
        ) {
            fragment.binding.secondaryButton.setOnClickListener {
                onPrimaryButtonClick(fragment,cardStatus, it)
            }
            fragment.binding.tertiaryButton.setOnDebouncedClickListener {
                finishToMain(fragment)
            }

            if (cardStatus != null) {
                when (cardStatus.cardStatusTag) {
                    CardStatusTag.VERIFICATION_PENDING -> fragment.applyCardState(RenewCardState.IssuedState, cardStatus)
                    CardStatusTag.ACTIVATION_PENDING -> fragment.applyCardState(RenewCardState.DeliveringState, cardStatus)
                    CardStatusTag.ARCHIVED -> fragment.applyCardState(RenewCardState.PostedForDeliveryState, cardStatus)
                    CardStatusTag.RETURNED -> fragment.applyCardState(RenewCardState.ReturnedToPostState, cardStatus)
                    CardStatusTag.DEACTIVATED -> fragment.applyCardState(RenewCardState.ActivatingState, cardStatus)
                    CardStatusTag.TERMINATED -> fragment.applyCardState(RenewCardState.ExpiredState, cardStatus)
                    else -> {}
                }
            }
        }



        /**
         * The view argument is unused; the click goes straight to the delivery address page.
         */
        private fun onRenewClick(fragment: FollowRenewCardStepsFragment, view: View) {
            fragment.navigateToDeliveryAddress()
        }

        private fun openCardHelp(fragment: FollowRenewCardStepsFragment, view: View) {
            // The new-number guide renews the request's card, as the steps' other renew buttons do.
            fragment.findNavController().navigate(R.id.action_to_card_help, bundleOf("cardId" to (fragment.viewModel.renewedLive.value?.lastCardId ?: "")))
        }

        /**
         * Acts only when permission was granted. The extras name the RENEW_CARD flow and carry
         * cardNo as the request id; request code 23 routes the picker's result back to
         * onActivityResult. The dialog sentence comes from clearLive, or an empty string when
         * clearLive holds no value.
         */
        private fun showRenewConfirmDialog(fragment: FollowRenewCardStepsFragment, confirmed: Boolean) {
            if (confirmed) {
                val bundle = Bundle().apply {
                    putSerializable("EXTRA_FROM_WHICH_FLOW_ENUM", FromWhichFlow.RENEW_CARD)
                    putString("ECTERA_REQUEST_ID", fragment.viewModel.cardNo)
                }
                fragment.navigator.openFaceVideoPicker(
                    fragment,
                    23,
                    fragment.resources.getString(R.string.renew_card_dialog_title),
                    fragment.viewModel.clearLive.value?.sentence ?: "",
                    fragment.getString(R.string.renew_card_dialog_confirm),
                    fragment.getString(R.string.renew_card_title),
                    true, false, null,
                    bundle
                )
            }
        }


        /**
         * Sets the wage flow category to RENEW_CARD first. When the current status is missing or
         * its isFirstActivation is null or true, and the stage is not ActivatingState, it loads
         * cards and opens type selection once detailLive emits; otherwise it requests renewal for
         * lastCardId. Example: isFirstActivation false requests renewal for any stage.
         */
        private fun handleStateChange(fragment: FollowRenewCardStepsFragment, state: RenewCardState) {
            fragment.viewModel.setWageFlowCategory(ReportRequestType.RENEW_CARD)
            val currentResult = fragment.viewModel.renewedLive.value
            if (currentResult?.isFirstActivation != false && state != RenewCardState.ActivatingState) {
                fragment.viewModel.loadCardsNew()
                fragment.viewModel.detailLive.observe(fragment.viewLifecycleOwner) {
                    onCardsLoaded(fragment, it)
                }
            } else {
                // An empty string is sent when there is no status or no lastCardId.
                fragment.viewModel.requestRenewCard(fragment.viewModel.renewedLive.value?.lastCardId ?: "")
            }
        }
    }
    // region card state machine
    sealed class RenewCardState {
        /**
         * Stages the screen can draw; bindCardStatus reaches every one except PendingState from a
         * status tag.
         */
        object DeliveringState : RenewCardState()
        object ReturnedToPostState : RenewCardState()
        object PendingState : RenewCardState()
        object ExpiredState : RenewCardState()
        object PostedForDeliveryState : RenewCardState()
        object ActivatingState : RenewCardState()
        object IssuedState : RenewCardState()
    }

    /**
     * Picks the three titles by stage, stores ownerName and toolbarTitle strings on the view
     * model, then sets the sections, texts and handlers of that stage. The default empty DTO from
     * createEmpty lets callers omit the status; the nullable reads below then fall back to empty
     * text or a dashed placeholder.
     */
    private fun applyCardState(
        state: RenewCardState,
        cardStatus: RenewCardStatusResultDto = RenewCardStatusResultDto.createEmpty()
    ) {
        var title: String
        var titleFooterTracking: String
        var titleStatus: String

        when (state) {
            is RenewCardState.IssuedState -> {
                // Only an explicit true for isResendRequested uses the sending titles; false or
                // null uses the issuing ones.
                if (cardStatus.isResendRequested == true) {
                    title = getString(R.string.card_sending_title)
                    titleFooterTracking = getString(R.string.card_sending_subtitle)
                    titleStatus = getString(R.string.card_sending_status)
                    viewModel.ownerName = "\u0627\u0631\u0633\u0627\u0644 \u06a9\u0627\u0631\u062a"
                    viewModel.toolbarTitle = "\u062a\u0627\u06cc\u06cc\u062f \u0627\u0631\u0633\u0627\u0644 \u06a9\u0627\u0631\u062a"
                } else {
                    title = getString(R.string.card_issuing_title)
                    titleFooterTracking = getString(R.string.card_issuing_subtitle)
                    titleStatus = getString(R.string.card_issuing_status)
                    viewModel.ownerName = "\u0635\u062f\u0648\u0631 \u06a9\u0627\u0631\u062a"
                    viewModel.toolbarTitle = "\u0635\u062f\u0648\u0631 \u06a9\u0627\u0631\u062a"
                }
            }

            is RenewCardState.ReturnedToPostState, is RenewCardState.PostedForDeliveryState -> {
                title = getString(R.string.card_sending_title)
                titleFooterTracking = getString(R.string.card_sending_subtitle)
                titleStatus = getString(R.string.card_sending_status)
                viewModel.ownerName = "\u0627\u0631\u0633\u0627\u0644 \u06a9\u0627\u0631\u062a"
                viewModel.toolbarTitle = "\u062a\u0627\u06cc\u06cc\u062f \u0627\u0631\u0633\u0627\u0644 \u06a9\u0627\u0631\u062a"
            }

            else -> {
                title = getString(R.string.card_issuing_title)
                titleFooterTracking = getString(R.string.card_issuing_subtitle)
                titleStatus = getString(R.string.card_issuing_status)
                viewModel.ownerName = "\u0635\u062f\u0648\u0631 \u06a9\u0627\u0631\u062a"
                viewModel.toolbarTitle = "\u0635\u062f\u0648\u0631 \u06a9\u0627\u0631\u062a"
            }
        }

        // Expired replaces the status title with the expired status string.
        if (state is RenewCardState.ExpiredState) {
            titleStatus = getString(R.string.expired_card_status)
            titleStatus.replace(
                "\u0635\u062f\u0648\u0631 \u0645\u062c\u062f\u062f \u06a9\u0627\u0631\u062a",
                "\u0635\u062f\u0648\u0631 \u06a9\u0627\u0631\u062a"
            )
        }

        // Issued shows only the summary section; the primary button is disabled and hidden, though
        // its label is still set.
        if (state is RenewCardState.IssuedState) {
            viewModel.setEditable(false)
            binding.summarySection.tvCardName.text = cardStatus.cardDesignInfo?.persianTitle ?: ""
            viewModel.setProgressFlag(false)
            binding.primaryButton.isEnabled = false
            binding.primaryButton.setVisible(false)
            binding.actionSection.container.setVisible(false)
            binding.summarySection.container.setVisible(true)
            binding.headerSection.container.setVisible(false)
            binding.footerSection.container.setVisible(false)
            binding.primaryButton.text = getString(R.string.follow_card_button)
            // isExpanded is consumed once: when true, the secondary button gets the back label,
            // which onPrimaryButtonClick treats as back, the tertiary button appears, and the flag
            // is cleared so the next Issued bind hides the tertiary button.
            if (viewModel.isExpanded) {
                binding.secondaryButton.text = getString(R.string.back_to_previous)
                binding.tertiaryButton.setVisible(true)
                viewModel.isExpanded = false
            } else {
                binding.tertiaryButton.setVisible(false)
            }
            binding.summarySection.tvFooterTracking.text = titleFooterTracking
            binding.summarySection.tvTitle.text = title
            binding.summarySection.tvStatus.text = titleStatus

        } else if (state is RenewCardState.PendingState || state is RenewCardState.DeliveringState) {
            viewModel.setProgressFlag(false)
            viewModel.setEditable(false)
            // Only an explicit true shows the new request label; otherwise the secondary button
            // keeps the visibility and text it already had.
            val isNewRequestAllowed = cardStatus.isNewRenewCardAllowed == true
            if (isNewRequestAllowed) {
                binding.secondaryButton.setVisible(true)
                binding.secondaryButton.setText(R.string.new_renew_card_request)
            }
            binding.actionSection.container.setVisible(false)
            binding.headerSection.container.setVisible(true)
            binding.headerSection.tvCardName.text = cardStatus.cardDesignInfo?.persianTitle ?: ""
            // A missing or empty delivery date shows the dashed placeholder; the footer stages use
            // the same rule.
            binding.headerSection.tvDeliveryDate.text = cardStatus.deliveryToPostDate?.takeIf { it.isNotEmpty() } ?: "- - - - - - -"
            binding.primaryButton.isEnabled = true
            binding.primaryButton.text = getString(R.string.follow_card_button)
            // Here the primary button opens card settings and the tracking text opens the delivery
            // tracking URL.
            binding.primaryButton.setOnClickListener { openCardSettings(this, it) }
            binding.headerSection.tvTrackDelivery.setOnClickListener { openDeliveryTracking(cardStatus, this, it) }
        } else if (state is RenewCardState.PostedForDeliveryState
            || state is RenewCardState.ReturnedToPostState
        ) {
            viewModel.setProgressFlag(false)
            viewModel.setEditable(true)
            // cardNo takes videoAddress, so navigateToDeliveryAddress sends that value as the
            // renew request id.
            viewModel.cardNo = viewModel.videoAddress
            binding.summarySection.container.setVisible(false)
            binding.headerSection.container.setVisible(false)
            binding.actionSection.container.setVisible(false)
            binding.footerSection.container.setVisible(true)
            binding.primaryButton.isEnabled = true
            // Posted and returned stages both switch the wage flow category to
            // RENEW_CARD_RETURNED, replacing the RENEW_CARD value handleStateChange sets.
            viewModel.setWageFlowCategory(ReportRequestType.RENEW_CARD_RETURNED)
            binding.footerSection.tvStatusLabel.text = getString(R.string.delivery_status_label)
            binding.footerSection.tvCardName.text = cardStatus.cardDesignInfo?.persianTitle ?: ""
            binding.primaryButton.text = getString(R.string.returned_card_button)
            binding.footerSection.tvDeliveryDate.text = cardStatus.deliveryToPostDate?.takeIf { it.isNotEmpty() } ?: "- - - - - - -"
            binding.primaryButton.setOnClickListener {
                onRenewClick(this, it)
            }
            // Only the returned stage sets the hint, its tinted end icon and the description; the
            // posted stage keeps whatever hint text the footer already had.
            if (state is RenewCardState.ReturnedToPostState) {
                binding.footerSection.tvHint.text = getString(R.string.returned_card_hint)
                binding.footerSection.tvHint.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_returned_card_hint)?.mutate()?.let {
                        DrawableCompat.wrap(it).apply {
                            DrawableCompat.setTint(
                                this,
                                ContextCompat.getColor(requireContext(), R.color.hint_icon_tint)
                            )
                        }
                    },
                    null
                )
                binding.footerSection.tvDescription.text = getString(R.string.returned_card_description)
            }
        } else if (state is RenewCardState.ActivatingState) {
            viewModel.setProgressFlag(false)
            viewModel.setEditable(false)
            // cardNo takes videoAddress here too; showRenewConfirmDialog later sends it as the
            // request id to the face video picker.
            viewModel.cardNo = viewModel.videoAddress
            binding.summarySection.container.setVisible(false)
            binding.headerSection.container.setVisible(false)
            binding.actionSection.container.setVisible(false)
            binding.footerSection.container.setVisible(true)
            binding.primaryButton.isEnabled = true


            binding.footerSection.tvCardName.text = cardStatus.cardDesignInfo?.persianTitle ?: ""
            binding.primaryButton.text = getString(R.string.activating_card_button)
            binding.footerSection.tvStatusLabel.text = getString(R.string.delivery_status_label)
            binding.footerSection.tvDeliveryDate.text = cardStatus.deliveryToPostDate?.takeIf { it.isNotEmpty() } ?: "- - - - - - -"
            binding.footerSection.tvHint.text = getString(R.string.activating_card_hint)
            binding.footerSection.tvHint.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_activating_card_hint)?.mutate()?.let {
                    DrawableCompat.wrap(it).apply {
                        DrawableCompat.setTint(
                            this,
                            ContextCompat.getColor(requireContext(), R.color.hint_icon_tint)
                        )
                    }
                },
                null
            )
            binding.footerSection.tvDescription.text = getString(R.string.activating_card_description)

            // Registers the observer once per view; each non-null result that arrives after it,
            // not one held from before, stops loading and asks for camera permission.
            if (clearLiveOwner !== viewLifecycleOwner) {
                clearLiveOwner = viewLifecycleOwner
                // LiveData replays its latest value to a new observer, so the value held at
                // registration is kept and skipped by identity.
                val handledValue = viewModel.clearLive.value
                viewModel.clearLive.observe(viewLifecycleOwner) {
                    if (it !== handledValue) onRequestResult(this, it)
                }
            }

            // A debounced click runs handleStateChange with ActivatingState, which takes its
            // renewal request branch.
            binding.primaryButton.setOnDebouncedClickListener {
                handleStateChange(this, state)
            }
        } else if (state is RenewCardState.ExpiredState) { //ExpiredState
            // Expired uses the action section; the secondary button is shown unless the check at
            // the end hides it.
            viewModel.setEditable(false)
            // Loading is turned off here, as in the other states.
            viewModel.setProgressFlag(false)
            binding.summarySection.container.setVisible(false)
            binding.headerSection.container.setVisible(false)
            binding.actionSection.container.setVisible(true)
            binding.primaryButton.isEnabled = true
            binding.secondaryButton.setVisible(true)
            binding.actionSection.tvCardName.text = cardStatus.cardDesignInfo?.persianTitle ?: ""
            binding.primaryButton.text = getString(R.string.renew_card_button)
            binding.primaryButton.setVisible(true)
            binding.summarySection.tvStatus.text = titleFooterTracking
            // The primary button opens the card help screen with the status's last card id.
            binding.primaryButton.setOnClickListener {
                openCardHelp(this, it)
            }

            // The secondary button is hidden again only when the current status says
            // isFirstActivation is true; a null status, null or false keeps it visible.
            val lastRenewedCard: RenewCardStatusResultDto? = viewModel.renewedLive.value
            if (lastRenewedCard?.isFirstActivation == true)
                binding.secondaryButton.setVisible(false)
        }
    }
    // endregion

}
