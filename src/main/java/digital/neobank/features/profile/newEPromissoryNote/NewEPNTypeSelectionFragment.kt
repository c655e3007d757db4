/*
 * Lets the user pick a promissory note type from a list, then routes them to the matching flow.
 * The view model's promissoryReportList feeds the adapter. The adapter reports the chosen type
 * through EpnTypesListener, which stores it in typesResponse and enables the continue button. For
 * individual and company clients, continuing goes straight to the issuer assessment. For BANKINO
 * clients, it opens the collateral flow for a result. A returned EpnDetailsDto is then stored in
 * the view model before the same assessment navigation runs.
 */
package digital.neobank.features.profile.newEPromissoryNote

import digital.neobank.R

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ButtonListBinding4
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.features.collatral.EpnDetailsDto
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment
import digital.neobank.navigation.FlowType2

class NewEPNTypeSelectionFragment :
    BaseFragment<EpnPromissoryNoteViewModel, ButtonListBinding4>() {

    lateinit var adapter: EpnTypeAdapter
    /**
     * This is set only by the adapter listener. While it is null, the continue click does nothing.
     */
    var typesResponse: EpnTypesResponse? = null

    override fun handleRightClick() {
        findNavController().popBackStack()
    }

    override fun inflateBinding() = ButtonListBinding4.inflate(layoutInflater)

    override fun getLeftIconRes(): Int = 0
    override fun getRightIconRes(): Int = R.drawable.ic_back_gray

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter is created once per fragment instance and attached again to each new
        // RecyclerView in onViewCreated.
        adapter = EpnTypeAdapter()
    }

    override fun onResume() {
        super.onResume()
        // The list is fetched again on every resume, including the return from the collateral
        // activity. A type that was already picked re-enables the button.
        viewModel.fetchEpnList()
        if (typesResponse != null) {
            binding.actionButton.setButtonEnabled(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.epn_type_page_title), Gravity.RIGHT, R.color.toolbar_color)
        binding.itemList.let {
            it.adapter = adapter
            it.overScrollMode = View.OVER_SCROLL_NEVER
            it.layoutManager = LinearLayoutManager(it.context, RecyclerView.VERTICAL, false)
        }
        viewModel.promissoryReportList.observe(viewLifecycleOwner, ::submitTypes)
        adapter.setListener(object : EpnTypesListener {
            override fun onEpnTypesLoaded(epnTypesResponse: EpnTypesResponse) {
                typesResponse = epnTypesResponse
                if (typesResponse != null)
                    binding.actionButton.setButtonEnabled(true)
            }
        })
        binding.actionButton.setOnDebouncedClickListener { onContinueClicked() }
    }

    /**
     * Nothing happens if no type was picked or the picked type has no clientType.
     */
    private fun onContinueClicked() {
        typesResponse?.let { typeRes ->
            typeRes.clientType?.let { clientType ->
                navigateByClientType(clientType)
            }
        }
    }

    private fun navigateByClientType(clientType: ClientType) {
        when (clientType) {
            ClientType.INDIVIDUAL, ClientType.COMPANY -> {
                findNavController().navigateSafely(
                    ActionNewEpnTypeSelectionFragmentDirections.actionToNewEpnAssessmentWithArgs(
                        RoleType.ISSUER, clientType
                    )
                )
            }
            ClientType.BANKINO -> {
                navigator.let { appSettings ->
                    // The collateral flow reports back through onActivityResult with this request code
                    appSettings.openCollateralForResult(
                        true,
                        Activity.RESULT_FIRST_USER,
                        this,
                        FlowType2.COLLATERAL,
                        null,
                        null
                    )
                }
            }
        }
    }


    private fun submitTypes(epnTypeList: List<EpnTypesResponse>) = adapter.submitList(epnTypeList)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results from the collateral flow are handled. It was launched with
        // RESULT_FIRST_USER as the request code, and the result must also be RESULT_OK.
        if (Activity.RESULT_FIRST_USER != requestCode || resultCode != Activity.RESULT_OK) {
            return
        }
        // Any exception, for example the extra not being an EpnDetailsDto, is swallowed, and the
        // user stays on this screen.
        try {
            typesResponse?.let { typesResp ->
                (data?.getSerializableExtra("DETAILS_OF_EPN") as EpnDetailsDto?)?.let { epnDetailsResponse ->
                    viewModel.epnDetails = epnDetailsResponse
                    // The assessment as issuer of the picked type, as for a person or a company.
                    if (typesResp.clientType != null) {
                        findNavController().navigateSafely(
                           ActionNewEpnTypeSelectionFragmentDirections.actionToNewEpnAssessmentWithArgs(RoleType.ISSUER, typesResp.clientType!!)
                        )
                    }
                }
            }
        } catch (_: Exception) {
        }
    }
}
