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
import digital.neobank.core.extentions.clearText
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setDebouncedClick
import digital.neobank.core.extentions.setEnabledState
import digital.neobank.core.extentions.setFilterWithMaxLength
import digital.neobank.core.extentions.setTextChangeCallback
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.addRadioItem
import digital.neobank.core.util.bindButtonClick
import digital.neobank.core.util.setFormattedText
import digital.neobank.features.mainPage.navigateSafe
import digital.neobank.features.openAccount.BusinessInfoResult
import digital.neobank.features.openAccount.CityDto
import digital.neobank.features.openAccount.OpenAccountViewModel
import digital.neobank.features.openAccount.UpdateUserProfileRequest
import digital.neobank.features.openAccount.UserProfileDto
import digital.neobank.features.openAccount.getEducationLevels
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment
import digital.neobank.platform.custom_views.KeepStateRadio
import digital.neobank.platform.custom_views.KeepStateRadioAdapter
import digital.neobank.platform.custom_views.RadioSearchCallback
import app.ui.binding.DialogMiddleWithTwoSidesButtonBinding
import app.ui.binding.InputScreenBinding
import app.ui.binding.TextFieldFormBinding
import kotlin.jvm.internal.Ref
import digital.neobank.R

/**
 * Form for education level, job title, place of birth and place of issue. The submit button is
 * enabled only while all four fields hold text, and every field change re-evaluates that.
 */
class OpenAccountAdditionalInformationPageFragment : BaseFragment<OpenAccountViewModel, TextFieldFormBinding>() {

    override fun inflateBinding() = TextFieldFormBinding.inflate(layoutInflater)
    override fun getLeftIconRes(): Int = 0
    override fun getRightIconRes(): Int = R.drawable.ic_close1

    var placeOfBirthDialog: AlertDialog? = null
    var placeOfIssueDialog: AlertDialog? = null
    var educationDialog: AlertDialog? = null
    var jobTitleDialog: AlertDialog? = null

    /**
     * Both city pickers share this list, so it holds whatever the most recently opened city dialog
     * received.
     */
    private var cities: ArrayList<CityDto> = arrayListOf()
    private var businessInfoResult: BusinessInfoResult = BusinessInfoResult.empty()
    private var businessTitles: ArrayList<String> = arrayListOf()
    /**
     * Filled from the business info delivered by the dialog event. The job title pickers show a
     * dialog only when it is non-empty.
     */
    private var jobTitles: ArrayList<String> = arrayListOf()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title = getString(R.string.additional_information_title)
        setToolbarTitle(title)
        setNavigationIcon(Gravity.START)

        // This is called again from onSubmitResult, so the observers registered inside are added
        // once more on each submit result.
        loadInitialData(view)

        (activity as BaseActivity<*>).liveEvent.observe(viewLifecycleOwner) { isSubmitted ->
            onSubmitResult(view, isSubmitted)
        }
    }

    private fun loadInitialData(view: View) {
        viewModel.loadAccountDetails()

        viewModel.getProfileData()
            .observe(viewLifecycleOwner) { populateProfile(it) }
    }

    /**
     * With a null dto the four fields keep their current text. The job title, education and submit
     * click handlers are also left unbound, so only the city pickers respond.
     */
    private fun populateProfile(dto: UserProfileDto?) {
        if (dto != null) {
            binding.etAdditionalInfoEducationLevel.setText(dto.education.orEmpty())
            binding.etAdditionalInfoJobTitle.setText(dto.occupation.orEmpty())
            binding.etPlaceOfBirth.setText(dto.placeOfBirth.orEmpty())
            binding.etPlaceOfIssue.setText(dto.placeOfIssue.orEmpty())

            // Asks for fresh profile data. The business info used for job titles arrives through
            // the dialog event observed below.
            viewModel.refreshProfile()

            viewModel.getDialogEvent().observe(viewLifecycleOwner) { businessInfo ->
                onBusinessInfoLoaded(businessInfo)
            }

            binding.etAdditionalInfoJobTitle.setDebouncedClick { showJobTitleDialog(dto) }
            binding.tiAdditionalInfoJobTitle.setDebouncedClick { showJobTitleDialogFromProfile(dto) }
            binding.etAdditionalInfoEducationLevel.setDebouncedClick { showEducationDialog(dto) }
            binding.tLAdditionalInfoEducationLevel.setDebouncedClick { showEducationDialogWithDismiss(dto) }
            binding.btnSubmitAdditionalInfo.setDebouncedClick { submitAdditionalInfo(dto) }
        }

        // The watchers are attached after the fields are filled from the profile. The setText
        // calls above therefore do not pass through these callbacks.
        bindTextWatchers()

        binding.etPlaceOfBirth.setDebouncedClick { observeCities() }
        binding.etPlaceOfIssue.setDebouncedClick { observeCitiesForPlaceOfIssue() }

        clearFieldErrors()
        // This computes the initial enabled state once, because the watchers only fire on later
        // changes.
        updateSubmitButtonState()
    }

    private fun bindTextWatchers() {
        binding.etAdditionalInfoEducationLevel.setTextChangeCallback {
            updateSubmitButtonState()
        }

        binding.etAdditionalInfoJobTitle.setTextChangeCallback {
            updateSubmitButtonState()
        }

        binding.etPlaceOfBirth.setTextChangeCallback {
            updateSubmitButtonState()
        }

        binding.etPlaceOfIssue.setTextChangeCallback {
            updateSubmitButtonState()
        }
    }

    private fun observeCities() {
        // The city load is requested only when no value has been cached yet. Later opens reuse the
        // list already held by cardTypesState.
        if (viewModel.cardTypesState.value == null)
            viewModel.loadCityOfBirth()

        // A new observer is added on every click. LiveData delivers its current value to a new
        // observer, so a cached list opens the dialog immediately.
        viewModel.cardTypesState.observe(viewLifecycleOwner) { cities ->
            showPlaceOfBirthDialog(cities)
        }
    }

    private fun observeCitiesForPlaceOfIssue() {
        if (viewModel.cardTypesState.value == null)
            viewModel.loadCityOfBirth()

        viewModel.cardTypesState.observe(viewLifecycleOwner) { cities ->
            showPlaceOfIssueDialog(cities)
        }
    }

    private fun onBusinessInfoLoaded(businessInfo: BusinessInfoResult) {
        // An empty result is ignored, which keeps the previously loaded titles in place.
        if (businessInfo.businessInfos.isNotEmpty()) {
            businessInfoResult = businessInfo

            // businessTitles is appended to without clearing, whereas jobTitles below is rebuilt
            // from scratch on each delivery.
            businessInfo.businessInfos.forEach { businessTitles.add(it.title) }

            jobTitles.clear()
            businessInfoResult.jobInfos.forEach { jobTitles.add(it.title) }
        }
    }

    private fun submitAdditionalInfo(profile: UserProfileDto) {
        // An incomplete form opens the information dialog instead of sending anything.
        if (!areRequiredFieldsFilled()) {
            showJobTitleDialogFromInput()
        } else {
            hideKeyboard(view)

            // The constructor arguments are positional. The three middle values are sent as null,
            // and the rest come straight from the field text.
            val request = UpdateUserProfileRequest(
                binding.etAdditionalInfoEducationLevel.text.toString(),
                null,
                null,
                null,
                binding.etAdditionalInfoJobTitle.text.toString(),
                binding.etPlaceOfBirth.text.toString(),
                binding.etPlaceOfIssue.text.toString()
            )

            viewModel.updateUserProfile(request)

            // The move to the next page happens whenever errorState emits after the update
            // request.
            viewModel.errorState.observe(viewLifecycleOwner) { navigateToCorrectPage(profile) }
        }
    }

    /**
     * All open pickers are dismissed before the reload, so none of them stays on screen over the
     * refreshed form.
     */
    private fun onSubmitResult(view: View, isSubmitted: Boolean) {
        placeOfIssueDialog?.dismiss()
        placeOfBirthDialog?.dismiss()
        jobTitleDialog?.dismiss()
        educationDialog?.dismiss()

        loadInitialData(view)
    }

    private fun updateUserProfile(profile: UserProfileDto) {
        viewModel.setProfileData(profile)
    }

    private fun showJobTitleDialogFromProfile(profile: UserProfileDto) {
        // With no titles yet, this only requests a refresh. The dialog is shown further down only
        // if titles exist, so the first tap can show nothing.
        if (jobTitles.isEmpty()) {
            viewModel.refreshProfile()
        }

        val activity = requireActivity()
        val title = getString(R.string.job_title_dialog_title)
        // The preselected value is taken from the profile's education field, not from the job
        // title text.
        val currentValue = profile.education.orEmpty()
        val radioItems = jobTitles
        val selField = Ref.ObjectRef<String>()
        val radioData: ArrayList<KeepStateRadio> = arrayListOf()
        radioItems.forEachIndexed { index, item -> addRadioItem(index, item, radioData) }
        val adapter = KeepStateRadioAdapter(currentValue)

        val builder = AlertDialog.Builder(activity, R.style.bottomSheet)
        val dialogBinding: InputScreenBinding = InputScreenBinding.inflate(activity.layoutInflater)
        builder.setView(dialogBinding.root)

        dialogBinding.statusText.text = title

        dialogBinding.rcOptionalRadioDialog.adapter = adapter
        dialogBinding.rcOptionalRadioDialog.overScrollMode = View.OVER_SCROLL_NEVER
        dialogBinding.rcOptionalRadioDialog.layoutManager = LinearLayoutManager(
            dialogBinding.rcOptionalRadioDialog.context,
            LinearLayoutManager.VERTICAL,
            false
        )

        dialogBinding.conSearchLayout.setVisible(true)
        dialogBinding.separatorSearchLine.setVisible(true)
        dialogBinding.etSearch.setFilterWithMaxLength()

        dialogBinding.secondText.setFormattedText(R.string.radio_dialog_confirm, "")

        adapter.updateData(radioData, currentValue)

        dialogBinding.rcOptionalRadioDialog.addOnScrollListener(
            JobTitleProfileScrollListener(dialogBinding, this)
        )

        bindButtonClick(dialogBinding, dialogBinding.sendButton)

        dialogBinding.etSearch.setTextChangeCallback(
            RadioSearchCallback(dialogBinding, radioData, adapter, currentValue, true)
        )

        // The selection is set only on an exact title match. Otherwise it stays null until the
        // user picks an item.
        if (currentValue.isNotEmpty()) {
            selField.element = radioItems.firstOrNull { it == currentValue }
        }

        adapter.bindRadioSelectItem(JobTitleProfileSelectListener(selField, dialogBinding, this))

        // Confirm starts enabled only when there is already a value to preselect.
        dialogBinding.secondText.setEnabledState(currentValue.isNotEmpty())
        dialogBinding.secondText.setDebouncedClick(action = JobTitleProfileConfirmAction(selField, profile, this))

        dialogBinding.btnCancel.setDebouncedClick(action = JobTitleProfileCancelAction(this))
        dialogBinding.btnCancel.setDebouncedClick(action = JobTitleProfileCloseAction(this))

        val dialog = builder.create()
        dialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        jobTitleDialog = builder.create()

        if (jobTitles.size > 0) {
            jobTitleDialog?.show()
        }
    }

    private fun showJobTitleDialog(profile: UserProfileDto) {
        if (jobTitles.isEmpty()) {
            viewModel.refreshProfile()
        }

        val activity = requireActivity()
        val title = getString(R.string.job_title_dialog_title)
        // In this variant the preselected value is the job title currently typed in the field.
        val currentValue = binding.etAdditionalInfoJobTitle.text.toString()
        val radioItems = jobTitles
        val selField = Ref.ObjectRef<String>()
        val radioData: ArrayList<KeepStateRadio> = arrayListOf()
        radioItems.forEachIndexed { index, item -> addRadioItem(index, item, radioData) }
        val adapter = KeepStateRadioAdapter(currentValue)

        val builder = AlertDialog.Builder(activity, R.style.bottomSheet)
        val dialogBinding: InputScreenBinding = InputScreenBinding.inflate(activity.layoutInflater)
        builder.setView(dialogBinding.root)

        dialogBinding.statusText.text = title

        dialogBinding.rcOptionalRadioDialog.adapter = adapter
        dialogBinding.rcOptionalRadioDialog.overScrollMode = View.OVER_SCROLL_NEVER
        dialogBinding.rcOptionalRadioDialog.layoutManager = LinearLayoutManager(
            dialogBinding.rcOptionalRadioDialog.context,
            LinearLayoutManager.VERTICAL,
            false
        )

        dialogBinding.conSearchLayout.setVisible(true)
        dialogBinding.separatorSearchLine.setVisible(true)
        dialogBinding.etSearch.setFilterWithMaxLength()

        dialogBinding.secondText.setFormattedText(R.string.radio_dialog_confirm, "")

        adapter.updateData(radioData, currentValue)

        dialogBinding.rcOptionalRadioDialog.addOnScrollListener(
            JobTitleScrollListener(dialogBinding, this)
        )

        bindButtonClick(dialogBinding, dialogBinding.sendButton)

        dialogBinding.etSearch.setTextChangeCallback(
            RadioSearchCallback(dialogBinding, radioData, adapter, currentValue, true)
        )

        if (currentValue.isNotEmpty()) {
            selField.element = radioItems.firstOrNull { it == currentValue }
        }

        adapter.bindRadioSelectItem(JobTitleSelectListener(selField, dialogBinding, this))

        dialogBinding.secondText.setEnabledState(currentValue.isNotEmpty())
        dialogBinding.secondText.setDebouncedClick(action = JobTitleConfirmAction(selField, profile, this))

        dialogBinding.btnCancel.setDebouncedClick(action = JobTitleCancelAction(this))
        dialogBinding.btnCancel.setDebouncedClick(action = JobTitleCloseAction(this))

        val dialog = builder.create()
        dialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        jobTitleDialog = builder.create()

        if (jobTitles.size > 0) {
            jobTitleDialog?.show()
        }
    }

    /**
     * This is a blocking notice shown when submit is pressed with any required field empty.
     */
    private fun showJobTitleDialogFromInput() {
        val activity = requireActivity()
        val title = getString(R.string.incomplete_info_title)
        val description = getString(R.string.incomplete_info_message)
        val confirmText = activity.getString(R.string.dialog_confirm)
        val cancelText = activity.getString(R.string.dialog_cancel)
        val subtitleColor = R.color.dialog_confirm_text

        // It is declared lateinit because the confirm handler captures the dialog before it is
        // created. The dialog is assigned before it is shown, so it is set before any click.
        lateinit var dialog: AlertDialog

        val builder = AlertDialog.Builder(activity, R.style.optionalDialog)
        val dialogBinding: DialogMiddleWithTwoSidesButtonBinding =
            DialogMiddleWithTwoSidesButtonBinding.inflate(activity.layoutInflater)
        builder.setView(dialogBinding.root)

        dialogBinding.detailText.text = title
        val subtitleText = dialogBinding.btnOptionalDialogConfirm
        subtitleText.setTypeface(subtitleText.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(
            ContextCompat.getColor(activity, subtitleColor)
        )

        // Only the confirm button is visible, so dismissing through confirm is the single way out.
        dialogBinding.btnOptionalDialogCancel.setVisible(false)
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText

        dialogBinding.btnOptionalDialogConfirm.setDebouncedClick {
            dialog.dismiss()
        }

        dialogBinding.btnOptionalDialogCancel.setDebouncedClick {}

        dialogBinding.captionText.text = description
        // The dialog is not cancelable, so back or an outside tap does not close it.
        builder.setCancelable(false)
        dialog = builder.create()
        dialog.show()
    }

    private fun showPlaceOfBirthDialog(cities: ArrayList<CityDto>) {
        // This overwrites the shared city list that the place of issue picker also uses.
        this.cities = cities

        val activity = requireActivity()
        val title = getString(R.string.place_of_birth_dialog_title)
        val currentValue = binding.etPlaceOfBirth.text.toString()
        // The list items are city titles. Matching with the field text is by exact string.
        val radioItems = this.cities.map { it.title }
        val selField = Ref.ObjectRef<String>()
        val radioData: ArrayList<KeepStateRadio> = arrayListOf()
        radioItems.forEachIndexed { index, item -> addRadioItem(index, item, radioData) }
        val adapter = KeepStateRadioAdapter(currentValue)

        val builder = AlertDialog.Builder(activity, R.style.bottomSheet)
        val dialogBinding: InputScreenBinding = InputScreenBinding.inflate(activity.layoutInflater)
        builder.setView(dialogBinding.root)

        dialogBinding.statusText.text = title

        dialogBinding.rcOptionalRadioDialog.adapter = adapter
        dialogBinding.rcOptionalRadioDialog.overScrollMode = View.OVER_SCROLL_NEVER
        dialogBinding.rcOptionalRadioDialog.layoutManager = LinearLayoutManager(
            dialogBinding.rcOptionalRadioDialog.context,
            LinearLayoutManager.VERTICAL,
            false
        )

        dialogBinding.conSearchLayout.setVisible(true)
        dialogBinding.separatorSearchLine.setVisible(true)
        dialogBinding.etSearch.setFilterWithMaxLength()

        dialogBinding.secondText.setFormattedText(R.string.radio_dialog_confirm, "")

        adapter.updateData(radioData, currentValue)

        dialogBinding.rcOptionalRadioDialog.addOnScrollListener(
            OptionalRadioScrollListenerAlt(dialogBinding, this)
        )

        bindButtonClick(dialogBinding, dialogBinding.sendButton)

        dialogBinding.etSearch.setTextChangeCallback(
            RadioSearchCallback(dialogBinding, radioData, adapter, currentValue, true)
        )

        if (currentValue.isNotEmpty()) {
            selField.element = radioItems.firstOrNull { it == currentValue }
        }

        adapter.bindRadioSelectItem(CardItemSelectListenerAlt(selField, dialogBinding, this))

        dialogBinding.secondText.setEnabledState(currentValue.isNotEmpty())
        dialogBinding.secondText.setDebouncedClick(action = SetFieldAndDismissAction(selField, this))

        dialogBinding.btnCancel.setDebouncedClick(action = DismissSecondaryDialogAction(this))
        dialogBinding.btnCancel.setDebouncedClick(action = DismissPrimaryDialogAltAction(this))

        val dialog = builder.create()
        dialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        placeOfBirthDialog = builder.create()

        // An empty city list means no dialog is shown.
        if (this.cities.isNotEmpty()) {
            placeOfBirthDialog?.show()
        }
    }

    private fun showPlaceOfIssueDialog(cities: ArrayList<CityDto>) {
        // This overwrites the same shared list as the place of birth picker.
        this.cities = cities

        val activity = requireActivity()
        val title = getString(R.string.place_of_issue_dialog_title)
        val currentValue = binding.etPlaceOfIssue.text.toString()
        val radioItems = this.cities.map { it.title }
        val selField = Ref.ObjectRef<String>()
        val radioData: ArrayList<KeepStateRadio> = arrayListOf()
        radioItems.forEachIndexed { index, item -> addRadioItem(index, item, radioData) }
        val adapter = KeepStateRadioAdapter(currentValue)

        val builder = AlertDialog.Builder(activity, R.style.bottomSheet)
        val dialogBinding: InputScreenBinding = InputScreenBinding.inflate(activity.layoutInflater)
        builder.setView(dialogBinding.root)

        dialogBinding.statusText.text = title

        dialogBinding.rcOptionalRadioDialog.adapter = adapter
        dialogBinding.rcOptionalRadioDialog.overScrollMode = View.OVER_SCROLL_NEVER
        dialogBinding.rcOptionalRadioDialog.layoutManager = LinearLayoutManager(
            dialogBinding.rcOptionalRadioDialog.context,
            LinearLayoutManager.VERTICAL,
            false
        )

        dialogBinding.conSearchLayout.setVisible(true)
        dialogBinding.separatorSearchLine.setVisible(true)
        dialogBinding.etSearch.setFilterWithMaxLength()

        dialogBinding.secondText.setFormattedText(R.string.radio_dialog_confirm, "")

        adapter.updateData(radioData, currentValue)

        dialogBinding.rcOptionalRadioDialog.addOnScrollListener(
            OptionalRadioScrollListener2(dialogBinding, this)
        )

        bindButtonClick(dialogBinding, dialogBinding.sendButton)

        dialogBinding.etSearch.setTextChangeCallback(
            RadioSearchCallback(dialogBinding, radioData, adapter, currentValue, true)
        )

        if (currentValue.isNotEmpty()) {
            selField.element = radioItems.firstOrNull { it == currentValue }
        }

        adapter.bindRadioSelectItem(CardItemSelectListener(selField, dialogBinding, this))

        dialogBinding.secondText.setEnabledState(currentValue.isNotEmpty())
        dialogBinding.secondText.setDebouncedClick(action = OptionSelectedListener3Action(selField, this))

        dialogBinding.btnCancel.setDebouncedClick(action = DismissDialogCallback(this))
        dialogBinding.btnCancel.setDebouncedClick(action = DismissDialogCallback2(this))

        val dialog = builder.create()
        dialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        placeOfIssueDialog = builder.create()

        // An empty city list means no dialog is shown.
        if (this.cities.isNotEmpty()) {
            placeOfIssueDialog?.show()
        }
    }

    /**
     * Any non-empty text counts as filled, including whitespace.
     */
    private fun areRequiredFieldsFilled(): Boolean {
        return binding.etAdditionalInfoEducationLevel.text.toString().length > 0 &&
                binding.etAdditionalInfoJobTitle.text.toString().length > 0 &&
                binding.etPlaceOfBirth.text.toString().length > 0 &&
                binding.etPlaceOfIssue.text.toString().length > 0
    }

    private fun updateSubmitButtonState() {
        binding.btnSubmitAdditionalInfo.setButtonEnabled(areRequiredFieldsFilled())
    }

    private fun clearFieldErrors() {
        binding.etAdditionalInfoEducationLevel.clearText()
        binding.etAdditionalInfoJobTitle.clearText()
        binding.etPlaceOfBirth.clearText()
        binding.etPlaceOfIssue.clearText()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onStart() {
        super.onStart()

        viewModel.cardTypesState.removeObserver { }
    }

    private fun navigateToCorrectPage(profile: UserProfileDto) {
        updateUserProfile(profile)

        val currentView = view
        if (currentView != null) {
            val navController = Navigation.findNavController(currentView)
            val bundle = Bundle().apply {
                // These two flags are passed to the identity info destination in the bundle.
                putBoolean("IS_HOME_ADDRESS", true)
                putBoolean("FROM_ADDITIONAL_PAGE", true)
            }

            // navigateSafe is used for the move to the identity info page.
            navController.navigateSafe(
                R.id.action_openAccountSplashPageFra_to_openAccountIdentityInfoFra,
                bundle
            )
        }
    }

    override fun handleRightClick() {
        // When the content is ready, the fragment leaves through the activity's back handling.
        activity?.onBackPressed()
    }

    private fun showEducationDialog(profile: UserProfileDto) {
        val activity = requireActivity()
        val title = getString(R.string.education_dialog_title)
        val currentValue = profile.education.orEmpty()
        // The education options are a fixed list. Unlike the other pickers, this dialog is always
        // shown.
        val radioItems = getEducationLevels()
        val selField = Ref.ObjectRef<String>()
        val radioData: ArrayList<KeepStateRadio> = arrayListOf()
        radioItems.forEachIndexed { index, item -> addRadioItem(index, item, radioData) }
        val adapter = KeepStateRadioAdapter(currentValue)

        val builder = AlertDialog.Builder(activity, R.style.bottomSheet)
        val dialogBinding: InputScreenBinding = InputScreenBinding.inflate(activity.layoutInflater)
        builder.setView(dialogBinding.root)

        dialogBinding.statusText.text = title

        dialogBinding.rcOptionalRadioDialog.adapter = adapter
        dialogBinding.rcOptionalRadioDialog.overScrollMode = View.OVER_SCROLL_NEVER
        dialogBinding.rcOptionalRadioDialog.layoutManager = LinearLayoutManager(
            dialogBinding.rcOptionalRadioDialog.context,
            LinearLayoutManager.VERTICAL,
            false
        )

        dialogBinding.conSearchLayout.setVisible(true)
        dialogBinding.separatorSearchLine.setVisible(true)
        dialogBinding.etSearch.setFilterWithMaxLength()

        dialogBinding.secondText.setFormattedText(R.string.radio_dialog_confirm, "")

        adapter.updateData(radioData, currentValue)

        dialogBinding.rcOptionalRadioDialog.addOnScrollListener(
            EducationScrollListener(dialogBinding, this)
        )

        bindButtonClick(dialogBinding, dialogBinding.sendButton)

        dialogBinding.etSearch.setTextChangeCallback(
            RadioSearchCallback(dialogBinding, radioData, adapter, currentValue, true)
        )

        if (currentValue.isNotEmpty()) {
            selField.element = radioItems.firstOrNull { it == currentValue }
        }

        adapter.bindRadioSelectItem(EducationSelectListener(selField, dialogBinding, this))

        // Confirm is enabled up front only when the profile already has an education value.
        dialogBinding.secondText.setEnabledState(currentValue.isNotEmpty())
        dialogBinding.secondText.setDebouncedClick(action = EducationConfirmAction(selField, profile, this))

        dialogBinding.btnCancel.setDebouncedClick(action = EducationCancelAction(this))
        dialogBinding.btnCancel.setDebouncedClick(action = EducationCloseAction(this))

        val dialog = builder.create()
        dialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        educationDialog = builder.create()
        educationDialog?.show()
    }

    private fun showEducationDialogWithDismiss(profile: UserProfileDto) {
        // Holds the dialog so the confirm and cancel actions can dismiss it
        val dialogRef = Ref.ObjectRef<AlertDialog>()

        val activity = requireActivity()
        val title = getString(R.string.education_dialog_title)
        val currentValue = profile.education.orEmpty()
        val radioItems = getEducationLevels()
        val selField = Ref.ObjectRef<String>()
        val radioData: ArrayList<KeepStateRadio> = arrayListOf()
        radioItems.forEachIndexed { index, item -> addRadioItem(index, item, radioData) }
        val adapter = KeepStateRadioAdapter(currentValue)

        val builder = AlertDialog.Builder(activity, R.style.bottomSheet)
        val dialogBinding: InputScreenBinding = InputScreenBinding.inflate(activity.layoutInflater)
        builder.setView(dialogBinding.root)

        dialogBinding.statusText.text = title

        dialogBinding.rcOptionalRadioDialog.adapter = adapter
        dialogBinding.rcOptionalRadioDialog.overScrollMode = View.OVER_SCROLL_NEVER
        dialogBinding.rcOptionalRadioDialog.layoutManager = LinearLayoutManager(
            dialogBinding.rcOptionalRadioDialog.context,
            LinearLayoutManager.VERTICAL,
            false
        )

        dialogBinding.conSearchLayout.setVisible(true)
        dialogBinding.separatorSearchLine.setVisible(true)
        dialogBinding.etSearch.setFilterWithMaxLength()

        dialogBinding.secondText.setFormattedText(R.string.radio_dialog_confirm, "")

        adapter.updateData(radioData, currentValue)

        dialogBinding.rcOptionalRadioDialog.addOnScrollListener(
            EducationDismissScrollListener(dialogBinding, this)
        )

        bindButtonClick(dialogBinding, dialogBinding.sendButton)

        dialogBinding.etSearch.setTextChangeCallback(
            RadioSearchCallback(dialogBinding, radioData, adapter, currentValue, true)
        )

        if (currentValue.isNotEmpty()) {
            selField.element = radioItems.firstOrNull { it == currentValue }
        }

        adapter.bindRadioSelectItem(EducationDismissSelectListener(selField, dialogBinding, this))

        dialogBinding.secondText.setEnabledState(currentValue.isNotEmpty())
        // The confirm and cancel actions receive dialogRef before it is filled, and read it only
        // when clicked.
        dialogBinding.secondText.setDebouncedClick(
            action = EducationDismissConfirmAction(selField, profile, this, dialogRef)
        )

        dialogBinding.btnCancel.setDebouncedClick(action = EducationDismissCancelAction(dialogRef))
        dialogBinding.btnCancel.setDebouncedClick(action = EducationDismissCloseAction(dialogRef))

        val dialog = builder.create()
        dialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // The reference is filled before show, so every action sees the dialog it has to dismiss.
        dialogRef.element = builder.create()
        dialogRef.element?.show()
    }
}
