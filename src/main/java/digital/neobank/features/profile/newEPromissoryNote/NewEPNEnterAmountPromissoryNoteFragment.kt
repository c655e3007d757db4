/*
 * Runs a four-field form for a new promissory note: amount, a reason picked from a dialog, payment
 * place and description. onViewCreated calls its helpers in a fixed order: it prefills place and
 * description from loaded details, attaches one watcher to all four fields, wires the reason
 * picker, and then the confirm button. The reason dialog stores its choice in selectedReason,
 * which navigateToNext reads. The confirm button is enabled only while every field holds non-blank
 * text, and navigation then sends the reason with the three texts.
 */
package digital.neobank.features.profile.newEPromissoryNote

import digital.neobank.R

import android.os.Bundle
import android.text.Editable
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.EditFormBinding
import app.ui.binding.InputScreenBinding
import digital.neobank.core.extentions.formatAmount
import digital.neobank.core.extentions.toLongLoose
import digital.neobank.core.extentions.bindSearchIcon
import digital.neobank.core.extentions.MultiTextChangeWatcher
import digital.neobank.core.extentions.setFilterWithMaxLength
import digital.neobank.core.extentions.setSearchWatcher
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.TextChangeHandler
import digital.neobank.core.extentions.getNormalizedText
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.core.util.addRadioOption
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment
import digital.neobank.platform.custom_views.KeepStateRadio
import digital.neobank.platform.custom_views.KeepStateRadioAdapter
import digital.neobank.platform.custom_views.RadioSearchCallback
import digital.neobank.platform.custom_views.StringConfirmationCallback

class NewEPNEnterAmountPromissoryNoteFragment :
    BaseFragment<EpnPromissoryNoteViewModel, EditFormBinding>() {

    /**
     * Nothing in this class assigns this, so getLeftIconRes returns 0.
     */
    private var themeResId: Int = 0
    /**
     * Set only by the dialog's select button, from the title that was picked. While it is null,
     * navigateToNext returns without navigating, even when the button is enabled.
     */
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

        setToolbar(getString(R.string.epnEnterAmountTitle), Gravity.RIGHT, R.color.toolbarColor)
        binding.inputLayoutOne.hint = getString(R.string.epn_amount_label)
        binding.inputLayoutTwo.hint = getString(R.string.epn_reason_label)
        binding.inputLayoutThree.hint = getString(R.string.epnPaymentPlaceHint)
        binding.inputLayoutFour.hint = getString(R.string.epnDescriptionHint)
        loadEpnDetails()
        setupTextWatchers()
        setupReasonField()
        setupConfirmButton()
    }

    private fun loadEpnDetails() {
        // Details load only when an id resolves; otherwise fields three and four start empty. The
        // observer is added after the load call, and LiveData hands a new observer its current
        // value, so a result that arrived first is not lost.
        viewModel.resolveEpnId()?.let { epnId ->
            viewModel.loadEpnDetails(epnId)
            viewModel.detailsLiveData.observe(viewLifecycleOwner) { response ->
                response.paymentPlace?.let { binding.inputThree.setText(it) }
                binding.inputFour.setText(response.description.orEmpty())
            }
        }
    }

    private fun setupTextWatchers() {
        // Clears the amount before the watcher is attached, so this reset runs no helper-text or
        // button logic.
        binding.inputOne.setText("")
        // A fresh watcher on each view creation registers the current view's fields rather than
        // those of an earlier view.
        multiTextChange = MultiTextChangeWatcher()
        multiTextChange
            .add(binding.inputTwo)
            .add(binding.inputOne)
            .add(binding.inputThree)
            .add(binding.inputFour)
            .setHandler(object : TextChangeHandler {
                override fun onTextChanged(editText: EditText, editable: Editable) {
                    // Only amount edits update the helper text. An empty amount clears it instead
                    // of formatting it, and any other text, such as "1500000", goes through
                    // toLongLoose and then formatAmount. Every amount edit also clears a shown
                    // error.
                    if (editText == binding.inputOne) {
                        val amount = editable.toString()
                        binding.inputLayoutOne.also { it.error = null }
                            .setHelperText(if (amount.isEmpty()) "" else amount.toLongLoose().formatAmount())
                    }
                    // Runs after an edit to any of the four fields, so the button state follows
                    // each change.
                    refreshConfirmState()
                }
            })
    }

    private fun setupReasonField() {
        // The click only requests the list; the dialog opens from the loadingResult observer once
        // data arrives.
        binding.inputTwo.setDebouncedClickListener {
            hideKeyboard(binding.inputOne)
            viewModel.getEpnList()
        }
        // A single observer, bound to the view lifecycle, opens one dialog per reasons update.
        viewModel.loadingResult.observe(viewLifecycleOwner) { reasons ->
            showReasonsDialog(reasons.orEmpty())
        }
    }

    /**
     * Options and selection are matched by title text, so the selection kept in inputTwo is the
     * title string, not an id.
     */
    private fun showReasonsDialog(reasons: List<EpnReasonItem>) {
        var dialog: AlertDialog? = null
        val activity = requireActivity()
        val title = getString(R.string.reasonDialogTitle)
        val currentSelection = binding.inputTwo.getNormalizedText()
        val options = reasons.map { it.title }

        val radioList = ArrayList<KeepStateRadio>()
        options.forEachIndexed { index, value -> addRadioOption(index, value, radioList) }
        val adapter = KeepStateRadioAdapter(currentSelection)

        val dialogBuilder = AlertDialog.Builder(activity, R.style.radioDialogStyle)
        // This local binding shadows the fragment's binding, which is why the fragment's field is
        // reached through this.binding below.
        val binding = InputScreenBinding.inflate(activity.layoutInflater)
        dialogBuilder.setView(binding.root)

        binding.statusText.text = title
        binding.rvMessages.apply {
            this.adapter = adapter
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
        binding.headerBar.setVisible(false)
        binding.headerDivider.setVisible(false)
        binding.etMessage.setFilterWithMaxLength()
        binding.toolbarSubtitle.text = binding.toolbarSubtitle.context.getString(R.string.selectButtonText)
        binding.toolbarTitle.text = binding.toolbarTitle.context.getString(R.string.cancel)

        adapter.updateData(radioList, currentSelection)
        binding.rvMessages.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING)
                    hideKeyboard(binding.rvMessages)
            }
        })
        binding.bindSearchIcon(binding.sendButton)
        // Typing in the search box filters radioList into the adapter while keeping the current
        // selection.
        binding.etMessage.setSearchWatcher(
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
            pendingSelection = options.firstOrNull { it == currentSelection }
        }
        adapter.bindRadioSelectItem(object : StringConfirmationCallback {
            override fun onStringConfirmed(data: String) {
                pendingSelection = data
                binding.toolbarSubtitle.setVisible(true)
                hideKeyboard(binding.rvMessages)
            }
        })

        binding.toolbarSubtitle.setVisible(currentSelection.isNotEmpty())
        binding.toolbarSubtitle.setDebouncedClickListener {
            // The reason is the first item whose title equals the choice. If none matches,
            // selectedReason becomes null while the text is still set, so navigation stays
            // blocked.
            pendingSelection?.let { sel ->
                val reason = reasons.find { it.title == sel }?.reason
                selectedReason = reason
                this.binding.inputTwo.setText(sel)
                dialog?.dismiss()
            }
        }
        // dialog is assigned just before show, so it is non-null by the time the user can click.
        binding.toolbarTitle.setDebouncedClickListener {
            dialog!!.dismiss()
        }
        binding.toolbarTitle.setDebouncedClickListener {
            dialog!!.dismiss()
        }
        val createdDialog = dialogBuilder.create()
        createdDialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
        )
        // Called before show, when the dialog installs its content, as requestWindowFeature
        // requires.
        createdDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val shownDialog = createdDialog
        dialog = shownDialog
        shownDialog.show()
    }

    private fun setupConfirmButton() {
        binding.actionButton.setDebouncedClickListener { navigateToNext() }
    }

    private fun navigateToNext() {
        val reason = selectedReason ?: return
        // The amount is passed as its normalized text, not as the parsed number used for the
        // helper text.
        val action = NewEPNEnterAmountDirections.actionToChoiceDate(reason)
            .setAmount(binding.inputOne.getNormalizedText())
            .setPaymentPlace(binding.inputThree.getNormalizedText())
            .setDescription(binding.inputFour.getNormalizedText())
        findNavController().navigateSafely(action)
    }

    /**
     * Trimming makes a field that holds only whitespace count as empty.
     */
    private fun refreshConfirmState() {
        binding.actionButton.setButtonEnabled(
            binding.inputOne.getNormalizedText().trim().isNotEmpty() &&
                    binding.inputTwo.getNormalizedText().trim().isNotEmpty() &&
                    binding.inputThree.getNormalizedText().trim().isNotEmpty() &&
                    binding.inputFour.getNormalizedText().trim().isNotEmpty()
        )
    }

    /**
     * The right toolbar icon pops this screen off the back stack.
     */
    override fun handleRightClick() {
        findNavController().popBackStack()
    }

    override fun getLeftIconRes(): Int {
        return themeResId
    }

    override fun getRightIconRes(): Int {
        return R.drawable.toolbar_right_icon
    }


}
