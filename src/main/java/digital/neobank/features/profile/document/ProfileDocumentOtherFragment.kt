/*
 * Shows the "other documents" profile screen: a list of the user's already uploaded documents,
 * plus a field that opens a dialog for picking another allowed document type. Control starts in
 * onResume, and again on any host activity event, with observeDocumentStatus. Each status emission
 * calls onValidIntro, which requests intro documents and then waits on the allowed-types state.
 * That state runs populateIntroDocuments, which rebuilds introItems and uploadedItems and re-binds
 * the list and the field. Picks in the list or the dialog then pass through handleDocumentAction,
 * handleDocumentSelection or openDrugStoreGuide. Each of these stores the chosen id and type in
 * the shared ProfileViewModel before navigating, so the next screen can read them.
 */
package digital.neobank.features.profile.document

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.databinding.DialogOptionalRadioBinding
import digital.neobank.databinding.FragmentProfileDocumentOtherBinding
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.createDialog
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.myAccounts.ChangeUserDocumentStatusType
import digital.neobank.features.myAccounts.GetAllowedOtherChangeDocumentTypeItemResponse
import digital.neobank.features.myAccounts.GetAllowedOtherChangeDocumentTypesResponse
import digital.neobank.features.myAccounts.GetIntroChangeUserDocumentResponse
import digital.neobank.features.myAccounts.IntoChangeUserDocumentIntoChangeUserDocument
import digital.neobank.features.profile.ProfileViewModel
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment
import digital.neobank.platform.custom_views.AllowedDocumentTypeAdapter
import digital.neobank.platform.custom_views.DocumentTypeCallback
import digital.neobank.platform.custom_views.PositionedResponse

class ProfileDocumentOtherFragment : BaseFragment<ProfileViewModel, FragmentProfileDocumentOtherBinding>() {

    override fun inflateBinding(): FragmentProfileDocumentOtherBinding =
        FragmentProfileDocumentOtherBinding.inflate(layoutInflater)

    /**
     * Built once in onCreate, so every rebuild in populateIntroDocuments re-attaches and refills
     * the same adapter instance instead of making a new one.
     */
    private lateinit var mAdapter: DocumentAdapter

    /**
     * leftIconRes is private and never reassigned in this class, so getLeftIconRes always reports
     * 0.
     */
    private var leftIconRes = 0

    private val rightIconRes = R.drawable.right_icon

    /**
     * Holds only the most recently opened type dialog; it stays null until openDocumentTypeDialog
     * first runs.
     */
    var dialog: AlertDialog? = null

    /**
     * introItems keeps every entry from the last intro response that populateIntroDocuments
     * accepts, and handlers look items up in it by documentType. uploadedItems is the subset that
     * isVerifiedOrPending accepts, and it backs the visible list. Both are cleared at the start of
     * every rebuild.
     */
    private val introItems = mutableListOf<IntoChangeUserDocumentIntoChangeUserDocument>()
    private val uploadedItems = mutableListOf<IntoChangeUserDocumentIntoChangeUserDocument>()

    override fun getLeftIconRes(): Int = leftIconRes

    override fun getRightIconRes(): Int = rightIconRes

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mAdapter = DocumentAdapter()
    }

    /**
     * Dismisses any open type dialog so it does not stay on screen once the fragment leaves the
     * foreground.
     */
    override fun onPause() {
        super.onPause()
        dialog?.dismiss()
    }

    /**
     * Re-subscribes to the document status each time the screen comes back, for example after
     * returning from an upload step, so the lists are rebuilt from fresh data.
     */
    override fun onResume() {
        super.onResume()
        observeDocumentStatus()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        val toolbarTitle = getString(R.string.other_document_title)
        // After the toolbar is set, any value emitted on the host activity's liveEvent calls
        // onDocumentStatusOrTypeFetched. That re-runs observeDocumentStatus no matter what value
        // was sent.
        setToolbar(toolbarTitle, Gravity.RIGHT, R.color.toolbar_icon)

        (activity as BaseActivity).liveEvent
            .observe(viewLifecycleOwner) { onDocumentStatusOrTypeFetched(it) }
        handleBackPressIfRoot()
    }

    /**
     * The right toolbar icon acts as back.
     */
    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    /**
     * These four types take the photo path through handleDocumentAction. Only DRIVER_LICENCE and
     * DISABILITY_DOCUMENT lead to a screen there.
     */
    private fun isPhotoDocumentType(documentType: String): Boolean {
        return documentType == "DRIVER_LICENCE" ||
            documentType == "PASSPORT" ||
            documentType == "RESIDENCE_DOCUMENT" ||
            documentType == "DISABILITY_DOCUMENT"
    }

    /**
     * Types in this group are skipped by populateIntroDocuments, so they never reach either list.
     */
    private fun isCardDocumentType(documentType: String): Boolean {
        return documentType == "NATIONAL_CARD" ||
            documentType == "BIRTH_CERT" ||
            documentType == "USER_SIGNATURE" ||
            documentType == "IDENTIFICATION_DATA"
    }

    /**
     * An item counts as uploaded when verified is true or its status is WAIT_FOR_VERIFY, REJECTED
     * or VERIFIED. For example, verified false with status REJECTED gives true, so rejected items
     * are listed. Null verified with null status gives false.
     */
    private fun isVerifiedOrPending(item: IntoChangeUserDocumentIntoChangeUserDocument): Boolean {
        return item.verified == true ||
            (
                item.statusType != null &&
                    (
                        item.statusType == ChangeUserDocumentStatusType.WAIT_FOR_VERIFY ||
                            item.statusType == ChangeUserDocumentStatusType.REJECTED ||
                            item.statusType == ChangeUserDocumentStatusType.VERIFIED
                        )
                )
    }

    /**
     * Builds a single-choice dialog of allowed document types. It does nothing when the
     * allowed-types state has no value yet. selectedItem is local, so each dialog opens with
     * nothing chosen.
     */
    private fun openDocumentTypeDialog() {
        val allowedResponse = viewModel.allowedDocumentTypesState.value
            ?: return

        val context = requireActivity()
        val primaryText = getString(R.string.other_document_hint)
        var selectedItem: GetAllowedOtherChangeDocumentTypeItemResponse? = null
        val defaultResponseItem = GetAllowedOtherChangeDocumentTypeItemResponse.empty()

        // Pairs each allowed type with its index in the response, so three types become positions
        // 0, 1 and 2.
        val positionedResponseList = mutableListOf<PositionedResponse>()
        allowedResponse.allowedDocumentTypes.forEachIndexed { index, item ->
            positionedResponseList.add(
                PositionedResponse(
                    position = index,
                    response = item,
                ),
            )
        }

        // The adapter is seeded with an empty item as its default selection, both here and in
        // updateData below.
        val adapter = AllowedDocumentTypeAdapter(defaultResponseItem)

        val builder = AlertDialog.Builder(context, R.style.document_dialog)
        val listBinding = DialogOptionalRadioBinding.inflate(LayoutInflater.from(context))
        builder.setView(listBinding.root)
        listBinding.tvDialogTitle.text = primaryText

        listBinding.rcOptionalRadioDialog.also {
            it.adapter = adapter
            it.overScrollMode = View.OVER_SCROLL_NEVER
            it.layoutManager = LinearLayoutManager(it.context, RecyclerView.VERTICAL, false)
            adapter.updateData(positionedResponseList, defaultResponseItem)
            // Hides the keyboard as soon as the user starts dragging the list.
            listBinding.rcOptionalRadioDialog.addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(
                        recyclerView: RecyclerView,
                        newState: Int,
                    ) {
                        super.onScrollStateChanged(recyclerView, newState)
                        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                            hideKeyboard(listBinding.rcOptionalRadioDialog)
                        }
                    }
                },
            )
        }

        // Choosing a row records it as selectedItem and enables the confirm button. The confirm
        // handler reads selectedItem only when it is clicked.
        adapter.bindRadioSelectItem(
            object : DocumentTypeCallback {
                override fun onDocumentTypeSelected(data: GetAllowedOtherChangeDocumentTypeItemResponse) {
                    selectedItem = data
                    listBinding.btnSelectCardItems.setEnabledSelected(true)
                    hideKeyboard(listBinding.rcOptionalRadioDialog)
                }
            },
        )

        listBinding.btnSelectCardItems.setEnabledSelected(defaultResponseItem != null)
        // Confirm does nothing until a row is chosen, and the dialog stays open until then. It
        // then matches the choice to the intro item of the same type. If that item can start a
        // flow, a verified item follows the photo or non-photo path, and an unverified one starts
        // a new change request. If it cannot start a flow, only WAIT_FOR_VERIFY leads to the step
        // screen.
        listBinding.btnSelectCardItems.setOnDebouncedClickListener {
            val currentItem = selectedItem
            if (currentItem != null) {
                val selectedIntroItem = introItems.firstOrNull {
                    currentItem.type == it.documentType
                }
                // Shows the chosen title in the field first. handleDocumentAction and the
                // WAIT_FOR_VERIFY branch later set the hint back to the default.
                binding.inputLayout.placeholderText = currentItem.title
                binding.inputLayout.hint = currentItem.title
                if (selectedIntroItem?.canInitializeFlow == true) {
                    if (selectedIntroItem.verified == true) {
                        selectedIntroItem.documentType?.let { docType ->
                            if (isPhotoDocumentType(docType)) {
                                handleDocumentAction(
                                    type = selectedIntroItem.statusType,
                                    id = selectedIntroItem.id,
                                    documentType = currentItem.type,
                                    flag = selectedIntroItem.canInitializeFlow ?: false,
                                    verified = selectedIntroItem.verified ?: false,
                                    i = currentItem.numberOfDocuments,
                                )
                            } else {
                                handleDocumentSelection(
                                    id = selectedIntroItem.id,
                                    documentType = docType,
                                    flag = selectedIntroItem.canInitializeFlow,
                                )
                            }
                        }
                    } else if (selectedIntroItem.documentType != null) {
                        // Starts a new change request for the chosen type. Existing observers are
                        // removed before subscribing so a request from an earlier dialog cannot
                        // also fire. The observer removes itself on its first emission, so it
                        // handles one result only.
                        viewModel.initializedNewRequestChangeUserDocument(currentItem.type.orEmpty(), null)
                        viewModel.documentChangeRequestState.removeObservers(viewLifecycleOwner)
                        viewModel.documentChangeRequestState.observe(viewLifecycleOwner) { descReq ->
                            viewModel.documentChangeRequestState.removeObservers(viewLifecycleOwner)
                            // The returned type decides the route. Photo types go to
                            // handleDocumentAction with the allowed type's numberOfDocuments, and
                            // any other type goes to openDrugStoreGuide.
                            descReq.documentType?.let { documentType ->
                                if (isPhotoDocumentType(documentType)) {
                                    handleDocumentAction(
                                        type = descReq.statusType,
                                        id = descReq.id,
                                        documentType = documentType,
                                        flag = true,
                                        i = currentItem.numberOfDocuments,
                                    )
                                } else {
                                    openDrugStoreGuide(id = descReq.id, documentType = documentType)
                                }
                            }
                        }
                    }
                } else if (selectedIntroItem?.statusType == ChangeUserDocumentStatusType.WAIT_FOR_VERIFY) {
                    // The document is already waiting for verification, so the field hint is reset
                    // and the user goes straight to the step screen for that type.
                    binding.inputLayout.placeholderText = getString(R.string.other_document_hint)
                    binding.inputLayout.hint = getString(R.string.other_document_hint)
                    currentItem.type?.let { type ->
                        findNavController().navigate(ProfileDocumentOtherDirections.toStep(type))
                    }
                }
                // Closes the dialog after any confirmed choice, including when no branch above
                // matched.
                dialog!!.dismiss()
            }
        }

        listBinding.btnCancel.setOnDebouncedClickListener {
            dialog!!.dismiss()
        }

        // The window is flagged fullscreen before createDialog builds the dialog that gets stored
        // and shown.
        val alertDialog = builder.create()
        alertDialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
        )
        // The dialog is stored in a field so the list buttons and onPause() can dismiss it.
        dialog = alertDialog.createDialog(1, builder, "create(...)")
        dialog?.show()
    }

    /**
     * Rebuilds both lists from an intro response. A null response leaves them empty.
     * DRIVER_LICENCE, PASSPORT and DISABILITY_DOCUMENT get their display names from string
     * resources. Types that are neither photo nor card types take the allowed type's title.
     * Entries of type RESIDENCE_DOCUMENT, of a card type, or with a null type are not added.
     */
    private fun populateIntroDocuments(response: GetIntroChangeUserDocumentResponse?) {
        introItems.clear()
        uploadedItems.clear()
        response?.introItems?.forEach { docItem ->
            if (docItem.documentType == "DRIVER_LICENCE") {
                docItem.persiamName = getString(R.string.driver_licence_title)
                introItems.add(docItem)
                if (isVerifiedOrPending(docItem)) uploadedItems.add(docItem)
            }
            if (docItem.documentType == "PASSPORT") {
                docItem.persiamName = getString(R.string.passport_title)
                introItems.add(docItem)
                if (isVerifiedOrPending(docItem)) uploadedItems.add(docItem)
            }
            if (docItem.documentType == "DISABILITY_DOCUMENT") {
                docItem.persiamName = getString(R.string.disability_document_title)
                introItems.add(docItem)
                if (isVerifiedOrPending(docItem)) uploadedItems.add(docItem)
            }
            // For example, a type such as "X" that appears in neither group gets the title of the
            // allowed type whose type is "X". If allowed types are not loaded or do not include
            // "X", persiamName is set to null and the entry is still added.
            docItem.documentType?.let { docType ->
                if (!isPhotoDocumentType(docType) && !isCardDocumentType(docType)) {
                    val allowedResponse = viewModel.allowedDocumentTypesState.value
                    val allowedItem = allowedResponse?.allowedDocumentTypes?.firstOrNull {
                        it.type == docType
                    }
                    docItem.persiamName = allowedItem?.title
                    introItems.add(docItem)
                    if (isVerifiedOrPending(docItem)) uploadedItems.add(docItem)
                }
            }
        }
        // The field's click handler is bound here, so the picker cannot open before the first
        // rebuild.
        binding.also {
            it.etOtherDocument.setOnDebouncedClickListener {
                openDocumentTypeDialog()
            }

            it.uploadedList.also { list ->
                list.adapter = mAdapter
                list.overScrollMode = View.OVER_SCROLL_NEVER
                list.layoutManager = LinearLayoutManager(list.context, RecyclerView.VERTICAL, false)
                mAdapter.submitList(uploadedItems)
                // The list and its title are hidden together when nothing counts as uploaded.
                it.uploadedList.setVisible(uploadedItems.isNotEmpty())
                it.uploadedListTitle.setVisible(uploadedItems.isNotEmpty())
            }

            // Tapping a row routes by status. REJECTED stores the id, selects the type and opens
            // the rejected reasons. WAIT_FOR_VERIFY selects the type and opens the step screen.
            // Any other status acts only when the item is verified, using the photo or non-photo
            // path.
            mAdapter.setListener { item: IntoChangeUserDocumentIntoChangeUserDocument ->
                when {
                    item.statusType == ChangeUserDocumentStatusType.REJECTED -> {

                        viewModel.setSelectedDocumentId(item.id)
                        item.documentType?.let { docType ->
                            selectDocumentType(docType)
                            findNavController().navigate(ProfileDocumentOtherDirections.toRejectedReasons(item))
                        }
                    }
                    item.statusType == ChangeUserDocumentStatusType.WAIT_FOR_VERIFY -> {

                        item.documentType?.let { docType ->
                            selectDocumentType(docType)
                            findNavController().navigate(ProfileDocumentOtherDirections.toStep(docType))
                        }
                    }
                    else -> {
                        item.documentType?.let { docType ->
                            if (isPhotoDocumentType(docType)) {
                                if (item.verified == true) {
                                    handleDocumentAction(
                                        type = item.statusType,
                                        id = item.id,
                                        documentType = docType,
                                        flag = item.canInitializeFlow ?: false,
                                        verified = item.verified ?: false,
                                    )
                                }
                            } else {
                                if (item.verified == true) {
                                    handleDocumentSelection(
                                        id = item.id,
                                        documentType = docType,
                                        flag = item.canInitializeFlow,
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores the id and type in the view model, then checks the intro item of that type. A
     * rejected item opens the rejected reasons. Anything else, including no matching item, opens
     * the upload confirmation, where a null flag counts as false.
     */
    private fun handleDocumentSelection(
        id: String?,
        documentType: String?,
        flag: Boolean?,
    ) {
        id?.let {
            viewModel.setSelectedDocumentId(it)
        }
        if (documentType != null) {
            selectDocumentType(documentType)
        }
        val selectedIntroItem =
            introItems.firstOrNull { it.documentType == documentType }
        if (selectedIntroItem?.statusType == ChangeUserDocumentStatusType.REJECTED) {
            documentType?.let { docType ->
                selectDocumentType(docType)
                findNavController().navigate(ProfileDocumentOtherDirections.toRejectedReasons(selectedIntroItem))
            }
        } else
            findNavController().navigateSafely(
                ProfileDocumentOtherDirections.toConfirmUploadDrugStore(
                     flag == true,
                 ),
             )
    }

    /**
     * Stores the id, which may be null, and the type, then opens the default action screen. It is
     * used when a new change request returns a non-photo type.
     */
    private fun openDrugStoreGuide(
        id: String?,
        documentType: String?,
    ) {
        viewModel.setSelectedDocumentId(id)
        if (documentType != null) {
            selectDocumentType(documentType)
        }
        findNavController().navigateSafely(ProfileDocumentOtherDirections.toDefaultAction())
    }

    /**
     * Copies the allowed-type entry and its numberOfDocuments into the view model. Both are null
     * when the type is not in the loaded allowed types.
     */
    private fun selectDocumentType(documentType: String) {
        val selectedAllowedItem = findAllowedType(documentType)
        val numberOfDocuments = selectedAllowedItem?.numberOfDocuments
        viewModel.setSelectedDocument(selectedAllowedItem)
        viewModel.setSelectedDocumentCount(numberOfDocuments)
    }

    /**
     * Resets the field hint, then routes a photo document. REJECTED opens the rejected reasons
     * only when introItems has an entry of that type. Otherwise verified documents open the
     * confirmed screen with flag, and unverified ones open the photo picker, which requires a
     * non-null id.
     */
    private fun handleDocumentAction(
        type: ChangeUserDocumentStatusType?,
        id: String?,
        documentType: String?,
        flag: Boolean,
        verified: Boolean = false,
        i: Int = 0,
    ) {
        binding.inputLayout.placeholderText = getString(R.string.other_document_hint)
        binding.inputLayout.hint = getString(R.string.other_document_hint)

        if (type == ChangeUserDocumentStatusType.REJECTED) {

            viewModel.setSelectedDocumentId(id)
            if (documentType != null) {
                selectDocumentType(documentType)
                introItems.firstOrNull { it.documentType == documentType }?.let {
                    findNavController().navigate(ProfileDocumentOtherDirections.toRejectedReasons(it))
                }
            }
        } else {
            when (documentType) {
                "DRIVER_LICENCE" -> {
                    if (verified)
                        findNavController().navigate(ProfileDocumentOtherDirections.toDrivingLicence(flag))
                    else
                        findNavController().navigate(ProfileDocumentOtherDirections.toPickDrivingLicencePhoto(id!!))
                }

                "DISABILITY_DOCUMENT" -> {
                    if (verified)
                        findNavController().navigate(ProfileDocumentOtherDirections.toConfirmedDeafCard(flag))
                    else
                        findNavController().navigate(ProfileDocumentOtherDirections.toPickDeafCard(id!!))
                }

                else -> {
                    // Passport and other types open no screen here
                }
            }
        }
    }

    private fun requestIntroDocuments() {
        viewModel.requestIntroDocuments()
    }

    /**
     * Turns the progress flag off, drops observers on changeSejamMistState, and subscribes to the
     * document status. Every emission of that status runs onValidIntro.
     */
    fun observeDocumentStatus() {
        viewModel.setProgressFlag(false)
        viewModel.changeSejamMistState.removeObservers(viewLifecycleOwner)
        viewModel.getDocumentStatusLiveData().observe(viewLifecycleOwner) { onValidIntro(it) }
    }

    /**
     * Returns null when allowed types are not loaded or none has this type.
     */
    private fun findAllowedType(documentType: String): GetAllowedOtherChangeDocumentTypeItemResponse? {
        val allowedResponse = viewModel.allowedDocumentTypesState.value
        return allowedResponse?.allowedDocumentTypes?.firstOrNull {
            it.type == documentType
        }
    }

    /**
     * These extensions are declared inside the class, so they can call its private members such as
     * populateIntroDocuments and requestIntroDocuments.
     */
    companion object {

        /**
         * The allowedResponse argument is not read here. populateIntroDocuments reads the allowed
         * types straight from the view model state.
         */
        private fun ProfileDocumentOtherFragment.onIntroResponse(
            response: GetIntroChangeUserDocumentResponse?,
            allowedResponse: GetAllowedOtherChangeDocumentTypesResponse?,
        ) =
            populateIntroDocuments(response)

        /**
         * The account observer is replaced on each status emission, so only the latest response
         * is rebuilt.
         */
        private fun ProfileDocumentOtherFragment.onValidIntro(
            response: GetIntroChangeUserDocumentResponse?,
        ) {
            // Asks for intro documents, then re-subscribes to the allowed-types state. Each value
            // of that state rebuilds the lists from the response captured in this call.
            requestIntroDocuments()
            viewModel.allowedDocumentTypesState.removeObservers(viewLifecycleOwner)
            viewModel.allowedDocumentTypesState.observe(viewLifecycleOwner) {
                onIntroResponse(
                    response = response,
                    allowedResponse = it,
                )
            }
        }

        /**
         * The value b is ignored, so any event refreshes the status.
         */
        private fun ProfileDocumentOtherFragment.onDocumentStatusOrTypeFetched(b: Boolean?) {
            observeDocumentStatus()
        }
    }
}
