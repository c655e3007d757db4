package digital.neobank.features.broker.termDeposit

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding.FragmentHostBinding3
import digital.neobank.platform.AndroidApplication
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric
import digital.neobank.features.broker.termDeposit.create.TermDepositListFragmentDirections
import digital.neobank.features.mainPage.navigateSafely
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.shownWords
import digital.neobank.features.broker.termDeposit.create.TermDepositInfoFragment
import digital.neobank.features.broker.termDeposit.create.TermDepositListFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The list's info icon opens the deposit type the bank offers: its rate, term and unit price, and its rate per period. */
@RunWith(RobolectricTestRunner::class)
class TermDepositInfoTest : BankServerTest() {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn, for where the words lie
    fun theInfoIconShowsTheOfferedDepositType() {
        server.addSession("deposit-info", "0499370833", "Sara", "Karimi")
        server.addDepositType("LONG_1Y", "One-year deposit", 18.5f, "12 months", 1000000L, "1-6 months" to 10f, "7-12 months" to 18.5f,
            penaltyDescription = "Leaving before the term ends pays the rate of the period held")
        openGraph(R.navigation.nav_term_deposit_graph, "deposit-info")
        tap(awaitScreen<TermDepositListFragment>().baseBinding.toolbar.leftImg)

        val info = awaitScreen<TermDepositInfoFragment>()
        waitFor { listOf(info.binding.statusText, info.binding.captionText, info.binding.subtitleText).map { it.text.toString() } == listOf("One-year deposit", "18.5%", "1,000,000") && info.binding.itemsList.adapter?.itemCount == 2 }
        // the deposit type's name lies in the window (the rules link, its last word, is tapped there below)
        val window = info.requireActivity().window.decorView
        val nameBottom = { IntArray(2).also(info.binding.statusText::getLocationInWindow)[1] + info.binding.statusText.height }
        waitFor { idleBriefly(); info.binding.statusText.text.isNotEmpty() && info.binding.statusText.height > 0 && nameBottom() <= window.height }
        assertTrue("the name ends at ${nameBottom()} of ${window.height}", info.binding.statusText.height > 0 && nameBottom() <= window.height)
        assertEquals("One-year deposit", info.binding.statusText.text.toString())
        assertEquals("18.5%", info.binding.captionText.text.toString())
        assertEquals("1,000,000", info.binding.subtitleText.text.toString())
        assertEquals(2, info.binding.itemsList.adapter!!.itemCount)
        assertEquals(View.GONE, info.binding.actionButton.visibility)
        // each value beside its label, what leaving early costs (the bank's words), and the rates per period under their heading
        assertEquals(listOf("One-year deposit", "Unit price (Rial)", "1,000,000", "Interest rate", "18.5%", "Term", "12 months",
            "Leaving before the term ends pays the rate of the period held", "Rate by holding period", "1-6 months", "10%",
            "7-12 months", "18.5%", "Term deposit rules"), shownWords(info.binding.root))
        // its rules link opens the bank's page of the term deposit rules
        tap(info.binding.titleText)
        assertEquals(info.getString(R.string.explain_term_deposit_rules), shadowOf(info.requireActivity()).nextStartedActivity.dataString)
    }

    @Test
    fun withoutADigitalSignatureOpeningADepositAsksForOneAndCancelOnlyCloses() {
        server.addSession("deposit-nosign", "0499370834", "Sara", "Karimi")
        server.addDepositType("LONG_1Y", "One-year deposit", 18.5f, "12 months", 1000000L, "1-6 months" to 10f, "7-12 months" to 18.5f)
        openGraph(R.navigation.nav_term_deposit_graph, "deposit-nosign")
        awaitScreen<TermDepositListFragment>()
        // the list's way to the deposit type before a new deposit (its open button shown)
        graphHost.navController.navigateSafely(TermDepositListFragmentDirections.actionToTermDepositInfo())
        val info = awaitScreen<TermDepositInfoFragment>()
        waitFor { info.binding.statusText.text.isNotEmpty() }
        tap(info.binding.actionButton)

        // the dialog's buttons say what they do: open the digital signature, or close the dialog
        fun shownDialog() = ShadowDialog.getShownDialogs().lastOrNull {
            it.isShowing && it.findViewById<TextView>(R.id.tvOptionalDialogMessage)?.text.toString() == "Opening a term deposit needs your digital signature"
        }
        waitFor { shownDialog() != null }
        val dialog = shownDialog()!!
        assertEquals("Digital signature", dialog.findViewById<TextView>(R.id.btnOptionalDialogConfirm)!!.text.toString())
        assertEquals("Cancel", dialog.findViewById<TextView>(R.id.btnOptionalDialogCancel)!!.text.toString())
        tapInDialog("Cancel")
        assertFalse(dialog.isShowing)
        assertTrue(currentScreen() is TermDepositInfoFragment)
    }

    @Test
    fun backFromTheDepositTypeReturnsToTheList() {
        server.addSession("deposit-back", "0499370836", "Sara", "Karimi")
        server.addDepositType("LONG_1Y", "One-year deposit", 18.5f, "12 months", 1000000L, "1-6 months" to 10f)
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "deposit-back"
        // TermDepositActivity's layout on the host (LaunchGuard keeps the activity's own), its graph opened as its
        // onCreate does at the list (the investments tab's start for a customer with deposits)
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        activity.findViewById<ViewGroup>(android.R.id.content)!!.addView(FragmentHostBinding3.inflate(activity.layoutInflater).root)
        graphHost = activity.supportFragmentManager.findFragmentById(R.id.main_nav_container_3) as NavHostFragment
        graphHost.navController.setGraph(R.navigation.nav_term_deposit_graph)
        graphHost.navController.popBackStack()
        graphHost.navController.navigate(R.id.termDepositListFragment, android.os.Bundle())

        // the type's back icon, then the system back, each return to the list and leave the activity open
        tap(awaitScreen<TermDepositListFragment>().baseBinding.toolbar.leftImg)
        tap(awaitScreen<TermDepositInfoFragment>().baseBinding.toolbar.rightImg)
        assertFalse("the back icon closed the activity", activity.isFinishing)
        tap(awaitScreen<TermDepositListFragment>().baseBinding.toolbar.leftImg)
        awaitScreen<TermDepositInfoFragment>()
        activity.onBackPressedDispatcher.onBackPressed()
        assertFalse("the system back closed the activity", activity.isFinishing)
        awaitScreen<TermDepositListFragment>()
    }
}
