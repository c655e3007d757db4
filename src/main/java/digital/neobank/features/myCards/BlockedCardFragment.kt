/*
 * Shows one suspended or blocked bank card, taken from the navigation arguments and styled with
 * its bank's design, and offers to unblock or reissue it. onViewCreated locks the card item's
 * swipe layout and fills the card face from the argument. It also registers view-lifecycle
 * observers on the shared cards view model. Button taps call unblockCard or requestRenewCard on
 * that view model, and the matching LiveData emissions open dialogs built from the same
 * optional-dialog layout. A delete or unblock result leads back up the navigation stack, while a
 * renew result stores its total wage and then offers navigation to the renew screen.
 */
package digital.neobank.features.myCards

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import digital.neobank.platform.BaseFragment
import digital.neobank.features.myCards.BlockedCardFragmentArgs
import digital.neobank.features.myCards.BlockedCardFragmentDirections
import digital.neobank.features.myCards.CardsViewModel as MyCardsViewModel
import digital.neobank.databinding.DialogOptionalBinding
import digital.neobank.databinding.FragmentBlockedCardBinding
import digital.neobank.R
import digital.neobank.core.util.DigitalBankCardStatus
import digital.neobank.core.extentions.applyStyleFirst as applyFont
import digital.neobank.core.extentions.loadUrlImageRoundedAll as loadRoundedImage
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.core.extentions.setButtonEnabled as setEnabledState
import digital.neobank.core.extentions.setVisible

/**
 * Pairs the cards view model (imported as MyCardsViewModel) with the blocked-card layout binding;
 * BaseFragment supplies viewModel, binding and setToolbar.
 */
class BlockedCardFragment : BaseFragment<MyCardsViewModel, FragmentBlockedCardBinding>() {

    /**
     * The right toolbar icon is the back arrow from getRightIconRes, so a tap is forwarded to the
     * activity's back handling; if the fragment has no activity, nothing happens.
     */
    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    override fun inflateBinding() = FragmentBlockedCardBinding.inflate(layoutInflater)

    override fun getLeftIconRes(): Int {
        return 0
    }

    /**
     * Sizes the card to the screen width minus the design margin on both sides, at a 335:201
     * width-to-height ratio. It writes that size onto the card layout and returns it, so the
     * design image loads at the same pixel size. For a 1080px screen and a 40px margin, the width
     * is 1000 and the height is 1000 * 201 / 335 = 600.
     */
    private fun calculateCardSize(): Pair<Int, Int> {
        val displayMetrics = binding.root.resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels
        val margin = binding.root.resources.getDimension(R.dimen.card_design_margin_size).toInt()

        val cardWidth = screenWidth - margin * 2
        // Multiplying before dividing keeps the ratio, because 201 / 335 alone is zero in integer
        // arithmetic; any remainder of the final division is dropped.
        val cardHeight = cardWidth * 201 / 335

        // Set dynamic width and height to itemBankCard
        val layoutParams = binding.itemBankCard.cardLayout.layoutParams
        layoutParams.width = cardWidth
        layoutParams.height = cardHeight
        // Assigning layoutParams back makes the view lay itself out again with the new size.
        binding.itemBankCard.cardLayout.layoutParams = layoutParams

        return Pair(cardWidth, cardHeight)
    }

    override fun getRightIconRes(): Int {
        return R.drawable.ico_back
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbarMessage = getString(R.string.str_block_card)
        setToolbar(toolbarMessage)

        // Shows the card as a static picture: swiping in every direction and click-to-close are
        // turned off, and the overlay stays visible over the card face.
        binding.itemBankCard.swipeLayout.isClickable = false
        binding.itemBankCard.swipeLayout.setClickToClose(false)
        binding.itemBankCard.swipeLayout.setLeftSwipeEnabled(false)
        binding.itemBankCard.swipeLayout.setBottomSwipeEnabled(false)
        binding.itemBankCard.swipeLayout.setRightSwipeEnabled(false)
        // This placeholder expiry stays only when no card argument is passed; with a card, it is
        // overwritten below.
        binding.itemBankCard.tvBankCardExpirationTime.text = "--/--"
        binding.itemBankCard.swipeLayout.isClickable = false
        binding.itemBankCard.cardOverlay.visibility = View.VISIBLE
        // Renew stays enabled for every status, while only the unblock button depends on the card
        // status.
        binding.btnRenewRequestBlockedCard.setEnabledState(true)

        // With no arguments bundle, card is null, so only the placeholder card and the observers
        // outside the dto block are set up.
        val args = arguments?.let { BlockedCardFragmentArgs.fromBundle(it) }
        val card = args?.arg
        //Bind Data
        viewModel.deleteCardLive.observe(
            viewLifecycleOwner
        ) { result ->
            if (result != null) {
                // The click listener captures dialog before it is assigned. The listener can only
                // fire after show(), and by then dialog holds the created dialog, so the !!
                // dereference finds a value.
                var dialog: AlertDialog? = null
                val hostActivity = requireActivity()
                val title = getString(R.string.str_delete_card)
                val description = getString(R.string.str_delete_bank_card_done)
                val confirmText = hostActivity.getString(R.string.str_got_it)
                val cancelText = hostActivity.getString(R.string.cancel_txt)
                val builder = AlertDialog.Builder(hostActivity, R.style.full_screen_dialog_with_dim)
                val root = DialogOptionalBinding.inflate(LayoutInflater.from(hostActivity))
                builder.setView(root.root)
                root.txtOptionalDialogTitle.text = title
                root.btnOptionalDialogConfirm.setTypeface(root.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
                root.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(hostActivity, R.color.colorPrimary1))
                root.imgOptionalDialog.setImageResource(R.drawable.ic_successfull)
                root.imgOptionalDialog.setVisible(true)
                // This success dialog offers only the confirm button; cancel is hidden and given
                // an empty listener.
                root.btnOptionalDialogCancel.setVisible(false)
                root.btnOptionalDialogConfirm.text = confirmText
                root.btnOptionalDialogCancel.text = cancelText
                // Confirming leaves this screen with navigateUp, then dismisses the dialog.
                root.btnOptionalDialogConfirm.setDebouncedClickListener {
                    Navigation.findNavController(view).navigateUp()
                    dialog!!.dismiss()
                }
                root.btnOptionalDialogCancel.setDebouncedClickListener { }
                root.txtOptionalDialogDescription.text = description
                builder.setCancelable(false)
                dialog = builder.create()
                dialog?.show()
            }
        }
        val dto = card
        if (dto != null) {
            binding.itemBankCard.tvBankCardHolderName.text = dto.holderName
            // Builds the text as year/month, with a null part left blank; for example, a null
            // month shows as the year followed by a bare slash.
            binding.itemBankCard.tvBankCardExpirationTime.text = "${dto.expirationYear ?: ""}/${dto.expirationMonth ?: ""}"
            binding.itemBankCard.tvBankCardId.text = dto.cardNumber
            // The bank list drives the card styling. An empty list asks the view model to
            // loadBanks, and styling happens on any emission that contains a bank whose id equals
            // the card's bankId.
            viewModel.bankList.observe(
                viewLifecycleOwner
            ) { banks ->
                if (banks.isEmpty()) {
                    viewModel.loadBanks()
                }
                val bank = banks.firstOrNull { it.id == dto.bankId }
                // Without a matching bank or design info, the card keeps its default text colours
                // and image.
                if (bank != null && dto.cardDesignInfo != null) {
                    // fontColor must be a string that Color.parseColor accepts, such as "#RRGGBB"
                    // or "#AARRGGBB"; otherwise that call throws IllegalArgumentException.
                    binding.itemBankCard.tvBankCardId.setTextColor(Color.parseColor(dto.cardDesignInfo.fontColor))
                    binding.itemBankCard.tvBankCardHolderName.setTextColor(Color.parseColor(dto.cardDesignInfo.fontColor))
                    binding.itemBankCard.tvBankCardExpirationTime.setTextColor(Color.parseColor(dto.cardDesignInfo.fontColor))
                    binding.itemBankCard.tvBankCardCVV2Title.setTextColor(Color.parseColor(dto.cardDesignInfo.fontColor))
                    binding.itemBankCard.tvBankCardExpirationTime.applyFont(requireContext())
                    binding.itemBankCard.tvBankCardId.applyFont(requireContext())
                    binding.itemBankCard.tvBankCardCVV2Title.applyFont(requireContext())
                    // The card size is computed only here, so the layout keeps its inflated size
                    // until a matching bank emission arrives.
                    val (cardWidth, cardHeight) = calculateCardSize()
                    // A missing large template URL is passed to the loader as an empty string.
                    binding.itemBankCard.imgBankCardDesign.loadRoundedImage(
                        cardWidth,
                        cardHeight,
                        dto.cardDesignInfo.templateImageUrl?.large ?: "",
                        resources.getDimension(R.dimen.medium_radius)
                    )
                }
            }

            // The status sets both the description and whether unblocking is offered. SUSPENDED
            // (card disabled as lost) shows the unblock button, and BLOCKED (disabled as stolen)
            // hides it. Any other status gives an empty description and leaves the button's
            // visibility unchanged.
            val textBlockedCardDescription = when (dto.status) {

                DigitalBankCardStatus.SUSPENDED -> {
                    binding.btnUnblockBlockedCard.setVisible(true)
                    "کاربر گرامی کارت خود را به علت مفقود شدن غیرفعال کردید، در صورت پیدا کردن کارت خود میتوانید مجدد آن را فعال نمایید و در غیر اینصورت درخواست صدور مجدد کارت بدهید. \n\n بدیهیست به علت در دسترس نبودن کارت قبلی، کارت جدید با شماره جدید صادر خواهد شد. "
                }
                DigitalBankCardStatus.BLOCKED -> {
                    binding.btnUnblockBlockedCard.setVisible(false)
                    "کاربر گرامی کارت خود را به علت سرقت غیرفعال کردید، در صورت تمایل درخواست صدور مجدد کارت بدهید. \n\n بدیهیست به علت در دسترس نبودن کارت قبلی، کارت جدید با شماره جدید صادر خواهد شد. "
                }
                else -> ""
            }

            binding.tvBlockedCardDescription.text = textBlockedCardDescription

            // Unblocking needs confirmation: the view model is called only from the dialog's
            // confirm button, and cancel just dismisses.
            binding.btnUnblockBlockedCard.setDebouncedClickListener {
                var dialog: AlertDialog? = null
                val cardNumber = dto.cardNumber
                // Card number groups are shown in reverse order
                val cardNumberFormatted = if (cardNumber != null && cardNumber.contains("-")) {
                    cardNumber.split("-").reversed().joinToString("-") { it }
                } else {
                    dto.cardNumber
                }

                val hostActivity = requireActivity()
                val unblockCardText = getString(R.string.str_unblocking_card)
                val message =
                    "آیا از فعال کردن کارت $cardNumberFormatted اطمینان دارید؟ \n" +
                            "با فعال کردن کارت خود امکان برداشت، انتقال وجه، پرداخت و خرید از کارت شما امکانپذیر خواهد بود."

                val confirmText = getString(R.string.str_unblocking_card)
                val cancelText = hostActivity.getString(R.string.cancel_txt)
                val builder = AlertDialog.Builder(hostActivity, R.style.full_screen_dialog_with_dim)
                val root = DialogOptionalBinding.inflate(LayoutInflater.from(hostActivity))
                builder.setView(root.root)
                root.txtOptionalDialogTitle.text = unblockCardText
                root.btnOptionalDialogConfirm.setTypeface(root.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
                root.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(hostActivity, R.color.colorPrimary1))
                root.imgOptionalDialog.setImageResource(R.drawable.ic_pay_attention)
                root.imgOptionalDialog.setVisible(true)
                root.btnOptionalDialogCancel.setVisible(true)
                root.btnOptionalDialogConfirm.text = confirmText
                root.btnOptionalDialogCancel.text = cancelText
                // Sends the card id as a string; the outcome arrives through getUnblockCardResult,
                // which is observed below.
                root.btnOptionalDialogConfirm.setDebouncedClickListener {
                    viewModel.unblockCard(dto.id.toString())
                    dialog!!.dismiss()
                }
                root.btnOptionalDialogCancel.setDebouncedClickListener {
                    dialog!!.dismiss()
                }
                root.txtOptionalDialogDescription.text = message
                builder.setCancelable(false)
                dialog = builder.create()

                dialog.show()
            }
            // Every emission opens the success dialog, whatever its value, and confirming it
            // navigates up.
            viewModel.getUnblockCardResult().observe(
                viewLifecycleOwner
            ) {
                var dialog: AlertDialog? = null
                val hostActivity = requireActivity()
                val title = getString(R.string.str_unblocking_card)
                val description = getString(R.string.str_card_unblock_success)
                val confirmText = hostActivity.getString(R.string.str_got_it)
                val cancelText = hostActivity.getString(R.string.cancel_txt)
                val builder = AlertDialog.Builder(hostActivity, R.style.full_screen_dialog_with_dim)
                val root = DialogOptionalBinding.inflate(LayoutInflater.from(hostActivity))
                builder.setView(root.root)
                root.txtOptionalDialogTitle.text = title
                root.btnOptionalDialogConfirm.setTypeface(root.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
                root.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(hostActivity, R.color.colorPrimary1))
                root.imgOptionalDialog.setImageResource(R.drawable.ic_successfull)
                root.imgOptionalDialog.setVisible(true)
                root.btnOptionalDialogCancel.setVisible(false)
                root.btnOptionalDialogConfirm.text = confirmText
                root.btnOptionalDialogCancel.text = cancelText
                root.btnOptionalDialogConfirm.setDebouncedClickListener {
                    Navigation.findNavController(view).navigateUp()
                    dialog!!.dismiss()
                }
                root.btnOptionalDialogCancel.setDebouncedClickListener { }
                root.txtOptionalDialogDescription.text = description
                builder.setCancelable(false)
                dialog = builder.create()
                dialog?.show()
            }

            // The result of the renew request arrives through clearLive, which is observed after
            // this block.
            binding.btnRenewRequestBlockedCard.setDebouncedClickListener {
                viewModel.requestRenewCard(dto.id.toString())
            }
        }

        // This observer is registered even when there is no card argument. A non-null result
        // stores its totalWage in the view model before the dialog appears, so the wage is set
        // before any move to the renew screen.
        viewModel.clearLive.observe(
            viewLifecycleOwner
        ) { result ->
            if (result != null) {
                viewModel.setTotalWage(result.totalWage)
                showRenewDialog(result)
            }
        }
    }

    fun initObservers() {
    }

    /**
     * Builds the renew dialog in the same pattern as the others: an info icon and a single visible
     * confirm button labelled for authentication. It cannot be dismissed by back press or an
     * outside tap. Confirming navigates to the renew screen with the result id as a string, then
     * dismisses.
     */
    private fun showRenewDialog(result: ReqeustRenewCardResult) {
        var dialogBox: AlertDialog? = null
        val hostActivity = requireActivity()
        val title = getString(R.string.new_bank_card_create)
        val description = getString(R.string.str_new_bank_card_video_confirm_description_1)
        val confirmText = getString(R.string.str_authentication)
        val cancelText = hostActivity.getString(R.string.cancel_txt)
        val builder = AlertDialog.Builder(hostActivity, R.style.full_screen_dialog_with_dim)
        val root = DialogOptionalBinding.inflate(LayoutInflater.from(hostActivity))
        builder.setView(root.root)
        root.txtOptionalDialogTitle.text = title
        root.btnOptionalDialogConfirm.setTypeface(root.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
        root.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(hostActivity, R.color.colorPrimary1))
        root.imgOptionalDialog.setImageResource(R.drawable.ic_info_)
        root.imgOptionalDialog.setVisible(true)
        root.btnOptionalDialogCancel.setVisible(false)
        root.btnOptionalDialogConfirm.text = confirmText
        root.btnOptionalDialogCancel.text = cancelText
        root.btnOptionalDialogConfirm.setDebouncedClickListener {
            // This method has no view parameter, so requireView is used; it throws if the
            // fragment's view is gone when the tap arrives.
            Navigation.findNavController(requireView())
                .navigate(
                    BlockedCardFragmentDirections.actionBlockedCardScreenToRenewCardScreen(
                        result.id.toString()
                    )
                )
            dialogBox!!.dismiss()
        }
        root.btnOptionalDialogCancel.setDebouncedClickListener {
            dialogBox!!.dismiss()
        }
        root.txtOptionalDialogDescription.text = description
        builder.setCancelable(false)
        dialogBox = builder.create()
        dialogBox.show()
    }
}
