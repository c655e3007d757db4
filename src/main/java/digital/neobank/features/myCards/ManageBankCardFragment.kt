package digital.neobank.features.myCards

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import digital.neobank.R
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.BankCardDto
import digital.neobank.core.util.DigitalBankCardStatus
import digital.neobank.databinding.ManageBankCardBinding
import digital.neobank.platform.BaseFragment

/**
 * One of the customer's own cards, opened from the cards list (the graph's manageBankCardFragment, the card as
 * `cardDto`): its transaction limits, its block (or, blocked, its unblock or new card), its PINs, its suspension
 * and, while it is not active, its activation. Its controls go through the compiled dispatchers
 * (BankCardClickListener, ManageBankCardSupplier, ManageBankCardDtoSupplier), which call the handlers below.
 */
class ManageBankCardFragment : BaseFragment<CardsViewModel, ManageBankCardBinding>() {

    lateinit var card: BankCardDto

    override fun getLeftIconRes() = 0

    override fun getRightIconRes() = R.drawable.ico_back

    override fun inflateBinding() = ManageBankCardBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        card = requireArguments().getParcelable("cardDto")!!
        setToolbar(getString(R.string.str_my_cards))
        binding.tvCardNumber.text = card.cardNumber
        binding.tvCardHolderName.text = card.holderName
        binding.btnCardTransactions.setOnClickListener(BankCardClickListener(card, this))
        binding.btnCardActions.setOnClickListener(BankCardClickListener(this, card, 1))
        binding.btnCardSettings.setOnClickListener(BankCardClickListener(this, card, 2))
        binding.btnActivateCard.setOnDebouncedClickListener { ManageBankCardSupplier(this, 4).invoke() }
        // The switch is already toggled when its click arrives: its state is the one asked for.
        binding.switchSuspendCard.setOnClickListener {
            ManageBankCardDtoSupplier(binding.switchSuspendCard, this, card, 0).invoke()
        }
        // The bank's answer to a suspension (or a block), or to its lifting, is the card's new status.
        viewModel.cardStatusLive.observe(viewLifecycleOwner) {
            card.status = it.status
            ManageBankCardSupplier(this, 0).invoke()
        }
        viewModel.getUnblockCardResult().observe(viewLifecycleOwner) {
            card.status = DigitalBankCardStatus.ACTIVATED
            ManageBankCardSupplier(this, 0).invoke()
        }
        // Back from the block screens (which take those answers themselves, and set the card they were handed),
        // the card's status is read as the bank holds it: the customer's cards are listed again, and the list held
        // before that (as the cards tab or an earlier answer left it) is not taken.
        val listedBefore = viewModel.cardsLiveData.value
        viewModel.cardsLiveData.observe(viewLifecycleOwner) { cards ->
            cards.takeIf { it !== listedBefore }?.firstOrNull { it.id == card.id }?.let {
                card.status = it.status
                ManageBankCardSupplier(this, 0).invoke()
            }
        }
        viewModel.triggerRefresh()
        onCardSuspensionToggled(this)
    }

    override fun handleRightClick() {
        ManageBankCardSupplier(this, 1).invoke()
    }

    companion object {

        /** The card's transaction limits (ManageCardTransactionsFragment). */
        @JvmStatic
        fun onTransactionsClicked(card: BankCardDto, fragment: ManageBankCardFragment, view: View): Any =
            fragment.findNavController().navigate(ManageCardDirections.actionToManageCardTransactions(card))

        /** A card in use is blocked (lost or stolen); a blocked one opens its unblock (lost) or new card (stolen). */
        @JvmStatic
        fun onCardActionsClicked(card: BankCardDto, fragment: ManageBankCardFragment, view: View): Any =
            if (card.status == DigitalBankCardStatus.SUSPENDED || card.status == DigitalBankCardStatus.BLOCKED)
                fragment.findNavController().navigate(R.id.blockedCardScreen, bundleOf("arg" to card))
            else
                fragment.findNavController().navigate(R.id.blockCardScreen, bundleOf("cardDto" to card))

        /** The card's PINs (features/cardPins, as the navigator's openCardPin opens them). */
        @JvmStatic
        fun onOpenCardSettingsClick(card: BankCardDto, fragment: ManageBankCardFragment, view: View): Any =
            fragment.findNavController().navigate(R.id.card_pins_graph, bundleOf("bankCardDto" to Gson().toJson(card)))

        /** Shows the card's status: the suspension switch, the block button's word and the activation. */
        @JvmStatic
        fun onCardSuspensionToggled(fragment: ManageBankCardFragment): Any = with(fragment.binding) {
            val status = fragment.card.status
            switchSuspendCard.isChecked = status == DigitalBankCardStatus.SUSPENDED
            btnCardActions.setText(
                when (status) {
                    DigitalBankCardStatus.SUSPENDED -> R.string.str_unblocking_card
                    DigitalBankCardStatus.BLOCKED -> R.string.str_renew_request_blocked_card
                    else -> R.string.str_block_card
                }
            )
            btnActivateCard.setVisible(status == DigitalBankCardStatus.UNACTIVATED)
        }

        @JvmStatic
        fun onFinishRequested(fragment: ManageBankCardFragment): Any = fragment.findNavController().navigateUp()

        @JvmStatic
        fun onCardContainerTapped(fragment: ManageBankCardFragment): Any = onCardSettingsRequested(fragment)

        @JvmStatic
        fun onCardSettingsRequested(fragment: ManageBankCardFragment): Any =
            onOpenCardSettingsClick(fragment.card, fragment, fragment.binding.btnCardSettings)

        /** A delivered card's activation by its number (ActiveBankCardFragment). */
        @JvmStatic
        fun onCardActivated(fragment: ManageBankCardFragment): Any =
            fragment.findNavController().navigate(R.id.activateCardScreen)

        /** On: the card is suspended (CardsViewModel.getCardStatus); off: the suspension is lifted. */
        @JvmStatic
        fun onSuspendSwitchChanged(switchView: SwitchCompat, fragment: ManageBankCardFragment, card: BankCardDto): Any =
            if (switchView.isChecked) fragment.viewModel.getCardStatus(card) else fragment.viewModel.unblockCard(card.id.orEmpty())

        /** The customer's setting that keeps card details for later payments (SAVE_CARD_INFO). */
        @JvmStatic
        fun onSaveCardSwitchChanged(switchView: SwitchCompat, fragment: ManageBankCardFragment, card: BankCardDto): Any =
            fragment.viewModel.updateSaveCardConfig(switchView.isChecked)
    }
}
