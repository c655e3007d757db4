/*
 * Plays a user's stories in a full-screen bottom sheet, with a timed progress indicator and a
 * story pager kept on the same story, and turns each story's button into an in-app action. Story
 * lists reach observeStories from the view model, which fills the adapter, clamps
 * currentStoryIndex, marks the story seen and rebuilds the indicator; the indicator's onNext and
 * onPrevious move the index and the pager together. Touches from the adapter go to onStoryTouch,
 * where a short tap on the left or right half steps back or forward and a longer hold pauses
 * playback. Story buttons go through handleButtonAction to handleBannerAction, which maps
 * deep-link strings to navigator calls or to view-model loads whose results come back through the
 * observers registered in onViewCreated. The back key, the back-press callback, a hidden sheet,
 * the indicator's finish and the adapter's close callback all end in closeStories, which restores
 * the bottom navigation and resets the view model state.
 */
package digital.neobank.features.home.story

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import digital.neobank.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import digital.neobank.databinding.DialogCardListBinding
import digital.neobank.databinding.DialogOptionalBinding
import digital.neobank.databinding.FragmentStoryMainBinding
import digital.neobank.platform.BaseBottomSheetDialogFragment
import digital.neobank.core.components.permission.PermissionType
import digital.neobank.core.components.storyComponent.StoryCallbacks
import digital.neobank.core.components.storyComponent.StoryListener as StoryStepListener
import digital.neobank.core.extentions.getRecyclerView
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.openLink
import digital.neobank.core.extentions.saveToGallery
import digital.neobank.core.extentions.saveBitmapToUri
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.shareReceiptImage
import digital.neobank.core.extentions.sendDeepLinkIntent
import digital.neobank.core.extentions.viewToBitmap
import digital.neobank.core.extentions.toColorIntOrNull
import digital.neobank.core.util.BankCardDto
import digital.neobank.core.util.DigitalBankCardStatus
import digital.neobank.core.util.UpdateCheckViewModel
import digital.neobank.features.advocacy.AdvocacyActivity
import digital.neobank.features.home.ButtonType
import digital.neobank.features.home.CardSelectionAdapter
import digital.neobank.features.home.HomeNavDirections
import digital.neobank.features.home.HomeViewModel
import digital.neobank.features.home.SeenUserStoriesRequest
import digital.neobank.features.home.UserStoriesItemResponse
import digital.neobank.features.home.banner.BannerDeepLink
import digital.neobank.features.mainPage.MainActivity
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.profile.digitalSignature.UserDigitalSignatureRequestStatus
import digital.neobank.platform.BaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import digitalsignature.DigitalSignatureVerifier

/**
 * One playback session: currentStoryIndex, storyJob and storyPaused are shared by the touch
 * handler, the indicator callbacks and the stories observer, all of which run on the main thread.
 */
class StoryMainFragment :
    BaseBottomSheetDialogFragment<HomeViewModel, FragmentStoryMainBinding>() {
    override fun createBinding() = FragmentStoryMainBinding.inflate(layoutInflater)

    /**
     * Both stay at zero and are returned unchanged by getLeftImageResource and
     * getRightImageResource.
     */
    private val leftImageResource: Int = 0
    private val rightImageResource: Int = 0
    /**
     * Created in onCreate, so it already exists when onViewCreated attaches it to the pager and
     * sets its listener.
     */
    private lateinit var storyAdapter: StoryActions
    /**
     * Index of the story on screen. onNext and onPrevious change it together with the pager page,
     * and observeStories sets it back to 0 when a new list is shorter than it.
     */
    private var currentStoryIndex = 0
    /**
     * Wall-clock time of the last ACTION_DOWN; ACTION_UP subtracts it to tell a tap from a hold.
     */
    private var touchDownTime: Long = 0L
    /**
     * The delayed hold job started on ACTION_DOWN. Cancelling it before its 600 ms delay ends
     * keeps the story from being marked paused.
     */
    private var storyJob: Job? = null
    /**
     * Becomes true only when the hold job completes, and then stops the following ACTION_UP from
     * stepping to another story.
     */
    private var storyPaused = false
    /**
     * A press released within this many milliseconds, and before the hold job fires, counts as a
     * tap. Released after 300 ms it steps; released after 550 ms it neither steps nor counts as
     * paused, and the story simply resumes.
     */
    private val tapThresholdMillis = 500L
    /**
     * Display time for each story, handed to the indicator in setupStories.
     */
    private var storyDurationMillis = 7000L
    /**
     * Lets onResume skip resumeProgress once, on the first resume after creation; later resumes
     * undo the pause made in onPause.
     */
    private var firstResume = true

    /**
     * Injected through Koin and used for the version check and the update link.
     */
    private val storyViewModel: UpdateCheckViewModel by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        storyAdapter = StoryActions()
    }

    /**
     * The back key is handled on the dialog itself. Acting only on ACTION_UP closes once per press
     * instead of on both down and up, and returning true consumes the event so the dialog's own
     * cancel does not run; other keys return false and keep their default handling.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    closeStories()
                    true
                } else false
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideToolbar()
        // A back press through the base class also closes through closeStories, so the bottom
        // navigation is restored either way.
        addBackPressCallback { closeStories() }
        binding.viewPagerStories.adapter = storyAdapter

        // view.parent is the container that the bottom sheet behaviour is attached to; setting it
        // expanded with fit-to-contents opens the sheet at full height at once.
        BottomSheetBehavior.from(view.parent as View).apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            isFitToContents = true
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        // A drag can start in the middle of a hold. Cancelling the pending hold
                        // job, clearing storyPaused and showing the indicator keeps a drag from
                        // leaving the story paused or the indicator hidden.
                        BottomSheetBehavior.STATE_DRAGGING, BottomSheetBehavior.STATE_EXPANDED -> {
                            binding.indicatorStories.visibility = View.VISIBLE
                            binding.indicatorStories.resumeProgress()
                            storyPaused = false
                            storyJob?.cancel()
                        }
                        // Swiping the sheet away goes through closeStories rather than a plain
                        // dismiss, so the bottom navigation comes back.
                        BottomSheetBehavior.STATE_HIDDEN -> closeStories()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }

        // Maps the adapter's story events to fragment actions: touches, button taps, sharing,
        // saving and closing.
        storyAdapter.setListener(object : StoryListener {
            override fun handleTouch(event: MotionEvent, screenWidth: Int) = onStoryTouch(event, screenWidth)

            // The story's button; handleButtonAction chooses between an in-app deep link and an
            // external link.
            override fun onStoryOpened(item: UserStoriesItemResponse) = handleButtonAction(item)

            // Shares a screenshot of the story container. runWithHiddenIndicator hides the
            // progress bar while the bitmap is taken, so the shared image leaves it out.
            override fun onStorySelected(item: UserStoriesItemResponse) {
                runWithHiddenIndicator {
                    val bitmap = binding.container.viewToBitmap()
                    val uri = bitmap.saveBitmapToUri(requireContext())
                    requireActivity().shareReceiptImage(uri.toString())
                    showSnackbar(
                        R.color.story_snackbar_background,
                        getString(R.string.story_share_message),
                        R.color.story_snackbar_text
                    )
                }
            }

            override fun close() = closeStories()

            override fun onStoryDismissed(item: UserStoriesItemResponse) {
                // Saves the container to the gallery after the IMAGE permission is granted; a
                // refusal does nothing.
                requestPermission(PermissionType.IMAGE) { granted ->
                    if (granted) {
                        runWithHiddenIndicator {
                            requireContext().saveToGallery(binding.container)
                        }
                    }
                }
            }
        })

        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) { reloadFragment() }
        // Result of the PIN_1_EXPIRE branch of handleBannerAction. The card is turned into JSON
        // with Gson because the navigation argument is a string.
        viewModel.pinExpiryCardLiveData.observe(viewLifecycleOwner) { card ->
            val directions = HomeNavDirections.toOtpPin1()
                .setBankCardDto(Gson().toJson(card))
            findNavController().navigate(directions)
        }

        // These observers are registered once for each view, so each result of a view-model load
        // triggers one navigation or one dialog.
        observeCardActions()
        observeStories()
        observeStoriesRefresh()
    }

    private fun observeCardActions() {
        // Result of the OTP branch of handleBannerAction; the card goes to the OTP pin screen as
        // JSON.
        viewModel.otpCardLiveData.observe(viewLifecycleOwner) { card ->
            val directions = HomeNavDirections.toOtpPin2()
                .setBankCardDto(Gson().toJson(card))
            findNavController().navigate(directions)
        }
        // Result of the PIN_MANAGEMENT branch: a full-screen dialog listing the cards, with a
        // search field, from which one card is chosen for the card-pin screen.
        viewModel.digitalCardsLiveData.observe(viewLifecycleOwner) { cards ->
            var dialog: AlertDialog? = null
            val context = requireContext()
            val title = getString(R.string.notification_dialog_account)
            // A null emission throws here; an empty list shows the placeholder below.
            val bankCards = cards!!
            var searchText = ""
            // Kept across searches, so a card chosen earlier stays selected even after the filter
            // hides it from the list.
            var selectedCard: BankCardDto? = null
            val alertDialogBuilder = AlertDialog.Builder(context, R.style.full_screen_dialog_with_dim_list)
            val dialogBinding = DialogCardListBinding.inflate(LayoutInflater.from(context))
            alertDialogBuilder.setView(dialogBinding.root)
            val bankCardsAdapter = CardSelectionAdapter()
            dialogBinding.apply {
                txtCardListTitle.text = title
                edCardList.visibility = View.VISIBLE

                // With no cards, the no-accounts view replaces the list and the search field is
                // not enabled.
                if (bankCards.isEmpty()) {
                    llNoAccounts.setVisible(true)
                    rcActiveCardsDialog.setVisible(false)
                } else {
                    bankCardsAdapter.setCards(bankCards)
                    edCardList.setEnabledSelected(true)
                    rcActiveCardsDialog.layoutManager = LinearLayoutManager(context)
                    rcActiveCardsDialog.adapter = bankCardsAdapter
                }

                imgSearchCancel.setOnDebouncedClickListener {
                    edCardList.setText("")
                }

                edCardList.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                    // Filters the full list again on every change rather than the list already
                    // shown, so deleting characters brings cards back. Typing "1234" keeps only
                    // cards whose number contains "1234"; cards with a null number never match,
                    // and an empty field keeps every card that has a number.
                    override fun afterTextChanged(s: Editable?) {
                        searchText = s?.toString().orEmpty()
                        bankCardsAdapter.setCards(bankCards.filter { it.cardNumber?.contains(searchText) == true })
                    }
                })

                bankCardsAdapter.setRadioItemCardListener { card ->
                    selectedCard = card
                }

                btnCardListCancel.setOnClickListener {
                    dialog?.dismiss()
                }
                // With nothing selected, Confirm does nothing and the dialog stays open. With a
                // selection, the dialog closes and the card-pin screen opens without finishing the
                // activity.
                btnCardListConfirm.setOnClickListener {
                    val card = selectedCard
                    if (card != null) {
                        dialog?.dismiss()
                        val directions = HomeNavDirections.toCardPins()
                            .setBankCardDto(Gson().toJson(card))
                            .setFinishActivity(false)
                        findNavController().navigate(directions)
                    }
                }
            }

            val alertDialog = alertDialogBuilder.create()
            // Both window changes are made after create and before show, so they apply when the
            // dialog first appears.
            alertDialog.window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            val createdDialog = alertDialog
            dialog = createdDialog
            createdDialog.show()
        }
    }

    /**
     * Each list replaces the adapter's contents first; an empty list stops there and leaves the
     * indicator as it was.
     */
    private fun observeStories() {
        viewModel.storiesLiveData.observe(viewLifecycleOwner) { stories ->
            storyAdapter.submitStories(stories!!)
            if (stories.isEmpty()) return@observe
            // If the index points past the new list, both index and pager go back to the first
            // story without animation: with the index at 4 and a new list of 3, both become 0.
            if (currentStoryIndex >= stories.size) {
                currentStoryIndex = 0
                binding.viewPagerStories.setCurrentItem(0, false)
            }
            // This reads stories[currentStoryIndex] before setupStories. The index is brought
            // back to the start when the new list is shorter than it.
            markStorySeen(stories[currentStoryIndex])
            // Rebuilds the indicator for this list, replacing the listener that captured the
            // previous one.
            setupStories(stories)
            // Nested scrolling is turned off on the pager's inner RecyclerView so its scrolls are
            // not passed on to the enclosing bottom sheet, and the overscroll effect at the ends
            // is removed.
            binding.viewPagerStories.getRecyclerView()?.let { recyclerView ->
                recyclerView.isNestedScrollingEnabled = false
                recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
            }
        }
    }

    private fun observeStoriesRefresh() {
        // Each refresh event starts a new load, whose list comes back through observeStories.
        viewModel.reloadStoriesLiveData.observe(viewLifecycleOwner) {
            viewModel.loadStories()
        }
    }

    /**
     * Moves the pager one page with animation. It is called only from the indicator callbacks
     * after they have moved currentStoryIndex, and their bounds checks keep the target page inside
     * the list.
     */
    private fun goToStory(forward: Boolean) {
        if (forward) {
            binding.viewPagerStories.setCurrentItem(binding.viewPagerStories.currentItem + 1, true)
        } else {
            binding.viewPagerStories.setCurrentItem(binding.viewPagerStories.currentItem - 1, true)
        }
    }

    /**
     * The listener captures this stories list, so it stays valid until the next call replaces it.
     * setCurrentIndex comes last, after the listener is installed, so the indicator starts at the
     * same story the pager shows.
     */
    private fun setupStories(stories: List<UserStoriesItemResponse>) {
        val storiesProgressView = binding.indicatorStories

        storiesProgressView.setStoriesCount(stories.size)
        storiesProgressView.setStoryDuration(storyDurationMillis)
        showProgressColors(stories[currentStoryIndex])
        storiesProgressView.setStoriesListener(object : StoryCallbacks, StoryStepListener {
            override fun onStart() {}

            override fun onStop() {}

            // Called when playback runs past the last story; the sheet closes instead of the index
            // leaving the list.
            override fun onFinish() {
                closeStories()
            }

            override fun onNext() {
                // The bounds check keeps currentStoryIndex inside the list. Running past the last
                // story is left to onFinish, which closes the sheet.
                if (currentStoryIndex + 1 < stories.size) {
                    // A story is marked seen when playback reaches it going forward; stepping back
                    // with onPrevious does not mark again.
                    currentStoryIndex++
                    val story = stories[currentStoryIndex]
                    markStorySeen(story)
                    showProgressColors(story)
                    goToStory(true)
                }
            }

            override fun onPrevious() {
                // At the first story a step back does nothing, so the index never drops below 0.
                if (currentStoryIndex != 0) {
                    currentStoryIndex--
                    val story = stories[currentStoryIndex]
                    showProgressColors(story)
                    goToStory(false)
                }
            }
        })
        storiesProgressView.setCurrentIndex(currentStoryIndex)
    }

    override fun getLeftImageResource(): Int {
        return leftImageResource
    }

    override fun getRightImageResource(): Int {
        return rightImageResource
    }

    override fun onPause() {
        super.onPause()
        // Pauses the indicator while the fragment is not in the foreground; onResume resumes it
        // from the second resume on.
        binding.indicatorStories.pauseProgress()
    }

    override fun onResume() {
        super.onResume()
        if (!firstResume) {
            binding.indicatorStories.resumeProgress()
        } else {
            firstResume = false
        }
    }

    /**
     * Colours come from the story's colour strings; a missing or unparsable string falls back to
     * white.
     */
    private fun showProgressColors(story: UserStoriesItemResponse) {
        val filled = story.progressBarColor?.toColorIntOrNull() ?: Color.WHITE
        val loading = story.progressBarLoadColor?.toColorIntOrNull() ?: Color.WHITE
        val unfilled = filled

        binding.indicatorStories.setColors(
            filledColor = filled,
            unfilledColor = loading,
            loadingColor = unfilled
        )
    }

    /**
     * Sends a seen request only when the story has a storyConfigId and seen is exactly false. A
     * story with seen == null or no id sends nothing, and each request carries one id.
     */
    private fun markStorySeen(story: UserStoriesItemResponse) {
        story.storyConfigId?.let { id ->
            if (story.seen == false) {
                viewModel.markStoriesSeen(
                    SeenUserStoriesRequest(listOf(id))
                )
            }
        }
    }

    /**
     * Opens the transaction-pin screen through an app-link ACTION_VIEW intent. isFromProfile
     * travels as an extra and is false unless a caller passes true.
     */
    private fun openTransactionPin(isFromProfile: Boolean = false) {
        val appLinkIntent = Intent(
            Intent.ACTION_VIEW, "bankino://transaction-pin".toUri()
        )
        appLinkIntent.putExtra("isFromProfile", isFromProfile)
        requireActivity().startActivity(appLinkIntent)
    }

    /**
     * Looks only at the first card of the primary account. When account data has not loaded yet,
     * or the account has no cards, the chain gives null and the result is false.
     */
    private fun hasActiveCard(): Boolean {
        return viewModel.primaryAccountLiveData().value?.cards
            ?.firstOrNull()
            ?.status == DigitalBankCardStatus.ACTIVATED
    }

    private fun ensureSignUp(check: Boolean, action: () -> Unit) {
        if (check) {
            viewModel.digitalSignatureLoader()
            viewModel.digitalSignatureLiveData.observe(viewLifecycleOwner) {
                val (status, model) = DigitalSignatureVerifier.resolveStatus(requireContext(), it)

                if (status == UserDigitalSignatureRequestStatus.ISSUED) {
                    action()
                } else showSignatureErrorDialog(model.description)
            }
        } else {
            action()
        }
    }

    /**
     * The string from getSharedViewModel chooses the path: an empty string runs action, and any
     * other text is handed to onDenied.
     */
    private fun checkPermissionThenRun(action: () -> Unit, onDenied: (text: String) -> Unit) {
        val text = viewModel.getSharedViewModel()
        if (text.isEmpty()) {
            action()
        } else {
            onDenied(text)
        }
    }

    private fun ensureGrant(check: Boolean, action: () -> Unit) {
        if (check) {
            if (viewModel.isTokenEmpty()) {
                action()
            } else {
                viewModel.requestToken()
                viewModel.transactionPinLiveData.observe(viewLifecycleOwner) {
                    viewModel.transactionPinExist = it.exist
                    if (it.exist) {
                        action()
                        viewModel.transactionPinLiveData.removeObservers(viewLifecycleOwner)
                    } else {
                        showTransactionPinDialog()
                    }
                }
            }
        } else {
            action()
        }
    }

    /**
     * Uses the same optional-dialog layout as the other dialogs, with the cancel button hidden, so
     * Confirm is the only way out. setCancelable(false) keeps back and outside taps from closing
     * it.
     */
    private fun showNoActiveCardDialog() {
        val activity = activity ?: return
        // Set just before show, so the dialog!! in the click listeners never meets null once a
        // button can be tapped.
        var dialog: AlertDialog? = null
        val title = getString(R.string.no_active_card_title)
        val description = getString(R.string.no_active_card_description)
        val icon = R.drawable.ic_no_active_card
        val confirmText = getString(R.string.no_active_card_confirm)
        val cancelText = getString(R.string.cancel)
        val confirmColor = R.color.dialog_confirm_text
        val alertDialogBuilder = AlertDialog.Builder(activity, R.style.OptionalDialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(LayoutInflater.from(activity))
        alertDialogBuilder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        val confirmButton = dialogBinding.btnOptionalDialogConfirm
        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, confirmColor))
        if (icon != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(icon)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogCancel.setVisible(false)
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            dialog!!.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
            dialog!!.dismiss()
        }
        dialogBinding.txtOptionalDialogDescription.text = description
        alertDialogBuilder.setCancelable(false)
        val createdDialog = alertDialogBuilder.create()
        dialog = createdDialog
        createdDialog.show()
    }

    /**
     * Title and confirm button share one string. Confirm dismisses first and then opens the
     * digital-signature flow; cancel only dismisses.
     */
    private fun showSignatureErrorDialog(description: String) {
        var dialog: AlertDialog? = null
        val activity = requireActivity()
        val title = getString(R.string.digital_signature_required)
        val icon = R.drawable.ic_digital_signature
        val confirmText = getString(R.string.digital_signature_required)
        val cancelText = activity.getString(R.string.cancel)
        val confirmColor = R.color.dialog_confirm_text
        val alertDialogBuilder = AlertDialog.Builder(activity, R.style.OptionalDialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(LayoutInflater.from(activity))
        alertDialogBuilder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        val confirmButton = dialogBinding.btnOptionalDialogConfirm
        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, confirmColor))
        if (icon != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(icon)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            dialog!!.dismiss()
            navigator.openDigitalSignature("")
        }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
            dialog!!.dismiss()
        }
        dialogBinding.txtOptionalDialogDescription.text = description
        alertDialogBuilder.setCancelable(false)
        val createdDialog = alertDialogBuilder.create()
        dialog = createdDialog
        createdDialog.show()
    }

    /**
     * Confirm starts the transaction-pin app link and then dismisses; cancel only dismisses. Back
     * and outside taps cannot close it.
     */
    private fun showTransactionPinDialog() {
        var dialog: AlertDialog? = null
        val activity = requireActivity()
        val title = getString(R.string.str_transaction_pin)
        val description = getString(R.string.str_dialog_set_transaction_pin_details)
        val icon = R.drawable.ic_transaction_pin
        val confirmText = getString(R.string.str_active_transaction_pin)
        val cancelText = activity.getString(R.string.cancel)
        val confirmColor = R.color.dialog_confirm_text
        val alertDialogBuilder = AlertDialog.Builder(activity, R.style.OptionalDialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(LayoutInflater.from(activity))
        alertDialogBuilder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        val confirmButton = dialogBinding.btnOptionalDialogConfirm
        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, confirmColor))
        if (icon != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(icon)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            openTransactionPin()
            dialog!!.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
            dialog!!.dismiss()
        }
        dialogBinding.txtOptionalDialogDescription.text = description
        alertDialogBuilder.setCancelable(false)
        dialog = alertDialogBuilder.create()
        dialog?.show()
    }

    private fun showUpdateDialog() {
        val activity = activity ?: return
        var dialog: AlertDialog? = null
        val title = getString(R.string.str_update_app_title)
        val description = getString(R.string.str_update_app_description)
        val confirmText = getString(R.string.str_update_app_confirm)
        val cancelText = getString(R.string.cancel)
        val icon = R.drawable.ic_update
        val confirmColor = R.color.dialog_confirm_text
        val alertDialogBuilder = AlertDialog.Builder(activity, R.style.OptionalDialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(LayoutInflater.from(activity))
        alertDialogBuilder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        val confirmButton = dialogBinding.btnOptionalDialogConfirm
        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, confirmColor))
        if (icon != 0) {
            dialogBinding.imgOptionalLottie.setVisible(true)
            dialogBinding.imgOptionalDialog.visibility = View.INVISIBLE
        }
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            dialog!!.dismiss()
            checkForUpdate()
        }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
            dialog!!.dismiss()
        }
        dialogBinding.txtOptionalDialogDescription.text = description
        alertDialogBuilder.setCancelable(false)
        val createdDialog = alertDialogBuilder.create()
        dialog = createdDialog
        createdDialog.show()
    }

    private fun checkForUpdate() {
        storyViewModel.checkVersion()
        storyViewModel.checkVersion.observe(viewLifecycleOwner) {
            storyViewModel.openUpdateLink(it!!)
        }
    }

    /**
     * Maps a deep-link string to an action. Any link starting with "https" opens externally before
     * the equality checks run, and a string that matches no branch does nothing. code is used only
     * by the card-to-card branch, and a null code skips that branch.
     */
    private fun handleBannerAction(deepLink: String, code: String? = "") {
        when {
            deepLink.startsWith("https") -> activity?.openLink(deepLink)
            deepLink == BannerDeepLink.CARD_TO_CARD.deepLink -> {
                code?.let { navigator.openCardToCardAccount(it) }
            }

            deepLink == BannerDeepLink.STORY.deepLink -> {
                openStories()
            }

            deepLink == BannerDeepLink.STANDING_ORDER.deepLink -> {
                navigator.openStandingOrder()
            }

            deepLink == BannerDeepLink.CAR_SERVICES.deepLink -> {
                navigator.openCarServices()
            }

            deepLink == BannerDeepLink.SMART.deepLink -> {
                // Like the BILL, mobile top-up, internet and advocacy branches, this one returns
                // without action when the primary account has not loaded yet.
                val info = viewModel.primaryAccountLiveData().value ?: return
                val cards = info.cards
                // The card number comes from the account's first card; with no cards an empty
                // string is passed.
                val cardNumber = if (cards != null && cards.isNotEmpty()) info.cards[0]!!.cardNumber else ""
                navigator.openSmartTransactions(
                    info.balance ?: 0.0,
                    info.id.toString(),
                    info.accountNo,
                    cardNumber,
                    info.sheba
                )
            }

            deepLink == BannerDeepLink.ACCOUNT_INITIATE.deepLink -> {
                // The host activity is finished before the account step opens, so the story sheet
                // and its activity do not stay on the back stack.
                activity?.finish()
                navigator.openAccountStep(-1)
            }

            deepLink == BannerDeepLink.MY_ACCOUNTS.deepLink -> navigator.openMyAccounts(this, 1)
            deepLink == BannerDeepLink.MY_CARDS.deepLink -> navigator.openMyCards()
            deepLink == BannerDeepLink.INTRA.deepLink -> {
                navigator.openStanaTransfer(false)
            }

            deepLink == BannerDeepLink.SATNA.deepLink -> {
                navigator.openMobileBankServicesList(this)
            }
            deepLink == BannerDeepLink.SATNA_PLUS.deepLink -> {
                navigator.openStanaTransfer(true)
            }
            deepLink == BannerDeepLink.INTERNAL.deepLink -> {
                navigator.openMobileBankServicesList(this)
            }

            deepLink == BannerDeepLink.BILL.deepLink -> {
                val id = viewModel.primaryAccountLiveData().value?.id ?: return
                navigator.openBillPayment(id.toString())
            }

            // Two spellings of the mobile top-up link lead to the same campaign flow.
            deepLink == BannerDeepLink.MOBILE_TOP_UP.deepLink || deepLink == BannerDeepLink.MOBILE_TOP__UP.deepLink -> {
                val info = viewModel.primaryAccountLiveData().value ?: return
                openCampaign(info.id)
            }

            deepLink == BannerDeepLink.OTP.deepLink -> {
                // The OTP, PIN_MANAGEMENT and PIN_1_EXPIRE branches share this gate; with an
                // active first card they start a load whose result reaches the observers
                // registered in onViewCreated.
                if (!hasActiveCard()) {
                    showNoActiveCardDialog()
                    return
                }
                viewModel.getOtpCards()
            }

            deepLink == BannerDeepLink.PIN_MANAGEMENT.deepLink -> {
                if (!hasActiveCard()) {
                    showNoActiveCardDialog()
                    return
                }
                viewModel.getDigitalCardsList()
            }

            deepLink == BannerDeepLink.BROKER.deepLink || deepLink == BannerDeepLink.BROKER_MAIN.deepLink -> {
                navigator.openBroker()
            }

            deepLink == BannerDeepLink.PIN_1_EXPIRE.deepLink -> {
                if (!hasActiveCard()) {
                    showNoActiveCardDialog()
                    return
                }
                viewModel.getPinExpiryCards()
            }

            // Only starts a reload in the view model; no navigation follows from this fragment.
            deepLink == BannerDeepLink.CARD_MANAGEMENT.deepLink -> viewModel.loadData()
            deepLink == BannerDeepLink.TOP_UP.deepLink -> {
                findNavController().navigate(R.id.purchaseFragment)
            }

            deepLink == BannerDeepLink.INTERNET.deepLink -> {
                val id = viewModel.primaryAccountLiveData().value?.id ?: return
                navigator.openInternetPackage(id.toString())
            }

            deepLink == BannerDeepLink.DIRECT_DEBIT.deepLink -> viewModel.primaryAccountLiveData().value?.id?.let {
                navigator.openDirectDebit()
            }

            deepLink == BannerDeepLink.ADVOCACY.deepLink -> {
                val id = viewModel.primaryAccountLiveData().value?.id ?: return
                // The terms screen is chosen only when a sync time has been recorded (not 0) and
                // the advocacy popup has not been shown yet; otherwise the advocacy main screen
                // opens.
                val destination = if (viewModel.homeDataSource.getLastSyncTime() != 0L && !viewModel.homeDataSource.isAdvocacyPopupShown()) {
                    R.id.advocacyTermsAndConditionFragment
                } else {
                    R.id.advocacyMainFragment
                }
                try {
                    requireContext().sendDeepLinkIntent(
                        R.navigation.advocacy_nav_graph,
                        destination,
                        null,
                        AdvocacyActivity::class.java
                    )
                } catch (e: Exception) {
                }
            }
        }
    }

    private fun openStories() {
        // The reloaded list reaches this sheet through the storiesLiveData observer, which clamps
        // the index and rebuilds the indicator.
        viewModel.loadStories()
        // The card-pins observer is registered on every call. navigateSafely is used instead of
        // navigate for this repeated navigation.
        viewModel.bannerLiveData.observe(viewLifecycleOwner) { card ->
            val directions = HomeNavDirections.toCardPins()
                .setBankCardDto(Gson().toJson(card))
                .setFinishActivity(false)
            findNavController().navigateSafely(directions)
        }
    }

    private fun openCampaign(accountId: Long) {
        // With an empty string from getSharedViewModel, the phone number comes from the loaded
        // user profile (empty if the profile has none); otherwise that string itself is used as
        // the phone number.
        checkPermissionThenRun(
            action = {
                viewModel.loadUserProfile()
                viewModel.userProfileLiveData.observe(viewLifecycleOwner) { profile ->
                    navigateToMobileTopUp(profile.phoneNumber ?: "", accountId)
                }
            },
            onDenied = { number -> navigateToMobileTopUp(number, accountId) }
        )
    }

    private fun navigateToMobileTopUp(phoneNumber: String, accountId: Long) {
        // The account id is passed both as the route argument and through setAccountId.
        val directions = HomeNavDirections.toTransactionPage(accountId)
            .setAccountId(accountId)
            .setPhoneNumber(phoneNumber)
        findNavController().navigateSafely(directions)
    }

    /**
     * Cancelling the hold job here means a release before 600 ms can never later mark the story
     * paused or hide the indicator.
     */
    private fun resumeStory() {
        binding.indicatorStories.resumeProgress()
        storyJob?.cancel()
        binding.indicatorStories.visibility = View.VISIBLE
    }

    /**
     * Runs on the main dispatcher: the indicator is hidden, the action runs in an awaited async
     * block on the same thread, and the indicator is shown again only afterwards, so screenshots
     * taken inside action leave it out.
     */
    private fun runWithHiddenIndicator(action: () -> Unit) {
        CoroutineScope(Dispatchers.Main).launch {
            binding.indicatorStories.setVisible(false)
            async { action() }.await()
            binding.indicatorStories.setVisible(true)
        }
    }

    private fun handleButtonAction(story: UserStoriesItemResponse) {
        when (story.buttonType) {
            // An in-app deep link is handled with the primary account number as its code, and the
            // sheet is dismissed directly rather than through closeStories. A null link does
            // nothing and the sheet stays open.
            ButtonType.ACTION_LINK -> story.buttonLink?.let {
                handleBannerAction(
                    it,
                    viewModel.primaryAccountLiveData().value?.accountNo
                )
                dismiss()
            }

            // An external link opens without dismissing the sheet.
            ButtonType.LNK -> {
                story.buttonLink?.let {
                    activity?.openLink(it)
                }
            }

            null -> {}
        }
    }

    /**
     * Restores the bottom navigation, resets the view model state and dismisses; the cast assumes
     * the host activity is MainActivity.
     */
    private fun closeStories() {
        (activity as MainActivity).setBottomNavVisible(true)
        viewModel.resetState(true)
        dismiss()
    }

    /**
     * Returns true for every action, so the adapter's view keeps receiving the rest of the
     * gesture.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun onStoryTouch(event: MotionEvent, screenWidth: Int): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownTime = System.currentTimeMillis()
                // Progress pauses at once on press; storyPaused is cleared so only a hold that
                // completes counts as paused.
                binding.indicatorStories.pauseProgress()
                storyPaused = false
                // The hold job runs in lifecycleScope and is kept in storyJob so that release,
                // cancel or a sheet drag can stop it.
                lifecycleScope.launch {
                    // Holding for 600 ms counts as a pause and hides the indicator.
                    storyJob = launch {
                        delay(600L)
                        storyPaused = true
                        binding.indicatorStories.visibility = View.INVISIBLE
                    }
                }
                return true
            }

            MotionEvent.ACTION_UP -> {
                val touchUpTime = System.currentTimeMillis()

                // The story resumes on every release, whether or not the press counted as a tap.
                resumeStory()

                if (!storyPaused && touchUpTime - touchDownTime <= tapThresholdMillis) {
                    // The screen is split at its midpoint: with screenWidth 1080 the split is at
                    // 540, so a tap at x = 400 goes back and a tap at x = 700 goes forward.
                    if (event.x < screenWidth / 2f) {
                        binding.indicatorStories.previous()
                    } else {
                        binding.indicatorStories.next()
                    }
                }
                return true
            }

            MotionEvent.ACTION_CANCEL -> {
                // A cancelled gesture, such as one taken over by a parent view, resumes playback
                // without stepping.
                resumeStory()
                return true
            }
        }
        return true
    }

    private fun reloadFragment() {
        // A fresh instance is shown on each pin-dialog event, and this one is dismissed.
        val fragment = StoryMainFragment()
        // The new instance starts with fresh index and flags.
        fragment.show(requireActivity().supportFragmentManager, fragment.tag)
        dismiss()
    }
}
