/*
 * Shows and changes the ATM, IPG and POS transaction limits of one bank card, which arrives
 * through the navigation arguments. onViewCreated asks the view model for the card's limit status
 * and observes cardLimitStatusLive; each emission goes to onCardLimitStatusChanged, which first
 * resets all three rows to enabled and then marks each listed type as limited. Tapping a row's
 * switch opens a confirmation dialog built by showAlertDialog, and confirming sends setCardLimit
 * with a true or false flag for that type. Failures from failureMessage go through handleFailure,
 * where server and network errors offer a retry or leave the screen.
 */
package digital.neobank.features.myCards

import digital.neobank.R

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import digital.neobank.databinding.DialogOptionalBinding
import app.ui.binding.SettingsBinding4
import digital.neobank.core.exception.Failure
import digital.neobank.core.extentions.setOnSafeClick
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.BankCardDto
import digital.neobank.platform.BaseFragment

class ManageCardTransactionsFragment :
    BaseFragment<CardsViewModel, SettingsBinding4>() {

    override fun getLeftIconRes() = 0

    override fun getRightIconRes() = R.drawable.ic_manage_card_transactions

    override fun inflateBinding() = SettingsBinding4.inflate(layoutInflater)

    /**
     * onStart can run many times while the fragment lives, and each run creates a new observer
     * lambda. Removing the observers first, for both the fragment and the activity as owners,
     * keeps at most one failure handler from this path, so a failure does not open several
     * dialogs.
     */
    override fun onStart() {
        super.onStart()
        viewModel.failureMessage.removeObservers(this)
        viewModel.failureMessage.removeObservers(requireActivity())
        viewModel.failureEvent.removeObservers(requireActivity())
        viewModel.failureEvent.removeObservers(this)
        // The non-null assertion means a null posted to failureMessage throws here instead of
        // reaching handleFailure.
        viewModel.failureMessage.observe(this) { failure ->
            handleFailure(failure!!)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.label_detailed_manage_transactions_title), Gravity.RIGHT)
        // Without arguments, or without a card model in them, nothing below runs: no status is
        // loaded and the switches get no click handlers.
        val cardModel = arguments?.let {
            ManageCardTransactionsArgs.fromBundle(it).cardModel
        }
        if (cardModel != null) {

            // A card with a null id is queried with an empty string.
            viewModel.getCardLimitStatus(cardModel.id ?: "")
            // Every change to the cards list requests the limit status again, so these rows follow
            // updates to the list.
            viewModel.cardsListLive.observe(viewLifecycleOwner) {
                viewModel.getCardLimitStatus(cardModel.id ?: "")
            }

            // Each switch belongs to one type: switchThree with labelFive is ATM, switchTwo with
            // labelThree is IPG, and switchOne with labelOne is POS.
            binding.switchThree.setOnSafeClick {
                showAtmLimitDialog(cardModel)
            }
            binding.switchOne.setOnSafeClick {
                showPosLimitDialog(cardModel)
            }
            binding.switchTwo.setOnSafeClick {
                showIpgLimitDialog(cardModel)
            }
            viewModel.cardLimitStatusLive.observe(viewLifecycleOwner) { cards ->
                onCardLimitStatusChanged(cards)
            }
        }
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    /**
     * A listed type means that type is limited. For example, [ATM, null, POS] first gets every row
     * reset to checked, then the null is dropped, switchThree and switchOne are unchecked with
     * their disabled texts, and switchTwo stays checked. A null list throws at the assertion
     * below.
     */
    private fun onCardLimitStatusChanged(
        cards: List<LimitTransactionType?>?
    ) {
        // The reset has to come first because the list only names limited types, so a type missing
        // from the list must show as enabled.
        resetLimitSwitches()
        cards!!.filterNotNull().forEach { transaction ->
            when (transaction) {
                LimitTransactionType.ATM -> {
                    binding.switchThree.isChecked = false
                    binding.labelFive.text = getString(R.string.label_disabled_atm_limit_status)
                    binding.labelFive.setTextColor(ContextCompat.getColor(requireActivity(), R.color.text_limited_status))
                }
                LimitTransactionType.IPG -> {
                    binding.switchTwo.isChecked = false
                    binding.labelThree.text = getString(R.string.label_disabled_ipg_limit_status)
                    binding.labelThree.setTextColor(ContextCompat.getColor(requireActivity(), R.color.text_limited_status))
                }
                LimitTransactionType.POS -> {
                    binding.switchOne.isChecked = false
                    binding.labelOne.text = getString(R.string.label_disabled_pos_limit_status)
                    binding.labelOne.setTextColor(ContextCompat.getColor(requireActivity(), R.color.text_limited_status))

                }
            }

        }
    }

    /**
     * Sets every row to its enabled text and active colour with the switch checked, giving a base
     * that onCardLimitStatusChanged then overrides per listed type.
     */
    private fun resetLimitSwitches() {
        binding.labelFive.text = getString(R.string.label_enabled_atm_limit_status)
        binding.labelFive.setTextColor(ContextCompat.getColor(requireActivity(), R.color.text_active_status))

        binding.labelThree.text = getString(R.string.label_enabled_ipg_limit_status)
        binding.labelThree.setTextColor(ContextCompat.getColor(requireActivity(), R.color.text_active_status))

        binding.labelOne.text = getString(R.string.label_enabled_pos_limit_status)
        binding.labelOne.setTextColor(ContextCompat.getColor(requireActivity(), R.color.text_active_status))

        binding.switchTwo.isChecked = true
        binding.switchThree.isChecked = true
        binding.switchOne.isChecked = true
    }

    /**
     * The switch is put back to the opposite of its current state before the dialog opens. A
     * switch that reads unchecked sends true for ATM on confirm, and a checked one sends false, so
     * the flag sent is the inverse of what the switch showed when the handler ran.
     */
    private fun showAtmLimitDialog(dto: BankCardDto?) {
        if (!binding.switchThree.isChecked) {
            binding.switchThree.isChecked = true
            val hostActivity = requireActivity()
            showAlertDialog(
                context = hostActivity,
                title = getString(R.string.label_enable_transaction_limit_subtitle),
                caption = getString(R.string.label_enable_transaction_limit_confirm_atm),
                iconRes = R.drawable.ic_enable_atm_limit,
                positive = getString(R.string.dialog_label_allow),
                negative = hostActivity.getString(R.string.dialog_label_do_not_allow),
                requireColor = R.color.dialog_confirm_text,
                onPositiveButtonClick = {
                    viewModel.setCardLimit(dto?.id
                            ?: "", CardTransactionLimitRequestDto(true, LimitTransactionType.ATM))
                    dismiss()
                },
            )
        } else {
            // Both branches use the same title. Only the caption, the icon, the positive label and
            // the flag sent differ.
            binding.switchThree.isChecked = false
            val hostActivity = requireActivity()
            showAlertDialog(
                context = hostActivity,
                title = getString(R.string.label_enable_transaction_limit_subtitle),
                caption = getString(R.string.label_disable_transaction_limit_confirm_atm),
                iconRes = R.drawable.ic_disable_atm_limit,
                positive = getString(R.string.bank_confirm_title),
                negative = hostActivity.getString(R.string.dialog_label_do_not_allow),
                requireColor = R.color.dialog_confirm_text,
                onPositiveButtonClick = {
                    viewModel.setCardLimit(dto?.id
                            ?: "", CardTransactionLimitRequestDto(false, LimitTransactionType.ATM))
                    dismiss()
                },
            )
        }
    }

    /**
     * Follows the same pattern as the ATM dialog for switchTwo and IPG. An unchecked switch is
     * checked again and offers to send true, and a checked one is unchecked and offers to send
     * false.
     */
    private fun showIpgLimitDialog(dto: BankCardDto?) {
        if (!binding.switchTwo.isChecked) {
            binding.switchTwo.isChecked = true
            val hostActivity = requireActivity()
            showAlertDialog(
                context = hostActivity,
                title = getString(R.string.label_enable_transaction_limit_ipg_title),
                caption = getString(R.string.label_enable_transaction_limit_confirm_ipg),
                iconRes = R.drawable.ic_enable_ipg_limit,
                positive = getString(R.string.dialog_label_allow),
                negative = hostActivity.getString(R.string.dialog_label_do_not_allow),
                requireColor = R.color.dialog_confirm_text,
                onPositiveButtonClick = {
                    viewModel.setCardLimit(dto?.id
                            ?: "", CardTransactionLimitRequestDto(true, LimitTransactionType.IPG))
                    dismiss()
                },

                )

        } else {
            binding.switchTwo.isChecked = false
            val hostActivity = requireActivity()
            showAlertDialog(
                context = hostActivity,
                title = getString(R.string.label_enable_transaction_limit_ipg_title),
                caption = getString(R.string.label_disable_transaction_limit_confirm_ipg),
                iconRes = R.drawable.ic_disable_ipg_limit,
                positive = getString(R.string.bank_confirm_title),
                negative = hostActivity.getString(R.string.dialog_label_do_not_allow),
                requireColor = R.color.dialog_confirm_text,
                onPositiveButtonClick = {
                    viewModel.setCardLimit(dto?.id
                            ?: "", CardTransactionLimitRequestDto(false, LimitTransactionType.IPG))
                    dismiss()
                },
            )
        }
    }

    /**
     * Follows the same pattern for switchOne and POS. Cancelling uses the default negative action,
     * which only dismisses and leaves the switch as this method set it.
     */
    private fun showPosLimitDialog(dto: BankCardDto?) {
        if (!binding.switchOne.isChecked) {
            binding.switchOne.isChecked = true
            val hostActivity = requireActivity()
            showAlertDialog(
                context = hostActivity,
                title = getString(R.string.label_enable_transaction_limit_pos_title),
                caption = getString(R.string.label_enable_transaction_limit_confirm_pos),
                iconRes = R.drawable.ic_enable_pos_limit,
                positive = getString(R.string.dialog_label_allow),
                negative = hostActivity.getString(R.string.dialog_label_do_not_allow),
                requireColor = R.color.dialog_confirm_text,
                onPositiveButtonClick = {
                viewModel.setCardLimit(dto?.id
                        ?: "", CardTransactionLimitRequestDto(true, LimitTransactionType.POS))
                dismiss()
                },

                )
        } else {
            binding.switchOne.isChecked = false
            val hostActivity = requireActivity()
            showAlertDialog(
                context = hostActivity,
                title = getString(R.string.label_enable_transaction_limit_pos_title),
                caption = getString(R.string.label_disable_transaction_limit_confirm_pos),
                iconRes = R.drawable.ic_disable_pos_limit,
                positive = getString(R.string.bank_confirm_title),
                negative = hostActivity.getString(R.string.dialog_label_do_not_allow),
                requireColor = R.color.dialog_confirm_text,
                onPositiveButtonClick = {
                    viewModel.setCardLimit(dto?.id
                            ?: "", CardTransactionLimitRequestDto(false, LimitTransactionType.POS))
                    dismiss()
                },
            )

        }
    }

    /**
     * ServerError is matched by type and NetworkConnection by equality with the object. Both open
     * the retry dialog, and any other failure is passed to handleExceptions with true.
     */
    private fun handleFailure(failure: Failure) {
        when (failure) {
            is Failure.ServerError -> showRetryRemoveDialog()
            Failure.NetworkConnection -> showRetryRemoveDialog()
            else -> {
                handleExceptions(failure, true)
            }
        }
    }

    /**
     * Retry reads the card from the arguments again and requests its limit status, using an empty
     * id when the arguments or the card are missing. The negative button dismisses the dialog and
     * pops the back stack, leaving this screen.
     */
    private fun showRetryRemoveDialog() {
        val context = requireContext()
        showAlertDialog(
            context = context,
            title = getString(R.string.label_limit_failure_dialog_title),
            caption = getString(R.string.label_limit_failure_dialog_message),
            iconRes = R.drawable.ic_limit_failure,
            positive = context.getString(R.string.label_retry),
            negative = getString(R.string.dialog_label_negative_no),
            requireColor = R.color.dialog_confirm_text,
            onPositiveButtonClick = {
                val cardArg = arguments?.let {
                    ManageCardTransactionsArgs.fromBundle(it)
                }
                val cardModel = cardArg?.cardModel
                viewModel.getCardLimitStatus(cardModel?.id
                        ?: "")
                dismiss()
            },
            onNegativeButtonClick = {
                dismiss()
                findNavController().popBackStack()
            },
        )
    }

    /**
     * Builds a non-cancelable dialog from DialogOptionalBinding, so only the two buttons close it.
     * Each click handler runs with the created AlertDialog as receiver, which lets callers call
     * dismiss() directly; by default the negative handler only dismisses.
     */
    private fun showAlertDialog(
        context: Context,
        title: String,
        caption: String,
        iconRes: Int,
        positive: String,
        negative: String,
        requireColor: Int,
        onPositiveButtonClick: AlertDialog.() -> Unit,
        onNegativeButtonClick: AlertDialog.() -> Unit = { dismiss() },
    ) {
        val builder = AlertDialog.Builder(context, R.style.optional_dialog_theme)
        val dialogBinding = DialogOptionalBinding.inflate(LayoutInflater.from(context))
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        val confirmButton = dialogBinding.btnOptionalDialogConfirm
        // The confirm button keeps its current typeface but is made bold, and its text colour
        // comes from requireColor.
        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(context, requireColor))
        // An iconRes of 0 skips setting the image and does not make it visible.
        if (iconRes != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(iconRes)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogConfirm.text = positive
        dialogBinding.btnOptionalDialogCancel.text = negative
        // the buttons reach the dialog through this reference once it has been created
        var dialog: AlertDialog? = null
        dialogBinding.btnOptionalDialogConfirm.setOnSafeClick {
            dialog!!.onPositiveButtonClick()
        }
        dialogBinding.btnOptionalDialogCancel.setOnSafeClick {
            dialog!!.onNegativeButtonClick()
        }
        dialogBinding.txtOptionalDialogMessage.text = caption
        // With cancel disabled, back presses and outside touches do not close the dialog, so every
        // path out goes through one of the click handlers.
        builder.setCancelable(false)
        dialog = builder.create()
        dialog?.show()
    }

}
