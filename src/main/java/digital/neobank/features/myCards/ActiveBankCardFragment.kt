/*
 * Activates a bank card from a number typed into four 4-character fields. Tapping submit sends the
 * joined text to fetchCardByNumber. The bankCardLive reply stores the number without dashes and
 * requests status. The cardOptionsLive reply then requests pin status, turns on the session
 * timeout and shows a confirmation dialog. Confirming reloads the cards, and the first card from
 * detailLive is passed as JSON to the next screen. The cardNumber field gates the later steps: the
 * config and card-list handlers do nothing until a card detail has arrived.
 */
package digital.neobank.features.myCards

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.view.Gravity
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import digital.neobank.databinding.FollowOpenAccountActiveAccountBinding as FormInputBinding
import digital.neobank.databinding.CustomSuccessDialogBinding as LottieInfoBinding
import digital.neobank.R
import digital.neobank.core.extentions.MultiTextChangeWatcher
import digital.neobank.core.extentions.TextChangeHandler
import digital.neobank.core.extentions.applyStyleFirst
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setBackspaceAndArrowHandler
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.BankCardDto
import digital.neobank.core.util.CardPropertiesConfigDto
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.AndroidApplication
import digital.neobank.platform.BaseFragment

class ActiveBankCardFragment :
    BaseFragment<CardsViewModel, FormInputBinding>() {

    override fun getLeftIconRes(): Int = R.drawable.ic_close

    override fun getRightIconRes(): Int = 0

    /**
     * First card from the latest detailLive list, set just before navigating.
     */
    var cardDto: BankCardDto? = null
    /**
     * Stays null until handleCardDetails runs, so config or card-list emissions that arrive
     * earlier are ignored. An empty string means the lookup returned no card number.
     */
    private var cardNumber: String? = null

    override fun inflateBinding(): FormInputBinding {
        return FormInputBinding.inflate(layoutInflater)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = getString(R.string.myProducts_activeDebitCard)
        setToolbar(title, Gravity.RIGHT, R.color.toolbarColor)

        binding.pin1.applyStyleFirst(requireContext())
        binding.pin2.applyStyleFirst(requireContext())
        binding.pin3.applyStyleFirst(requireContext())
        binding.pin4.applyStyleFirst(requireContext())

        // The four fields are joined in order, pin1 first, and sent as the lookup number.
        binding.btnSubmitActivateCard.setOnDebouncedClickListener { viewModel.fetchCardByNumber(readPin(binding.pin1, binding.pin2, binding.pin3, binding.pin4)) }

        // These three observers form a chain: the card lookup, then the status config, then the
        // card list after the dialog is confirmed.
        viewModel.bankCardLive.observe(viewLifecycleOwner) {
            handleCardDetails(it)
        }

        viewModel.cardOptionsLive.observe(viewLifecycleOwner) {
            handleConfigLoaded(it)
        }

        setupPinFocus(
            binding.pin1,
            binding.pin2,
            binding.pin3,
            binding.pin4
        )

        // Every edit in any of the four fields checks again whether submit is allowed.
        MultiTextChangeWatcher()
            .add(binding.pin1)
            .add(binding.pin2)
            .add(binding.pin3)
            .add(binding.pin4)
            .setHandler(object : TextChangeHandler {
                override fun onTextChanged(
                    editText: EditText,
                    editable: Editable,
                ) {
                    handleSubmitState()
                }
            })

        viewModel.detailLive.observe(viewLifecycleOwner) {
            handleCardsLoaded(it)
        }
    }

    /**
     * The close icon on the left acts like the system back action.
     */
    override fun handleLeftClick() {
        activity?.onBackPressed()
    }


    /**
     * Joins the texts with no separator, so 1234, 5678, 9012 and 3456 give 1234567890123456.
     */
    private fun readPin(
        editTextOne: EditText,
        editTextTwo: EditText,
        editTextThree: EditText,
        editTextFour: EditText,
    ) = "${editTextOne.text}${editTextTwo.text}${editTextThree.text}${editTextFour.text}"

    // Moves focus forward when a field is full and back when it is cleared
    private fun setupPinFocus(
        pinOne: EditText,
        pinTwo: EditText,
        pinThree: EditText,
        pinFour: EditText,
    ) {
        pinOne.setBackspaceAndArrowHandler(4, { pinTwo.requestFocus() }, { })
        pinTwo.setBackspaceAndArrowHandler(4, { pinThree.requestFocus() }, { pinOne.requestFocus() })
        pinThree.setBackspaceAndArrowHandler(4, { pinFour.requestFocus() }, { pinTwo.requestFocus() })
        pinFour.setBackspaceAndArrowHandler(4, { }, { pinThree.requestFocus() })
    }

    private fun handleSubmitState() {
        // Only exactly 16 characters enable submit, such as 4+4+4+4. With 15 or fewer characters
        // the button is disabled. The keyboard is hidden once the number is complete.
        if(readPin(binding.pin1, binding.pin2, binding.pin3, binding.pin4).length == 16){
            binding.btnSubmitActivateCard.isEnabled = true
            hideKeyboard(requireView())
        } else {
            binding.btnSubmitActivateCard.isEnabled = false
        }
    }

    private fun showConfirmDialog() {
        // A nullable var so the confirm listener, which is built before create(), can dismiss the
        // dialog assigned later.
        var dialog: AlertDialog? = null
        val context = requireActivity()
        val detailText = getString(R.string.myProducts_card_activation_in_process)
        val captionText = getString(R.string.myProducts_returning)
        val icon = R.drawable.ic_submit_success
        val subtitleText = getString(R.string.myProducts_your_request_was_submitted)
        val titleText = context.getString(R.string.myProducts_activation_card_notice)
        val subtitleColor = R.color.confirmTextColor
        val builder = AlertDialog.Builder(context, R.style.TransparentDialogTheme)
        val dialogBinding = LottieInfoBinding.inflate(context.layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.detailText.text = detailText
        dialogBinding.btnOptionalDialogConfirm.setTypeface(dialogBinding.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(
            ContextCompat.getColor(
                context,
                subtitleColor
            )
        )
        if (icon != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(icon)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        // Only the confirm button is visible, so it is the single way to leave the dialog.
        dialogBinding.btnOptionalDialogCancel.setVisible(false)
        dialogBinding.btnOptionalDialogConfirm.text = subtitleText
        dialogBinding.btnOptionalDialogCancel.text = titleText

        // Dismisses the dialog, then reloads the cards. The detailLive emission that follows
        // drives navigation in handleCardsLoaded.
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            dialog?.dismiss()
            viewModel.loadCardsNew()
        }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener { }
        dialogBinding.captionText.text = captionText
        // Back presses and taps outside cannot close the dialog, so the user must take the confirm
        // path.
        builder.setCancelable(false)
        dialog = builder.create()
        dialog.show()
    }


    /**
     * Navigates only when the list has at least one card and uses only the first card. An empty
     * list leaves the screen as it is.
     */
    private fun handleCardsLoaded(cards: List<BankCardDto>?) {
        if (cardNumber == null) return
        cardDto = cards!!.firstOrNull()
        cardDto?.let {
            val action =
                ActivateCardScreenDirections
                    .actionActivateCardScreenToRenewCardGuid1PinFragment()
                    .setBankDetailsDto(Gson().toJson(it))
            findNavController().navigateSafely(action)
        }
    }

    private fun handleConfigLoaded(detail: CardPropertiesConfigDto) {
        // Returns early if no lookup has produced a card detail yet.
        val number = cardNumber ?: return
        // An empty number skips the pin status request, but the session timeout and the dialog
        // still follow.
        if(number.isNotEmpty()){
            viewModel.loadPinStatus(showProgress = false, cardNumber = number)
        }
        (requireActivity().application as AndroidApplication).sessionTimeoutEnabled = true
        showConfirmDialog()
    }

    private fun handleCardDetails(cardDetail: BankCardDto?) {
        // Dashes are removed, so 1234-5678 becomes 12345678. A null detail or null number gives an
        // empty string.
        cardNumber = cardDetail?.cardNumber?.replace("-", "").orEmpty()
        // The reply arrives through cardOptionsLive and continues in handleConfigLoaded.
        viewModel.loadStatus(showProgress = false)
    }

}
