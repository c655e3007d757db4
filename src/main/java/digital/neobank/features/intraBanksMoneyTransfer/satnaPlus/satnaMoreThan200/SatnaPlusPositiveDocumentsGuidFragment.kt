/*
 * Shows the positive-documents screen for one transfer record and leads the user on to adding
 * photos. On view creation it sets the toolbar, wires the add-documents button to navigation and
 * the guide view to an external link, then loads the record whose id the shared view model holds
 * and writes its reason texts into the layout. Each event on the host activity's liveEvent repeats
 * that load. showGuidDialog builds a full-screen searchable radio dialog. Its chosen value lives
 * in a Ref.ObjectRef that SearchItemSelectListener writes and the select button reads, while
 * OptionsScrollListener hides the keyboard during list drags.
 */
package digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.satnaMoreThan200

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.InputScreenBinding as EnvironmentDialogBinding
import digital.neobank.databinding.PositiveDocumentsGuidBinding
import digital.neobank.R
import digital.neobank.core.extentions.setSearchWatcher as addSearchWatcher
import digital.neobank.core.extentions.openLink
import digital.neobank.core.extentions.setFilterWithMaxLength as setInputMode
import digital.neobank.core.extentions.setOnDebouncedClickListener as setOnThrottledClick
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.inflateBinding
import digital.neobank.core.util.setFormattedText
import digital.neobank.core.util.addRadioOption
import digital.neobank.core.util.bindButtonClick
import digital.neobank.core.util.createDialog
import digital.neobank.features.intraBanksMoneyTransfer.GetSatnaPlusDetailsResponseDto
import digital.neobank.features.intraBanksMoneyTransfer.IntraBankTransferViewModel
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment
import digital.neobank.platform.custom_views.KeepStateRadio
import digital.neobank.platform.custom_views.KeepStateRadioAdapter
import digital.neobank.platform.custom_views.RadioSearchCallback
import digital.neobank.platform.custom_views.StringConfirmationCallback
import kotlin.jvm.internal.Ref

class SatnaPlusPositiveDocumentsGuidFragment : BaseFragment<IntraBankTransferViewModel, PositiveDocumentsGuidBinding>() {

    private var dialog: AlertDialog? = null
    /**
     * Holds the dialog from showGuidDialog; the dismiss handlers use it with !!, so they depend on
     * the assignment made just before show().
     */
    private var guidDialog: AlertDialog? = null

    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int = R.drawable.toolbar_right_icon


    override fun handleLeftClick() {
        super.handleLeftClick()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The safe call makes this a no-op when no dialog is held; dismissing here keeps the
        // dialog from outliving the view.
        dialog?.dismiss()
    }

    override fun inflateBinding() = PositiveDocumentsGuidBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val text = getString(R.string.positiveDocumentsTitle)
        setToolbar(text, Gravity.RIGHT, R.color.toolbarColor)
        binding.btnAddDocs.setOnThrottledClick { navigateToPhotoFragment() }
        binding.guid.setOnThrottledClick {
            activity?.openLink(getString(R.string.positiveDocumentsGuideLink))
        }
        // Loading runs first for the current id; observeLiveEvent then repeats the load on every
        // later activity event.
        this.loadSatnaDetails()
        this.observeLiveEvent()
    }

    override fun handleRightClick() {
        super.handleRightClick()
        activity?.onBackPressed()
    }

    private fun loadSatnaDetails() {
        // With no id yet, this returns before fetching or observing, so the reason texts stay
        // unset until a later event finds an id.
        val recordNo = viewModel.satnaPlusId.value ?: return
        viewModel.fetchSatnaPlusRecord(recordNo)
        // Observing with viewLifecycleOwner detaches the observer when the view is destroyed, so
        // binding is not touched afterwards.
        viewModel.satnaPlusDetailsById.observe(viewLifecycleOwner) { details ->
            bindReasonTexts(details)
        }
    }

    // Builds and shows the searchable radio option dialog
    fun showGuidDialog() {
        val activity = requireActivity()
        val inflate = getString(R.string.radioDialogTitle)
        val items = ArrayList<String>()
        // A shared mutable holder lets the listener object and the select-button lambda see the
        // same chosen string.
        val selectedOption = Ref.ObjectRef<String?>()
        val list: ArrayList<KeepStateRadio> = ArrayList()
        // Each item becomes one KeepStateRadio in list, keyed by its index.
        items.forEachIndexed { index, item ->
            addRadioOption(index, item, list)
        }
        val radioAdapter = KeepStateRadioAdapter("")
        val builder = AlertDialog.Builder(activity, R.style.SearchDialogTheme)
        val dialogBinding = activity.inflateBinding("inflate(...)")
        builder.setView(dialogBinding.root)

        dialogBinding.statusText.text = inflate
        dialogBinding.rvMessages.apply {
            setAdapter(radioAdapter)
            overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }

        dialogBinding.headerBar.setVisible(true)
        dialogBinding.headerDivider.setVisible(true)
        dialogBinding.etMessage.setInputMode()
        val selectButton = dialogBinding.toolbarSubtitle
        selectButton.context.setFormattedText(R.string.selectButtonTitle, "getString(...)", "", selectButton)
        dialogBinding.toolbarTitle.text = dialogBinding.toolbarTitle.context.getString(R.string.satna_ir_code_layout_dec)
        // The adapter first receives the full, unfiltered list; the search callback below narrows
        // it as the user types.
        radioAdapter.updateData(list, "")
        dialogBinding.rvMessages.addOnScrollListener(
            OptionsScrollListener(dialogBinding, this@SatnaPlusPositiveDocumentsGuidFragment)
        )
        bindButtonClick(dialogBinding, dialogBinding.sendButton)
        // The callback gets the same list and adapter, so text typed into etMessage filters the
        // rows shown.
        val radioSearchCallback = RadioSearchCallback(dialogBinding, list, radioAdapter, "", true)
        dialogBinding.etMessage.addSearchWatcher(radioSearchCallback)

        // No value is preselected
        if ("".isNotEmpty()) {
            selectedOption.element = items.firstOrNull { it == "" }
        }

        // When a row is confirmed, the listener stores its string and enables the select button.
        radioAdapter.bindRadioSelectItem(
            SearchItemSelectListener(selectedOption, dialogBinding, this)
        )

        // The condition is false, so the select button starts disabled until
        // SearchItemSelectListener enables it.
        selectButton.setEnabledSelected("".isNotEmpty())
        selectButton.setOnThrottledClick {
            // With nothing chosen, a tap does nothing; only a stored choice closes the dialog.
            if (selectedOption.element != null) {
                this@SatnaPlusPositiveDocumentsGuidFragment.guidDialog!!.dismiss()
            }
        }

        dialogBinding.toolbarTitle.setOnThrottledClick {
            this@SatnaPlusPositiveDocumentsGuidFragment.guidDialog!!.dismiss()
        }
        dialogBinding.toolbarTitle.setOnThrottledClick {
            this@SatnaPlusPositiveDocumentsGuidFragment.guidDialog!!.dismiss()
        }

        val dialog = builder.create()
        // Requests a full-screen window, hiding the status bar while the dialog is shown.
        dialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        // The dialog returned by createDialog, not the one built above, is stored and shown.
        guidDialog = dialog.createDialog(1, builder, "create(...)")
        guidDialog?.show()
    }


    private fun navigateToPhotoFragment() {
        findNavController().navigateSafely(SatnaPlusPositiveDocumentsGuidFragmentDirections.actionSatnaPlusPositiveDocumentsGuidFragmentToSatnaPlusPositiveDocumentsPhotoFragment()
        )
    }

    /**
     * The host must be a BaseActivity; any other activity makes this cast throw
     * ClassCastException.
     */
    private fun observeLiveEvent() {
        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) {
            loadSatnaDetails()
        }
    }

    private fun bindReasonTexts(details: GetSatnaPlusDetailsResponseDto) {
        // Texts are set only when userDocuments is non-null; otherwise both views keep whatever
        // they showed before.
        if (details.userDocuments != null) {
            with(binding) {
                // The record's reasonTitle is inserted into the title format string, so a title of
                // "X" displays as that format with "X" in place.
                reasonTitleText.text = getString(R.string.reasonTitleFormat, details.reasonTitle)
                reasonDescriptionText.text =
                    getString(R.string.reasonDescriptionFormat, details.reasonDescription)
            }
        }
    }

    /**
     * Holds the dialog binding and fragment so the list's scroll events can reach the fragment's
     * keyboard helper.
     */
    class OptionsScrollListener(
        private val binding: EnvironmentDialogBinding,
        private val fragment: SatnaPlusPositiveDocumentsGuidFragment
    ) : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // The keyboard hides as soon as
            // the user starts dragging the list.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                fragment.hideKeyboard(binding.rvMessages)
            }
        }


    }

    /**
     * Bridges the adapter's confirmation callback to the dialog: it writes into the same holder
     * that the select-button lambda checks.
     */
    class SearchItemSelectListener(
        private val selection: Ref.ObjectRef<String?>,
        private val binding: EnvironmentDialogBinding,
        private val fragment: SatnaPlusPositiveDocumentsGuidFragment
    ) : StringConfirmationCallback {
        override fun onStringConfirmed(data: String) {
            selection.element = data
            // Enabling here is what makes the initially disabled select button usable.
            binding.toolbarSubtitle.setEnabledSelected(true)
            // Hiding the keyboard after a choice leaves the select button in view.
            fragment.hideKeyboard(binding.rvMessages)
        }

    }

}
