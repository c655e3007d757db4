/*
 * Shows a four-field form for education, occupation, place of birth and place of issue, filled
 * from the view model's profile data, where each value is picked from a full-screen searchable
 * radio-list dialog and all four are sent as one UpdateUserProfileRequest. Data moves in one path:
 * loadInitialData asks for account details and observes profileData, then populateProfile fills
 * the inputs and wires every click handler to the profile it received. Job titles come in through
 * dialogEvent and city lists through cardTypesState, and the dialogs read them from the shared
 * lists. Submitting calls updateUserProfile and watches errorState, and a fresh value there
 * navigates on. Every observer is removed for viewLifecycleOwner before it is added again, so each
 * LiveData feeds at most one handler from this fragment.
 */
package digital.neobank.features.openAccount.identityInfo

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import digital.neobank.core.extentions.clearOnLongClick
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setFilterWithMaxLength
import digital.neobank.core.extentions.onTextChange
import digital.neobank.core.extentions.setSearchWatcher
import digital.neobank.core.extentions.bindSearchIcon
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.addRadioOption
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.openAccount.BusinessInfoResult
import digital.neobank.features.openAccount.CityDto
import digital.neobank.features.openAccount.OpenAccountViewModel
import digital.neobank.features.openAccount.UpdateUserProfileRequest
import digital.neobank.features.openAccount.UserProfileDto
import digital.neobank.features.openAccount.OpenAccountEntitiesKt
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment
import digital.neobank.platform.custom_views.KeepStateRadio
import digital.neobank.platform.custom_views.KeepStateRadioAdapter
import digital.neobank.platform.custom_views.RadioSearchCallback
import digital.neobank.databinding.DialogOptionalBinding
import app.ui.binding.InputScreenBinding
import app.ui.binding.TextFieldFormBinding
import kotlin.jvm.internal.Ref
import digital.neobank.R

class OpenAccountAdditionalInformationPageFragment : BaseFragment<OpenAccountViewModel, TextFieldFormBinding>() {

    override fun inflateBinding() = TextFieldFormBinding.inflate(layoutInflater)
    override fun getLeftIconRes(): Int = 0
    /**
     * The close icon on the right pairs with handleRightClick, which calls the activity's
     * onBackPressed.
     */
    override fun getRightIconRes(): Int = R.drawable.ic_close

    /**
     * These four fields let onSubmitResult dismiss open pickers; each show call overwrites its
     * field, so only the newest dialog of each kind is reachable. The dialog from
     * showEducationDialogWithDismiss is kept only in its local reference, not in educationDialog.
     */
    var placeOfBirthDialog: AlertDialog? = null
    var placeOfIssueDialog: AlertDialog? = null
    var educationDialog: AlertDialog? = null
    var jobTitleDialog: AlertDialog? = null

    /**
     * Shared by both city pickers and replaced with whichever list was last delivered to either of
     * them.
     */
    private var cities: ArrayList<CityDto> = arrayListOf()
    /**
     * Starts from createEmpty and is replaced only by a loaded result whose businessInfos list is
     * non-empty.
     */
    private var businessInfoResult: BusinessInfoResult = BusinessInfoResult.createEmpty()
    /**
     * Filled with businessInfos titles in onBusinessInfoLoaded by appending, with no clear before
     * each fill.
     */
    private var businessTitles: ArrayList<String> = arrayListOf()
    /**
     * Cleared and refilled from jobInfos on each accepted business-info result; both job title
     * pickers read it and open only when it holds at least one title.
     */
    private var jobTitles: ArrayList<String> = arrayListOf()
    /**
     * The binding that already has text watchers. Comparing by identity lets repeated
     * populateProfile calls skip re-adding watchers, while a recreated view, whose binding is a
     * new object, gets its own.
     */
    private var watchedBinding: TextFieldFormBinding? = null

    /**
     * Sets the toolbar, starts the profile load and listens to the activity's liveEvent. The
     * listener uses viewLifecycleOwner, so it stops when the view is destroyed, not when the
     * fragment is.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title = getString(R.string.additional_information_title)
        setToolbar(title, Gravity.START)

        // This is called again from onSubmitResult, which replaces the profile observer
        // registered inside on each submit result.
        loadInitialData(view)

        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) { isSubmitted ->
            onSubmitResult(view, isSubmitted)
        }
    }

    /**
     * The load is requested before observing. Because LiveData hands a new observer its current
     * value, a profile that is already cached fills the form at once, and the fresh result fills
     * it again when it arrives.
     */
    private fun loadInitialData(view: View) {
        viewModel.loadAccountDetails()

        // Without this removal, the second call from onSubmitResult would leave two observers, and
        // each profile emission would run populateProfile twice.
        viewModel.profileData.removeObservers(viewLifecycleOwner)
        viewModel.profileData
            .observe(viewLifecycleOwner) { populateProfile(it) }
    }

    /**
     * Runs on every profileData emission. With a null dto, only the watchers, city clicks, field
     * clearing and button state are applied. A non-null dto also fills the inputs, requests job
     * data and rebinds the click handlers so they capture this dto.
     */
    private fun populateProfile(dto: UserProfileDto?) {
        if (dto != null) {
            binding.inputOne.setText(dto.education.orEmpty())
            binding.inputTwo.setText(dto.occupation.orEmpty())
            binding.inputThree.setText(dto.placeOfBirth.orEmpty())
            binding.inputFour.setText(dto.placeOfIssue.orEmpty())

            // Job title data does not come back from this call; it arrives through dialogEvent,
            // observed just below.
            viewModel.refreshProfile()

            viewModel.dialogEvent.removeObservers(viewLifecycleOwner)
            viewModel.dialogEvent.observe(viewLifecycleOwner) { businessInfo ->
                onBusinessInfoLoaded(businessInfo)
            }

            // Tapping the text shows a picker preselected from the typed occupation, while tapping
            // the layout preselects from the profile's stored occupation.
            binding.inputTwo.setOnDebouncedClickListener { showJobTitleDialog(dto) }
            binding.inputLayoutTwo.setOnDebouncedClickListener { showJobTitleDialogFromProfile(dto) }
            // The text tap stores its dialog in educationDialog, while the layout tap keeps its
            // dialog in a local reference only.
            binding.inputOne.setOnDebouncedClickListener { showEducationDialog(dto) }
            binding.inputLayoutOne.setOnDebouncedClickListener { showEducationDialogWithDismiss(dto) }
            // The dto captured here is the one navigateToCorrectPage later writes back into
            // profileData after a successful submit response.
            binding.saveButton.setOnDebouncedClickListener { submitAdditionalInfo(dto) }
        }

        // On the first call the watchers are attached after the setText calls above, so those
        // initial texts never reach a watcher.
        if (watchedBinding !== binding) {
            watchedBinding = binding
            bindTextWatchers()
        }

        // City pickers don't need the profile, so they are bound even when the dto is null.
        binding.inputThree.setOnDebouncedClickListener { observeCities() }
        binding.inputFour.setOnDebouncedClickListener { observeCitiesForPlaceOfIssue() }

        clearFieldErrors()
        // Needed because the watchers may not have seen the texts just set. For example, with
        // education filled and place of issue empty, the save button starts disabled.
        updateSubmitButtonState()
    }

    /**
     * Every change to any of the four inputs re-checks all four, so the save button follows the
     * form as the user types or picks values.
     */
    private fun bindTextWatchers() {
        binding.inputOne.onTextChange {
            updateSubmitButtonState()
        }

        binding.inputTwo.onTextChange {
            updateSubmitButtonState()
        }

        binding.inputThree.onTextChange {
            updateSubmitButtonState()
        }

        binding.inputFour.onTextChange {
            updateSubmitButtonState()
        }
    }

    /**
     * A city list is fetched only when cardTypesState has no value yet; later taps reuse the
     * cached list. Every emission after the observer is attached opens a new place-of-birth
     * picker.
     */
    private fun observeCities() {
        if (viewModel.cardTypesState.value == null)
            viewModel.loadCityOfBirth()

        // The previous observer is replaced on every click. LiveData delivers its current value to
        // a new observer, so a cached list opens the dialog immediately.
        viewModel.cardTypesState.removeObservers(viewLifecycleOwner)
        viewModel.cardTypesState.observe(viewLifecycleOwner) { cities ->
            showPlaceOfBirthDialog(cities)
        }
    }

    /**
     * Works like observeCities on the same cardTypesState. Since each call removes all of this
     * owner's observers on it, the field tapped last decides which picker a later emission opens.
     */
    private fun observeCitiesForPlaceOfIssue() {
        if (viewModel.cardTypesState.value == null)
            viewModel.loadCityOfBirth()

        viewModel.cardTypesState.removeObservers(viewLifecycleOwner)
        viewModel.cardTypesState.observe(viewLifecycleOwner) { cities ->
            showPlaceOfIssueDialog(cities)
        }
    }

    /**
     * A result with an empty businessInfos list is dropped whole, even when it carries job infos.
     * For example, businessInfos empty with three jobInfos leaves jobTitles as it was.
     */
    private fun onBusinessInfoLoaded(businessInfo: BusinessInfoResult) {
        if (businessInfo.businessInfos.isNotEmpty()) {
            businessInfoResult = businessInfo

            businessInfo.businessInfos.forEach { businessTitles.add(it.title) }

            jobTitles.clear()
            businessInfoResult.jobInfos.forEach { jobTitles.add(it.title) }
        }
    }

    /**
     * If any input is empty, it shows the incomplete-information notice and sends nothing.
     */
    private fun submitAdditionalInfo(profile: UserProfileDto) {
        if (!areRequiredFieldsFilled()) {
            showJobTitleDialogFromInput()
        } else {
            hideKeyboard(requireView())

            // The constructor gets the education text first, then three nulls, then the
            // occupation, place of birth and place of issue texts, in that argument order.
            val request = UpdateUserProfileRequest(
                binding.inputOne.text.toString(),
                null,
                null,
                null,
                binding.inputTwo.text.toString(),
                binding.inputThree.text.toString(),
                binding.inputFour.text.toString()
            )

            // The answer an earlier submit left held, and that submit's observer, move nothing on.
            val previousResponse = viewModel.errorState.value
            viewModel.updateUserProfile(request)

            viewModel.errorState.removeObservers(viewLifecycleOwner)
            // The comparison is by reference. For example, if errorState held X from a previous
            // submit, X is delivered again on observe and ignored, while any new object Y
            // navigates. If the view model posts the same instance again, nothing moves on.
            viewModel.errorState.observe(viewLifecycleOwner) { if (it !== previousResponse) navigateToCorrectPage(profile) }
        }
    }

    /**
     * Dismisses every stored picker, using null-safe calls for any never created, then reloads the
     * profile and re-registers the profile observer.
     */
    private fun onSubmitResult(view: View, isSubmitted: Boolean) {
        placeOfIssueDialog?.dismiss()
        placeOfBirthDialog?.dismiss()
        jobTitleDialog?.dismiss()
        educationDialog?.dismiss()

        loadInitialData(view)
    }

    /**
     * Sets profileData directly. Active observers, including populateProfile, receive the value at
     * once, so the form refills with this profile before navigation.
     */
    private fun updateUserProfile(profile: UserProfileDto) {
        viewModel.profileData.value = profile
    }

    /**
     * When no job titles are loaded, it asks for a refresh but still builds the dialog, and shows
     * it only if titles exist now. The first tap on an empty list therefore shows nothing, and a
     * tap after dialogEvent has filled jobTitles opens the picker.
     */
    private fun showJobTitleDialogFromProfile(profile: UserProfileDto) {
        if (jobTitles.isEmpty()) {
            viewModel.refreshProfile()
        }

        val activity = requireActivity()
        val title = getString(R.string.job_title_dialog_title)
        // The preselected value is taken from the profile's occupation field, not from the job
        // title text.
        val currentValue = profile.occupation.orEmpty()
        val radioItems = jobTitles
        // A mutable box that the item-select listener and the confirm action share, so the confirm
        // action can read whatever was selected last.
        val selField = Ref.ObjectRef<String?>()
        val radioData: ArrayList<KeepStateRadio> = arrayListOf()
        radioItems.forEachIndexed { index, item -> addRadioOption(index, item, radioData) }
        // The adapter is created with the current value and given the radio entries later through
        // updateData, together with the same value.
        val adapter = KeepStateRadioAdapter(currentValue)

        val builder = AlertDialog.Builder(activity, R.style.radioDialogStyle)
        val dialogBinding: InputScreenBinding = InputScreenBinding.inflate(activity.layoutInflater)
        builder.setView(dialogBinding.root)

        dialogBinding.statusText.text = title

        dialogBinding.rvMessages.adapter = adapter
        dialogBinding.rvMessages.overScrollMode = View.OVER_SCROLL_NEVER
        dialogBinding.rvMessages.layoutManager = LinearLayoutManager(
            dialogBinding.rvMessages.context,
            LinearLayoutManager.VERTICAL,
            false
        )

        dialogBinding.headerBar.setVisible(true)
        dialogBinding.headerDivider.setVisible(true)
        dialogBinding.etMessage.setFilterWithMaxLength()

        dialogBinding.toolbarSubtitle.text = getString(R.string.confirm)
        dialogBinding.toolbarTitle.text = getString(R.string.dialog_cancel)

        adapter.updateData(radioData, currentValue)

        dialogBinding.rvMessages.addOnScrollListener(
            RecyclerScrollListener(dialogBinding, this)
        )

        dialogBinding.bindSearchIcon(dialogBinding.sendButton)

        dialogBinding.etMessage.setSearchWatcher(
            RadioSearchCallback(dialogBinding, radioData, adapter, currentValue, true)
        )

        // Preselection needs an exact title match. For example, an occupation of "Teacher" with no
        // "Teacher" entry leaves the box null even though currentValue is non-empty.
        if (currentValue.isNotEmpty()) {
            selField.element = radioItems.firstOrNull { it == currentValue }
        }

        adapter.bindRadioSelectItem(OptionSelectedListener(selField, dialogBinding, this))

        // The confirm button starts enabled only when there is already a current value to keep.
        dialogBinding.toolbarSubtitle.setEnabledSelected(currentValue.isNotEmpty())
        dialogBinding.toolbarSubtitle.setOnDebouncedClickListener(OccupationConfirmAction(selField, profile, this))

        dialogBinding.toolbarTitle.setOnDebouncedClickListener(DismissPrimaryDialogAction(this))
        dialogBinding.toolbarTitle.setOnDebouncedClickListener(DismissPrimaryDialogAltAction(this))

        // Flags are applied to the created dialog's window so the picker covers the whole screen.
        val dialog = builder.create()
        dialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // Window features have to be requested before the dialog's content is installed when it is
        // first shown, so this call stays ahead of show().
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // Stored even when it is not shown, so onSubmitResult may dismiss a dialog that never
        // appeared.
        jobTitleDialog = dialog

        if (jobTitles.size > 0) {
            jobTitleDialog?.show()
        }
    }

    /**
     * Same picker as showJobTitleDialogFromProfile, but preselection comes from the text now in
     * the occupation input. A title picked earlier in this session is therefore preselected even
     * before it is saved.
     */
    private fun showJobTitleDialog(profile: UserProfileDto) {
        if (jobTitles.isEmpty()) {
            viewModel.refreshProfile()
        }

        val activity = requireActivity()
        val title = getString(R.string.job_title_dialog_title)
        val currentValue = binding.inputTwo.text.toString()
        val radioItems = jobTitles
        val selField = Ref.ObjectRef<String?>()
        val radioData: ArrayList<KeepStateRadio> = arrayListOf()
        radioItems.forEachIndexed { index, item -> addRadioOption(index, item, radioData) }
        val adapter = KeepStateRadioAdapter(currentValue)

        val builder = AlertDialog.Builder(activity, R.style.radioDialogStyle)
        val dialogBinding: InputScreenBinding = InputScreenBinding.inflate(activity.layoutInflater)
        builder.setView(dialogBinding.root)

        dialogBinding.statusText.text = title

        dialogBinding.rvMessages.adapter = adapter
        dialogBinding.rvMessages.overScrollMode = View.OVER_SCROLL_NEVER
        dialogBinding.rvMessages.layoutManager = LinearLayoutManager(
            dialogBinding.rvMessages.context,
            LinearLayoutManager.VERTICAL,
            false
        )

        dialogBinding.headerBar.setVisible(true)
        dialogBinding.headerDivider.setVisible(true)
        dialogBinding.etMessage.setFilterWithMaxLength()

        dialogBinding.toolbarSubtitle.text = getString(R.string.confirm)
        dialogBinding.toolbarTitle.text = getString(R.string.dialog_cancel)

        adapter.updateData(radioData, currentValue)

        dialogBinding.rvMessages.addOnScrollListener(
            RecyclerScrollListener2(dialogBinding, this)
        )

        dialogBinding.bindSearchIcon(dialogBinding.sendButton)

        dialogBinding.etMessage.setSearchWatcher(
            RadioSearchCallback(dialogBinding, radioData, adapter, currentValue, true)
        )

        if (currentValue.isNotEmpty()) {
            selField.element = radioItems.firstOrNull { it == currentValue }
        }

        adapter.bindRadioSelectItem(OptionSelectedListener2(selField, dialogBinding, this))

        dialogBinding.toolbarSubtitle.setEnabledSelected(currentValue.isNotEmpty())
        dialogBinding.toolbarSubtitle.setOnDebouncedClickListener(ApplyOccupationCallback(selField, profile, this))

        dialogBinding.toolbarTitle.setOnDebouncedClickListener(DismissOccupationDialogCallback(this))
        dialogBinding.toolbarTitle.setOnDebouncedClickListener(DismissOccupationDialogCallback2(this))

        val dialog = builder.create()
        dialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        jobTitleDialog = dialog

        if (jobTitles.size > 0) {
            jobTitleDialog?.show()
        }
    }

    /**
     * Shown when submit finds an empty input. It is a non-cancelable notice with only a visible
     * confirm button, which closes it.
     */
    private fun showJobTitleDialogFromInput() {
        val activity = requireActivity()
        val title = getString(R.string.incomplete_info_title)
        val description = getString(R.string.incomplete_info_message)
        val confirmText = activity.getString(R.string.dialog_confirm)
        val cancelText = activity.getString(R.string.dialog_cancel)
        val subtitleColor = R.color.dialog_confirm_text

        // The click lambda reads this only after builder.create() has assigned it, so the lateinit
        // is set by the time any tap can occur.
        lateinit var dialog: AlertDialog

        val builder = AlertDialog.Builder(activity, R.style.optionalDialog)
        val dialogBinding: DialogOptionalBinding =
            DialogOptionalBinding.inflate(activity.layoutInflater)
        builder.setView(dialogBinding.root)

        dialogBinding.txtOptionalDialogTitle.text = title
        val subtitleText = dialogBinding.btnOptionalDialogConfirm
        subtitleText.setTypeface(subtitleText.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(
            ContextCompat.getColor(activity, subtitleColor)
        )

        // The cancel button is hidden, yet it still gets its text and a no-op listener.
        dialogBinding.btnOptionalDialogCancel.setVisible(false)
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText

        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            dialog.dismiss()
        }

        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {}

        dialogBinding.txtOptionalDialogMessage.text = description
        // Back presses and outside taps don't close the notice; only the confirm button does.
        builder.setCancelable(false)
        dialog = builder.create()
        dialog.show()
    }

    /**
     * Keeps the delivered list in cities and lists the city titles. An empty list still yields a
     * built and stored dialog, but one that is never shown.
     */
    private fun showPlaceOfBirthDialog(cities: ArrayList<CityDto>) {
        this.cities = cities

        val activity = requireActivity()
        val title = getString(R.string.place_of_birth_dialog_title)
        // Preselection comes from the place-of-birth input text, so an earlier pick in this
        // session is remembered.
        val currentValue = binding.inputThree.text.toString()
        val radioItems = this.cities.map { it.title }
        val selField = Ref.ObjectRef<String?>()
        val radioData: ArrayList<KeepStateRadio> = arrayListOf()
        radioItems.forEachIndexed { index, item -> addRadioOption(index, item, radioData) }
        val adapter = KeepStateRadioAdapter(currentValue)

        val builder = AlertDialog.Builder(activity, R.style.radioDialogStyle)
        val dialogBinding: InputScreenBinding = InputScreenBinding.inflate(activity.layoutInflater)
        builder.setView(dialogBinding.root)

        dialogBinding.statusText.text = title

        dialogBinding.rvMessages.adapter = adapter
        dialogBinding.rvMessages.overScrollMode = View.OVER_SCROLL_NEVER
        dialogBinding.rvMessages.layoutManager = LinearLayoutManager(
            dialogBinding.rvMessages.context,
            LinearLayoutManager.VERTICAL,
            false
        )

        dialogBinding.headerBar.setVisible(true)
        dialogBinding.headerDivider.setVisible(true)
        dialogBinding.etMessage.setFilterWithMaxLength()

        dialogBinding.toolbarSubtitle.text = getString(R.string.confirm)
        dialogBinding.toolbarTitle.text = getString(R.string.dialog_cancel)

        adapter.updateData(radioData, currentValue)

        dialogBinding.rvMessages.addOnScrollListener(
            OptionalRadioScrollListenerAlt(dialogBinding, this)
        )

        dialogBinding.bindSearchIcon(dialogBinding.sendButton)

        dialogBinding.etMessage.setSearchWatcher(
            RadioSearchCallback(dialogBinding, radioData, adapter, currentValue, true)
        )

        // A match is on the city title text, so a typed or stored value that differs in any
        // character selects nothing.
        if (currentValue.isNotEmpty()) {
            selField.element = radioItems.firstOrNull { it == currentValue }
        }

        adapter.bindRadioSelectItem(CardItemSelectListenerAlt(selField, dialogBinding, this))

        dialogBinding.toolbarSubtitle.setEnabledSelected(currentValue.isNotEmpty())
        dialogBinding.toolbarSubtitle.setOnDebouncedClickListener(SetFieldAndDismissAction(selField, this))

        dialogBinding.toolbarTitle.setOnDebouncedClickListener(DismissSecondaryDialogAction(this))
        dialogBinding.toolbarTitle.setOnDebouncedClickListener(DismissFirstDialogCallback(this))

        val dialog = builder.create()
        dialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        placeOfBirthDialog = dialog

        if (this.cities.isNotEmpty()) {
            placeOfBirthDialog?.show()
        }
    }

    /**
     * Mirrors showPlaceOfBirthDialog for the place-of-issue input, and also overwrites the shared
     * cities list.
     */
    private fun showPlaceOfIssueDialog(cities: ArrayList<CityDto>) {
        this.cities = cities

        val activity = requireActivity()
        val title = getString(R.string.place_of_issue_dialog_title)
        val currentValue = binding.inputFour.text.toString()
        val radioItems = this.cities.map { it.title }
        val selField = Ref.ObjectRef<String?>()
        val radioData: ArrayList<KeepStateRadio> = arrayListOf()
        radioItems.forEachIndexed { index, item -> addRadioOption(index, item, radioData) }
        val adapter = KeepStateRadioAdapter(currentValue)

        val builder = AlertDialog.Builder(activity, R.style.radioDialogStyle)
        val dialogBinding: InputScreenBinding = InputScreenBinding.inflate(activity.layoutInflater)
        builder.setView(dialogBinding.root)

        dialogBinding.statusText.text = title

        dialogBinding.rvMessages.adapter = adapter
        dialogBinding.rvMessages.overScrollMode = View.OVER_SCROLL_NEVER
        dialogBinding.rvMessages.layoutManager = LinearLayoutManager(
            dialogBinding.rvMessages.context,
            LinearLayoutManager.VERTICAL,
            false
        )

        dialogBinding.headerBar.setVisible(true)
        dialogBinding.headerDivider.setVisible(true)
        dialogBinding.etMessage.setFilterWithMaxLength()

        dialogBinding.toolbarSubtitle.text = getString(R.string.confirm)
        dialogBinding.toolbarTitle.text = getString(R.string.dialog_cancel)

        adapter.updateData(radioData, currentValue)

        dialogBinding.rvMessages.addOnScrollListener(
            OptionalRadioScrollListener(dialogBinding, this)
        )

        dialogBinding.bindSearchIcon(dialogBinding.sendButton)

        dialogBinding.etMessage.setSearchWatcher(
            RadioSearchCallback(dialogBinding, radioData, adapter, currentValue, true)
        )

        if (currentValue.isNotEmpty()) {
            selField.element = radioItems.firstOrNull { it == currentValue }
        }

        adapter.bindRadioSelectItem(CardItemSelectListener(selField, dialogBinding, this))

        dialogBinding.toolbarSubtitle.setEnabledSelected(currentValue.isNotEmpty())
        dialogBinding.toolbarSubtitle.setOnDebouncedClickListener(ApplySelectionCallback(selField, this))

        dialogBinding.toolbarTitle.setOnDebouncedClickListener(DismissSecondDialogCallback(this))
        dialogBinding.toolbarTitle.setOnDebouncedClickListener(DismissThirdDialogCallback(this))

        val dialog = builder.create()
        dialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        placeOfIssueDialog = dialog

        if (this.cities.isNotEmpty()) {
            placeOfIssueDialog?.show()
        }
    }

    /**
     * Checks length only, so whitespace counts as filled. For example, a single space in every
     * input passes, while one empty input fails.
     */
    private fun areRequiredFieldsFilled(): Boolean {
        return binding.inputOne.text.toString().length > 0 &&
                binding.inputTwo.text.toString().length > 0 &&
                binding.inputThree.text.toString().length > 0 &&
                binding.inputFour.text.toString().length > 0
    }

    private fun updateSubmitButtonState() {
        binding.saveButton.setButtonEnabled(areRequiredFieldsFilled())
    }

    /**
     * Applied to all four inputs on every populateProfile run.
     */
    private fun clearFieldErrors() {
        binding.inputOne.clearOnLongClick()
        binding.inputTwo.clearOnLongClick()
        binding.inputThree.clearOnLongClick()
        binding.inputFour.clearOnLongClick()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Drops any city-list observer left from before, so when the fragment starts again a cached
     * list is not delivered straight into a new picker. A later tap on a city input attaches a new
     * one.
     */
    override fun onStart() {
        super.onStart()

        viewModel.cardTypesState.removeObservers(viewLifecycleOwner)
    }

    /**
     * Writes the profile back first, then navigates only while the fragment still has a view. A
     * submit answer that arrives after the view is gone updates the data but does not move.
     */
    private fun navigateToCorrectPage(profile: UserProfileDto) {
        updateUserProfile(profile)

        val currentView = view
        if (currentView != null) {
            val navController = Navigation.findNavController(currentView)
            // Both flags are set to true for the destination screen.
            val bundle = Bundle().apply {
                putBoolean("IS_HOME_ADDRESS", true)
                putBoolean("FROM_ADDITIONAL_PAGE", true)
            }

            navController.navigateSafely(
                R.id.action_openAccountSplashPageFra_to_openAccountIdentityInfoFra,
                bundle
            )
        }
    }

    /**
     * activity is null once the fragment is detached, and then the click does nothing.
     */
    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    /**
     * The options come from getCertificateList, and preselection comes from the profile's saved
     * education, not the input text, so an unsaved earlier pick is not preselected. Unlike the
     * other pickers, it is shown even when the option list is empty.
     */
    private fun showEducationDialog(profile: UserProfileDto) {
        val activity = requireActivity()
        val title = getString(R.string.education_dialog_title)
        val currentValue = profile.education.orEmpty()
        val radioItems = OpenAccountEntitiesKt.getCertificateList()
        val selField = Ref.ObjectRef<String?>()
        val radioData: ArrayList<KeepStateRadio> = arrayListOf()
        radioItems.forEachIndexed { index, item -> addRadioOption(index, item, radioData) }
        val adapter = KeepStateRadioAdapter(currentValue)

        val builder = AlertDialog.Builder(activity, R.style.radioDialogStyle)
        val dialogBinding: InputScreenBinding = InputScreenBinding.inflate(activity.layoutInflater)
        builder.setView(dialogBinding.root)

        dialogBinding.statusText.text = title

        dialogBinding.rvMessages.adapter = adapter
        dialogBinding.rvMessages.overScrollMode = View.OVER_SCROLL_NEVER
        dialogBinding.rvMessages.layoutManager = LinearLayoutManager(
            dialogBinding.rvMessages.context,
            LinearLayoutManager.VERTICAL,
            false
        )

        dialogBinding.headerBar.setVisible(true)
        dialogBinding.headerDivider.setVisible(true)
        dialogBinding.etMessage.setFilterWithMaxLength()

        dialogBinding.toolbarSubtitle.text = getString(R.string.confirm)
        dialogBinding.toolbarTitle.text = getString(R.string.dialog_cancel)

        adapter.updateData(radioData, currentValue)

        dialogBinding.rvMessages.addOnScrollListener(
            RecyclerScrollListener3(dialogBinding, this)
        )

        dialogBinding.bindSearchIcon(dialogBinding.sendButton)

        dialogBinding.etMessage.setSearchWatcher(
            RadioSearchCallback(dialogBinding, radioData, adapter, currentValue, true)
        )

        if (currentValue.isNotEmpty()) {
            selField.element = radioItems.firstOrNull { it == currentValue }
        }

        adapter.bindRadioSelectItem(OptionSelectedListener3(selField, dialogBinding, this))

        dialogBinding.toolbarSubtitle.setEnabledSelected(currentValue.isNotEmpty())
        dialogBinding.toolbarSubtitle.setOnDebouncedClickListener(ApplyEducationCallback(selField, profile, this))

        dialogBinding.toolbarTitle.setOnDebouncedClickListener(DismissEducationDialogCallback(this))
        dialogBinding.toolbarTitle.setOnDebouncedClickListener(DismissEducationDialogCallback2(this))

        val dialog = builder.create()
        dialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        educationDialog = dialog
        educationDialog?.show()
    }

    /**
     * Builds the same education picker as showEducationDialog, but the dialog is reached only
     * through dialogRef, which the confirm and cancel actions receive. It is not stored in
     * educationDialog, so onSubmitResult does not dismiss it.
     */
    private fun showEducationDialogWithDismiss(profile: UserProfileDto) {
        // Holds the dialog so the confirm and cancel actions can dismiss it
        val dialogRef = Ref.ObjectRef<Any>()

        val activity = requireActivity()
        val title = getString(R.string.education_dialog_title)
        val currentValue = profile.education.orEmpty()
        val radioItems = OpenAccountEntitiesKt.getCertificateList()
        val selField = Ref.ObjectRef<String?>()
        val radioData: ArrayList<KeepStateRadio> = arrayListOf()
        radioItems.forEachIndexed { index, item -> addRadioOption(index, item, radioData) }
        val adapter = KeepStateRadioAdapter(currentValue)

        val builder = AlertDialog.Builder(activity, R.style.radioDialogStyle)
        val dialogBinding: InputScreenBinding = InputScreenBinding.inflate(activity.layoutInflater)
        builder.setView(dialogBinding.root)

        dialogBinding.statusText.text = title

        dialogBinding.rvMessages.adapter = adapter
        dialogBinding.rvMessages.overScrollMode = View.OVER_SCROLL_NEVER
        dialogBinding.rvMessages.layoutManager = LinearLayoutManager(
            dialogBinding.rvMessages.context,
            LinearLayoutManager.VERTICAL,
            false
        )

        dialogBinding.headerBar.setVisible(true)
        dialogBinding.headerDivider.setVisible(true)
        dialogBinding.etMessage.setFilterWithMaxLength()

        dialogBinding.toolbarSubtitle.text = getString(R.string.confirm)
        dialogBinding.toolbarTitle.text = getString(R.string.dialog_cancel)

        adapter.updateData(radioData, currentValue)

        dialogBinding.rvMessages.addOnScrollListener(
            RecyclerScrollListener4(dialogBinding, this)
        )

        dialogBinding.bindSearchIcon(dialogBinding.sendButton)

        dialogBinding.etMessage.setSearchWatcher(
            RadioSearchCallback(dialogBinding, radioData, adapter, currentValue, true)
        )

        if (currentValue.isNotEmpty()) {
            selField.element = radioItems.firstOrNull { it == currentValue }
        }

        adapter.bindRadioSelectItem(OptionSelectedListener4(selField, dialogBinding, this))

        dialogBinding.toolbarSubtitle.setEnabledSelected(currentValue.isNotEmpty())
        dialogBinding.toolbarSubtitle.setOnDebouncedClickListener(
            ApplyEducationAndDismissCallback(selField, profile, this, dialogRef)
        )

        dialogBinding.toolbarTitle.setOnDebouncedClickListener(DismissDialogCallback(dialogRef))
        dialogBinding.toolbarTitle.setOnDebouncedClickListener(DismissDialogCallback2(dialogRef))

        val dialog = builder.create()
        dialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // Assigned before show, so any confirm or cancel tap finds the dialog already in the
        // reference.
        dialogRef.element = dialog
        (dialogRef.element as AlertDialog).show()
    }
}
