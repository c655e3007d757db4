/*
 * Builds a filter screen for the points history, with status chips, a category picker with
 * sub-category chips, and a from/to date range, all stored in the shared PointingSystemViewModel.
 * Views are wired only if the view model already holds a group response. After that, every
 * emission of viewModel.filters redraws the chips, texts and button states. User actions go back
 * to the view model through its add, remove, select and set calls, so the screen itself holds only
 * the two picked calendars used to check the date range. Submit calls setCategoryFilters and then
 * leaves via back navigation. Delete clears both the local calendars and the view-model filters.
 */
package digital.neobank.features.newPointingSystem.history

import digital.neobank.R

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.google.android.material.textfield.TextInputLayout
import digital.neobank.core.extentions.isSameDay
import digital.neobank.core.extentions.padTwoDigits
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setSearchWatcher
import digital.neobank.core.extentions.setTextAppearanceCompat
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.toColorStateList
import app.ui.binding.InputScreenBinding
import digital.neobank.core.util.createDialog
import digital.neobank.core.util.datePicker.view.PersianDatePickerDialog
import digital.neobank.features.newPointingSystem.CommandTypeFilter
import digital.neobank.features.newPointingSystem.FilterItems
import digital.neobank.features.newPointingSystem.GroupItem
import digital.neobank.features.newPointingSystem.GroupResponse
import digital.neobank.features.newPointingSystem.GroupSubItem
import digital.neobank.features.newPointingSystem.PointingSystemViewModel
import digital.neobank.platform.BaseFragment
import digital.neobank.platform.custom_views.KeepStateRadio
import digital.neobank.platform.custom_views.KeepStateRadioAdapter
import digital.neobank.platform.custom_views.RadioSearchCallback
import digital.neobank.platform.custom_views.StringConfirmationCallback
import digital.neobank.databinding.NewPointingSystemFilterBinding
import calendar.DatePickerListener
import calendar.PersianCalendar
import persiandate.PersianDateAdapter

/**
 * Fragment that shows the current filter state and sends each change to the view model, which owns
 * the filter values.
 */
class NewPointingSystemFilterFragment :
    BaseFragment<PointingSystemViewModel, NewPointingSystemFilterBinding>() {

    /**
     * Left toolbar icon resource, handed back unchanged by getLeftIconRes.
     */
    private var leftIconRes = 0

    /**
     * Category dialog being shown; its select and close buttons dismiss through this reference, so
     * it is assigned before show.
     */
    private var optionalDialog: AlertDialog? = null

    /**
     * Calendar picked in this fragment for the start date. It is not restored from the view model,
     * so the range check runs only after both dates are picked here.
     */
    var fromDateCalendar: PersianCalendar? = null

    var toDateCalendar: PersianCalendar? = null

    private val rightIconRes = R.drawable.right_icon

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(
            getString(R.string.filterTitle),
            Gravity.RIGHT,
            R.color.toolbarColor
        )

        // With no groups value yet, bindViews is skipped, and the chips, fields and buttons get no
        // listeners.
        viewModel.groups.value?.let { groupResponse ->
            bindViews(groupResponse)
        }
    }

    private fun bindViews(groupResponse: GroupResponse) {
        // Runs before the filters observer is attached, so the first value the observer gets
        // already includes this sync.
        viewModel.syncFiltersFromSelected()
        // Attaches listeners to the status chips. checkStatusChips later detaches and re-attaches
        // them on each filters emission.
        setupStatusChips()

        observeFilterItems(groupResponse)

        binding.etCategory.setOnDebouncedClickListener {
            // Passes the current category's faName, so the dialog opens with that entry
            // preselected.
            showCategoryDialog(
                groupResponse.items,
                viewModel.filters.value?.categoryItem?.faName
            )
        }

        binding.etFromData.setOnDebouncedClickListener {
            showFromDatePicker()
        }

        binding.etToDate.setOnDebouncedClickListener {
            showToDatePicker()
        }

        binding.btnSubmitFilters.setOnDebouncedClickListener {
            dismissFilterScreen()
        }

        binding.btnDeleteFilters.setOnDebouncedClickListener {
            deleteFilters()
        }
    }

    private fun setupStatusChips() {
        binding.chipGroupStatus.children.forEach { chipView ->
            val chip = chipView as Chip
            chip.setOnCheckedChangeListener { _, isChecked ->
                setChipFilter(chip, isChecked)
            }
        }
    }

    private fun setChipFilter(
        chip: Chip,
        isChecked: Boolean,
    ) {
        // The chip tag is parsed to a filter; a missing or unknown tag gives null, and the tap is
        // then ignored.
        val commandType = CommandTypeFilter.fromString(chip.tag?.toString())
        commandType?.let {
            if (isChecked) {
                viewModel.addStatusFilter(commandType)
            } else {
                viewModel.removeStatusFilter(commandType)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Syncs the filters again whenever the screen stops, whether it was left by submit, back
        // or anything else.
        viewModel.syncFiltersFromSelected()
    }

    private fun observeFilterItems(
        groupResponse: GroupResponse
    ) {
        // Bound to viewLifecycleOwner, so the observer stops with the view and is not added twice
        // when the view is recreated.
        viewModel.filters.observe(viewLifecycleOwner) { items ->
            bindFilterItems(groupResponse, items)
        }
    }

    private fun bindFilterItems(
        groupResponse: GroupResponse,
        items: FilterItems,
    ) {
        checkStatusChips(items.statuses)
        // With a category, its sub-categories are looked up by name in the group response. Without
        // one, the field is cleared and the sub-category area hidden.
        items.categoryItem?.let { selectedItem ->
            binding.etCategory.setText(selectedItem.faName.orEmpty())

            // If no group item has a matching name, parentItem is null and updateSubCategories
            // hides the sub-category area.
            val parentItem = groupResponse.items?.find { item ->
                item.name == items.categoryItem?.name
            }
            updateSubCategories(parentItem?.subItems)
        } ?: run {
            binding.etCategory.setText("")
            hideSubCategory()
        }

        binding.etFromData.setText(items.fromDate.orEmpty())
        binding.etToDate.setText(items.toDate.orEmpty())

        // Both buttons share the same rule, so with no filter set, submit and delete are both
        // disabled.
        binding.btnSubmitFilters.setButtonEnabled(hasActiveFilters(items))
        binding.btnDeleteFilters.setButtonEnabled(hasActiveFilters(items))
    }

    private fun checkStatusChips(
        statuses: Set<CommandTypeFilter>
    ) {
        binding.chipGroupStatus.children.forEach { chipView ->
            val chip = chipView as Chip
            // The listener is removed before isChecked is set. Otherwise setting it from code
            // would fire setChipFilter, which would write back to the view model from inside this
            // observer.
            chip.setOnCheckedChangeListener(null)
            // A chip is checked when some status's name equals its tag text, which matches the tag
            // that setChipFilter parses.
            chip.isChecked = statuses.any { status ->
                status.name == chip.tag?.toString()
            }
            chip.setOnCheckedChangeListener { _, isChecked ->
                setChipFilter(chip, isChecked)
            }
        }
    }

    /**
     * True when any one of category, a status, fromDate or toDate is set; subCategoryItems are not
     * counted. For example, a fromDate alone gives true.
     */
    private fun hasActiveFilters(
        items: FilterItems
    ): Boolean = items.categoryItem != null ||
            items.statuses.isNotEmpty() ||
            items.fromDate != null ||
            items.toDate != null

    private fun showCategoryDialog(
        items: List<GroupItem>?,
        selectedName: String?
    ) {
        // With no categories, tapping the field opens nothing.
        if (items.isNullOrEmpty()) return

        val activity = requireActivity()
        val title = getString(R.string.categoryDialogTitle)
        val selected = selectedName ?: ""
        val names = items.map { it.faName }
        var chosenName: String? = null
        val radios = ArrayList<KeepStateRadio>()
        // Each radio gets its list position as id and the faName as label, in the same order as
        // items.
        names.forEachIndexed { index, name ->
            radios.add(KeepStateRadio(index, name))
        }

        val adapter = KeepStateRadioAdapter(selected)
        val builder = AlertDialog.Builder(activity, R.style.dialogTheme)
        val dialogBinding = InputScreenBinding.inflate(activity.layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.statusText.text = title

        val recyclerView = dialogBinding.rvMessages
        recyclerView.adapter = adapter
        recyclerView.overScrollMode = 2
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, 1, false)

        dialogBinding.headerBar.setVisible(false)
        dialogBinding.headerDivider.setVisible(false)
        dialogBinding.etMessage.text.clear()

        val selectButton = dialogBinding.toolbarSubtitle
        selectButton.text = getString(
            R.string.selectButtonText
        )
        // The full radio list is loaded first; RadioSearchCallback then filters the same list and
        // adapter as the user types in etMessage.
        adapter.updateData(radios, selected)

        // Hide the keyboard once the user starts dragging the list
        dialogBinding.rvMessages.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == 1) {
                    hideKeyboard(dialogBinding.rvMessages)
                }
            }
        })
        dialogBinding.etMessage.setSearchWatcher(
            RadioSearchCallback(dialogBinding, radios, adapter, selected, false)
        )

        // Presets the choice so pressing select right away keeps the current category. If the
        // saved name is no longer in the list, chosenName stays null.
        if (selected.isNotEmpty()) {
            chosenName = names.find { it == selected }
        }

        // Tapping a radio records its label and enables the select button, which stays disabled
        // until then when nothing was preselected.
        adapter.bindRadioSelectItem(object : StringConfirmationCallback {
            override fun onStringConfirmed(data: String) {
                chosenName = data
                dialogBinding.toolbarSubtitle.setEnabledSelected(true)
                hideKeyboard(dialogBinding.rvMessages)
            }
        })

        selectButton.setEnabledSelected(selected.isNotEmpty())
        // Does nothing until a name is chosen. The item is the first one whose faName matches, so
        // duplicate faNames resolve to the earliest.
        selectButton.setOnDebouncedClickListener {
            val name = chosenName
            if (name != null) {
                val item = items.find { it.faName == name }
                viewModel.selectCategory(item)
                optionalDialog!!.dismiss()
            }
        }

        dialogBinding.sendButton.setOnDebouncedClickListener {
            optionalDialog!!.dismiss()
        }
        dialogBinding.sendButton.setOnDebouncedClickListener {
            optionalDialog!!.dismiss()
        }

        val dialog = builder.create()
        dialog.window?.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        val createdDialog = dialog.createDialog(1, builder, "create(...)")
        optionalDialog = createdDialog
        createdDialog?.show()
    }

    private fun showFromDatePicker() {
        showDatePicker(
            isFrom = true
        )
    }

    private fun showToDatePicker() {
        showDatePicker(
            isFrom = false
        )
    }

    /**
     * isFrom chooses which view-model date and which local calendar the picked date updates.
     */
    private fun showDatePicker(
        isFrom: Boolean
    ) {
        // Years run from 1300 up to the year read from a new PersianDateAdapter. Past dates are
        // allowed, and the negative button text is empty.
        PersianDatePickerDialog(
            activity
        ).setTitle(
            getString(R.string.datePickerTitle)
        ).setPositiveButtonText(
            getString(R.string.datePickerPositiveText)
        ).setNegativeText(
            ""
        ).setAllowPastDates(
            true
        ).setMaxYear(
            PersianDateAdapter().year
        ).setMinYear(
            1300
        ).setAccentColor(
            ContextCompat.getColor(requireActivity(), R.color.accentColor)
        ).setListener(
            object : DatePickerListener {
                override fun onDateSelected(persianCalendar: PersianCalendar) {
                    // Builds a year-month-day string, with month and day passed through
                    // padTwoDigits, joined by hyphens.
                    val scoreDate = persianCalendar.year.toString() +
                            "-${padTwoDigits(persianCalendar.month.toString())}" +
                            "-${padTwoDigits(persianCalendar.day.toString())}"
                    if (isFrom) {
                        viewModel.setFromDate(scoreDate)
                        fromDateCalendar = persianCalendar
                    } else {
                        viewModel.setToDate(scoreDate)
                        toDateCalendar = persianCalendar
                    }

                    val isFromAndToSameDate = fromDateCalendar != null &&
                            toDateCalendar != null &&
                            fromDateCalendar!!.isSameDay(toDateCalendar!!)

                    // The range check and submit state are touched only once both calendars are
                    // set. Until then, an earlier error and button state stay as they were.
                    if (fromDateCalendar != null && toDateCalendar != null) {
                        setFieldError(
                            hasError = !isFromAndToSameDate,
                            message = if (!isFromAndToSameDate) {
                                getString(R.string.dateRangeError)
                            } else {
                                null
                            }
                        )

                        // Submit is enabled only when the from date is on or before the to date,
                        // so a to date before it leaves it disabled and shows dateRangeError.
                        binding.btnSubmitFilters.setButtonEnabled(isFromAndToSameDate)
                    }
                }

                override fun onDismiss() {
                }
            }
        ).show()
    }

    private fun addSubCategoryChips(
        subItems: List<GroupSubItem>
    ) {
        // Old chips are removed first, so each call rebuilds the group from scratch instead of
        // adding to it.
        binding.chipGroupSubCategory.removeAllViews()
        subItems.forEach { subItem ->
            addSubCategoryChip(subItem)
        }
    }

    private fun addSubCategoryChip(
        subItem: GroupSubItem
    ) {
        val chip = createSubCategoryChip(subItem)
        binding.chipGroupSubCategory.addView(chip)
    }

    /**
     * Builds one checkable chip whose tag is the sub-item name and whose text is its faName.
     */
    private fun createSubCategoryChip(
        subItem: GroupSubItem
    ): Chip {
        // Checked state comes from the view model's current filters, matched by name, when the
        // chip is made.
        val isSelected =
            viewModel.filters.value?.subCategoryItems?.any { it.name == subItem.name } ?: false
        return Chip(requireContext()).apply {
            text = subItem.faName
            tag = subItem.name
            isCheckable = true
            isClickable = true
            isCloseIconVisible = false
            checkedIcon = ContextCompat.getDrawable(requireContext(), R.drawable.checked_icon)
            setTextAppearanceCompat(R.style.chipTextAppearance)
            setChipBackgroundColor(ContextCompat.getColorStateList(context, R.color.chipBackground))
            setTextColor(ContextCompat.getColorStateList(context, R.color.chipContent))
            chipStrokeColor = ContextCompat.getColorStateList(context, R.color.chipContent)
            setChipStrokeWidthResource(R.dimen.chipStrokeWidth)
            this.isChecked = isSelected
            // The listener is attached after isChecked is set, so marking a preselected chip does
            // not call addSubCategoryFilter again.
            setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    viewModel.addSubCategoryFilter(subItem)
                } else {
                    viewModel.removeSubCategoryFilter(subItem)
                }
            }
        }
    }

    private fun showSubCategory() {
        binding.chipGroupSubCategory.setVisible(true)
        binding.groupSubCategory.setVisible(true)
    }

    private fun hideSubCategory() {
        binding.chipGroupSubCategory.setVisible(false)
        binding.groupSubCategory.setVisible(false)
    }

    private fun dismissFilterScreen() {
        // Category filters are applied before navigating back, so the history screen sees them
        // once this one is gone.
        viewModel.setCategoryFilters()
        activity?.onBackPressed()
    }

    private fun deleteFilters() {
        // Local calendars are dropped first, so a later date pick does not compare against a
        // cleared date.
        fromDateCalendar = null
        toDateCalendar = null
        // Clears any range error left on the date field.
        setFieldError(hasError = false)
        viewModel.clearFilters()
    }

    private fun updateSubCategories(
        subItems: List<GroupSubItem>?
    ) {
        // Null, empty and single-item lists all hide the area, so a category with one sub-item
        // shows no chips. Two or more show the area and rebuild the chips.
        if (subItems.isNullOrEmpty()) {
            hideSubCategory()
        } else {
            if (subItems.size == 1) {
                hideSubCategory()
            } else {
                showSubCategory()
                addSubCategoryChips(subItems)
            }
        }
    }

    /**
     * Defaults to secondLayout, the layout that the date-range check in showDatePicker styles.
     */
    private fun setFieldError(
        textInputLayout: TextInputLayout = binding.secondLayout,
        hasError: Boolean,
        message: String? = null,
    ) {
        // The no-error path puts back the accent stroke and black hint, then turns error display
        // off.
        if (!hasError) {
            textInputLayout.boxStrokeColor = ContextCompat.getColor(requireContext(), R.color.accentColor)
            textInputLayout.hintTextColor = Color.BLACK.toColorStateList()
            textInputLayout.errorIconDrawable = null
            textInputLayout.error = null
            textInputLayout.isErrorEnabled = false
            textInputLayout.setErrorIconDrawable(R.drawable.error_icon)
            return
        }
        // The error path sets the error stroke, a red hint and the given message; with a null
        // message no text is shown.
        textInputLayout.boxStrokeColor = ContextCompat.getColor(requireContext(), R.color.errorColor)
        textInputLayout.hintTextColor = Color.RED.toColorStateList()
        textInputLayout.errorIconDrawable = null
        textInputLayout.error = message
        textInputLayout.setErrorIconDrawable(R.drawable.error_icon)
    }

    /**
     * The right toolbar button leaves the screen without calling setCategoryFilters.
     */
    override fun handleRightClick() {
        super.handleRightClick()
        activity?.onBackPressed()
    }

    override fun inflateBinding() = NewPointingSystemFilterBinding.inflate(layoutInflater)

    override fun getLeftIconRes() = leftIconRes

    override fun getRightIconRes() = rightIconRes

}
