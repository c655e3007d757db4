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
import jg.loadImage
import jg.loadImageFloat
import jg.setOnSafeClickListener
import jg.setVisible
import kg.createDialog
import ki.BaseActivity
import ki.BaseFragment
import q0.ColorCompat
import ug.DialogErrorServerBinding
import ug.OpenAccountCardTypeSelectionBinding
import uh.CardTypeAdapter
import uh.OpenAccountAddressTypeSelectionViewModel

class OpenAccountCardTypeSelectionFragment : BaseFragment<OpenAccountAddressTypeSelectionViewModel, OpenAccountCardTypeSelectionBinding>() {

    /**
     * Two front image views alternate: false means the "current" view is on screen and the "next"
     * one is loaded off screen, true means the reverse.
     */
    private var isNextCardActive = false
    private var cardWidth = 0
    private var cardHeight = 0
    private var cardTypes: List<CardTypesDtoItem> = listOf()

    override fun getMenuRes(): Int = 0
    override fun getBackIconRes(): Int = R.drawable.ico_back
    override fun inflateBinding(): OpenAccountCardTypeSelectionBinding =
        OpenAccountCardTypeSelectionBinding.inflate(layoutInflater)

    override fun onBackClicked() {
        activity?.onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbarTitle(
            getString(R.string.str_open_account),
            Gravity.START,
            R.color.colorSecondary4
        )

        val adapter = setupCardTypeList()
        setCardSizes()
        viewModel.initialCardTypes.observe(viewLifecycleOwner) { handleCardTypes(adapter, it) }
        setupSubmitButton()
        observeSubmitResult()
        loadCardTypes()
    }

    override fun onStart() {
        super.onStart()

        // The failure value is reset before observing so a failure left from an earlier screen is
        // not shown again on start.
        viewModel.failure.value = null
        viewModel.failure.observe(this, ::handleFailure)
    }

    override fun onResume() {
        super.onResume()

        // Observers left by the activity or by this fragment are removed first, so a server error
        // opens only one dialog after each resume.
        viewModel.serverError.removeObservers(requireActivity())
        viewModel.serverError.removeObservers(this)
        viewModel.serverError.observe(viewLifecycleOwner, { showServerError(it) })
    }

    private fun setupCardTypeList(): CardTypeAdapter {
        return CardTypeAdapter().apply {
            binding.rcCardType.adapter = this
            binding.rcCardType.overScrollMode = View.OVER_SCROLL_NEVER
            binding.rcCardType.layoutManager = LinearLayoutManager(
                binding.rcCardType.context,
                LinearLayoutManager.VERTICAL,
                false
            )
        }
    }

    private fun handleInitialCardTypes(adapter: CardTypeAdapter, data: List<CardTypesDtoItem>?) {
        data?.let { items ->
            cardTypes = items
            val selectedCard = cardTypes.firstOrNull { it.selected }
            adapter.submitList(cardTypes)
            showCardImages(selectedCard)
            viewModel.setSelectedCardType(selectedCard)
        }
    }

    private fun handleCardTypes(adapter: CardTypeAdapter, data: List<CardTypesDtoItem>?) {
        data?.let { items ->
            if (!viewModel.isLoading) {
                cardTypes = items

                // The card design stored on the last open-account record wins over the server's
                // own selected flag, so returning users see their earlier choice.
                val existingCard = viewModel.lastOpenAccount.value?.cardDesignId
                var selectedCard = cardTypes.find { it.id == existingCard }

                cardTypes.forEach { it.selected = false }
                // If the saved cardDesignId matches no item, the first type is selected; an empty
                // list throws here.
                selectedCard = selectedCard ?: cardTypes[0]
                selectedCard.selected = true

                adapter.submitList(cardTypes)
                showCardImages(selectedCard)
                viewModel.setSelectedCardType(selectedCard)
            }
            // This observer is registered again on every emission of initialCardTypes, so
            // cardTypes can gain several observers for one view lifecycle.
            viewModel.cardTypes.observe(viewLifecycleOwner) { handleInitialCardTypes(adapter, it) }
            adapter.setOnItemSelected { item ->
                viewModel.setSelectedCardType(item)
                // The slide animation runs only when a different card is chosen; tapping the
                // already selected card only re-submits the list.
                if (!item.selected) showCardItem(item, cardWidth, cardHeight)
                // Selection flags are cleared on the shared items and one is set again, so the
                // adapter sees exactly one selected card.
                cardTypes.forEach { it.selected = false }
                val selectedCard = cardTypes.find { it.id == item.id }
                selectedCard?.selected = true
                adapter.submitList(cardTypes)
            }
        }
    }

    private fun showCardImages(item: CardTypesDtoItem?) {
        // A missing front or back URL leaves that image view unchanged.
        item?.frontImageUrl?.large?.let { frontUrl ->
            if (!isNextCardActive) {
                binding.iVCurrentFrontCardPhoto.loadImage(cardWidth, cardHeight, frontUrl)
                binding.iVCurrentFrontCardPhoto.visibility = View.VISIBLE
                binding.iVNextFrontCardPhoto.visibility = View.INVISIBLE
            } else {
                binding.iVNextFrontCardPhoto.visibility = View.VISIBLE
                binding.iVCurrentFrontCardPhoto.visibility = View.INVISIBLE
                binding.iVNextFrontCardPhoto.loadImage(cardWidth, cardHeight, frontUrl)
            }
        }

        item?.backImageUrl?.large?.let { backUrl ->
            binding.iVNextBackCardPhoto.loadImage(cardWidth, cardHeight, backUrl)
        }
    }

    private fun setCardSizes() {
        val displayMetrics = resources.displayMetrics
        // Card width is the screen width minus large_padding on each side.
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

        binding.iVCurrentFrontCardPhoto.layoutParams = frontCurrentParams
        binding.iVNextFrontCardPhoto.layoutParams = frontNextParams
        binding.iVNextBackCardPhoto.layoutParams = backNextParams
    }

    /**
     * The new image goes into whichever front view is hidden, then it slides in while the visible
     * one slides out; the flag flips only when the outgoing animation ends.
     */
    private fun showCardItem(item: CardTypesDtoItem, width: Int, height: Int) {
        item.frontImageUrl?.let { frontUrl ->
            if (!isNextCardActive)
                binding.iVNextFrontCardPhoto.loadImage(width, height, frontUrl.large.orEmpty())
            else
                binding.iVCurrentFrontCardPhoto.loadImage(width, height, frontUrl.large.orEmpty())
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

        // The outgoing animation is started on the view that is visible now, chosen from the flag
        // before it flips.
        if (!isNextCardActive) {
            binding.iVCurrentFrontCardPhoto.startAnimation(slideAnim)
        } else {
            binding.iVNextFrontCardPhoto.startAnimation(slideAnim)
        }

        slideAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            // Rapid taps before this callback can start a second swap using the old flag value.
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
        binding.iVNextBackCardPhoto.loadImageFloat(width, height, backImageUrl.large.orEmpty())
    }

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
        view.visibility = View.VISIBLE
        slideAnim.setAnimationListener(SlideRightToLeftEndListener())
    }

    private fun setupSubmitButton() {
        binding.btnSubmitCardTypeSelection.setOnSafeClickListener(CardTypeSubmitAction(this))
    }

    private fun observeSubmitResult() {
        (activity as BaseActivity<*>).submitResult().observe(viewLifecycleOwner, ::onSubmitResult)
    }

    /**
     * The result value is ignored; any submit result reloads the card types.
     */
    private fun onSubmitResult(isSuccess: Boolean) {
        loadCardTypes()
    }

    private fun showServerError(exception: GeneralServerError?) {
        exception?.let {
            // These codes mean the earlier account data has to be corrected; the confirm button
            // returns to the open-account steps instead of only closing the dialog.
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
                            val dialogBinding = DialogErrorServerBinding.inflate(LayoutInflater.from(this@run))
                            setView(dialogBinding.root)

                            dialogBinding.tvTitle.text = getString(R.string.str_request_information_correction)
                            dialogBinding.btnOptionalDialogConfirm.setTypeface(dialogBinding.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
                            dialogBinding.btnOptionalDialogConfirm.setTextColor(
                                ColorCompat.getColor(this@run, R.color.colorPrimary1)
                            )
                            dialogBinding.imgOptionalDialog.setImageResource(R.drawable.ic_error)
                            dialogBinding.imgOptionalDialog.setVisible(true)
                            dialogBinding.btnOptionalDialogCancel.setVisible(false)
                            dialogBinding.btnOptionalDialogConfirm.setText(getString(R.string.str_got_it))
                            dialogBinding.btnOptionalDialogCancel.setText(getString(R.string.cancel_txt))

                            // The dialog is assigned after the click listeners are set, so the
                            // listeners read it through this nullable variable.
                            var dialog: AlertDialog? = null
                            dialogBinding.btnOptionalDialogConfirm.setOnSafeClickListener {
                                openAccountStep()
                                dialog?.dismiss()
                            }
                            dialogBinding.btnOptionalDialogCancel.setOnSafeClickListener {
                                dialog?.dismiss()
                            }

                            dialog = dialogBinding.tvMessage.createDialog(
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
                            val dialogBinding = DialogErrorServerBinding.inflate(LayoutInflater.from(this@run))
                            setView(dialogBinding.root)

                            dialogBinding.tvTitle.text = "خطا"
                            dialogBinding.btnOptionalDialogConfirm.setTypeface(dialogBinding.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
                            dialogBinding.btnOptionalDialogConfirm.setTextColor(
                                ColorCompat.getColor(this@run, R.color.colorPrimary1)
                            )
                            dialogBinding.imgOptionalDialog.setImageResource(R.drawable.ic_error)
                            dialogBinding.imgOptionalDialog.setVisible(true)
                            dialogBinding.btnOptionalDialogCancel.setVisible(false)
                            dialogBinding.btnOptionalDialogConfirm.setText(getString(R.string.str_got_it))
                            dialogBinding.btnOptionalDialogCancel.setText(getString(R.string.cancel_txt))

                            var dialog: AlertDialog? = null
                            dialogBinding.btnOptionalDialogConfirm.setOnSafeClickListener {
                                dialog?.dismiss()
                            }
                            dialogBinding.btnOptionalDialogCancel.setOnSafeClickListener {
                                dialog?.dismiss()
                            }

                            dialog = dialogBinding.tvMessage.createDialog(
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

    private fun openAccountStep() {
        Intent(requireActivity(), OpenAccountActivity::class.java).apply {
            // CLEAR_TOP removes the screens above an existing OpenAccountActivity, and the extra
            // asks it to show its step view.
            this.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra("openStepView", true)
        }.also { startActivity(it) }
    }

    private fun handleFailure(failure: Failure) {
        showFailure(failure, false)
    }

    private fun loadCardTypes() {
        viewModel.fetchCardTypes()
    }
}
