/*
 * Shows the user's saved phone numbers for buying charge, lets them open a number to continue by
 * operator, filter the list by operator, or switch into a selection mode to delete checked
 * numbers. Numbers are fetched through the view model on every resume and on the activity's live
 * event, then arrive on savedNumbersLive, are handed to onPhoneNumbersLoaded and are submitted to
 * the adapter. The selectionMode flag is shared by the toolbar's left icon, the back handler and
 * the action button, which either opens the add-number screen or starts deletion. Deletion runs
 * from a confirm dialog to removeSavedNumbers, then removeLive posts a message, leaves selection
 * mode and reloads.
 */
package digital.neobank.features.chargePackage

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import app.ui.binding.CheckboxListBinding2
import digital.neobank.databinding.DialogOptionalRadioBinding
import digital.neobank.databinding.DialogOptionalBinding
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.chargePackage.adapter.ChargePackageAdapter
import digital.neobank.features.chargePackage.adapter.OperatorAdapter
import digital.neobank.features.chargePackage.adapter.OperatorListener
import digital.neobank.features.chargePackage.adapter.SavedNumberStateListener
import digital.neobank.features.internetPackage.OperatorType
import digital.neobank.features.internetPackage.SavedNumberResponse
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import digital.neobank.R

class ChargePackageMyPhonesFragment :
    BaseFragment<ChargePackageViewModel, CheckboxListBinding2>() {

    /**
     * True while the list is in delete-selection mode; set only through updateSelectionMode and
     * read by handleBack, onNextClicked and onSelectionToggled.
     */
    var selectionMode = false
    /**
     * Mirrors the flag that arrives with each loaded list; while it is true the right toolbar icon
     * reloads the list instead of opening the operator dialog.
     */
    var numberNotFound: Boolean = false

    /**
     * Built in onCreate rather than onViewCreated, so one instance is reused if the fragment's
     * view is recreated.
     */
    lateinit var adapter: ChargePackageAdapter

    override fun inflateBinding(): CheckboxListBinding2 {
        return CheckboxListBinding2.inflate(layoutInflater)
    }

    override fun getRightIconRes(): Int {
        return R.drawable.ic_amer_phone
    }

    override fun getLeftIconRes(): Int {
        return R.drawable.ic_my_phones_background
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = ChargePackageAdapter()
    }

    /**
     * Reloading on every resume makes numbers added on another screen appear when the user comes
     * back.
     */
    override fun onResume() {
        super.onResume()
        reloadPhones()
    }

    fun handleBackPress() {
        handleBack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = getString(R.string.myPhones)
        setToolbar(
            title,
            Gravity.RIGHT,
            R.color.colorAccent
        )
        // Passing true hides the middle icon and the left image until the first list decides what
        // to show.
        showContent(true)
        // The paying account that the story link hands the graph (actionChargePackage's accountId).
        arguments?.getLong("accountId")?.takeIf { it != 0L }?.let { viewModel.selectedChargeId = it }
        registerBackPressCallback {
            handleBack()
        }

        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) {
            // Any event from the host activity refreshes the list.
            reloadPhones()
        }

        initViews()
        baseBinding.toolbar.leftImg.setImageResource(R.drawable.ic_topupcards)

        // Left icon toggles delete-selection mode; the right icon opens operator filtering.
        setOnLeftClick {
            onSelectionToggled()
        }
        onRightClick = {
            onOperatorsRequested()
        }

        viewModel.messageLive.observe(viewLifecycleOwner) { message ->
            showDelayedMessage(message)
        }

        viewModel.savedNumbersLive.observe(viewLifecycleOwner) {
            // The pair carries the numbers first and the "not found" flag second.
            onPhoneNumbersLoaded(it.first, it.second)
        }

        binding.actionButton.setOnDebouncedClickListener {
            onNextClicked()
        }

        adapter.setListener(object : SavedNumberStateListener {
            // Keeps the select-all checkbox and the submit button in sync with the checked numbers
            override fun onEnabledChanged(enabled: Boolean) {
                val numbers = savedNumbers()
                val headers = numbers.count { it.isHeader }
                val checked = numbers.count { it.isChecked && !it.isHeader }
                // Header rows are left out of the totals; for example, five rows with one header
                // and two checked give 2 against 4, so the box turns indeterminate.
                if (checked != adapter.itemCount - headers) {
                    binding.checkBox.isChecked = false
                    binding.checkBox.isIndeterminate = true
                }
                val unchecked = numbers.count { !it.isChecked && !it.isHeader }
                // When no real number is checked, the box is cleared fully rather than left
                // indeterminate.
                if (unchecked == adapter.itemCount - headers) {
                    binding.checkBox.isChecked = false
                    binding.checkBox.isIndeterminate = false
                }

                if (!enabled) {
                    binding.actionButton.isEnabled = false
                } else if (adapter.isAllSelected()) {
                    binding.checkBox.isIndeterminate = false
                    binding.checkBox.isChecked = true
                }
                // Whatever happened above, the button ends enabled only if at least one non-header
                // number is checked.
                binding.actionButton.isEnabled = hasCheckedNumber(numbers.toMutableList())
            }

            override fun onSavedNumberLoaded(dto: SavedNumberResponse) {
                // The operator decides the destination; the whole response is serialised to JSON
                // for the navigation argument, and the SIM type is kept on the shared view model
                // first. Other operator types do nothing.
                when (dto.operatorType) {
                    OperatorType.MCI,
                    OperatorType.RIGHTEL -> {
                        viewModel.simCardType = dto.simCardType
                        val directions =
                            ChargePackageMyPhonesFragmentDirections.toHamraheAvalAndRightTel()
                        val data = Gson().toJson(dto)
                        val action = directions.setSavePhoneNumberResponseDto(data)
                        findNavController().navigateSafely(action)
                    }
                    OperatorType.MTN -> {
                        viewModel.simCardType = dto.simCardType
                        val directions =
                            ChargePackageMyPhonesFragmentDirections.toIranCell()
                        val data = Gson().toJson(dto)
                        val action = directions.setSavePhoneNumberResponseDto(data)
                        findNavController().navigateSafely(action)
                    }
                    else -> {}
                }

            }
        })

        binding.checkBox.setOnClickListener {
            // The click has already flipped isChecked when this runs, so the new state says
            // whether to check or uncheck every row.
            if (!binding.checkBox.isChecked) {
                adapter.setAllChecked(false)
            } else {
                adapter.setAllChecked(true)
            }
            binding.actionButton.isEnabled =
                hasCheckedNumber(savedNumbers())
        }

        viewModel.removeLive.observe(viewLifecycleOwner) {
            onRequestResult(it)
        }
    }

    private fun initViews() {
        binding.itemList.apply {
            adapter = this@ChargePackageMyPhonesFragment.adapter
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false
            )
        }
    }

    /**
     * In selection mode, back only leaves selection mode and restores the normal toolbar;
     * otherwise it pops this screen.
     */
    fun handleBack() {
        if (selectionMode) {
            updateSelectionMode(false)
            enableLeftImage(true)
            resetSelectionState()
            return
        }
        findNavController().popBackStack()
    }

    fun updateSelectionMode(enabled: Boolean) {
        selectionMode = enabled
    }

    /**
     * Restores normal mode: add-new button, hidden selection row, all checks cleared and adapter
     * selection switched off.
     */
    private fun setToolbarUnchecked() {
        setButtonText(false)
        binding.groupOne.setVisible(false)
        adapter.uncheckAll()
        binding.actionButton.setEnabledSelected(true)
        binding.checkBox.isChecked = false
        adapter.setSelectionMode(false)
    }

    /**
     * Enters delete mode with the delete label; the button starts disabled-selected until a number
     * is checked.
     */
    private fun setToolbarChecked() {
        setButtonText(true)
        binding.actionButton.setEnabledSelected(false)
        binding.groupOne.setVisible(true)
        adapter.setSelectionMode(true)
    }

    /**
     * True chooses the delete label and tint, false the add-new ones.
     */
    private fun setButtonText(checked: Boolean = false) {
        val background =
            if (checked)
                R.drawable.delete_button_gradient
            else
                R.drawable.green_button_disable_background
        val text =
            if (checked)
                R.string.deletenumber
            else
                R.string.addnew

        val buttonText = getString(text)
        binding.actionButton.apply {
            this.text = buttonText
            backgroundTintList =
                ContextCompat.getColorStateList(requireActivity(), background)
        }
    }

    private fun setHeaderImage(@DrawableRes image: Int) {
        setMiddleIcon(image)
    }

    fun hasCheckedNumber(list: List<SavedNumberResponse>): Boolean {
        return list.any { it.isChecked && !it.isHeader }
    }

    /**
     * True hides the middle icon and left image, false shows them; onPhoneNumbersLoaded passes
     * numbers.isEmpty().
     */
    private fun showContent(visible: Boolean) {
        if (visible) {
            hideMiddleIcon()
            hideLeftImage()
        } else {
            showLeftImage()
            showMiddleIcon()
        }
    }

    private fun reloadPhones() {
        // Loads up to 100 numbers without an operator filter; operator filtering goes through
        // showOperatorsDialog with fromTransaction true.
        viewModel.loadSavedNumbers(size = 100, fromTransaction = false)
    }

    private fun onNextClicked() {
        // removeNumbers is cleared on each match, so it ends holding only the last checked
        // number's operator and name.
        if (selectionMode) {
            var numberDeleted = ""
            val removeNumbers = StringBuilder()
            adapter.differ.currentList.forEach {
                if (it.isChecked && !it.isHeader) {
                    val operatorName = it.operatorType?.getOperatorName(requireContext())
                    val name = it.name ?: ""
                    numberDeleted = name
                    removeNumbers.clear()
                    removeNumbers.append("$operatorName \"$name\"")
                }
            }
            var counter = 0
            savedNumbers().forEach {
                if (it.isChecked && !it.isHeader) {
                    counter++
                }
            }
            // With one checked number the dialog names it; with more, say A and B, counter is 2,
            // single is false and the generic title is shown even though numberDeleted holds B's
            // name.
            val single = counter == 1
            showConfirmDialog(
                onConfirm = {
                    collectCheckedIds(
                        single,
                        numberDeleted
                    )
                },
                withCount = single,
                removeNumbers.toString()
            )
        } else {
            // Outside selection mode the button opens the add-number screen.
            findNavController().navigateSafely(R.id.action_phones_2_to_addNewChargeCell)
        }
    }

    private fun collectCheckedIds(single: Boolean, removeNumbers: String) {
        // Expects every checked non-header row to have an id; a null id throws
        // NullPointerException.
        val checkedIds = savedNumbers().filter { it.isChecked && !it.isHeader }.map { it.id!! }
        viewModel.removeSavedNumbers(
            checkedIds,
            single,
            removeNumbers
        )
    }

    /**
     * Reads the adapter's current rows, so it reflects the checks the user has made.
     */
    fun savedNumbers(): List<SavedNumberResponse> = adapter.getItems()

    private fun onPhoneNumbersLoaded(numbers: List<SavedNumberResponse>, shouldRequest: Boolean) {
        // Stored first so the right icon knows which mode the list is in.
        numberNotFound = shouldRequest
        if (shouldRequest) {
            // Both branches clear any selection, because a new list replaces the rows that were
            // checked.
            resetSelectionState()
            setHeaderImage(R.drawable.ic_spd_phone)
            // In the not-found state the footer shows only when the list is empty and the right
            // icon is hidden.
            binding.footerRow.setVisible(numbers.isNullOrEmpty())
            baseBinding.toolbar.rightImg.setVisible(false)
        } else {
            resetSelectionState()
            setHeaderImage(R.drawable.ic_amer_phone)
            binding.footerRow.setVisible(false)
            // In the normal state the empty-state group shows only when there are no numbers.
            binding.groupTwo.setVisible(numbers.isNullOrEmpty())

            baseBinding.toolbar.rightImg.setVisible(true)

            showContent(visible = numbers.isEmpty())
        }

        binding.itemList.setVisible(numbers.isNullOrEmpty().not())
        adapter.submitGroupedList(numbers)
    }

    /**
     * Reloads in the not-found state, reuses cached operators when any exist, and otherwise
     * fetches them and shows the dialog once they arrive.
     */
    private fun onOperatorsRequested() {
        if (numberNotFound) {
            reloadPhones()
        } else if (viewModel.operators.any()) {
            showOperatorsDialog(viewModel.operators)
        } else {
            viewModel.loadOperatorTypes()
            viewModel.operatorTypesLive.observe(viewLifecycleOwner) { op ->
                onOperatorsLoaded(op)
            }
        }
    }

    private fun onOperatorsLoaded(op: List<Operator>?) {
        // Replaces the cached operators with the loaded ones; a null list throws here.
        viewModel.operators.clear()
        viewModel.operators.addAll(op!!)
        showOperatorsDialog(op)
    }

    /**
     * Same exit path as back press when leaving, plus the close icon and selection UI when
     * entering.
     */
    private fun onSelectionToggled() {
        if (selectionMode) {
            updateSelectionMode(false)
            resetSelectionState()
            enableLeftImage(true)
        } else {
            enableLeftImage(false)
            updateSelectionMode(true)
            enterSelectionState()
        }
    }


    private fun onRequestResult(it: Pair<Boolean, String?>) {
        // A true first value means a number was registered and names it from the second value;
        // false means deletion.
        val message = if (it.first) getString(R.string.youHaveRegisteredSuccessfully, it.second)
        else getString(R.string.DeletedYourNumber)
        viewModel.postMessage(message)
        // Afterwards the screen leaves selection mode and reloads, so removed numbers disappear.
        resetSelectionState()
        updateSelectionMode(false)
        enableLeftImage(true)
        reloadPhones()
    }

    private fun showDelayedMessage(message: String?) {
        // Runs in lifecycleScope, so the 250 ms wait and the snackbar are cancelled if the
        // fragment is destroyed first; a null message throws.
        lifecycleScope.launch {
            delay(250)
            showSnackbar(R.color.successGreen, message!!)
        }
    }

    private fun resetSelectionState() {
        baseBinding.toolbar.leftImg.setImageResource(R.drawable.ic_topupcards)
        setToolbarUnchecked()
    }

    private fun enterSelectionState() {
        baseBinding.toolbar.leftImg.setImageResource(R.drawable.ic_close_24)
        setToolbarChecked()
    }

    /**
     * withCount switches to the title that names the single number; otherwise the plural question
     * is used.
     */
    private fun showConfirmDialog(
        onConfirm: () -> Unit,
        withCount: Boolean = false,
        removeNumbers: String = "",
    ) {
        var title = getString(R.string.youWantToDeleteNumbers)
        if (withCount) {
            title = getString(R.string.youWantToDelete, removeNumbers)
        }
        // Click lambdas capture this variable; it is assigned before show, so it is set by the
        // time a button is tapped.
        var dialog: AlertDialog? = null
        val context = requireContext()
        val hint = getString(R.string.deleteNumberTitle)
        val icon = R.drawable.ic_delete
        val positiveLabel = getString(R.string.yes)
        val negativeLabel = context.getString(R.string.no)
        val confirmColor = R.color.deleteTextColor

        val builder = AlertDialog.Builder(context, R.style.Theme_DialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(LayoutInflater.from(context))
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = hint
        val confirmButton = dialogBinding.btnOptionalDialogConfirm
        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(context, confirmColor))
        if (icon != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(icon)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogConfirm.text = positiveLabel
        dialogBinding.btnOptionalDialogCancel.text = negativeLabel
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            // The delete runs before the dialog closes.
            onConfirm.invoke()
            dialog!!.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
            dialog!!.dismiss()
        }
        dialogBinding.txtOptionalDialogMessage.text = title
        // Not cancelable, so only the two buttons close it.
        builder.setCancelable(false)
        val created = builder.create()
        dialog = created
        created.show()
    }

    /**
     * Choosing an operator reloads numbers filtered by its enum name with fromTransaction true,
     * then closes the dialog.
     */
    fun showOperatorsDialog(list: List<Operator>) {
        var dialog: AlertDialog? = null
        val title = getString(R.string.selectOperator)
        val created = showOperatorDialog(
            title,
            list,
            onSelect = {
                viewModel.loadSavedNumbers(it.name.name, size = 100, fromTransaction = true)
                dialog!!.dismiss()
            },
            onCancel = {
                dialog!!.dismiss()
            }
        )
        dialog = created
        created.show()
    }

    /**
     * Builds an operator radio list in a dialog and returns it unshown, so the caller can store it
     * before showing.
     */
    private fun showOperatorDialog(
        title: String,
        list: List<Operator>,
        onSelect: (Operator) -> Unit = {},
        onCancel: () -> Unit = {},
    ): AlertDialog {
        // Holds the last picked operator; the select button does nothing while it is null.
        var op: Operator? = null
        val builder = AlertDialog.Builder(
            requireContext(),
            R.style.Theme_DialogTheme
        )

        val dialogBinding = DialogOptionalRadioBinding.inflate(LayoutInflater.from(requireContext()))
        builder.setView(dialogBinding.root)
        dialogBinding.tvDialogTitle.text = title
        val operatorAdapter = OperatorAdapter()
        dialogBinding.rcOptionalRadioDialog.apply {
            adapter = operatorAdapter
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }

        operatorAdapter.submitList(list)
        operatorAdapter.attachListener(object : OperatorListener {
            override fun onOperatorSelected(item: Operator) {

                dialogBinding.btnSelectCardItems.setEnabledSelected(true)
                op = item

            }
        })

        dialogBinding.btnSelectCardItems.setOnDebouncedClickListener {
            op?.let { it1 -> onSelect(it1) }
        }

        dialogBinding.btnCancel.setOnDebouncedClickListener {
            onCancel()
        }

        val dialog = builder.create()
        // Applied to the created dialog before it is shown: fullscreen window flag and no title
        // bar.
        dialog.window?.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

}
