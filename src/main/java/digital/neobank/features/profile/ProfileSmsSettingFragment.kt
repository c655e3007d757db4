/*
 * Drives an SMS settings screen with three toggle rows. Each row is an arrow button whose checked
 * state follows a view-model LiveData value: the first row follows the login SMS configuration,
 * the second an activation DTO that carries an id, and the third the first account of a
 * transaction SMS response. onViewCreated starts the view-model loads and attaches observers tied
 * to the view lifecycle, and each handler then updates its row. A row click opens a confirm dialog
 * that cannot be cancelled. The dialog's text and its view-model call depend on the row's current
 * state, and confirming asks for the opposite state or starts a follow-up request. All dialogs
 * share one layout and one build sequence and differ only in strings, icon and confirm action.
 */
package digital.neobank.features.profile

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import app.ui.binding.ArrowButtonsBinding
import digital.neobank.databinding.OptionalDialogBinding
import digital.neobank.R
import digital.neobank.core.extentions.setOnDebouncedClickListener as setDebouncedClick
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.AccountDetailDto
import digital.neobank.core.util.AccountTransactionSmsResponse
import digital.neobank.core.util.AssignSignatureStatus
import digital.neobank.core.util.BankCardDto
import digital.neobank.core.util.OtpTransactionSmsResponse
import digital.neobank.features.mainPage.MainActivity
import digital.neobank.features.myCards.ActivateHarimResponseDto
import digital.neobank.platform.BaseFragment

/**
 * Hosts the screen in BaseFragment with ProfileViewModel and the ArrowButtonsBinding layout, whose
 * firstArrowButton, secondArrowButton and thirdArrowButton are the three rows.
 */
class ProfileSmsSettingFragment : BaseFragment<ProfileViewModel, ArrowButtonsBinding>() {

    override fun getLeftIconRes(): Int {
        return titleResId
    }

    private var titleResId: Int = 0

    /**
     * The right toolbar icon is the question drawable held in subtitleResId.
     */
    override fun getRightIconRes(): Int {
        return subtitleResId
    }

    private val subtitleResId: Int = R.drawable.ic_question

    /**
     * Returns a new ArrowButtonsBinding inflated from the fragment's layoutInflater, without a
     * parent view.
     */
    override fun inflateBinding(): ArrowButtonsBinding {
        return ArrowButtonsBinding.inflate(layoutInflater)
    }

    /**
     * Each load is started before its observer is attached. This order is safe because LiveData
     * hands a new observer the latest held value, so a result that arrives first is not lost. All
     * observers use viewLifecycleOwner, so they detach when the view is destroyed, and a recreated
     * view attaches fresh ones.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.smsSettingsTitle), Gravity.RIGHT, R.color.toolbarColor)
        // Called with its default argument here, while the first-row click path calls
        // refreshSettings(false) instead.
        viewModel.refreshSettings()

        // Both loginSmsBufferConfig and loginSmsConfigState drive the same first row through
        // identical handlers, so whichever emits last decides its checked state.
        viewModel.loginSmsBufferConfig.observe(viewLifecycleOwner, Observer { response ->
            handleDocumentStatus(response)
        })

        viewModel.loginSmsConfigState.observe(viewLifecycleOwner, Observer { response ->
            handleChangeSejamStatus(response)
        })

        // Pressing the first row does not toggle it directly. It refreshes the settings and waits
        // for loginSmsConfig to decide which confirm dialog to show.
        binding.firstArrowButton.setDebouncedClick {
            requestAccountsAndObserve()
        }

        // Starts the third row's load, and its observer is attached right below.
        viewModel.loadSmsAccounts()

        viewModel.transactionSmsLiveData.observe(viewLifecycleOwner) { handleAssignPhoneStatus(it) }
        viewModel.loadSmsCards()

        // Card updates never touch a row; they only select the first card in the view model.
        viewModel.bankCardsState.observe(viewLifecycleOwner) { handleCardsUpdate(it) }

        // The second row's left icon is made visible before any activation data arrives, and
        // handleVerifyOtpUpdate sets it again together with the checked state.
        binding.secondArrowButton.setLeftIconVisibility(true)

        viewModel.activateHarimLiveData.observe(viewLifecycleOwner) { handleVerifyOtpUpdate(it) }
    }

        /**
         * Hides the bottom navigation whenever the fragment stops. The cast requires the host
         * activity to be MainActivity and throws ClassCastException otherwise.
         */
        override fun onStop() {
            super.onStop()
            (activity as MainActivity).setBottomNavVisible(false)
        }

        /**
         * The right toolbar icon acts as a back press.
         */
        override fun handleRightClick() {
            activity?.onBackPressed()
        }

        /**
         * The left toolbar click does nothing on this screen.
         */
        override fun handleLeftClick() {
        }

        /**
         * Maps response.enabled onto the first row: true checks it and false unchecks it. The left
         * icon is made visible in both cases, and the early return keeps the unchecked branch from
         * running after a check.
         */
        private fun handleDocumentStatus(response: UpdateUserLoginSmsConfigResponse) {
            if (response.enabled) {
                binding.firstArrowButton.setLeftIconVisibility(true)
                binding.firstArrowButton.setChecked(true)
                return
            }
            binding.firstArrowButton.setLeftIconVisibility(true)
            binding.firstArrowButton.setChecked(false)
        }

        /**
         * Applies the same mapping as handleDocumentStatus, for the loginSmsConfigState source.
         */
        private fun handleChangeSejamStatus(response: UpdateUserLoginSmsConfigResponse) {
            if (response.enabled) {
                binding.firstArrowButton.setLeftIconVisibility(true)
                binding.firstArrowButton.setChecked(true)
                return
            }
            binding.firstArrowButton.setLeftIconVisibility(true)
            binding.firstArrowButton.setChecked(false)
        }

        /**
         * Chooses the dialog from the current state and asks for the opposite. With enabled true
         * it shows the disable texts, and confirm sends updateLoginSmsConfig(false); with enabled
         * false it shows the enable texts and sends true. Cancel only closes the dialog and makes
         * no view-model call.
         */
        private fun showLoginSmsConfirmDialog(response: UpdateUserLoginSmsConfigResponse) {
            if (response.enabled) {
                // dialog starts as null and is assigned only after create(). The click lambdas
                // read it later, when a button of the shown dialog is pressed, so by then it holds
                // the instance to dismiss.
                var dialog: AlertDialog? = null
                val activity = requireActivity()
                val title = getString(R.string.disableLoginSmsTitle)
                val message = getString(R.string.disableLoginSmsMessage)
                val icon = R.drawable.ic_dialog_disable
                val confirmText = getString(R.string.confirmText)
                val cancelText = getString(R.string.cancel)
                val confirmColor = R.color.dialogConfirmText
                val builder = AlertDialog.Builder(activity, R.style.OptionalDialog)
                // Inflated with the activity's inflater and installed as the whole dialog view, so
                // the builder's own title, message and buttons are never set.
                val dialogBinding = OptionalDialogBinding.inflate(activity.layoutInflater)
                builder.setView(dialogBinding.root)
                dialogBinding.tvOptionalDialogTitle.text = title
                val confirmButton = dialogBinding.btnOptionalDialogConfirm
                // Keeps the button's current typeface family and only adds bold.
                confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
                dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, confirmColor))
                // The image is set and made visible only for a nonzero resource id.
                if (icon != 0) {
                    dialogBinding.imgOptionalDialog.setImageResource(icon)
                    dialogBinding.imgOptionalDialog.setVisible(true)
                }
                dialogBinding.btnOptionalDialogConfirm.text = confirmText
                dialogBinding.btnOptionalDialogCancel.text = cancelText
                dialogBinding.btnOptionalDialogConfirm.setDebouncedClick {
                    viewModel.updateLoginSmsConfig(false)
                    dialog!!.dismiss()
                }
                dialogBinding.btnOptionalDialogCancel.setDebouncedClick {
                    dialog!!.dismiss()
                }
                dialogBinding.tvOptionalDialogMessage.text = message
                // Back presses and outside taps cannot close the dialog, so only its two buttons
                // end it.
                builder.setCancelable(false)
                val alertDialog = builder.create()
                dialog = alertDialog
                alertDialog.show()
                return
            }
            // Branch for a disabled config: the same build sequence with the enable strings, the
            // enable icon and a confirm that sends true.
            var dialog: AlertDialog? = null
            val activity = requireActivity()
            val title = getString(R.string.enableLoginSmsTitle)
            val message = getString(R.string.enableLoginSmsMessage)
            val icon = R.drawable.ic_dialog_enable
            val confirmText = getString(R.string.enableLoginSmsConfirmText)
            val cancelText = getString(R.string.cancel)
            val confirmColor = R.color.dialogConfirmText
            val builder = AlertDialog.Builder(activity, R.style.OptionalDialog)
            val dialogBinding = OptionalDialogBinding.inflate(activity.layoutInflater)
            builder.setView(dialogBinding.root)
            dialogBinding.tvOptionalDialogTitle.text = title
            val confirmButton = dialogBinding.btnOptionalDialogConfirm
            confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
            dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, confirmColor))
            if (icon != 0) {
                dialogBinding.imgOptionalDialog.setImageResource(icon)
                dialogBinding.imgOptionalDialog.setVisible(true)
            }
            dialogBinding.btnOptionalDialogConfirm.text = confirmText
            dialogBinding.btnOptionalDialogCancel.text = cancelText
            dialogBinding.btnOptionalDialogConfirm.setDebouncedClick {
                viewModel.updateLoginSmsConfig(true)
                dialog!!.dismiss()
            }
            dialogBinding.btnOptionalDialogCancel.setDebouncedClick {
                dialog!!.dismiss()
            }
            dialogBinding.tvOptionalDialogMessage.text = message
            builder.setCancelable(false)
            val alertDialog = builder.create()
            dialog = alertDialog
            alertDialog.show()
        }

        /**
         * Checks the second row when dto.activated is true. The click listener is replaced on
         * every emission and captures this dto, so a later click acts on the latest state and id
         * rather than the first ones delivered.
         */
        private fun handleVerifyOtpUpdate(dto: ActivateHarimResponseDto) {
            if (dto.activated) {
                binding.secondArrowButton.setLeftIconVisibility(true)
                binding.secondArrowButton.setChecked(true)
            } else {
                binding.secondArrowButton.setLeftIconVisibility(true)
                binding.secondArrowButton.setChecked(false)
            }
            binding.secondArrowButton.setDebouncedClick {
                handleOtpActivationResponse(dto)
            }
        }

        /**
         * Offers the opposite action again: an activated dto leads to the disable dialog,
         * otherwise to the enable dialog, and both pass dto.id on to the view model.
         */
        private fun handleOtpActivationResponse(dto: ActivateHarimResponseDto) {
            if (dto.activated) {
                showSmsDisableDialog(dto.id)
            } else {
                showSmsEnableDialog(dto.id)
            }
        }

        /**
         * Confirm calls disableSmsConfirmed with the given id, and cancel only dismisses the
         * dialog.
         */
        private fun showSmsDisableDialog(id: String) {
            var dialog: AlertDialog? = null
            val activity = requireActivity()
            val title = getString(R.string.disableOtpSmsTitle)
            val message = getString(R.string.disableOtpSmsMessage)
            val icon = R.drawable.ic_dialog_disable
            val cancelText = getString(R.string.cancel)
            val confirmText = getString(R.string.confirmText)
            val confirmColor = R.color.dialogConfirmText
            val builder = AlertDialog.Builder(activity, R.style.OptionalDialog)
            val dialogBinding = OptionalDialogBinding.inflate(activity.layoutInflater)
            builder.setView(dialogBinding.root)
            dialogBinding.tvOptionalDialogTitle.text = title
            val confirmButton = dialogBinding.btnOptionalDialogConfirm
            confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
            dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, confirmColor))
            if (icon != 0) {
                dialogBinding.imgOptionalDialog.setImageResource(icon)
                dialogBinding.imgOptionalDialog.setVisible(true)
            }
            dialogBinding.btnOptionalDialogConfirm.text = confirmText
            dialogBinding.btnOptionalDialogCancel.text = cancelText
            dialogBinding.btnOptionalDialogConfirm.setDebouncedClick {
                viewModel.disableSmsConfirmed(id)
                dialog!!.dismiss()
            }
            dialogBinding.btnOptionalDialogCancel.setDebouncedClick {
                dialog!!.dismiss()
            }
            dialogBinding.tvOptionalDialogMessage.text = message
            builder.setCancelable(false)
            val alertDialog = builder.create()
            dialog = alertDialog
            alertDialog.show()
        }

        /**
         * Confirm calls enableSmsConfirmed with the given id, and the confirm button uses the
         * activate label instead of the plain confirm text.
         */
        private fun showSmsEnableDialog(id: String) {
            var dialog: AlertDialog? = null
            val activity = requireActivity()
            val title = getString(R.string.enableOtpSmsTitle)
            val message = getString(R.string.enableOtpSmsMessage)
            val icon = R.drawable.ic_dialog_enable
            val cancelText = getString(R.string.cancel)
            val confirmText = getString(R.string.activateConfirmText)
            val confirmColor = R.color.dialogConfirmText
            val builder = AlertDialog.Builder(activity, R.style.OptionalDialog)
            val dialogBinding = OptionalDialogBinding.inflate(activity.layoutInflater)
            builder.setView(dialogBinding.root)
            dialogBinding.tvOptionalDialogTitle.text = title
            val confirmButton = dialogBinding.btnOptionalDialogConfirm
            confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
            dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, confirmColor))
            if (icon != 0) {
                dialogBinding.imgOptionalDialog.setImageResource(icon)
                dialogBinding.imgOptionalDialog.setVisible(true)
            }
            dialogBinding.btnOptionalDialogConfirm.text = confirmText
            dialogBinding.btnOptionalDialogCancel.text = cancelText
            dialogBinding.btnOptionalDialogConfirm.setDebouncedClick {
                viewModel.enableSmsConfirmed(id)
                dialog!!.dismiss()
            }
            dialogBinding.btnOptionalDialogCancel.setDebouncedClick {
                dialog!!.dismiss()
            }
            dialogBinding.tvOptionalDialogMessage.text = message
            builder.setCancelable(false)
            val alertDialog = builder.create()
            dialog = alertDialog
            alertDialog.show()
        }

        /**
         * Only the first item in response.items decides the third row: ASSIGNED checks it and any
         * other status unchecks it. A null response changes nothing on screen. An empty or null
         * items list leaves the checked state as it was but still updates the subtitle.
         */
        private fun handleAssignPhoneStatus(response: AccountTransactionSmsResponse?) {
            if (response != null) {
                if (!response.items.isNullOrEmpty()) {
                    if (response.items!![0].assignPhoneNumberStatus == AssignSignatureStatus.ASSIGNED) {
                        binding.thirdArrowButton.setLeftIconVisibility(true)
                        binding.thirdArrowButton.setChecked(true)
                    } else {
                        binding.thirdArrowButton.setLeftIconVisibility(true)
                        binding.thirdArrowButton.setChecked(false)
                    }
                }
                // A null description sets the subtitle to an empty string, so old text does not
                // stay.
                binding.thirdArrowButton.setSubTitle(response.description ?: "")
            }
            // The listener is bound even when response is null. Clicking then reaches
            // handleTransactionSmsResponse, which ignores null or empty data.
            binding.thirdArrowButton.setDebouncedClick {
                handleTransactionSmsResponse(response)
            }
        }

        /**
         * Routes a click by the first item's status. ASSIGNED opens the account dialog that leads
         * to OTP verification, and any other value opens the enable dialog with the response
         * description, or an empty string, as its message. With a null response or no items, no
         * dialog opens.
         */
        private fun handleTransactionSmsResponse(response: AccountTransactionSmsResponse?) {
            if (response != null && !response.items.isNullOrEmpty()) {
                when (response.items!![0].assignPhoneNumberStatus) {
                    AssignSignatureStatus.ASSIGNED -> {
                        showAccountNumberDialog(response.items!![0])
                    }

                    else -> {
                        showAccountSmsDialog(response.items!![0], response.description ?: "")
                    }
                }
            }
        }

        /**
         * The message is the account label, a line break, then dto.accountNumber. Confirm starts
         * the OTP flow only if dto.accountId is non-null, and the dialog is dismissed either way.
         */
        private fun showAccountNumberDialog(dto: AccountDetailDto) {
            var dialog: AlertDialog? = null
            val activity = requireActivity()
            val title = getString(R.string.disableTransactionSmsTitle)
            val message = getString(R.string.accountLabel) + "\n" + dto.accountNumber
            val icon = R.drawable.ic_dialog_disable
            val cancelText = getString(R.string.cancel)
            val confirmText = getString(R.string.confirmText)
            val confirmColor = R.color.dialogConfirmText
            val builder = AlertDialog.Builder(activity, R.style.OptionalDialog)
            val dialogBinding = OptionalDialogBinding.inflate(activity.layoutInflater)
            builder.setView(dialogBinding.root)
            dialogBinding.tvOptionalDialogTitle.text = title
            val confirmButton = dialogBinding.btnOptionalDialogConfirm
            confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
            dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, confirmColor))
            if (icon != 0) {
                dialogBinding.imgOptionalDialog.setImageResource(icon)
                dialogBinding.imgOptionalDialog.setVisible(true)
            }
            dialogBinding.btnOptionalDialogConfirm.text = confirmText
            dialogBinding.btnOptionalDialogCancel.text = cancelText
            dialogBinding.btnOptionalDialogConfirm.setDebouncedClick {
                // Request an OTP for the account and open the verification screen once it arrives
                dto.accountId?.let { accId ->
                    // The earlier confirm's observer is removed before this one is added, and the
                    // answer held from an earlier request is passed over, so only this request's
                    // answer navigates, once.
                    val held = viewModel.changeSejamPourState.value
                    // held is read before the request is sent, so it is whatever answer the
                    // LiveData held before this request, or null if it held none.
                    viewModel.sendOtpTransactionSms(accId)
                    viewModel.changeSejamPourState.removeObservers(viewLifecycleOwner)
                    viewModel.changeSejamPourState
                        .observe(viewLifecycleOwner) { otpResponse ->
                            if (otpResponse === held) return@observe
                            // The answer is cast to OtpTransactionSmsResponse and passed with dto
                            // to the verification destination, and the cast throws if the LiveData
                            // holds any other type.
                            val action = ProfileSmsNavActions
                                .toProfileSmsOtpVerify(dto, otpResponse as OtpTransactionSmsResponse)
                            // The observer is not removed after navigating. It stays attached
                            // until the view lifecycle ends or the next confirm removes it.
                            Navigation.findNavController(requireView()).navigate(action)
                        }
                }
                dialog?.dismiss()
            }
            dialogBinding.btnOptionalDialogCancel.setDebouncedClick {
                dialog!!.dismiss()
            }
            dialogBinding.tvOptionalDialogMessage.text = message
            builder.setCancelable(false)
            val alertDialog = builder.create()
            dialog = alertDialog
            alertDialog.show()
        }

        /**
         * Enable dialog for an account whose status is not ASSIGNED, with the response description
         * passed in as its message. Confirm selects dto.accountId when it is non-null, and the
         * selection result then opens the SMS code dialog with the account number, or an empty
         * string when the number is null.
         */
        private fun showAccountSmsDialog(dto: AccountDetailDto, message: String) {
            var dialog: AlertDialog? = null
            val activity = requireActivity()
            val title = getString(R.string.enableTransactionSmsTitle)
            val icon = R.drawable.ic_dialog_enable
            val cancelText = getString(R.string.cancel)
            val confirmText = getString(R.string.activateConfirmText)
            val confirmColor = R.color.dialogConfirmText
            val builder = AlertDialog.Builder(activity, R.style.OptionalDialog)
            val dialogBinding = OptionalDialogBinding.inflate(activity.layoutInflater)
            builder.setView(dialogBinding.root)
            dialogBinding.tvOptionalDialogTitle.text = title
            val confirmButton = dialogBinding.btnOptionalDialogConfirm
            confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
            dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, confirmColor))
            if (icon != 0) {
                dialogBinding.imgOptionalDialog.setImageResource(icon)
                dialogBinding.imgOptionalDialog.setVisible(true)
            }
            dialogBinding.btnOptionalDialogConfirm.text = confirmText
            dialogBinding.btnOptionalDialogCancel.text = cancelText
            dialogBinding.btnOptionalDialogConfirm.setDebouncedClick {
                // Select the account and show the result dialog once the selection succeeds
                dto.accountId?.let { accId ->
                    viewModel.selectAccount(accId)
                    // The earlier confirm's observer is removed before this one is added, and the
                    // result is a one-off event, so only this selection's answer shows the dialog, once.
                    viewModel.selectAccountResult.removeObservers(viewLifecycleOwner)
                    // The emitted value is not read; any emission opens the result dialog.
                    viewModel.selectAccountResult.observe(viewLifecycleOwner, Observer {
                        showSmsCodeDialog(dto.accountNumber ?: "")
                    })
                }
                // The dialog is dismissed right after the observer is attached and does not wait
                // for the selection result.
                dialog!!.dismiss()
            }
            dialogBinding.btnOptionalDialogCancel.setDebouncedClick {
                dialog!!.dismiss()
            }
            dialogBinding.tvOptionalDialogMessage.text = message
            builder.setCancelable(false)
            val alertDialog = builder.create()
            dialog = alertDialog
            alertDialog.show()
        }

        /**
         * Selects the first card of a non-empty list, and a null or empty list does nothing. The
         * first card's id must be non-null, because !! throws otherwise.
         */
        private fun handleCardsUpdate(list: List<BankCardDto>?) {
            if (list != null && list.isNotEmpty()) {
                val cardId = list[0].id
                viewModel.selectCard(cardId!!)
            }
        }

        /**
         * Single-button result dialog whose message is the result text, a line break, then the
         * account number passed in. Confirm calls loadSmsAccounts again, the same load
         * onViewCreated starts before observing transactionSmsLiveData, and then dismisses the
         * dialog.
         */
        private fun showSmsCodeDialog(message: String) {
            var dialog: AlertDialog? = null
            val activity = requireActivity()
            val title = getString(R.string.transactionSmsResultTitle)
            val dialogMessage = getString(R.string.transactionSmsResultMessage) + "\n" + message
            val icon = R.drawable.ic_dialog_sms
            val confirmText = getString(R.string.smsDialogConfirmText)
            val cancelText = activity.getString(R.string.cancel)
            val confirmColor = R.color.dialogConfirmText
            val builder = AlertDialog.Builder(activity, R.style.OptionalDialog)
            val dialogBinding = OptionalDialogBinding.inflate(activity.layoutInflater)
            builder.setView(dialogBinding.root)
            dialogBinding.tvOptionalDialogTitle.text = title
            val confirmButton = dialogBinding.btnOptionalDialogConfirm
            confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
            dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, confirmColor))
            if (icon != 0) {
                dialogBinding.imgOptionalDialog.setImageResource(icon)
                dialogBinding.imgOptionalDialog.setVisible(true)
            }
            // This dialog has only a confirm button
            dialogBinding.btnOptionalDialogCancel.setVisible(false)
            dialogBinding.btnOptionalDialogConfirm.text = confirmText
            // The hidden cancel button still gets its text and an empty listener, which keeps the
            // shared build sequence unchanged.
            dialogBinding.btnOptionalDialogCancel.text = cancelText
            dialogBinding.btnOptionalDialogConfirm.setDebouncedClick {
                viewModel.loadSmsAccounts()
                dialog!!.dismiss()
            }
            dialogBinding.btnOptionalDialogCancel.setDebouncedClick {
            }
            dialogBinding.tvOptionalDialogMessage.text = dialogMessage
            builder.setCancelable(false)
            val alertDialog = builder.create()
            dialog = alertDialog
            alertDialog.show()
        }

        /**
         * Handles a first-row press. refreshSettings(false) is called, then a fresh observer on
         * loginSmsConfig passes the response to showLoginSmsConfirmDialog. For example,
         * response.enabled true gives the disable dialog, whose confirm sends
         * updateLoginSmsConfig(false).
         */
        private fun requestAccountsAndObserve() {
            viewModel.refreshSettings(false)

            // The earlier press's observer is removed before this one is added, and loginSmsConfig
            // is a one-off event, so only the answer to this press opens the confirm dialog, once.
            viewModel.loginSmsConfig.removeObservers(viewLifecycleOwner)
            viewModel.loginSmsConfig
                .observe(viewLifecycleOwner, Observer { response ->
                    showLoginSmsConfirmDialog(response)
                })
        }

    }
