/*
 * Shows the bank card passed in the navigation arguments as a fixed, non-swipeable card and lets
 * the user block it for one of two reasons, Loosen or Stolen. setupUI binds the card and
 * subscribes to bankList and cardStatusLive, and setupCallBacks keeps the two radio buttons
 * mutually exclusive. The submit button opens a confirmation dialog. Its action calls
 * getCardStatus or blockStolenCard on the view model, depending on the checked reason. When
 * cardStatusLive emits a non-null response, the card's status is updated and the fragment
 * navigates to the blocked-card screen with that card.
 */
package digital.neobank.features.myCards

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import androidx.navigation.findNavController
import digital.neobank.platform.BaseFragment
import digital.neobank.databinding.FragmentBlockCardBinding
import digital.neobank.R
import digital.neobank.core.util.BankCardDto
import digital.neobank.core.util.BankDto
import digital.neobank.core.util.DigitalBankCardStatus
import digital.neobank.core.extentions.applyStyleFirst as applyCardFont
import digital.neobank.core.extentions.loadUrlImageRoundedAll as loadRoundedImage
import digital.neobank.features.myCards.provideBaseActionDialog
import digital.neobank.core.extentions.setButtonEnabled as setEnabledState
import digital.neobank.core.extentions.setOnDebouncedClickListener as setSafeOnClickListener
import digital.neobank.features.myCards.BlockBankCardFragmentArgs
import digital.neobank.features.myCards.BlockBankCardFragmentDirections
import digital.neobank.features.myCards.CardsViewModel

class BlockBankCardFragment :
    BaseFragment<CardsViewModel, FragmentBlockCardBinding>() {

    /**
     * Returned as the left toolbar icon; nothing in this class assigns it, so it stays 0.
     */
    private var themResourceId: Int = 0
    private val iconResourceId: Int = R.drawable.ico_back


    override fun getLeftIconRes(): Int
        = themResourceId

    override fun getRightIconRes(): Int
        = iconResourceId

    override fun inflateBinding() = FragmentBlockCardBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(
            title = getString(R.string.str_block_card),
        )
        setupUI(view)
        setupCallBacks()
    }

    private fun setupUI(view: View) {
        // Every swipe direction and click is turned off, so the card here is display-only.
        binding.itemBankCard.swipeBankCard.apply {
            setClickable(false)
            setClickToClose(false)
            setLeftSwipeEnabled(false)
            setBottomSwipeEnabled(false)
            setRightSwipeEnabled(false)
        }
        // Placeholder that stays in place unless bindCardDetails finds a matching bank and a
        // non-null expiration month.
        binding.itemBankCard.tvBankCardExpirationTime.text = "--/--"
        arguments?.let {
            // With no arguments or a null cardDto, nothing is bound and the submit button never
            // gets a click listener.
            BlockBankCardFragmentArgs.fromBundle(it).cardDto?.apply {
                binding.itemBankCard.tvBankCardHolderName.text = holderName
                binding.itemBankCard.tvBankCardId.text = cardNumber
                // Unactivated cards are drawn at half opacity.
                if (status == DigitalBankCardStatus.UNACTIVATED) {
                    binding.itemBankCard.imgBankCardDesign.alpha = 0.5f
                }
                // Each bankList emission re-runs bindCardDetails, so a list that arrives after
                // loadBanks still gets bound.
                viewModel.bankList.observe(viewLifecycleOwner) { banks ->
                    bindCardDetails(this, banks)
                }
                binding.btnSubmitBlockCard.setSafeOnClickListener { action(this) }
                viewModel.cardStatusLive.observe(viewLifecycleOwner) { response ->
                    response?.let {
                        // The status is written onto the same dto that is then passed to the
                        // blocked-card screen, so that screen receives the updated status.
                        status = it.status
                        val directions =
                            BlockBankCardFragmentDirections.actionBlockCardScreenToBlockedCardScreen(this)
                        view.findNavController().navigate(directions)
                    }
                }
            }
        }
    }

    private fun setupCallBacks() {
        // Tapping either text label checks its radio button, which fires the listeners set below.
        binding.tvBlockCardLoosenCardDescription.setSafeOnClickListener { binding.rbLoosenCard.isChecked = true }
        binding.tvBlockCardLoosenCardTitle.setSafeOnClickListener { binding.rbLoosenCard.isChecked = true }
        binding.tvBlockCardStolenCardDescription.setSafeOnClickListener { binding.rbStolenCard.isChecked = true }
        binding.tvBlockCardStolenCardTitle.setSafeOnClickListener { binding.rbStolenCard.isChecked = true }
        binding.rbStolenCard.setOnCheckedChangeListener { button, checked ->
            onStolenCheckedChanged(button, checked)
        }
        binding.rbLoosenCard.setOnCheckedChangeListener { button, checked ->
            onLoosenCheckedChanged(button, checked)
        }
    }

    /**
     * Fills the card view only when the list contains the card's bank. An empty list triggers
     * loadBanks and returns, and a non-empty list with no matching id also returns unchanged.
     */
    private fun bindCardDetails(card: BankCardDto, banks: List<BankDto>) {
        if (banks.isEmpty())
            viewModel.loadBanks()
        banks.find { bank -> bank.id == card.bankId } ?: return
        binding.itemBankCard.tvBankCardExpirationTime.text = "--/--"
        binding.itemBankCard.tvBankCardHolderName.text = card.holderName
        // The text is shown as year/month, e.g. year 1405 and month 08 give "1405/08".
        card.expirationMonth?.let {
            binding.itemBankCard.tvBankCardExpirationTime.text = "${card.expirationYear}/${it}"
        }
        binding.itemBankCard.tvBankCardId.text = card.cardNumber
        // All four texts take the design's font color; Color.parseColor throws
        // IllegalArgumentException on a string it cannot parse.
        card.cardDesignInfo?.let { designInfo ->
            binding.itemBankCard.tvBankCardId.setTextColor(Color.parseColor(designInfo.fontColor))
            binding.itemBankCard.tvBankCardHolderName.setTextColor(Color.parseColor(designInfo.fontColor))
            binding.itemBankCard.tvBankCardExpirationTime.setTextColor(Color.parseColor(designInfo.fontColor))
            binding.itemBankCard.tvBankCardCVV2Title.setTextColor(Color.parseColor(designInfo.fontColor))

            binding.itemBankCard.tvBankCardExpirationTime.applyCardFont(requireContext())
            binding.itemBankCard.tvBankCardId.applyCardFont(requireContext())
            binding.itemBankCard.tvBankCardCVV2Title.applyCardFont(requireContext())

            // The container is resized first, so the template image is loaded at the same pixel
            // size as the card.
            val (width, height) = resizeCardImage()
            binding.itemBankCard.imgBankCardDesign.loadRoundedImage(
                width,
                height,
                designInfo.templateImageUrl?.large ?: "",
                resources.getDimension(R.dimen.medium_radius)
            )
        }
    }

    /**
     * The other button is unchecked before the submit button is enabled. Its own listener briefly
     * disables the button, and this line then re-enables it, so the final state follows the
     * checked button.
     */
    private fun onLoosenCheckedChanged(v: CompoundButton, checked: Boolean) {
        binding.rbStolenCard.isChecked = !checked
        binding.btnSubmitBlockCard.setEnabledState(checked)
    }

    private fun onStolenCheckedChanged(v: CompoundButton, checked: Boolean) {
        binding.rbLoosenCard.isChecked = !checked
        binding.btnSubmitBlockCard.setEnabledState(checked)
    }

    /**
     * Builds and shows the confirmation dialog for whichever reason is checked.
     */
    private fun action(card: BankCardDto) {
        fun showBlockDialog() {
            fun formatter(no: String) = no
            // Dash-separated numbers are shown with their groups in reverse, e.g.
            // "1234-5678-9012-3456" becomes "3456-9012-5678-1234". A limit of -1 means no
            // truncation, so "..." and the identity formatter leave every group unchanged.
            val cardNo = (if (card.cardNumber.orEmpty().contains("-"))
                card.cardNumber.orEmpty().split("-").reversed().joinToString(
                    "-",
                    "",
                    "",
                    -1,
                    "...",
                    ::formatter
                )
            else card.cardNumber).let { maskedCardNo ->
                // Unactivated cards are described without their number
                if (card.status == DigitalBankCardStatus.UNACTIVATED)
                    ""
                else
                    " $maskedCardNo "
            }

            // The checked radio button picks the view-model call. If neither is checked, no dialog
            // is shown.
            if (binding.rbLoosenCard.isChecked) {
                // The dialog's own buttons dismiss it, so it is held in a variable
                var dialog: AlertDialog? = null
                dialog = requireActivity().provideBaseActionDialog(
                    title =
                    getString(R.string.str_block_card),
                    message = getString(R.string.str_block_card_description_part1) +
                            " " + cardNo +
                            getString(R.string.str_block_card_description_part2),
                    actionText = getString(R.string.str_block),
                    cancelText = getString(R.string.cancel_txt),
                    action = {
                        viewModel.getCardStatus(card)
                        dialog!!.dismiss()
                    },
                    cancelAction = { dialog!!.dismiss() }
                )
                dialog?.show()
            } else if (binding.rbStolenCard.isChecked) {
                // Same dialog as above, except that confirming calls blockStolenCard.
                var dialog: AlertDialog? = null
                dialog = requireActivity().provideBaseActionDialog(
                    title =
                    getString(R.string.str_block_card),
                    message = getString(R.string.str_block_card_description_part1) +
                            " " + cardNo +
                            getString(R.string.str_block_card_description_part2),
                    actionText = getString(R.string.str_block),
                    cancelText = getString(R.string.cancel_txt),
                    action = {
                        viewModel.blockStolenCard(card)
                        dialog!!.dismiss()
                    },
                    cancelAction = { dialog!!.dismiss() }
                )
                dialog?.show()
            }
        }
        showBlockDialog()
    }

    /**
     * Sizes the card container to the screen width less both side margins, keeping a 201:335
     * height-to-width ratio. For example, a 1080 px screen with 24 px margins gives width 1032 and
     * height 1032*201/335 = 619 (integer division).
     */
    private fun resizeCardImage(): Pair<Int, Int> {
        val resources = binding.root.resources
        val width = resources.displayMetrics.widthPixels -
                resources.getDimension(R.dimen.card_design_margin_size).toInt() * 2
        val height = width * 201 / 335
        binding.itemBankCard.bankCardContainer.layoutParams =
            binding.itemBankCard.bankCardContainer.layoutParams.apply {
                this.width = width
                this.height = height
            }
        return Pair(width, height)
    }

    fun onCleanup() {
    }

    /**
     * The right toolbar icon is the back arrow, so tapping it acts as a back press.
     */
    override fun handleRightClick() {
        activity?.onBackPressed()
    }

}
