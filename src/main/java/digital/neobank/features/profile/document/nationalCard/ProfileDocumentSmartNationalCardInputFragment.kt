/*
 * Collects the reference id of a smart national card and starts a document change request with it.
 * Typing clears the field error and enables submit once the text reaches 10 characters. Submitting
 * calls initializedNewRequestChangeUserDocument on the shared ProfileViewModel, then watches
 * documentChangeRequestState and opens the photo picker with the returned id. Server errors come
 * in through serverError and show as dialogs, and failures go through failureMessage to the base
 * handler. onStart and onResume re-register these observers so that each owner has one.
 */
package digital.neobank.features.profile.document.nationalCard

import digital.neobank.R

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import digital.neobank.databinding.FragmentSmartNationalCardInputBinding
import digital.neobank.databinding.OptionalDialogBinding
import digital.neobank.core.exception.Failure
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.addTextChangeListener
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.GeneralServerError
import digital.neobank.features.myAccounts.ChangeUserDocumentType
import digital.neobank.features.myAccounts.InitializedNewRequestChangeUserDocumentResponse
import digital.neobank.features.profile.ProfileViewModel
import digital.neobank.platform.BaseFragment

class ProfileDocumentSmartNationalCardInputFragment :
    BaseFragment<ProfileViewModel, FragmentSmartNationalCardInputBinding>() {

    override fun getLeftIconRes(): Int = 0
    /**
     * The right toolbar icon acts as back, through handleRightClick below.
     */
    override fun getRightIconRes(): Int = R.drawable.toolbar_right_icon

    override fun inflateBinding(): FragmentSmartNationalCardInputBinding =
        FragmentSmartNationalCardInputBinding.inflate(layoutInflater)

    /**
     * The view lifecycle owner that failureMessage was last observed with. onResume compares
     * against it so each view instance registers only once, and a recreated view gets a new owner
     * and registers again.
     */
    private var failureObserverOwner: LifecycleOwner? = null

    override fun onStart() {
        super.onStart()
        // LiveData replays its latest value to a new observer, so the field is reset first. The
        // replay then delivers null, and showServerErrorDialog returns early instead of showing an
        // old error again.
        viewModel.serverError.value = null
        // Drops observers added by an earlier onStart with this fragment as owner, so repeated
        // starts do not stack duplicate dialogs.
        viewModel.serverError.removeObservers(this)
        viewModel.serverError.observe(this) { error: GeneralServerError? -> showServerErrorDialog(this, error) }
    }

    override fun onResume() {
        super.onResume()
        // Only observers owned by the activity or the fragment are removed here. Observers owned
        // by viewLifecycleOwner survive, which is why the identity check below decides whether to
        // add one.
        viewModel.failureMessage.removeObservers(requireActivity())
        viewModel.failureMessage.removeObservers(this)
        if (failureObserverOwner !== viewLifecycleOwner) {
            failureObserverOwner = viewLifecycleOwner
            viewModel.failureMessage.observe(viewLifecycleOwner) { showFailureMessage(this, it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showKeyboard(binding.etSmartNationalCardReference, requireContext())
        alignReferenceTextEnd()

        // The type comes from the arguments class of the type-selection screen and stays null when
        // no arguments were passed.
        val introType = arguments?.let {
            ProfileDocumentSelectNationalCardTypeFragmentArgs.fromBundle(it).introType
        }
        // Sets the toolbar title and the subtitle visibility for the chosen type.
        bindDocumentTitle(introType)

        binding.titleText.text = getString(R.string.referenceDescription)
        setupImeSubmit(binding.etSmartNationalCardReference)

        // Each edit clears any shown error and re-evaluates whether submit may be enabled.
        binding.etSmartNationalCardReference.addTextChangeListener { updateSubmitState(this, it) }

        // The click reads the current text and sends the request with the introType captured when
        // the view was created.
        binding.btnSubmitSmartNationalCardReference.setOnDebouncedClickListener { sendDocumentChangeRequest(introType) }
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    override fun handleLeftClick() {}

    private fun alignReferenceTextEnd() {
        binding.etSmartNationalCardReference.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END)
    }

    /**
     * Configures the keyboard Done key: it hides the keyboard and shows a length error for 1 to 9
     * characters. Empty text and text of 10 or more characters show no error, so 5 characters
     * gives the error and 12 gives none. Returning true consumes Done, and other actions fall
     * through to default handling.
     */
    private fun setupImeSubmit(editText: com.google.android.material.textfield.TextInputEditText) {
        editText.imeOptions = EditorInfo.IME_ACTION_DONE
        editText.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    hideKeyboard(editText)
                    if (editText.text?.length in 1..9) {
                        binding.inputLayout.error = getString(R.string.referenceLengthError)
                    }
                    return true
                }
                return false
            }
        })
    }

    /**
     * The ViewModel result LiveData may already hold a response from an earlier submit, and
     * observing would replay it. Capturing it first lets the observer skip that object and
     * navigate only when a different instance arrives. For example, with response A held, the
     * replayed A is ignored and a new B navigates.
     */
    private fun sendDocumentChangeRequest(introType: ChangeUserDocumentType?) {
        val referenceId = binding.etSmartNationalCardReference.text.toString()
        val previousResponse = viewModel.documentChangeRequestState.value
        // When introType is null, Kotlin's toString on it yields the text "null", which is what is
        // sent.
        viewModel.initializedNewRequestChangeUserDocument(introType.toString(), referenceId)
        // Removing before observing keeps a single navigation observer even after repeated clicks.
        viewModel.documentChangeRequestState.removeObservers(viewLifecycleOwner)
        viewModel.documentChangeRequestState.observe(viewLifecycleOwner) {
            if (it !== previousResponse) navigateToPhotoScreen(introType, this, it)
        }
    }

    companion object {
        /**
         * A null error returns without a dialog. Codes "1878" and "1879" build a warning dialog
         * with confirm and cancel, where confirm also clears the reference field. Any other code
         * builds an error dialog with only a visible confirm button. A missing message shows as an
         * empty string.
         */
        private fun showServerErrorDialog(
            fragment: ProfileDocumentSmartNationalCardInputFragment,
            error: GeneralServerError?
        ) {
            error ?: return

            when (error.code) {
                "1878" -> {
                    // Declared before the dialog exists so the click lambdas can capture it. It is
                    // assigned right after create and before show, so it is set by the time a
                    // button can be pressed.
                    var dialog: AlertDialog? = null
                    val activity = fragment.requireActivity()
                    val title = fragment.getString(R.string.error1878Title)
                    val message = error.message ?: ""
                    val icon = R.drawable.dialog_warning_icon
                    val confirmText = fragment.getString(R.string.dialogConfirmText)
                    val cancelText = fragment.getString(R.string.dialogCancelText)
                    val confirmColor = R.color.dialogConfirmTextColor
                    val builder = AlertDialog.Builder(activity, R.style.dialogTheme)
                    val dialogBinding = OptionalDialogBinding.inflate(LayoutInflater.from(activity))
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
                    dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
                        // Clearing the field fires the text listener, which removes the field
                        // error and disables submit, since empty text is under 10 characters.
                        fragment.binding.etSmartNationalCardReference.text?.clear()
                        dialog!!.dismiss()
                    }
                    dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener { dialog!!.dismiss() }
                    dialogBinding.tvOptionalDialogMessage.text = message
                    // Back and outside taps do not close it, so only its buttons dismiss it.
                    builder.setCancelable(false)
                    val created = builder.create()
                    dialog = created
                    created.show()
                }

                "1879" -> {
                    // Same layout and behavior as the "1878" branch, with only the title string
                    // differing.
                    var dialog: AlertDialog? = null
                    val activity = fragment.requireActivity()
                    val title = fragment.getString(R.string.error1879Title)
                    val message = error.message ?: ""
                    val icon = R.drawable.dialog_warning_icon
                    val confirmText = fragment.getString(R.string.dialogConfirmText)
                    val cancelText = fragment.getString(R.string.dialogCancelText)
                    val confirmColor = R.color.dialogConfirmTextColor
                    val builder = AlertDialog.Builder(activity, R.style.dialogTheme)
                    val dialogBinding = OptionalDialogBinding.inflate(LayoutInflater.from(activity))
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
                    dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
                        fragment.binding.etSmartNationalCardReference.text?.clear()
                        dialog!!.dismiss()
                    }
                    dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener { dialog!!.dismiss() }
                    dialogBinding.tvOptionalDialogMessage.text = message
                    builder.setCancelable(false)
                    val created = builder.create()
                    dialog = created
                    created.show()
                }

                else -> {
                    var dialog: AlertDialog? = null
                    // This branch builds from the fragment context, while the coded branches use
                    // the activity.
                    val context = fragment.requireContext()
                    val title = fragment.getString(R.string.errorDialogTitle)
                    val message = error.message ?: ""
                    val icon = R.drawable.dialog_error_icon
                    val confirmText = context.getString(R.string.errorDialogConfirmText)
                    val cancelText = context.getString(R.string.errorDialogCancelText)
                    val confirmColor = R.color.dialogConfirmTextColor
                    val builder = AlertDialog.Builder(context, R.style.dialogTheme)
                    val dialogBinding = OptionalDialogBinding.inflate(LayoutInflater.from(context))
                    builder.setView(dialogBinding.root)
                    dialogBinding.tvOptionalDialogTitle.text = title
                    val confirmButton = dialogBinding.btnOptionalDialogConfirm
                    confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
                    dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(context, confirmColor))
                    if (icon != 0) {
                        dialogBinding.imgOptionalDialog.setImageResource(icon)
                        dialogBinding.imgOptionalDialog.setVisible(true)
                    }
                    // Single-button dialog: the cancel button stays hidden
                    dialogBinding.btnOptionalDialogCancel.setVisible(false)
                    dialogBinding.btnOptionalDialogConfirm.text = confirmText
                    // The cancel text and listener are set even though the button is hidden above.
                    dialogBinding.btnOptionalDialogCancel.text = cancelText
                    dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener { dialog!!.dismiss() }
                    dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener { dialog!!.dismiss() }
                    dialogBinding.tvOptionalDialogMessage.text = message
                    builder.setCancelable(false)
                    val created = builder.create()
                    dialog = created
                    created.show()
                }
            }
        }

        private fun showFailureMessage(
            fragment: ProfileDocumentSmartNationalCardInputFragment,
            failure: Failure?
        ) {
            // Forwards the failure to the base class exception handler with false as its second
            // argument, asserting the value is non-null.
            fragment.handleExceptions(failure!!, false)
        }

        /**
         * Runs on every text change with the new text, passed in as referenceId.
         */
        private fun updateSubmitState(
            fragment: ProfileDocumentSmartNationalCardInputFragment,
            referenceId: String
        ) {
            fragment.binding.inputLayout.error = null
            fragment.binding.btnSubmitSmartNationalCardReference.setButtonEnabled(fragment.isReferenceValid(referenceId))
        }

        private fun navigateToPhotoScreen(
            introType: ChangeUserDocumentType?,
            fragment: ProfileDocumentSmartNationalCardInputFragment,
            response: InitializedNewRequestChangeUserDocumentResponse
        ) {
            // With no introType the method stops here, before the observer is removed, so that
            // observer stays registered.
            val type = introType ?: return
            // The observer is dropped before navigating, so a later value of the request LiveData
            // does not navigate again from this screen.
            fragment.viewModel.documentChangeRequestState.removeObservers(fragment.viewLifecycleOwner)
            // Navigation needs a non-null request id from the response, and the id and type become
            // the arguments of the photo-picking destination.
            response.id?.let {
                fragment.findNavController().navigate(
                    ProfileDocumentSmartNationalCardInputFragmentDirections
                        .toPickNationalCardPhoto(it, type)
                )
            }
        }
    }

    /**
     * NATIONAL_CARD hides the subtitle and uses the new-national-card text as the toolbar title.
     * Any other value, null included, shows that text in the subtitle and uses the generic
     * document change title on the toolbar.
     */
    private fun bindDocumentTitle(introType: ChangeUserDocumentType?) {
        val title = when (introType) {
            ChangeUserDocumentType.NATIONAL_CARD -> {
                binding.tvNewNationalCardTitle.setVisible(false)
                getString(R.string.newNationalCardTitle)
            }

            else -> {
                binding.tvNewNationalCardTitle.setVisible(true)
                binding.tvNewNationalCardTitle.text = getString(R.string.newNationalCardTitle)
                getString(R.string.documentChangeTitle)
            }
        }
        // The title is placed with right gravity and the toolbar title color.
        setToolbar(title, Gravity.RIGHT, R.color.toolbarTitleColor)
    }

    /**
     * Only length is checked, with no upper bound and no character rules, so "123456789" is
     * invalid and any 10 characters are valid.
     */
    private fun isReferenceValid(referenceId: String): Boolean = referenceId.length >= 10
}
