/*
 * Lets the user pick a card design while opening an account, showing the selected design's front
 * and back images at a size fitted to the screen. Card types come from the view model:
 * initialCardTypes triggers the first pass, which then attaches the cardTypes observer and the
 * list's click handling. Picking a new type slides the visible front image out and slides a
 * second, preloaded front image in; isNextCardActive records which of the two is showing. The
 * submit button sends the chosen design through CardTypeSubmitAction, and any result event from
 * the host activity reloads the types. Server errors and failures are shown as dialogs or passed
 * to the base class.
 */
package digital.neobank.features.openAccount

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import digital.neobank.R
import digital.neobank.core.exception.Failure
import digital.neobank.core.util.BackImageUrl
import digital.neobank.core.util.CardTypesDtoItem
import digital.neobank.core.util.GeneralServerError
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import digital.neobank.core.extentions.loadUrlImageSized
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.databinding.DialogOptionalBinding
import digital.neobank.databinding.OpenAccountCardTypeSelectionBinding
import digital.neobank.features.openAccount.card.CardTypesAdapter
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment

class OpenAccountCardTypeSelectionFragment : BaseFragment<OpenAccountViewModel, OpenAccountCardTypeSelectionBinding>() {

    /**
     * false means iVCurrentFrontCardPhoto is the shown front image, true means
     * iVNextFrontCardPhoto is; it flips only when the outgoing card's slide animation ends.
     */
    private var isNextCardActive = false
    /**
     * Both sizes stay 0 until setCardSizes runs, so it must run before any image is loaded.
     */
    private var cardWidth = 0
    private var cardHeight = 0
    /**
     * The same item objects go to the adapter, so changing their selected flags here changes what
     * the adapter draws after updateItems.
     */
    private var cardTypes: List<CardTypesDtoItem> = listOf()
    /**
     * Kept as one instance because onStart observes again on every start, and LiveData ignores a
     * second observe of the same observer with the same owner.
     */
    private val failureObserver = Observer<Failure?> { handleFailure(it) }

    override fun getLeftIconRes(): Int = 0
    override fun getRightIconRes(): Int = R.drawable.ico_back
    override fun inflateBinding(): OpenAccountCardTypeSelectionBinding =
        OpenAccountCardTypeSelectionBinding.inflate(layoutInflater)

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(
            getString(R.string.str_open_account),
            Gravity.START,
            R.color.colorSecondary4
        )

        // The adapter and card sizes must exist before the observers fire, and the fetch is
        // requested only after the observers are attached.
        val adapter = setupCardTypeList()
        setCardSizes()
        viewModel.initialCardTypes.observe(viewLifecycleOwner) { handleCardTypes(adapter, it) }
        setupSubmitButton()
        observeSubmitResult()
        loadCardTypes()
    }

    override fun onStart() {
        super.onStart()

        // Clearing the value first stops a failure left over from an earlier screen being replayed
        // to the new observer.
        viewModel.failureEvent.value = null
        viewModel.failureEvent.observe(this, failureObserver)
    }

    override fun onResume() {
        super.onResume()

        // A new lambda is made on every resume, so observers from any owner are removed first to
        // keep exactly one attached.
        viewModel.serverError.removeObservers(requireActivity())
        viewModel.serverError.removeObservers(this)
        viewModel.serverError.removeObservers(viewLifecycleOwner)
        viewModel.serverError.observe(viewLifecycleOwner, { showServerError(it) })
    }

    /**
     * A vertical, non-reversed list with the overscroll glow turned off.
     */
    private fun setupCardTypeList(): CardTypesAdapter {
        return CardTypesAdapter().apply {
            binding.rcCardType.adapter = this
            binding.rcCardType.overScrollMode = View.OVER_SCROLL_NEVER
            binding.rcCardType.layoutManager = LinearLayoutManager(
                binding.rcCardType.context,
                LinearLayoutManager.VERTICAL,
                false
            )
        }
    }

    /**
     * Uses the selected flags exactly as received; if no item is marked, nothing is shown and the
     * view model gets a null selection.
     */
    private fun handleInitialCardTypes(adapter: CardTypesAdapter, data: List<CardTypesDtoItem>?) {
        data?.let { items ->
            cardTypes = items
            val selectedCard = cardTypes.firstOrNull { it.selected }
            adapter.updateItems(cardTypes)
            showCardImages(selectedCard)
            viewModel.setSelectedCardType(selectedCard)
        }
    }

    /**
     * While the view model is loading, the list is not applied, but the cardTypes observer and the
     * click listener are still attached.
     */
    private fun handleCardTypes(adapter: CardTypesAdapter, data: List<CardTypesDtoItem>?) {
        data?.let { items ->
            if (!viewModel.isLoading) {
                cardTypes = items

                // Example: if refreshEvent holds cardDesignId "B" and the list is A, B, C, then B
                // is kept; for an id "Z" the fallback below selects A.
                val existingCard = viewModel.refreshEvent.value?.cardDesignId
                var selectedCard = cardTypes.find { it.id == existingCard }

                cardTypes.forEach { it.selected = false }
                // If the saved cardDesignId matches no item, the first type is selected; an empty
                // list leaves no card selected.
                selectedCard = selectedCard ?: cardTypes.firstOrNull()
                selectedCard?.selected = true

                adapter.updateItems(cardTypes)
                showCardImages(selectedCard)
                viewModel.setSelectedCardType(selectedCard)
            }
            // Each emission of initialCardTypes reaches this line, so it runs after every load.
            viewModel.cardTypes.observe(viewLifecycleOwner) { handleInitialCardTypes(adapter, it) }
            // The animation runs only when the tapped card was not already selected, so tapping
            // the current card just refreshes the list. The match by id marks the list's own item
            // even if the adapter passes a different instance.
            adapter.itemClickListener = { item ->
                viewModel.setSelectedCardType(item)
                if (!item.selected) showCardItem(item, cardWidth, cardHeight)
                cardTypes.forEach { it.selected = false }
                val selectedCard = cardTypes.find { it.id == item.id }
                selectedCard?.selected = true
                adapter.updateItems(cardTypes)
            }
        }
    }

    /**
     * Shows a card without animation: the front image goes into whichever front view is currently
     * showing, and the other front view is hidden. Nothing changes for a side whose large URL is
     * null.
     */
    private fun showCardImages(item: CardTypesDtoItem?) {
        item?.frontImageUrl?.large?.let { frontUrl ->
            if (!isNextCardActive) {
                binding.iVCurrentFrontCardPhoto.loadUrlImageSized(frontUrl, width = cardWidth, height = cardHeight)
                binding.iVCurrentFrontCardPhoto.visibility = View.VISIBLE
                binding.iVNextFrontCardPhoto.visibility = View.INVISIBLE
            } else {
                binding.iVNextFrontCardPhoto.visibility = View.VISIBLE
                binding.iVCurrentFrontCardPhoto.visibility = View.INVISIBLE
                binding.iVNextFrontCardPhoto.loadUrlImageSized(frontUrl, width = cardWidth, height = cardHeight)
            }
        }

        // Only one back view exists, so the back image is loaded there whichever front view is
        // active.
        item?.backImageUrl?.large?.let { backUrl ->
            binding.iVNextBackCardPhoto.loadUrlImageSized(backUrl, width = cardWidth, height = cardHeight)
        }
    }

    /**
     * Example: on a 1080 px wide screen where large_padding is 48 px, the width is 1080 - 96 = 984
     * and the height is 98400 / 163 = 603 after integer division.
     */
    private fun setCardSizes() {
        val displayMetrics = resources.displayMetrics
        cardWidth = displayMetrics.widthPixels - resources.getDimension(R.dimen.large_padding).toInt() * 2
        // Card images keep a 163:100 aspect ratio
        cardHeight = (cardWidth * 100) / 163

        val frontCurrentParams = binding.iVCurrentFrontCardPhoto.layoutParams
        val frontNextParams = binding.iVNextFrontCardPhoto.layoutParams
        val backNextParams = binding.iVNextBackCardPhoto.layoutParams

        frontCurrentParams.width = cardWidth
        frontCurrentParams.height = cardHeight
        frontNextParams.width = cardWidth
        frontNextParams.height = cardHeight
        backNextParams.width = cardWidth
        backNextParams.height = cardHeight

        // Assigning the params back makes each view lay itself out again at the new size.
        binding.iVCurrentFrontCardPhoto.layoutParams = frontCurrentParams
        binding.iVNextFrontCardPhoto.layoutParams = frontNextParams
        binding.iVNextBackCardPhoto.layoutParams = backNextParams
    }

    /**
     * The new front image is loaded into the hidden front view. The visible one slides out at
     * once, the back image loads after 150 ms, and the hidden view slides in after 200 ms.
     */
    private fun showCardItem(item: CardTypesDtoItem, width: Int, height: Int) {
        item.frontImageUrl?.let { frontUrl ->
            if (!isNextCardActive)
                binding.iVNextFrontCardPhoto.loadUrlImageSized(frontUrl.large.orEmpty(), width = width, height = height)
            else
                binding.iVCurrentFrontCardPhoto.loadUrlImageSized(frontUrl.large.orEmpty(), width = width, height = height)
        }

        item.backImageUrl?.let { backUrl ->
            Handler(Looper.getMainLooper()).postDelayed({
                showBackImage(width, height, backUrl)
            }, 150)
        }

        Handler(Looper.getMainLooper()).postDelayed({ startCardSlideIn() }, 200)

        val slideAnim = AnimationUtils.loadAnimation(
            activity,
            R.anim.item_animation_slide_fome_left_to_right
        )

        // The view that slides out is the one isNextCardActive marks as showing.
        if (!isNextCardActive) {
            binding.iVCurrentFrontCardPhoto.startAnimation(slideAnim)
        } else {
            binding.iVNextFrontCardPhoto.startAnimation(slideAnim)
        }

        // The listener is attached right after the start call; its callbacks run later on the main
        // thread, so onAnimationEnd still arrives.
        slideAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            // The swap finishes here: the flag flips and the outgoing view is hidden, so the next
            // tap slides the views the other way.
            override fun onAnimationEnd(animation: Animation?) {
                if (!isNextCardActive) {
                    isNextCardActive = true
                    binding.iVCurrentFrontCardPhoto.visibility = View.INVISIBLE
                } else {
                    isNextCardActive = false
                    binding.iVNextFrontCardPhoto.visibility = View.INVISIBLE
                }
            }
            override fun onAnimationRepeat(animation: Animation?) {}
        })
    }

    private fun showBackImage(width: Int, height: Int, backImageUrl: BackImageUrl) {
        binding.iVNextBackCardPhoto.loadUrlImageSized(backImageUrl.large.orEmpty(), width = width, height = height)
    }

    /**
     * The view that slides in is the one that is not active, which showCardItem has just loaded.
     */
    private fun startCardSlideIn() {
        if (!isNextCardActive) slideIn(binding.iVNextFrontCardPhoto)
        else slideIn(binding.iVCurrentFrontCardPhoto)
    }

    private fun slideIn(view: View) {
        val slideAnim = AnimationUtils.loadAnimation(
            activity,
            R.anim.item_animation_slide_fome_right_to_left
        )
        view.startAnimation(slideAnim)
        // It is made visible as the animation starts so the card can be seen while it moves in.
        view.visibility = View.VISIBLE
        slideAnim.setAnimationListener(SlideRightToLeftEndListener())
    }

    private fun setupSubmitButton() {
        // A new action object is made for each created view, so its observe-once state belongs to
        // that view.
        binding.btnSubmitCardTypeSelection.setOnDebouncedClickListener(CardTypeSubmitAction(this))
    }

    private fun observeSubmitResult() {
        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner, ::onSubmitResult)
    }

    /**
     * The isSuccess flag is not read, so every event reloads the card types.
     */
    private fun onSubmitResult(isSuccess: Boolean) {
        loadCardTypes()
    }

    /**
     * A null error shows nothing. The codes checked below get a correction dialog whose confirm
     * button reopens the account steps; any other code gets a plain error dialog.
     */
    private fun showServerError(exception: GeneralServerError?) {
        exception?.let {
            // The five codes are read from string resources and compared with the error's code
            // string.
            if (
                it.code == getString(R.string.str_error_code_status_change) ||
                it.code == getString(R.string.str_error_code1) ||
                it.code == getString(R.string.str_error_code2) ||
                it.code == getString(R.string.str_error_code3) ||
                it.code == getString(R.string.str_video_expire_error_code)
            ) {
                requireContext().run {
                    AlertDialog.Builder(this, R.style.full_screen_dialog_with_dim)
                        .apply {
                            val dialogBinding = DialogOptionalBinding.inflate(LayoutInflater.from(this@run))
                            setView(dialogBinding.root)

                            dialogBinding.txtOptionalDialogTitle.text = getString(R.string.str_request_information_correction)
                            dialogBinding.btnOptionalDialogConfirm.setTypeface(dialogBinding.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
                            dialogBinding.btnOptionalDialogConfirm.setTextColor(
                                ContextCompat.getColor(this@run, R.color.colorPrimary1)
                            )
                            dialogBinding.imgOptionalDialog.setImageResource(R.drawable.ic_error)
                            dialogBinding.imgOptionalDialog.setVisible(true)
                            // The cancel button is hidden, so confirm is the only way to close the
                            // dialog.
                            dialogBinding.btnOptionalDialogCancel.setVisible(false)
                            dialogBinding.btnOptionalDialogConfirm.setText(getString(R.string.str_got_it))
                            dialogBinding.btnOptionalDialogCancel.setText(getString(R.string.cancel_txt))

                            // The click handlers capture this variable while it is still null; it
                            // is assigned before show, so it is set by the time a click happens.
                            var dialog: AlertDialog? = null
                            dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
                                openAccountStep()
                                dialog?.dismiss()
                            }
                            dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
                                dialog?.dismiss()
                            }

                            // The dialog is built as non-cancelable, so back presses and taps
                            // outside the dialog do not close it.
                            dialog = dialogBinding.txtOptionalDialogMessage.createDialog(
                                it.message ?: "",
                                this,
                                false
                            )
                            dialog?.show()
                        }
                }
            } else {
                requireContext().run {
                    AlertDialog.Builder(this, R.style.full_screen_dialog_with_dim)
                        .apply {
                            val dialogBinding = DialogOptionalBinding.inflate(LayoutInflater.from(this@run))
                            setView(dialogBinding.root)

                            // The title here is a fixed literal rather than a string resource.
                            dialogBinding.txtOptionalDialogTitle.text = "خطا"
                            dialogBinding.btnOptionalDialogConfirm.setTypeface(dialogBinding.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
                            dialogBinding.btnOptionalDialogConfirm.setTextColor(
                                ContextCompat.getColor(this@run, R.color.colorPrimary1)
                            )
                            dialogBinding.imgOptionalDialog.setImageResource(R.drawable.ic_error)
                            dialogBinding.imgOptionalDialog.setVisible(true)
                            dialogBinding.btnOptionalDialogCancel.setVisible(false)
                            dialogBinding.btnOptionalDialogConfirm.setText(getString(R.string.str_got_it))
                            dialogBinding.btnOptionalDialogCancel.setText(getString(R.string.cancel_txt))

                            var dialog: AlertDialog? = null
                            // In this branch, confirm only closes the dialog and does not
                            // navigate.
                            dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
                                dialog?.dismiss()
                            }
                            dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
                                dialog?.dismiss()
                            }

                            dialog = dialogBinding.txtOptionalDialogMessage.createDialog(
                                it.message ?: "",
                                this,
                                false
                            )
                            dialog?.show()
                        }
                }
            }

        }
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP brings back a running OpenAccountActivity by finishing the
     * activities above it. The extra asks it to show the step view.
     */
    private fun openAccountStep() {
        Intent(requireActivity(), OpenAccountActivity::class.java).apply {
            this.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra("openStepView", true)
        }.also { startActivity(it) }
    }

    // The null that clears the failure on start is skipped, as BaseFragment skips it.
    private fun handleFailure(failure: Failure?) {
        failure?.let { handleExceptions(it, false) }
    }

    /**
     * Results come back through the initialCardTypes and cardTypes observers, not through a return
     * value.
     */
    private fun loadCardTypes() {
        viewModel.fetchCardTypes()
    }
}

/** Sets the dialog's message and makes the dialog, cancelable or not. */
fun TextView.createDialog(message: String, builder: AlertDialog.Builder, cancelable: Boolean): AlertDialog {
    // The builder must already hold the view that contains this TextView, as both dialogs in
    // showServerError do, or the message is not shown.
    text = message
    builder.setCancelable(cancelable)
    return builder.create()
}

/**
 * The submit button: the chosen card design goes to the bank as the request's CARD_DESIGN step (as the
 * package screen sends CONFIGURATION); once the bank has it, back to the steps, which open the next one.
 */
class CardTypeSubmitAction(private val fragment: OpenAccountCardTypeSelectionFragment) : () -> Unit {
    /**
     * Ensures the successEvent observer is attached once per action, since each invoke would
     * otherwise add a new lambda.
     */
    private var isObserving = false
    /**
     * Set only after a submit, so success values that are not replies to this submit are ignored.
     */
    private var isAwaitingResult = false

    override fun invoke() {
        // With no card type chosen in the view model, a tap does nothing.
        fragment.viewModel.cardType?.let {
            if (!isObserving) {
                isObserving = true
                // LiveData delivers the current value as soon as observe is called with a started
                // owner. isAwaitingResult is still false at that point, so a stale success is
                // ignored.
                fragment.viewModel.successEvent.observe(fragment.viewLifecycleOwner) {
                    if (isAwaitingResult) {
                        isAwaitingResult = false
                        // Clearing the flag first makes later emissions of the same event do
                        // nothing until the next submit.
                        fragment.findNavController().popBackStack()
                    }
                }
            }
            // Set before the request is sent, so a success that arrives in reply is counted.
            isAwaitingResult = true
            fragment.viewModel.submitOpenAccount(UpdateOpenAccountRequestDto("CARD_DESIGN", it.id.orEmpty()))
        }
    }
}

/** The incoming card's slide-in; the swap itself finishes on the outgoing card's animation. */
class SlideRightToLeftEndListener : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}
    override fun onAnimationEnd(animation: Animation?) {}
    override fun onAnimationRepeat(animation: Animation?) {}
}
