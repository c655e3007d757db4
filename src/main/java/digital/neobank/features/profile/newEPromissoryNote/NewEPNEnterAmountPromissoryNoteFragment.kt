package digital.neobank.features.profile.newEPromissoryNote

import digital.neobank.R

import android.os.Bundle
import android.text.Editable
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.EditFormBinding
import app.ui.binding.InputScreenBinding
import digital.neobank.core.extentions.AmountFormatter
import digital.neobank.core.extentions.MultiTextChangeWatcher
import digital.neobank.core.extentions.TextChangeHandler
import digital.neobank.core.extentions.getNormalizedText
import digital.neobank.core.extentions.parseAmount
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.core.extentions.setErrorEnabled
import digital.neobank.core.extentions.setInputFilter
import digital.neobank.core.extentions.setSearchTextChangeListener
import digital.neobank.core.extentions.setTextValue
import digital.neobank.core.extentions.setViewVisible
import digital.neobank.core.extentions.uiVisibility
import digital.neobank.core.util.CoreUiHelpers
import digital.neobank.features.mainPage.safeNavigate
import digital.neobank.platform.BaseFragment
import digital.neobank.platform.custom_views.KeepStateRadio
import digital.neobank.platform.custom_views.KeepStateRadioAdapter
import digital.neobank.platform.custom_views.RadioSearchCallback
import digital.neobank.platform.custom_views.StringConfirmationCallback
import app.resources2.ResourceIds4

class NewEPNEnterAmountPromissoryNoteFragment :
    BaseFragment<EpnPromissoryNoteViewModel, EditFormBinding>() {

    private var themeResId: Int = 0
    private var selectedReason: EpnReason? = null
    private lateinit var multiTextChange: MultiTextChangeWatcher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        multiTextChange = MultiTextChangeWatcher()
    }

    override fun inflateBinding() =
        EditFormBinding.inflate(layoutInflater)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.epnEnterAmountTitle), 5, R.color.toolbarColor)
        loadEpnDetails()
        setupTextWatchers()
        setupReasonField()
        setupConfirmButton()
    }

    private fun loadEpnDetails() {
        viewModel.resolveEpnId()?.let { epnId ->
            viewModel.processEpnAction(epnId)
            // The observer fills the fields only when an EPN id resolves; a null paymentPlace
            // leaves that field unchanged, while a null description clears it.
            viewModel.detailsLiveData.observe(viewLifecycleOwner) { response ->
                response.paymentPlace?.let { binding.etPaymentPlace.setText(it) }
                binding.etDescription.setText(response.description.orEmpty())
            }
        }
    }

    private fun setupTextWatchers() {
        // Starts the amount field empty before the watchers are attached.
        binding.etAmount.setTextValue("")
        multiTextChange
            .watch(binding.etReason)
            .watch(binding.etAmount)
            .track(binding.etPaymentPlace)
            .track(binding.etDescription)
            .setHandler(object : TextChangeHandler {
                override fun onTextChanged(editText: EditText, editable: Editable) {
                    // Only the amount field gets a helper line showing the formatted value; an
                    // empty amount clears it to "" so parseAmount never sees an empty string.
                    if (editText == binding.etAmount) {
                        val amount = editable.toString()
                        binding.inputLayoutOne.also { it.setErrorEnabled() }
                            .setHelperText(if (amount.isEmpty()) "" else AmountFormatter.format(amount.parseAmount()))
                    }
                    // Runs for every watched or tracked field, so the confirm button state follows
                    // each keystroke in any of the four inputs.
                    refreshConfirmState()
                }
            })
    }

    private fun setupReasonField() {
        binding.etReason.setDebouncedClickListener {
            // Hides the keyboard before the dialog so it does not cover the reason list.
            hideKeyboard(binding.etAmount)
            viewModel.fetchReasons()
            // A new observer is added on each click, bound to the view lifecycle, so each reasons
            // update opens a dialog.
            viewModel.reasonsLiveData.observe(viewLifecycleOwner) { reasons ->
                showReasonsDialog(reasons)
            }
        }
    }

    private fun showReasonsDialog(reasons: List<EpnReasonItem>) {
        var dialog: AlertDialog? = null
        val activity = requireActivity()
        val title = getString(R.string.reasonDialogTitle)
        val currentSelection = binding.etReason.getNormalizedText()
        val options = reasons.map { it.title }

        val radioList = ArrayList<KeepStateRadio>()
        options.forEachIndexed { index, value -> CoreUiHelpers.addRadioOption(index, value, radioList) }
        val adapter = KeepStateRadioAdapter(currentSelection)

        val dialogBuilder = AlertDialog.Builder(activity, R.style.radioDialogTheme)
        // This local binding shadows the fragment binding; the fragment's views are reached
        // through this.binding.
        val binding = InputScreenBinding.inflate(activity.layoutInflater)
        dialogBuilder.setView(binding.root)

        binding.statusText.text = title
        binding.rcOptionalRadioDialog.apply {
            this.adapter = adapter
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
        binding.conSearchLayout.setViewVisible(false)
        binding.separatorSearchLine.setViewVisible(false)
        binding.etSearch.setInputFilter()
        CoreUiHelpers.setStringText(
            binding.btnSelectCardItems.context,
            ResourceIds4.selectButtonText,
            "getString(...)",
            "",
            binding.btnSelectCardItems,
        )

        adapter.updateData(radioList, currentSelection)
        binding.rcOptionalRadioDialog.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Hides the keyboard opened by the search field once the user starts dragging the
                // list.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING)
                    hideKeyboard(binding.rcOptionalRadioDialog)
            }
        })
        CoreUiHelpers.bindDialogButton(binding, binding.sendButton)
        binding.etSearch.setSearchTextChangeListener(
            RadioSearchCallback(
                binding,
                radioList,
                adapter,
                currentSelection,
                false,
            )
        )

        // Start from the option matching the reason already entered, if any
        var pendingSelection: String? = null
        if (currentSelection.isNotEmpty()) {
            // Stays null when the field text matches no option title, so confirming requires a
            // fresh pick.
            pendingSelection = options.firstOrNull { it == currentSelection }
        }
        adapter.bindRadioSelectItem(object : StringConfirmationCallback {
            override fun onStringConfirmed(data: String) {
                pendingSelection = data
                binding.btnSelectCardItems.uiVisibility(true)
                hideKeyboard(binding.rcOptionalRadioDialog)
            }
        })

        // The select button starts visible only when a reason is already entered; otherwise it
        // appears after the first radio confirmation.
        binding.btnSelectCardItems.uiVisibility(currentSelection.isNotEmpty())
        binding.btnSelectCardItems.setDebouncedClickListener {
            // Nothing happens until a radio option has been confirmed or a pre-filled match was
            // found, so the dialog stays open on an empty pick.
            pendingSelection?.let { sel ->
                val reason = reasons.find { it.title == sel }?.reason
                selectedReason = reason
                this.binding.etReason.setText(sel)
                dialog?.dismiss()
            }
        }
        binding.btnCancel.setDebouncedClickListener {
            // dialog is assigned before show(), so by the time a click can arrive it is non-null.
            dialog!!.dismiss()
        }
        binding.btnCancel.setDebouncedClickListener {
            dialog!!.dismiss()
        }
        val createdDialog = dialogBuilder.create()
        createdDialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
        )
        val shownDialog = CoreUiHelpers.createDialog(createdDialog, 1, dialogBuilder, "create(...)")
        dialog = shownDialog
        shownDialog.show()
    }

    private fun setupConfirmButton() {
        binding.btnConfirm.setDebouncedClickListener { navigateToNext() }
    }

    private fun navigateToNext() {
        // Without a reason picked from the dialog, navigation is skipped even if the reason field
        // holds text, since the next screen needs an EpnReason.
        val reason = selectedReason ?: return
        val action = NewEPNEnterAmountDirections.actionToChoiceDate(reason)
            .setAmount(binding.etAmount.getNormalizedText())
            .setPaymentPlace(binding.etPaymentPlace.getNormalizedText())
            .setDescription(binding.etDescription.getNormalizedText())
        findNavController().safeNavigate(action)
    }

    /**
     * All four fields must hold non-blank text; whitespace alone keeps the button disabled.
     */
    private fun refreshConfirmState() {
        binding.btnConfirm.setButtonEnabled(
            binding.etAmount.getNormalizedText().trim().isNotEmpty() &&
                    binding.etReason.getNormalizedText().trim().isNotEmpty() &&
                    binding.etPaymentPlace.getNormalizedText().trim().isNotEmpty() &&
                    binding.etDescription.getNormalizedText().trim().isNotEmpty()
        )
    }

    /**
     * Leaves this screen once the base fragment reports its content is ready.
     */
    override fun handleRightClick() {
        findNavController().popBackStack()
    }

    override fun getLeftIconRes(): Int {
        // Stays 0 because nothing in this class assigns themeResId.
        return themeResId
    }

    override fun getRightIconRes(): Int {
        return R.drawable.toolbar_right_icon
    }


}
