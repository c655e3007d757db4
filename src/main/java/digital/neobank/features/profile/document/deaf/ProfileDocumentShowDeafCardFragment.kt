/*
 * Shows the user's current disability document image fetched from the server, and lets them start
 * a change request when the canChange argument allows it. On view creation it requests the online
 * document, observes the result to show the image, and observes failedDocumentTypeState to show a
 * retry view that reloads when tapped. The action button starts a change request and observes
 * documentChangeRequestState. The returned id is passed to the pick screen, where it becomes that
 * screen's documentId.
 */
package digital.neobank.features.profile.document.deaf

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.navigation.fragment.findNavController
import app.ui.binding.CardScrollBinding
import digital.neobank.core.extentions.setOnDebouncedClickListener as setDebouncedClickListener
import digital.neobank.core.extentions.loadUrlImageNoCallback as loadImageFromUrl
import digital.neobank.core.extentions.setEnabledSelected as setEnabledIf
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.myAccounts.ChangeUserDocumentInfoType
import digital.neobank.features.myAccounts.GetOnlineUserDocumentResponse
import digital.neobank.features.myAccounts.InitializedNewRequestChangeUserDocumentResponse
import digital.neobank.features.profile.ProfileViewModel
import digital.neobank.platform.BaseFragment
import showargs.ProfileDocumentShowDeafCardFragmentArgs

class ProfileDocumentShowDeafCardFragment : BaseFragment<ProfileViewModel, CardScrollBinding>() {

    private var leftIcon: Int = 0
    private val rightIcon: Int = R.drawable.toolbar_right_icon

    override fun getLeftIconRes(): Int = leftIcon

    override fun getRightIconRes(): Int = rightIcon

    override fun handleLeftClick() {}

    override fun inflateBinding(): CardScrollBinding = CardScrollBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.deafCardTitle), Gravity.RIGHT, R.color.toolbarColor)
        // Null when there are no arguments; the comparison with true below treats that as not
        // allowed.
        val canChange = arguments?.let {
            ProfileDocumentShowDeafCardFragmentArgs.fromBundle(it).canChange
        }

        binding.actionButton.setEnabledIf(canChange == true)

        // The load is requested before the observers are attached, and its result is shown by the
        // observer on the next lines.
        requestDocumentInfoEntry()

        // Clearing first keeps a recreated view from stacking a second observer on the same
        // source.
        viewModel.onlineDocument(ChangeUserDocumentInfoType.DISABILITY_DOCUMENT).removeObservers(viewLifecycleOwner)
        viewModel.onlineDocument(ChangeUserDocumentInfoType.DISABILITY_DOCUMENT).observe(viewLifecycleOwner, ::showOnlineDocumentEntry)
        viewModel.failedDocumentTypeState.observe(viewLifecycleOwner, ::observeDocumentInfoEntry)
        with(binding) {
            // The included view doubles as a retry: tapping it repeats the load.
            includedBinding.root.setDebouncedClickListener { requestDocumentInfoEntry() }
            actionButton.setDebouncedClickListener { requestDocumentChangeEntry() }
        }

    }

    private fun requestDocumentInfoEntry() {
        viewModel.loadOnlineDocument(ChangeUserDocumentInfoType.DISABILITY_DOCUMENT)
    }

    private fun requestDocumentChangeEntry() {
        viewModel.initializedNewRequestChangeUserDocument("DISABILITY_DOCUMENT", null)
        viewModel.documentChangeRequestState.removeObservers(viewLifecycleOwner)
        viewModel.documentChangeRequestState.observe(viewLifecycleOwner, ::navigateToPickScreenEntry)
    }

    private fun observeDocumentInfoEntry(type: ChangeUserDocumentInfoType?) {
        // Reacts only to failures of the disability document type; failures of other types
        // reported through the shared view model are ignored.
        when (type) {

            ChangeUserDocumentInfoType.DISABILITY_DOCUMENT -> {
                binding.includedBinding.root.setVisible(true)
            }

            else -> {}
        }
    }

    private fun showOnlineDocumentEntry(getOnlineUserDocumentResponse: GetOnlineUserDocumentResponse) {
        // Hides the retry view once a document arrives, even if an earlier failure showed it.
        binding.includedBinding.root.setVisible(false)
        loadImageFile(getOnlineUserDocumentResponse.url, binding.iconImage)
    }

    private fun loadImageFile(profileImageUrl: String?, imageView: ImageView) {
        // A missing URL leaves the image view unchanged.
        if (profileImageUrl != null) {
            imageView.loadImageFromUrl(
                requireContext(),
                profileImageUrl,
                resources.getDimension(R.dimen.documentImageSize).toInt()
            )
        }
    }

    private fun navigateToPickScreenEntry(response: InitializedNewRequestChangeUserDocumentResponse) {
        // Detached after the first response so that later emissions do not navigate again.
        viewModel.documentChangeRequestState.removeObservers(viewLifecycleOwner)
        // A response without an id does not navigate.
        response.id?.let {
            val action = ShowDeafCardFragmentDirections
                .actionToPickDeafCard(it)
            findNavController().navigate(action)
        }
    }

    override fun handleRightClick() {
        // The right toolbar icon acts as a back press.
        activity?.onBackPressed()
    }
}
