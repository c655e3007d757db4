/*
 * Collects extra account-opening profile fields and sends them as an update-profile request. Place
 * of birth and place of issue are picked from a searchable radio-list dialog built from the view
 * model's city LiveData. Each dialog launcher asks the view model to fetch cities only while that
 * LiveData holds no value, then observes it. Each emission rebuilds a fresh dialog, stores it in a
 * field for its own buttons to dismiss, and overwrites the shared cities list. SubmitProfileAction
 * reads every field from the fragment's binding, so it must run while the view exists; it
 * navigates to the address screen only after a new response arrives.
 */
package digital.neobank.features.openAccount

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.R
import digital.neobank.platform.custom_views.KeepStateRadio
import f.CompatDialog
import fk.OptionalRadioAdapter
import fk.SearchableListDialog
import jg.enable
import jg.onTextChanged
import jg.setSafeOnClickListener
import jg.setVisible
import jg.setupInput
import ki.BaseFragment
import oh.safeNavigate
import q0.ColorCompat
import ug.DialogOptionalBinding
import ug.DialogOptionalRadioBinding
import uh.OpenAccountAddressTypeSelectionViewModel

class OpenAccountAdditionalInformationPageFragment : BaseFragment() {
    private val binding by viewBinding { FragmentOpenAccountAdditionalInformationBinding.bind(it) }

    /**
     * Holds the latest place-of-birth dialog. Its select and cancel handlers reach it through
     * getAlertDialog, and getPlaceOfBirthDialog sets it before showing, so those handlers find it
     * set.
     */
    private var alertDialog: CompatDialog? = null
    /**
     * Place-of-issue counterpart of alertDialog, set by getPlaceOfIssueDialog before the dialog is
     * shown.
     */
    private var alertDialogPlaceOfIssue: CompatDialog? = null
    /**
     * Remembers the observer that PlaceOfBirthDialog registered, so the next invocation can remove
     * it before adding another. This keeps one place-of-birth observer building dialogs per
     * emission.
     */
    private var placeOfBirthObserver: Observer<ArrayList<CityDto>>? = null

    fun getAlertDialog() = alertDialog
    fun setAlertDialog(dialog: AlertDialog) {
        this.alertDialog = dialog
    }
    fun getAlertDialogPlaceOfIssue() = alertDialogPlaceOfIssue
    fun setAlertDialogPlaceOfIssue(dialog: AlertDialog) {
        this.alertDialogPlaceOfIssue = dialog
    }


    /**
     * Last city list given to either dialog builder. Both builders overwrite it, so it reflects
     * whichever dialog was built most recently.
     */
    private var cities:ArrayList<CityDto> = arrayListOf()
    private fun getCities() = cities

    private fun setCities(cities: ArrayList<CityDto>) {
        this.cities = cities
    }



    /**
     * Click action as a function object. A fetch starts only while the city LiveData value is
     * null. A second tap after cities have loaded shows the dialog again without refetching,
     * because LiveData hands its current value to a newly added observer.
     */
    class PlaceOfBirthDialog(private val fragment: OpenAccountAdditionalInformationPageFragment) : () -> Unit {
        override fun invoke() {
            // Load the cities only once, then show the dialog whenever they arrive
            if ((fragment.getViewModel() as OpenAccountAddressTypeSelectionViewModel).getCityList().value == null) {
                fragment.getViewModel().fetchCityList()
            }
            val cityList = (fragment.getViewModel() as OpenAccountAddressTypeSelectionViewModel).getCityList()
            // Without this removal, every earlier tap's observer would also build and show its own
            // dialog on the next emission.
            fragment.placeOfBirthObserver?.let { cityList.removeObserver(it) }
            val observer = Observer<ArrayList<CityDto>> { onCitiesLoaded(fragment, it) }
            fragment.placeOfBirthObserver = observer
            // Bound to the view lifecycle, so delivery stops when the fragment's view is
            // destroyed.
            cityList.observe(fragment.viewLifecycleOwner, observer)
        }

        companion object {
            fun onCitiesLoaded(fragment: OpenAccountAdditionalInformationPageFragment, cities: ArrayList<CityDto>) {
                fragment.getPlaceOfBirthDialog(cities)
            }
        }
    }

    /**
     * Turns each city title into a KeepStateRadio carrying its position, e.g. cities [A, B] become
     * (0, A) and (1, B). The field's current text is passed as the preselected title.
     */
    private fun getPlaceOfBirthDialog(cities: ArrayList<CityDto>) {
        this.setCities(cities)
        val activity = requireActivity()
        val list = this.getCities().map { it.title }.mapIndexedTo(ArrayList<KeepStateRadio>()) { index, it ->
            KeepStateRadio(
                index,
                it
            )
        }
        // Stays null until a row is picked; the select button ignores clicks while it is null.
        var selectedItem: String? = null
        val selectedItemTitle = binding.edtPlaceOfBirth.text.toString()

        val adapter = OptionalRadioAdapter(selectedItemTitle)

        val builder = AlertDialog.Builder(activity, R.style.full_screen_dialog_with_dim_list)
        val dialogBinding =
            DialogOptionalRadioBinding.inflate(
            LayoutInflater.from(activity)
        )
        builder.setView(dialogBinding.root)
        dialogBinding.tvPickDateTitle.text = this.getString(R.string.str_place_of_birth)

        dialogBinding.rcOptionalRadioDialog.also {
            it.adapter = adapter
            it.overScrollMode = View.OVER_SCROLL_NEVER
            it.layoutManager =
                LinearLayoutManager(it.context, RecyclerView.VERTICAL, false)
        }
        val searchEditText = dialogBinding.etSearch

        searchEditText.setupInput()

        adapter.setItems(list, selectedItemTitle)


        // Hides the keyboard as soon as the user starts dragging the list, so it does not cover
        // the rows being scrolled.
        dialogBinding.rcOptionalRadioDialog.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    onViewClicked(dialogBinding.rcOptionalRadioDialog)
                }
            }
        })
        // The search listeners receive the full list, the adapter and the preselected title, so
        // searching works from every city rather than from what is currently shown.
        dialogBinding.imgSearch.setOnClickListener(SearchableListDialog.SearchClickListener(dialogBinding))
        dialogBinding.layoutSearch.visibility = View.VISIBLE
        dialogBinding.etSearch.onTextChanged(SearchableListDialog.SearchTextListener(dialogBinding, list, adapter, selectedItemTitle))
        // A pick records the chosen title, enables the select button and hides the keyboard.
        adapter.setOnItemSelectListener(object : OptionalRadioAdapter.OnItemSelectListener {
            override fun onItemSelected(data: String) {
                selectedItem = data
                dialogBinding.btnSelectCardItems.enable(true)
                onViewClicked(dialogBinding.rcOptionalRadioDialog)
            }
        })
        // Writes the chosen title into the place-of-birth field and closes the dialog. With no
        // pick, the dialog stays open.
        dialogBinding.btnSelectCardItems.setSafeOnClickListener {
            selectedItem?.let {
                binding.edtPlaceOfBirth.setText(it)
                getAlertDialog()!!.dismiss()
            }
        }

        dialogBinding.btnCancel.setSafeOnClickListener { (getAlertDialog()!!).dismiss() }
        dialogBinding.btnCancel.setSafeOnClickListener { (getAlertDialog()!!).dismiss() }
        // Created only after every listener is wired. It is stored before show() so the button
        // handlers that read getAlertDialog find this instance.
        val dialog = builder.create()
        val window = dialog.window
        window?.setFlags(1024, 1024)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        setAlertDialog(dialog)
        // An empty city list still builds and stores the dialog but never shows it.
        if (getCities().isNotEmpty()) {
            getAlertDialog()?.show()
        }
    }

    /**
     * Same fetch rule as PlaceOfBirthDialog. Emissions are observed through the fragment's view
     * lifecycle and routed to getPlaceOfIssueDialog.
     */
    class PlaceOfIssueDialog(private val fragment: OpenAccountAdditionalInformationPageFragment) : () -> Unit {
        override fun invoke() {
            // Load the cities only once, then show the dialog whenever they arrive
            if ((fragment.getViewModel() as OpenAccountAddressTypeSelectionViewModel).getCityList().value == null) {
                fragment.getViewModel().fetchCityList()
            }
            val cityList = (fragment.getViewModel() as OpenAccountAddressTypeSelectionViewModel).getCityList()
            cityList.observe(fragment.viewLifecycleOwner) { onCitiesLoaded(fragment, it) }
        }

        companion object {
            fun onCitiesLoaded(fragment: OpenAccountAdditionalInformationPageFragment, cities: ArrayList<CityDto>) {
                fragment.getPlaceOfIssueDialog(cities)
            }
        }
    }

    /**
     * Mirrors getPlaceOfBirthDialog, but reads and writes the place-of-issue field and stores the
     * dialog in alertDialogPlaceOfIssue.
     */
    private fun getPlaceOfIssueDialog(cities: ArrayList<CityDto>) {
        this.setCities(cities)
        val activity = requireActivity()
        val list = this.getCities().map { it.title }.mapIndexedTo(ArrayList<KeepStateRadio>()) { index, it ->
            KeepStateRadio(
                index,
                it
            )
        }
        var selectedItem: String? = null
        val selectedItemTitle = binding.edtPlaceOfIssue.text.toString()

        val adapter = OptionalRadioAdapter(selectedItemTitle)

        val builder = AlertDialog.Builder(activity, R.style.full_screen_dialog_with_dim_list)
        val dialogBinding =
            DialogOptionalRadioBinding.inflate(
                LayoutInflater.from(activity)
            )
        builder.setView(dialogBinding.root)
        dialogBinding.tvPickDateTitle.text = this.getString(R.string.str_place_of_issue)

        dialogBinding.rcOptionalRadioDialog.also {
            it.adapter = adapter
            it.overScrollMode = View.OVER_SCROLL_NEVER
            it.layoutManager =
                LinearLayoutManager(it.context, RecyclerView.VERTICAL, false)
        }
        val searchEditText = dialogBinding.etSearch

        searchEditText.setupInput()

        adapter.setItems(list, selectedItemTitle)


        dialogBinding.rcOptionalRadioDialog.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    onViewClicked(dialogBinding.rcOptionalRadioDialog)
                }
            }
        })
        dialogBinding.imgSearch.setOnClickListener(SearchableListDialog.SearchClickListener(dialogBinding))
        dialogBinding.layoutSearch.visibility = View.VISIBLE
        dialogBinding.etSearch.onTextChanged(SearchableListDialog.SearchTextListener(dialogBinding, list, adapter, selectedItemTitle))

        adapter.setOnItemSelectListener(object : OptionalRadioAdapter.OnItemSelectListener {
            override fun onItemSelected(data: String) {
                selectedItem = data
                dialogBinding.btnSelectCardItems.enable(true)
                onViewClicked(dialogBinding.rcOptionalRadioDialog)
            }
        })
        // Copies the chosen title into the place-of-issue field and dismisses. Nothing happens
        // until a row has been picked.
        dialogBinding.btnSelectCardItems.setSafeOnClickListener {
            selectedItem?.let {
                binding.edtPlaceOfIssue.setText(it)
                getAlertDialogPlaceOfIssue()!!.dismiss()

            }
        }

        dialogBinding.btnCancel.setSafeOnClickListener { (getAlertDialogPlaceOfIssue()!!).dismiss() }
        dialogBinding.btnCancel.setSafeOnClickListener { (getAlertDialogPlaceOfIssue()!!).dismiss() }
        val dialog = builder.create()
        val window = dialog.window
        window?.setFlags(1024, 1024)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Stored before show() so the select and cancel handlers dismiss this same instance.
        setAlertDialogPlaceOfIssue(dialog)
        // As with place of birth, an empty list leaves the dialog built but hidden.
        if (getCities().isNotEmpty()) {
            getAlertDialogPlaceOfIssue()?.show()
        }
    }
    /**
     * Hides the soft keyboard using the window token of whatever view currently has focus in the
     * activity. When nothing is focused, a null token is passed.
     */
    private fun onViewClicked(mView: View?) {
        val inputManager: InputMethodManager =
            requireActivity()
                .getSystemService(AppCompatActivity.INPUT_METHOD_SERVICE) as InputMethodManager

        inputManager.hideSoftInputFromWindow(
            if (requireActivity().getCurrentFocus() == null) null else requireActivity()
                .getCurrentFocus()!!.getWindowToken(),
            InputMethodManager.HIDE_NOT_ALWAYS
        )
    }


    /**
     * Submit action as a function object. The dto is only carried through to submitForm once the
     * update response arrives.
     */
    class SubmitProfileAction(private val fragment: OpenAccountAdditionalInformationPageFragment, private val dto: UserProfileDto) : (() -> Unit) {


        override fun invoke() {
            submitProfile()
        }

        fun submitProfile() {

            // An invalid form shows a blocking notice instead of sending anything. Nothing is sent
            // to the view model on that path.
            val isFormValid = fragment.checkFormValid()
            if (!isFormValid) {
                // Declared before the dialog exists so the confirm lambda can capture it. It is
                // assigned just before show(), so the confirm click dismisses the real dialog.
                var alertDialog: AlertDialog? = null
                val mContext = this.fragment.requireActivity()
                val actionMessage: String = fragment.getString(R.string.enter_info)
                val title: String = fragment.getString(R.string.complete_info)

                val ok = mContext.getString(R.string.str_got_it)
                val cancel = mContext.getString(R.string.cancel_txt)

                val mBuilder = AlertDialog.Builder(mContext, R.style.full_screen_dialog_with_dim)
                val mDialogBinding = DialogOptionalBinding.inflate(
                    LayoutInflater.from(
                        mContext
                    )
                )
                mBuilder.setView(mDialogBinding.root)
                mDialogBinding.tvAlertMessage.text = actionMessage
                mDialogBinding.btnOptionalDialogConfirm.setTypeface(mDialogBinding.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
                mDialogBinding.btnOptionalDialogConfirm.setTextColor(
                    ColorCompat.getColor(
                        mContext,
                        R.color.colorPrimary1
                    )
                )
                // Only the confirm button is visible; the cancel button gets text and an empty
                // listener but stays hidden.
                mDialogBinding.btnOptionalDialogCancel.setVisible(false)
                mDialogBinding.btnOptionalDialogConfirm.text = ok
                mDialogBinding.btnOptionalDialogCancel.text = cancel
                mDialogBinding.btnOptionalDialogConfirm.setSafeOnClickListener { alertDialog?.dismiss() }
                mDialogBinding.btnOptionalDialogCancel.setSafeOnClickListener { }

                mDialogBinding.tvTitle.text = title
                // Back press and outside taps cannot close the notice, so confirm is the only way
                // out.
                mBuilder.setCancelable(false)
                val dialog = mBuilder.create()
                alertDialog = dialog
                dialog.show()
            }
            else{
                // Hides the keyboard before sending.
                fragment.onViewClicked(fragment.view)
                // Seven arguments in fixed order: age, father's name, grandfather's name, gender,
                // number of children, place of birth, place of issue. They are positional, so this
                // order must match the request constructor.
                val request =
                   UpdateUserProfileRequest(
                        fragment.binding.edtAgeName.text.toString(),
                        fragment.binding.edtNameOfFather.text.toString(),
                        fragment.binding.edtGrandfatherName.text.toString(),
                        fragment.binding.edtGenderName.text.toString(),
                        fragment.binding.edtNumberChild.text.toString(),
                        fragment.binding.edtPlaceOfBirth.text.toString(),
                        fragment.binding.edtPlaceOfIssue.text.toString()
                    )
                // Captured before the update so the stale value, which LiveData replays to a new
                // observer at once, can be skipped. Example: an earlier submit left response R1.
                // The new observer first gets R1 and ignores it, because the identity check sees
                // the same object. When R2 arrives, it proceeds.
                val previousResponse = (fragment.getViewModel() as OpenAccountAddressTypeSelectionViewModel).getUpdateUserProfileResponse().value
                fragment.getViewModel().updateUserProfile(request)

                val submitResponse = (fragment.getViewModel() as OpenAccountAddressTypeSelectionViewModel).getUpdateUserProfileResponse()
                // Clears every observer tied to the view lifecycle on this LiveData, so repeated
                // submits do not stack observers that would each navigate.
                submitResponse.removeObservers(fragment.viewLifecycleOwner)
                submitResponse.observe(fragment.viewLifecycleOwner) { if (it !== previousResponse) onProfileUpdated(fragment, dto, it) }

            }

        }

        companion object {
            /**
             * Runs once per new response. It calls submitForm with the dto, then navigates to the
             * address screen. Navigation happens only while the fragment still has a view.
             */
            fun onProfileUpdated(
                fragment: OpenAccountAdditionalInformationPageFragment,
                dto: UserProfileDto,
                it: UpdateUserProfileResponse
            ) {

                fragment.submitForm( dto)
                fragment.view?.let {
                    val bundle = Bundle()
                    // Both flags are set true under these exact keys; the destination must read
                    // the same keys.
                    bundle.putBoolean("IS_HOME_ADDRESS",true)
                    bundle.putBoolean("FROM_ADDITIONAL_PAGE",true)
                    Navigation.findNavController(it).safeNavigate(
                        R.id.action_additional_screen_to_address_screen, bundle
                    )
                }
            }
        }

    }

}
