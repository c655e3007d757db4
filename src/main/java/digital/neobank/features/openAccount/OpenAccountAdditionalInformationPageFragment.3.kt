/*
 * Collects the extra details the account-opening flow asks for: English first, last and father's
 * names, education level, job title, place of birth and place of issue. onViewCreated asks the
 * view model for the profile, the city list and business info. The profile callback fills the
 * fields and wires the picker dialogs; the business-info callback refills jobTitles, and the city
 * callback replaces cities. Each picker builds an AlertDialog holding a RecyclerView of
 * KeepStateRadio rows, remembers the tapped row and writes it back on confirm. The dialog fields
 * are shared with a refresh handler that dismisses them, and saveFormToProfile sends the edited
 * profile back through updateUserProfile.
 */
package digital.neobank.features.openAccount

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.R
import digital.neobank.platform.custom_views.KeepStateRadio
import fk.RadioListAdapter
import jg.disableKeyboardInput
import jg.onTextChanged
import jg.prepareSearchInput
import jg.setEnabledState
import jg.setSafeOnClickListener
import ki.BaseActivity
import ki.BaseFragment
import ph.OpenAccountStep
import ug.FragmentOpenAccountAdditionalInformationBinding
import ug.OptionalRadioDialogBinding
import uh.OpenAccountAddressTypeSelectionViewModel
import java.util.ArrayList

/**
 * The first type argument is the view model reached through viewModel, and the second is the
 * generated view binding reached through viewBinding and the binding alias.
 */
class OpenAccountAdditionalInformationPageFragment :
    BaseFragment<OpenAccountAddressTypeSelectionViewModel, FragmentOpenAccountAdditionalInformationBinding>() {

    /**
     * After the base s1 runs, OpenAccountStep.ADDITIONAL_INFORMATION is handed to o on the view
     * model's currentStep().
     */
    override fun s1() {
        super.s1()
        viewModel.currentStep().o(OpenAccountStep.ADDITIONAL_INFORMATION)
    }

    override fun x1() {
        super.x1()
    }

    /**
     * The pickers dismiss through the getters, not through their own locals. So the dialog that
     * closes is whichever instance the field holds at click time, and these setters can change it.
     */
    fun setJobTitleDialog(jobTitleDialog: AlertDialog?) {
        this.jobTitleDialog = jobTitleDialog
    }

    fun setCityDialog(cityDialog: AlertDialog?) {
        this.cityDialog = cityDialog
    }

    fun setEducationDialog(educationDialog: AlertDialog?) {
        this.educationDialog = educationDialog
    }

    fun setBusinessDialog(businessDialog: AlertDialog?) {
        this.businessDialog = businessDialog
    }

    /**
     * Both job-title handlers assign this field, so the latest job-title dialog opened from either
     * one replaces the previous one.
     */
    private var jobTitleDialog: AlertDialog? = null
    /**
     * Holds only the place-of-birth picker; the refresh handler dismisses it through
     * getCityDialog.
     */
    private var cityDialog: AlertDialog? = null
    fun getJobTitleDialog(): AlertDialog? {
        return this.jobTitleDialog
    }

    fun getCityDialog(): AlertDialog? {
        return this.cityDialog
    }

     fun getEducationDialog(): AlertDialog? {
        return educationDialog
    }
    fun getBusinessDialog(): AlertDialog? {
        return businessDialog
    }
    /**
     * Both education handlers store their dialog here, so the refresh handler can close whichever
     * one opened last.
     */
    private var educationDialog : AlertDialog? = null
    /**
     * Assigned by the place-of-issue picker, whose confirm and cancel buttons dismiss through
     * getBusinessDialog.
     */
    private var businessDialog : AlertDialog? = null
    private val binding get() = viewBinding

    override fun getEndIconRes(): Int = 0

    override fun getStartIconRes(): Int = R.drawable.ico_back

    /**
     * When the fragment is detached, activity is null and the safe call makes this a no-op.
     */
    override fun onBackClicked() {
        activity?.onBackPressed()
    }

    /**
     * Inflated without a parent view, using the fragment's own layoutInflater.
     */
    override fun createBinding(): FragmentOpenAccountAdditionalInformationBinding =
        FragmentOpenAccountAdditionalInformationBinding.inflate(layoutInflater)

    /**
     * Runs once from onViewCreated, before any text watcher is attached. The English fields align
     * to the end of their text direction rather than to a fixed side.
     */
    private fun alignFieldsToEnd() {
        binding.etAdditionalInfoEnglishName.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
        binding.etAdditionalInfoEnglishFamily.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
        binding.etAdditionalInfoFatherEnglishName.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
    }

    /**
     * Every text watcher in attachFieldWatchers calls this, so the button state is recomputed from
     * all seven fields on any single change.
     */
    private fun updateSubmitButton() {
        binding.btnSubmitAdditionalInfo.setEnabledState(isFormValid())
    }

    /**
     * In effect, each of the three English fields needs two or more characters, and each of the
     * four picker fields needs at least one. For example, name "Jo", family "Li" and father "Al"
     * with all pickers filled gives true. Changing the name to "J" gives false.
     */
    private fun isFormValid(): Boolean {
        return binding.etAdditionalInfoEnglishName.length() > 0 && binding.etAdditionalInfoEnglishName.length() > 1 && binding.etAdditionalInfoEnglishFamily.length() > 0 && binding.etAdditionalInfoEnglishFamily.length() > 1 && binding.etAdditionalInfoFatherEnglishName.length() > 0 && binding.etAdditionalInfoFatherEnglishName.length() > 1 && binding.etAdditionalInfoEducationLevel.length() > 0 && binding.etAdditionalInfoJobTitle.length() > 0 && binding.etPlaceOfBirth.length() > 0 && binding.etPlaceOfIssue.length() > 0
    }

    /**
     * Replaced as a whole by the getCityList callback. Until that first delivery it is empty, so
     * both place pickers open with no rows.
     */
    private var cities: java.util.ArrayList<CityDto> = arrayListOf()
    /**
     * Starts as BusinessInfoResult.empty() and is replaced only by a result whose businessInfos
     * list is non-empty.
     */
    private var businessInfoResult: BusinessInfoResult = BusinessInfoResult.empty()
    /**
     * Filled from the titles of businessInfos inside the business-info callback.
     */
    private var businessTitles: java.util.ArrayList<String> = ArrayList()
    /**
     * Cleared and refilled from jobInfos on each accepted business-info result. Both job-title
     * pickers read it when they open and show their dialog only when it has entries.
     */
    private var jobTitles: java.util.ArrayList<String> = ArrayList()

    /**
     * Runs after the pickers are wired, so these four fields are meant to get their text from the
     * picker dialogs and from the profile rather than from typing.
     */
    private fun disableSelectionFieldsInput() {
        binding.etAdditionalInfoEducationLevel.disableKeyboardInput()
        binding.etAdditionalInfoJobTitle.disableKeyboardInput()
        binding.etPlaceOfBirth.disableKeyboardInput()
        binding.etPlaceOfIssue.disableKeyboardInput()
    }

    /**
     * Called from the profile callback on each delivered DTO, so listeners are re-registered and
     * capture the newest c. When c is null, the job, education and submit listeners are skipped.
     * The place pickers, the input disabling and the initial button state still run.
     */
    private fun fillProfileFields(c: UserProfileDto?) {
        if(c != null){
            // Null profile values become empty strings, which leaves the matching field failing
            // isFormValid until it is filled.
            binding.etAdditionalInfoEnglishName.setText(c.englishFirstName.orEmpty())
            binding.etAdditionalInfoEnglishFamily.setText(c.englishLastName.orEmpty())
            binding.etAdditionalInfoFatherEnglishName.setText(c.englishFatherName.orEmpty())
            binding.etAdditionalInfoEducationLevel.setText(c.education.orEmpty())
            binding.etAdditionalInfoJobTitle.setText(c.occupation.orEmpty())
            binding.etPlaceOfBirth.setText(c.placeOfBirth.orEmpty())
            binding.etPlaceOfIssue.setText(c.placeOfIssue.orEmpty())

            // Issued on each profile delivery so that jobTitles can be populated before the user
            // opens a job-title picker.
            viewModel.requestBusinessInfo()
            // The tile and the text field below open the same job-title picker. This one
            // preselects from c.occupation, the other from the field text.
            binding.tiAdditionalInfoJobTitle.setSafeOnClickListener {
                // When the list is still empty, a new request is sent, but this click still builds
                // its dialog from the empty list and does not show it. The user has to tap again
                // after the business-info callback has filled jobTitles.
                if(jobTitles.isEmpty()){
                    viewModel.requestBusinessInfo()
                }
                // Despite its name, this is the host activity, used as the context for both the
                // dialog builder and the inflater.
                val modalBottomSheetDialog = requireActivity()

                val title = getString(R.string.str_job_title)
                // c.occupation is updated by the confirm button, so reopening the picker
                // preselects the value confirmed last.
                val currentTitle = c.occupation ?: ""

                val iterable = jobTitles
                var selectedItem: KeepStateRadio? = null
                val radioItems = ArrayList<KeepStateRadio>()
                // Each row keeps its index in jobTitles at the moment the picker opened, and that
                // index stays the same when the list is filtered later.
                iterable.forEachIndexed { position, item ->
                    radioItems.add(KeepStateRadio(position, item))
                }


                val radioButtonAdapter = RadioListAdapter(currentTitle)

                val selectionDialog =
                    AlertDialog.Builder(modalBottomSheetDialog, R.style.full_screen_dialog_with_dim_list)
                val dialogBinding =
                    OptionalRadioDialogBinding.inflate(LayoutInflater.from(modalBottomSheetDialog))
                // Everything inside apply configures dialogBinding before create() is called, so
                // the dialog opens with its title, list, search and buttons already wired.
                selectionDialog
                        .setView(dialogBinding.root)
                        .apply {
                            dialogBinding.txtDialogTitle.text = title

                            dialogBinding.rcOptionalRadioDialog.apply {
                                adapter = radioButtonAdapter
                                overScrollMode = View.OVER_SCROLL_NEVER
                                layoutManager =
                                    LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                            }

                            dialogBinding.etSearch.prepareSearchInput()
                            radioButtonAdapter.setItems(radioItems, currentTitle)
                            // The first downward scroll raises the search bar to an elevation of
                            // 24. Nothing in this dialog lowers it again, so it stays raised even
                            // after scrolling back up.
                            dialogBinding.rcOptionalRadioDialog.addOnScrollListener(object :
                                RecyclerView.OnScrollListener() {
                                override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                                    if (dy > 0) {
                                        dialogBinding.searchContainer.elevation = 24F
                                    }
                                }
                            })
                            // The search icon only moves focus into the search field; filtering
                            // happens in the text listener below.
                            dialogBinding.imgSearch.setOnClickListener {
                                dialogBinding.etSearch.requestFocus()
                            }
                            // Only the job-title and education pickers make the search bar
                            // visible; the two place pickers do not touch it.
                            dialogBinding.searchContainer.visibility = View.VISIBLE

                            // Each change filters the full radioItems list, not the previous
                            // result, using a case-insensitive substring match. Typing "eng" keeps
                            // a row titled "Engineer". Clearing the text matches every row again,
                            // because every string contains "".
                            dialogBinding.etSearch.onTextChanged {
                                val query = it
                                radioButtonAdapter.setItems(
                                    radioItems.filter { item ->
                                        item.title.contains(query, ignoreCase = true)
                                    },
                                    currentTitle
                                )
                            }

                            // selectedItem stays null until a row is tapped and belongs to this
                            // one dialog, so an earlier dialog's selection never carries over.
                            radioButtonAdapter.setOnItemSelectedListener { item ->
                                selectedItem = item
                            }

                            // With no row tapped, confirming only dismisses the dialog. Otherwise
                            // both the field and c.occupation are updated, so the text watcher
                            // re-validates and a later save sends the new occupation.
                            dialogBinding.btnSelectCardItems.setSafeOnClickListener {
                                selectedItem?.let { item ->
                                    binding.etAdditionalInfoJobTitle.setText(item.title)
                                    c.occupation = item.title
                                }
                                getJobTitleDialog()?.dismiss()
                            }

                            dialogBinding.btnCancel.setSafeOnClickListener {
                                getJobTitleDialog()?.dismiss()
                            }

                            dialogBinding.btnCancel.setSafeOnClickListener {
                                getJobTitleDialog()?.dismiss()
                            }
                        }

                // The fullscreen flag is set on the created dialog's window before it is shown.
                val dialog = selectionDialog.create()
                val window = dialog.window
                window?.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                // The dialog stored and shown here is the instance whose window flags were set
                // just above.
                jobTitleDialog = dialog
                // The dialog is built and stored even when jobTitles is empty, but it is shown
                // only when at least one title exists.
                if(jobTitles.size > 0){
                    jobTitleDialog?.show()
                }
            }

            // Same flow as the tile handler, except that the preselected value comes from the
            // field text rather than c.occupation. fillProfileFields and the confirm button set
            // both together.
            binding.etAdditionalInfoJobTitle.setSafeOnClickListener {
                if(jobTitles.isEmpty()){
                    viewModel.requestBusinessInfo()
                }
                val modalBottomSheetDialog = requireActivity()

                val title = getString(R.string.str_job_title)
                // If the field is empty, no row matches and the adapter receives "" as its current
                // title.
                val currentTitle = binding.etAdditionalInfoJobTitle.text.toString()

                val iterable = jobTitles
                var selectedItem: KeepStateRadio? = null
                val radioItems = ArrayList<KeepStateRadio>()
                iterable.forEachIndexed { position, item ->
                    radioItems.add(KeepStateRadio(position, item))
                }


                val radioButtonAdapter = RadioListAdapter(currentTitle)

                val selectionDialog =
                    AlertDialog.Builder(modalBottomSheetDialog, R.style.full_screen_dialog_with_dim_list)
                val dialogBinding =
                    OptionalRadioDialogBinding.inflate(LayoutInflater.from(modalBottomSheetDialog))
                selectionDialog
                        .setView(dialogBinding.root)
                        .apply {
                            dialogBinding.txtDialogTitle.text = title

                            dialogBinding.rcOptionalRadioDialog.apply {
                                adapter = radioButtonAdapter
                                overScrollMode = View.OVER_SCROLL_NEVER
                                layoutManager =
                                    LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                            }

                            dialogBinding.etSearch.prepareSearchInput()
                            radioButtonAdapter.setItems(radioItems, currentTitle)
                            dialogBinding.rcOptionalRadioDialog.addOnScrollListener(object :
                                RecyclerView.OnScrollListener() {
                                override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                                    if (dy > 0) {
                                        dialogBinding.searchContainer.elevation = 24F
                                    }
                                }
                            })
                            dialogBinding.imgSearch.setOnClickListener {
                                dialogBinding.etSearch.requestFocus()
                            }
                            dialogBinding.searchContainer.visibility = View.VISIBLE

                            dialogBinding.etSearch.onTextChanged {
                                val query = it
                                radioButtonAdapter.setItems(
                                    radioItems.filter { item ->
                                        item.title.contains(query, ignoreCase = true)
                                    },
                                    currentTitle
                                )
                            }

                            radioButtonAdapter.setOnItemSelectedListener { item ->
                                selectedItem = item
                            }

                            dialogBinding.btnSelectCardItems.setSafeOnClickListener {
                                selectedItem?.let { item ->
                                    binding.etAdditionalInfoJobTitle.setText(item.title)
                                    c.occupation = item.title
                                }
                                getJobTitleDialog()?.dismiss()
                            }

                            dialogBinding.btnCancel.setSafeOnClickListener {
                                getJobTitleDialog()?.dismiss()
                            }

                            dialogBinding.btnCancel.setSafeOnClickListener {
                                getJobTitleDialog()?.dismiss()
                            }
                        }

                val dialog = selectionDialog.create()
                val window = dialog.window
                window?.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                // As in the tile handler, the instance that gets shown is the one configured
                // above.
                jobTitleDialog = dialog
                if(jobTitles.size > 0){
                    jobTitleDialog?.show()
                }
            }

            // Unlike the job-title picker, this one has no emptiness guard: it takes its rows from
            // educationLevels() on each open and always shows the dialog.
            binding.etAdditionalInfoEducationLevel.setSafeOnClickListener {
                val modalBottomSheetDialog = requireActivity()

                val title = getString(R.string.str_education_level)
                // c.education is written on confirm, so the last confirmed level is preselected
                // the next time the picker opens.
                val currentTitle = c.education ?: ""

                val iterable = educationLevels()
                var selectedItem: KeepStateRadio? = null
                val radioItems = ArrayList<KeepStateRadio>()
                iterable.forEachIndexed { position, item ->
                    radioItems.add(KeepStateRadio(position, item))
                }


                val radioButtonAdapter = RadioListAdapter(currentTitle)

                val selectionDialog =
                    AlertDialog.Builder(modalBottomSheetDialog, R.style.full_screen_dialog_with_dim_list)
                val dialogBinding =
                    OptionalRadioDialogBinding.inflate(LayoutInflater.from(modalBottomSheetDialog))
                selectionDialog
                        .setView(dialogBinding.root)
                        .apply {
                            dialogBinding.txtDialogTitle.text = title

                            dialogBinding.rcOptionalRadioDialog.apply {
                                adapter = radioButtonAdapter
                                overScrollMode = View.OVER_SCROLL_NEVER
                                layoutManager =
                                    LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                            }

                            dialogBinding.etSearch.prepareSearchInput()
                            radioButtonAdapter.setItems(radioItems, currentTitle)
                            dialogBinding.rcOptionalRadioDialog.addOnScrollListener(object :
                                RecyclerView.OnScrollListener() {
                                override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                                    if (dy > 0) {
                                        dialogBinding.searchContainer.elevation = 24F
                                    }
                                }
                            })
                            dialogBinding.imgSearch.setOnClickListener {
                                dialogBinding.etSearch.requestFocus()
                            }
                            dialogBinding.searchContainer.visibility = View.VISIBLE

                            dialogBinding.etSearch.onTextChanged {
                                val query = it
                                radioButtonAdapter.setItems(
                                    radioItems.filter { item ->
                                        item.title.contains(query, ignoreCase = true)
                                    },
                                    currentTitle
                                )
                            }

                            radioButtonAdapter.setOnItemSelectedListener { item ->
                                selectedItem = item
                            }

                            dialogBinding.btnSelectCardItems.setSafeOnClickListener {
                                // Confirming with a selection sets both the field text and
                                // c.education. Confirming without one leaves both unchanged and
                                // only closes the dialog.
                                selectedItem?.let { item ->
                                    binding.etAdditionalInfoEducationLevel.setText(item.title)
                                    c.education = item.title
                                }
                                getEducationDialog()?.dismiss()
                            }

                            dialogBinding.btnCancel.setSafeOnClickListener {
                                getEducationDialog()?.dismiss()
                            }

                            dialogBinding.btnCancel.setSafeOnClickListener {
                                getEducationDialog()?.dismiss()
                            }
                        }

                val dialog = selectionDialog.create()
                val window = dialog.window
                window?.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                educationDialog = dialog
                // Stored first, so the refresh handler can dismiss it while it is open.
                educationDialog?.show()
            }

            // Same picker as the text-field handler above, but the buttons close the captured
            // local dialog. That local always refers to this handler's own dialog, even if
            // educationDialog is replaced later.
            binding.tLAdditionalInfoEducationLevel.setSafeOnClickListener {
                // This local is captured by the button lambdas and assigned before show(), so it
                // is already set by the time any button can be clicked. It is also kept in
                // educationDialog so the refresh handler can dismiss it.
                var dialog: AlertDialog? = null
                val modalBottomSheetDialog = requireActivity()

                val title = getString(R.string.str_education_level)
                val currentTitle = c.education ?: ""

                val iterable = educationLevels()
                var selectedItem: KeepStateRadio? = null
                val radioItems = ArrayList<KeepStateRadio>()
                iterable.forEachIndexed { position, item ->
                    radioItems.add(KeepStateRadio(position, item))
                }


                val radioButtonAdapter = RadioListAdapter(currentTitle)

                val selectionDialog =
                    AlertDialog.Builder(modalBottomSheetDialog, R.style.full_screen_dialog_with_dim_list)
                val dialogBinding =
                    OptionalRadioDialogBinding.inflate(LayoutInflater.from(modalBottomSheetDialog))
                selectionDialog
                        .setView(dialogBinding.root)
                        .apply {
                            dialogBinding.txtDialogTitle.text = title

                            dialogBinding.rcOptionalRadioDialog.apply {
                                adapter = radioButtonAdapter
                                overScrollMode = View.OVER_SCROLL_NEVER
                                layoutManager =
                                    LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                            }

                            dialogBinding.etSearch.prepareSearchInput()
                            radioButtonAdapter.setItems(radioItems, currentTitle)
                            dialogBinding.rcOptionalRadioDialog.addOnScrollListener(object :
                                RecyclerView.OnScrollListener() {
                                override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                                    if (dy > 0) {
                                        dialogBinding.searchContainer.elevation = 24F
                                    }
                                }
                            })
                            dialogBinding.imgSearch.setOnClickListener {
                                dialogBinding.etSearch.requestFocus()
                            }
                            dialogBinding.searchContainer.visibility = View.VISIBLE

                            dialogBinding.etSearch.onTextChanged {
                                val query = it
                                radioButtonAdapter.setItems(
                                    radioItems.filter { item ->
                                        item.title.contains(query, ignoreCase = true)
                                    },
                                    currentTitle
                                )
                            }

                            radioButtonAdapter.setOnItemSelectedListener { item ->
                                selectedItem = item
                            }

                            dialogBinding.btnSelectCardItems.setSafeOnClickListener {
                                selectedItem?.let { item ->
                                    binding.etAdditionalInfoEducationLevel.setText(item.title)
                                    c.education = item.title
                                }
                                dialog?.dismiss()
                            }

                            dialogBinding.btnCancel.setSafeOnClickListener {
                                dialog?.dismiss()
                            }

                            dialogBinding.btnCancel.setSafeOnClickListener {
                                dialog?.dismiss()
                            }
                        }

                val createdDialog = selectionDialog.create()
                val window = createdDialog.window
                window?.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
                createdDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog = createdDialog
                educationDialog = dialog
                dialog?.show()
            }
            // Bound to the c from this delivery. A later profile replaces the listener, so submit
            // always saves into the newest DTO object.
            binding.btnSubmitAdditionalInfo.setSafeOnClickListener { saveFormToProfile(c) }
        }

        // Registered outside the null check, so the place pickers work even when the profile is
        // null. Rows are city names in cities order, with no search filtering.
        binding.etPlaceOfBirth.setSafeOnClickListener {
            val modalBottomSheetDialog = requireActivity()

            val title = getString(R.string.str_place_of_birth)
            val currentTitle = binding.etPlaceOfBirth.text.toString()

            var selectedItem: KeepStateRadio? = null
            val radioItems = ArrayList<KeepStateRadio>()
            cities.forEachIndexed { position, city ->
                radioItems.add(KeepStateRadio(position, city.name))
            }

            val radioButtonAdapter = RadioListAdapter(currentTitle)

            val selectionDialog =
                AlertDialog.Builder(modalBottomSheetDialog, R.style.full_screen_dialog_with_dim_list)
            val dialogBinding =
                OptionalRadioDialogBinding.inflate(LayoutInflater.from(modalBottomSheetDialog))
            selectionDialog
                    .setView(dialogBinding.root)
                    .apply {
                        dialogBinding.txtDialogTitle.text = title

                        dialogBinding.rcOptionalRadioDialog.apply {
                            adapter = radioButtonAdapter
                            overScrollMode = View.OVER_SCROLL_NEVER
                            layoutManager =
                                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                        }

                        radioButtonAdapter.setItems(radioItems, currentTitle)

                        radioButtonAdapter.setOnItemSelectedListener { item ->
                            selectedItem = item
                        }

                        // Only the field text changes here. The place values reach the profile
                        // when saveFormToProfile copies them from the fields.
                        dialogBinding.btnSelectCardItems.setSafeOnClickListener {
                            selectedItem?.let { item ->
                                binding.etPlaceOfBirth.setText(item.title)
                            }
                            getCityDialog()?.dismiss()
                        }

                        dialogBinding.btnCancel.setSafeOnClickListener {
                            getCityDialog()?.dismiss()
                        }
                    }

            // Unlike the job and education pickers, no fullscreen flag or title feature is set on
            // this dialog's window.
            cityDialog = selectionDialog.create()
            cityDialog?.show()
        }

        // Same list and behaviour as the place-of-birth picker, but the dialog is stored in
        // businessDialog and dismissed through getBusinessDialog.
        binding.etPlaceOfIssue.setSafeOnClickListener {
            val modalBottomSheetDialog = requireActivity()

            val title = getString(R.string.str_place_of_issue)
            val currentTitle = binding.etPlaceOfIssue.text.toString()

            var selectedItem: KeepStateRadio? = null
            val radioItems = ArrayList<KeepStateRadio>()
            cities.forEachIndexed { position, city ->
                radioItems.add(KeepStateRadio(position, city.name))
            }

            val radioButtonAdapter = RadioListAdapter(currentTitle)

            val selectionDialog =
                AlertDialog.Builder(modalBottomSheetDialog, R.style.full_screen_dialog_with_dim_list)
            val dialogBinding =
                OptionalRadioDialogBinding.inflate(LayoutInflater.from(modalBottomSheetDialog))
            selectionDialog
                    .setView(dialogBinding.root)
                    .apply {
                        dialogBinding.txtDialogTitle.text = title

                        dialogBinding.rcOptionalRadioDialog.apply {
                            adapter = radioButtonAdapter
                            overScrollMode = View.OVER_SCROLL_NEVER
                            layoutManager =
                                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                        }

                        radioButtonAdapter.setItems(radioItems, currentTitle)

                        radioButtonAdapter.setOnItemSelectedListener { item ->
                            selectedItem = item
                        }

                        dialogBinding.btnSelectCardItems.setSafeOnClickListener {
                            selectedItem?.let { item ->
                                binding.etPlaceOfIssue.setText(item.title)
                            }
                            // Dismisses whatever businessDialog holds at click time, which is the
                            // dialog stored just before show.
                            getBusinessDialog()?.dismiss()
                        }

                        dialogBinding.btnCancel.setSafeOnClickListener {
                            getBusinessDialog()?.dismiss()
                        }
                    }

            businessDialog = selectionDialog.create()
            businessDialog?.show()
        }
        // Runs after the listeners are attached on every call, whether or not the profile was
        // null.
        disableSelectionFieldsInput()

        // Sets the button state right after the fields are filled, without waiting for a text
        // change. A null profile leaves the fields as they were and still re-evaluates them.
        binding.btnSubmitAdditionalInfo.setEnabledState(isFormValid())

    }

    /**
     * Attached once from onViewCreated. After that, both typed input and setText from the pickers
     * or the profile recompute the submit state.
     */
    private fun attachFieldWatchers() {
        binding.etAdditionalInfoEnglishName.onTextChanged { updateSubmitButton() }
        binding.etAdditionalInfoEnglishFamily.onTextChanged { updateSubmitButton() }
        binding.etAdditionalInfoFatherEnglishName.onTextChanged { updateSubmitButton() }
        binding.etAdditionalInfoEducationLevel.onTextChanged { updateSubmitButton() }
        binding.etAdditionalInfoJobTitle.onTextChanged { updateSubmitButton() }
        binding.etPlaceOfBirth.onTextChanged { updateSubmitButton() }
        binding.etPlaceOfIssue.onTextChanged { updateSubmitButton() }
    }

    /**
     * The request is sent before the callback is registered. Each DTO delivered afterwards,
     * including ones triggered by the refresh handler, goes through fillProfileFields.
     */
    private fun observeProfile(view: View) {
        viewModel.requestUserProfile()

        viewModel.userProfile().j(viewLifecycleOwner) { dto ->
            fillProfileFields(dto)
        }
    }

    /**
     * The three English name fields and the two place fields are copied here. Occupation and
     * education were already written into c by their pickers.
     */
    private fun saveFormToProfile(c: UserProfileDto) {
        // Update fields in profile
        c.englishFirstName = binding.etAdditionalInfoEnglishName.text.toString()
        // Text is stored exactly as entered, with no trimming. A name of "A " therefore passes the
        // two-character rule and is saved with its trailing space.
        c.englishLastName = binding.etAdditionalInfoEnglishFamily.text.toString()
        c.englishFatherName = binding.etAdditionalInfoFatherEnglishName.text.toString()
        c.placeOfBirth = binding.etPlaceOfBirth.text.toString()
        c.placeOfIssue = binding.etPlaceOfIssue.text.toString()

        // The DTO sent here is the same object the pickers changed, so occupation and education go
        // with it without being read from the fields.
        viewModel.updateUserProfile(c)
    }





    /**
     * Order matters here: watchers are attached before any data arrives, so profile text set later
     * updates the button. The three data requests are issued before the refresh handler is
     * registered.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbarTitle(getString(R.string.str_open_account))
        setToolbarGravity(Gravity.START)

        alignFieldsToEnd()

        // The field watchers and the business-info observer are attached once per view.
        attachFieldWatchers()
        // A result whose businessInfos list is empty is ignored completely, even if it carries
        // jobInfos. For example, 0 business entries with 3 job entries leaves jobTitles unchanged.
        viewModel.businessInfo().j(viewLifecycleOwner) { infoResult ->
            if (infoResult.businessInfos.isNotEmpty()) {
                businessInfoResult = infoResult
                for (info in infoResult.businessInfos) {
                    businessTitles.add(info.title)
                }
                // Clearing first makes each accepted result replace the job list. Two results with
                // 4 and then 2 jobs leave 2 titles, not 6.
                jobTitles.clear()
                for (info in businessInfoResult.jobInfos) {
                    jobTitles.add(info.title)
                }
            }
        }

        // The city pickers' list
        viewModel.fetchCityList()
        // A picker that is already open keeps the rows it built when it opened; only later opens
        // see the replaced list.
        viewModel.getCityList().observe(viewLifecycleOwner) { cities = it }

        // Load profile data
        observeProfile(view)

        // Close any open dialog and reload the profile
        (activity as BaseActivity<*>).refreshSignal().j(viewLifecycleOwner) {
            // Only the instances the four fields hold right now are dismissed. A dialog replaced
            // by a later open of the same picker is no longer reachable from here.
            getCityDialog()?.dismiss()
            getJobTitleDialog()?.dismiss()
            getBusinessDialog()?.dismiss()
            getEducationDialog()?.dismiss()
            // Each refresh issues a new request; the observer registered in observeProfile
            // receives the result.
            viewModel.requestUserProfile()
        }
    }
}
