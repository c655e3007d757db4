/*
 * Checks the navigation ids that screens use to leave, one flow per private function. Each flow
 * seeds the fake server, opens the screen in the graph that hosts it, and acts as the customer
 * would. It returns a string naming where it ended: a screen's class name, "alone" added when
 * nothing is beneath it, or an activity or destination name. The single test adds the TOKEN
 * session once. It then runs every flow in list order against the same server and compares all
 * results in one assertEquals, so every mismatch shows together. openAt, finishedLotteryRow,
 * chargeWithNothingToPay and openGraph each replace graphHost, which reached and currentScreen
 * read, so each flow sets up its own host before reading where it is.
 */
package digital.neobank.navigation

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.core.util.dastinelib.DastineClient
import digitalsignature.DigitalSignatureVerifier
import digital.neobank.features.campaign.CampaignAllCampaignListFragment
import digital.neobank.features.campaign.pointLottery.PointLotteryFragment
import digital.neobank.features.chargePackage.ChargePackageWaitForBuyFragment
import digital.neobank.features.followAccounts.FollowOpenAccountDeliveryFragment
import digital.neobank.features.home.MainGraphHost
import digital.neobank.features.internetPackage.InternetPackageMyPhoneNumbersFragment
import digital.neobank.features.internetPackage.InternetPackageTransactionsFragment
import digital.neobank.features.mainPage.MainActivity
import digital.neobank.features.openAccount.CardDesignInfoResponse
import digital.neobank.features.openAccount.GetLastOpenAccountResponse
import digital.neobank.features.profile.ProfileFaqFragment
import digital.neobank.features.register.SupportFragment
import digital.neobank.platform.AndroidApplication
import digital.neobank.platform.BaseActivity
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.features.carServices.CarServicesMainFragment
import digital.neobank.features.carServices.CarServicesTypesFragment
import digital.neobank.features.carServices.addPlate.AddMotorCyclePlateFragment
import digital.neobank.features.carServices.inquiry.CarServicesInquiryDetailsFragment
import digital.neobank.features.carServices.inquiry.CarServicesInquiryEnterDetailFragment
import digital.neobank.features.loans.LoanGeneralInfoFragment
import digital.neobank.features.loans.installmentLoan.InstallmentLoanInquiryFragment
import digital.neobank.features.loans.installmentLoan.InstallmentLoanStepsFragment
import digital.neobank.platform.custom_views.KeepStateRadioAdapter
import digital.neobank.features.advanceMoney.AdvanceMoneySettlementInvoiceFragment
import digital.neobank.features.loans.installmentLoan.guarantor.InstallmentLoanGuarantorDigitalSignFailedFragment
import digital.neobank.features.loans.installmentLoan.guarantor.InstallmentLoanGuarantorStepFragment
import digital.neobank.features.loans.installmentLoan.guarantor.history.InstallmentLoanGuarantorRequestsFragment
import org.robolectric.shadows.ShadowDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Ids that screens navigate by, as the graph hosting each screen holds them: each row opens the caller's
 * screen in its graph, does what the customer does there, and names the screen (or activity) it reached.
 */
@RunWith(RobolectricTestRunner::class)
class CallerNavIdsTest : BankServerTest() {

    /** Opens [graph] at [start] with [args] on the app's host activity, as the activity hosting it opens that screen. */
    private fun openAt(graph: Int, start: Int, args: Bundle? = null): BaseActivity {
        // The same token as the session added in the test, so the app's calls reach that session.
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = TOKEN
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        // A new host is added with commitNow so that its navController exists before the graph is
        // set on the next lines.
        graphHost = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, graphHost).commitNow()
        val navGraph = graphHost.navController.navInflater.inflate(graph)
        // Overrides the graph's start destination so it opens at the caller's screen. setGraph
        // hands args to that destination.
        navGraph.setStartDestination(start)
        graphHost.navController.setGraph(navGraph, args)
        idleBriefly()
        return activity
    }

    /** The screen on top and whether it is the only one on its graph's stack. */
    private fun reached(): String {
        val onTop = currentScreen().javaClass.simpleName
        // Example: back from the records screen leaves only the phone-numbers screen on the stack,
        // which gives "InternetPackageMyPhoneNumbersFragment alone".
        return if (graphHost.navController.previousBackStackEntry == null) "$onTop alone" else onTop
    }

    private fun followUpDeliveryBack(): String {
        // The default account is given a card design and a creation date, then passed as the
        // delivery screen's "account" argument.
        val account = GetLastOpenAccountResponse.createDefault().copy(
            cardDesignInfo = CardDesignInfoResponse(null, "Blue card", null), createDate = "1405/02/10")
        val activity = openAt(R.navigation.follow_open_account_graph, R.id.followOpenAccountDeliveryFragment,
            bundleOf("account" to account))
        awaitScreen<FollowOpenAccountDeliveryFragment>().baseBinding.toolbar.leftImg.performClick()
        idleBriefly()
        // Returns the class of the activity the toolbar's left icon started. If nothing started,
        // toString turns the null into "null".
        return shadowOf(activity).nextStartedActivity?.component?.className.toString()
    }

    private fun internetPackageRecordsBack(): String {
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = TOKEN
        openGraph(R.navigation.internet_package_graph)
        graphHost.navController.navigate(R.id.internetPackageTransactionsFragment)
        // Goes back through the activity's back dispatcher, as the system back key would.
        awaitScreen<InternetPackageTransactionsFragment>().requireActivity().onBackPressedDispatcher.onBackPressed()
        awaitScreen<InternetPackageMyPhoneNumbersFragment>()
        return reached()
    }

    private fun supportFaqSignedIn(): String {
        server.addFaqSection("GENERAL", "Cards", mapOf("How do I block a card?" to "From the card's menu."))
        openAt(R.navigation.signUpNavigation, R.id.supportFragment)
        // middleLayout on the support screen opens the FAQ, which is expected to load the section
        // added above.
        awaitScreen<SupportFragment>().binding.middleLayout.performClick()
        awaitScreen<ProfileFaqFragment>()
        return currentScreen().javaClass.simpleName
    }

    private fun finishedLotteryRow(): String {
        // The campaign's JSON has one finished lottery, so the finished list gets one row to
        // click.
        server.addCampaign("18", "Point lottery", "POINT_LOTTERY", "ACTIVE",
            """{"logicDescription":"Points buy chances","isEnrolled":true,"lastActiveLotteryTitle":"Spring",
                "lastActiveLotteryItemsDetails":[],"remainedLotteries":[],"extraDescriptionItems":[],
                "finishedLotteries":[{"id":7,"title":"Winter","endDate":"1402/12/01","loanAmount":1000000}]}""")
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = TOKEN
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        // NavHostFragment.create is added into a container with this id, so the activity's content
        // is replaced by a frame that carries it.
        activity.setContentView(FrameLayout(activity).apply { id = R.id.nav_host_fragment_content_main })
        graphHost = NavHostFragment.create(R.navigation.campaign_nav_graph)
        activity.supportFragmentManager.beginTransaction().add(R.id.nav_host_fragment_content_main, graphHost).commitNow()
        val list = awaitScreen<CampaignAllCampaignListFragment>()
        // The campaign id and the point-lottery destination id are set on the list's view model
        // before navigating to campaignDetailFragment. After that navigation, PointLotteryFragment
        // is expected.
        list.viewModel.query = "18"
        list.viewModel.pageIndex = R.id.pointLotteryFragment
        graphHost.navController.navigate(R.id.campaignDetailFragment)
        val lottery = awaitScreen<PointLotteryFragment>()
        val finished = lottery.binding.rcFinishLottery
        waitFor { (finished.adapter?.itemCount ?: 0) > 0 }
        // The list is measured and laid out by hand at 1080 by 1920, so a holder exists for
        // position 0 to click.
        finished.measure(0, 0); finished.layout(0, 0, 1080, 1920)
        finished.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        awaitScreen<CampaignAllCampaignListFragment>()
        return reached()
    }

    private fun chargeWithNothingToPay(): String {
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = TOKEN
        graphHost = MainGraphHost.open()
        // Opens the charge flow with an empty phone number, then its wait screen with an empty id.
        graphHost.navController.navigate(R.id.actionChargePackage, bundleOf("accountId" to 31L, "phoneNumber" to ""))
        graphHost.navController.navigate(R.id.chargePackageWaitForBuyFragment, bundleOf("id" to ""))
        // resumed = false takes the screen as soon as it exists, without waiting for it to resume.
        awaitScreen<ChargePackageWaitForBuyFragment>(resumed = false).binding.actionButton.performClick()
        idleBriefly()
        // Names the main page destination. For any other destination it returns the raw id number,
        // or "null" when there is none.
        return graphHost.navController.currentDestination?.id.let { if (it == R.id.mainPageDestination) "mainPageDestination" else "$it" }
    }

    /** Picks [option] in the radio dialog that shows and confirms it. */
    private fun pick(option: String) {
        // The radio dialog is recognised as the last showing dialog that has a toolbarSubtitle
        // view. That same view is clicked as its confirm.
        val shown = { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.toolbarSubtitle) != null } }
        waitFor { shown() != null }
        val dialog = shown()!!
        (dialog.findViewById<RecyclerView>(R.id.rvMessages)!!.adapter as KeepStateRadioAdapter).radioSelectItem.onStringConfirmed(option)
        dialog.findViewById<View>(R.id.toolbarSubtitle)!!.performClick()
        idleBriefly()
    }

    private fun newInquiryOfSomeoneElsesVehicle(): String {
        // Seeds a motorcycle vehicle type, a tolls service with one inquiry result, and the owner
        // check that the new inquiry asks for.
        server.addVehicleType("vt-caller", "Motorcycle", "MOTOR_CYCLE")
        server.addCarService("s-61", "Tolls")
        server.addCarServiceInquiry(TOKEN, "s-61", "Tolls of the plate", mapOf("Toll" to 5_000L))
        server.addCarServiceOwnerVerification("s-61")
        openGraph(R.navigation.car_services_graph, TOKEN)
        awaitScreen<CarServicesMainFragment>().binding.actionButton.performClick()
        // Picks the vehicle type by the title given to it above.
        pick("Motorcycle")
        val plate = awaitScreen<AddMotorCyclePlateFragment>()
        // The plate's two parts and its name, which submit sends before the service list opens.
        plate.binding.innerBinding.firstEditText.setText("555")
        plate.binding.innerBinding.secondEditText.setText("12345")
        plate.binding.inputField.setText("My bike")
        plate.binding.submitButton.performClick()
        val list = awaitScreen<CarServicesTypesFragment>().binding.rcCarServices
        waitFor { list.adapter!!.itemCount > 0 && list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val details = awaitScreen<CarServicesInquiryDetailsFragment>()
        details.binding.btnNewInquiry.performClick()
        // Answering no to the owner question is what leads to the enter-details screen.
        pick(details.getString(R.string.vehicle_owner_option_no))
        awaitScreen<CarServicesInquiryEnterDetailFragment>()
        return currentScreen().javaClass.simpleName
    }

    private fun loanRequestStepsLeftIcon(): String {
        // Seeds the loan type, one succeeded step and the request amount that the steps screen of
        // request 61 loads.
        server.setLoanTypeInfo("lt-61", "ADDITIONAL_INFO", "Installment loan")
        server.addLoanRequestStep(TOKEN, "61", "ICS", "SUCCEEDED", "Credit rating")
        server.setLoanRequestAmount(TOKEN, "61", "p-61", 40_000_000, loanTypeId = "lt-61")
        openAt(R.navigation.installment_loan_graph, R.id.loanRequestDestination, bundleOf("advanceMoneyId" to "61"))
        val steps = awaitScreen<InstallmentLoanStepsFragment>()
        // The left icon is clicked only after the steps have loaded.
        waitFor { steps.viewModel.advanceMoneyStepsLiveData.value != null }
        steps.baseBinding.toolbar.leftImg.performClick()
        awaitScreen<LoanGeneralInfoFragment>()
        return currentScreen().javaClass.simpleName
    }

    /** AdvanceMoneyActivity's successful loan-settlement action (its id: the loan account), as its table navigates its graph. */
    private fun advanceSettledNotification(): String {
        server.addRequestHistoryLoan(TOKEN, "settledLoans", "am-62", 4_000_000, "1405/04/01")
        openAt(R.navigation.m_advance_money_nav_graph, R.id.m_AdvanceMoneyFragment)
        graphHost.navController.navigate(R.id.sss_installment_payment_fragment, bundleOf("loanAccountNumber" to "am-62"))
        val receipt = awaitScreen<AdvanceMoneySettlementInvoiceFragment>()
        waitFor { receipt.viewModel.getReceipt().value != null }
        // Example: a receipt url ending in "/loan-am-62.png" gives "loan-am-62.png", which follows
        // the class name in the returned string.
        return "${receipt.javaClass.simpleName} " + receipt.viewModel.getReceipt().value!!.url.substringAfterLast('/')
    }

    /** A guarantee request's steps, then a failed signing (the bank's 4016/4030 answer to the signing), closed. */
    private fun guarantorFailedSigningClosed(): String {
        // Seeds guarantee request 63 with its flow and one not-started signing step, so the
        // guarantor's list shows a single row.
        server.addGuaranteeRequest(TOKEN, "63", "Omid Rahimi", 30_000_000, "WAITING_FOR_GUARANTOR_APPROVAL", 5)
        server.setGuaranteeFlow(TOKEN, "63", "ACCEPTED", 5)
        server.addGuaranteeStep(TOKEN, "63", "ACCEPT_GUARANTEE", "NOT_STARTED", "Accept and sign the guarantee", "Sign the contract")
        openAt(R.navigation.nav_graph, R.id.guarantorRequestsFragment)
        val list = awaitScreen<InstallmentLoanGuarantorRequestsFragment>().binding.rcGuarantorList
        // childCount counts laid-out rows. A single row is expected, and it is clicked directly.
        waitFor { list.childCount == 1 }
        list.getChildAt(0).performClick()
        awaitScreen<InstallmentLoanGuarantorStepFragment>()
        // the guarantee step's button opens the signing at the contract's terms
        graphHost.navController.navigate(R.id.action_step_to_term_and_rules)
        // Goes straight to the failed-signing screen, with the terms destination opened before it
        // on the stack.
        graphHost.navController.navigate(R.id.guarantorSignFailedFragment)
        awaitScreen<InstallmentLoanGuarantorDigitalSignFailedFragment>().binding.button.performClick()
        idleBriefly()
        return currentScreen().javaClass.simpleName
    }

    /** A request's inquiry (the steps' digital signature step, the customer's signature issued) that the bank answers with an error it gives no code. */
    private fun loanInquiryErrorConfirmed(): String {
        val app = ApplicationProvider.getApplicationContext<AndroidApplication>()
        // Makes a signature for this phone number in the app's context.
        DigitalSignatureVerifier.sign2(app, "contract", "0499370811")
        // Registers with the server, as issued signature ds-64, the public key that DastineClient
        // holds under the alias built with the same phone number.
        server.addIssuedSignature(TOKEN, "ds-64", DastineClient(app).getPublicKey("BankinoDigitalSignatureKey0499370811").toString())
        server.addLoanRequestStep(TOKEN, "64", "DIGITAL_SIGNATURE", "NOT_STARTED", "Digital signature")
        server.setLoanRequestAmount(TOKEN, "64", "6400", 40_000_000)
        openAt(R.navigation.installment_loan_graph, R.id.loanRequestDestination, bundleOf("advanceMoneyId" to "64"))
        val steps = awaitScreen<InstallmentLoanStepsFragment>()
        waitFor { steps.viewModel.advanceMoneyStepsLiveData.value != null }
        // The status section's action button on the signature step opens the inquiry.
        steps.binding.stepView.binding.statusSection.actionButton.performClick()
        val inquiry = awaitScreen<InstallmentLoanInquiryFragment>()
        // The error dialog's button is found by this string's text, and tapping it is expected to
        // lead back to the steps screen.
        tapInDialog(inquiry.getString(R.string.reject_guarantors_description))
        awaitScreen<InstallmentLoanStepsFragment>()
        return reached()
    }

    @Test
    fun eachCallersIdReachesTheScreenItMeans() {
        // One session serves every flow, since all of them use TOKEN.
        server.addSession(TOKEN, "0499370811", "Reza", "Moradi")
        val rows: List<Pair<() -> String, String>> = listOf(
            // action_to_newHomeFragment (the follow-up's status screens)
            ::followUpDeliveryBack to MainActivity::class.java.name,
            // backDestination
            ::internetPackageRecordsBack to "InternetPackageMyPhoneNumbersFragment alone",
            // faqDestination
            ::supportFaqSignedIn to "ProfileFaqFragment",
            // homeScreenDestination
            ::finishedLotteryRow to "CampaignAllCampaignListFragment alone",
            // navigation_main
            ::chargeWithNothingToPay to "mainPageDestination",
            // notVehicleOwnerDestination (a new inquiry from the inquiry's details)
            ::newInquiryOfSomeoneElsesVehicle to "CarServicesInquiryEnterDetailFragment",
            // action_global_goKycDashboard (the loan request steps' left icon)
            ::loanRequestStepsLeftIcon to "LoanGeneralInfoFragment",
            // sss_installment_payment_fragment (a settled advance's notification: its receipt)
            ::advanceSettledNotification to "AdvanceMoneySettlementInvoiceFragment loan-am-62.png",
            // digital_sign_back_destination (past the guarantee's signing, to the guarantor's steps)
            ::guarantorFailedSigningClosed to "InstallmentLoanGuarantorStepFragment",
            // installmentLoanFragment (the inquiry's error dialog: back to the request's steps)
            ::loanInquiryErrorConfirmed to "InstallmentLoanStepsFragment alone",
        )
        // Calling it.first() runs each flow in list order. All results are then compared with the
        // expected strings as one list.
        assertEquals(rows.map { it.second }, rows.map { it.first() })
    }

    private companion object {
        /**
         * The token shared by the session, openAt and the flows that set authToken or call
         * openGraph themselves.
         */
        const val TOKEN = "caller-nav-ids"
    }
}
