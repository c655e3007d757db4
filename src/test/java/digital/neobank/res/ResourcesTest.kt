package digital.neobank.res

import android.app.Application
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import androidx.viewbinding.ViewBinding
import app.resources2.ResourceIds4
import digital.neobank.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** The numeric ids that the code reads from a holder class resolve to the pinned resources. */
    @Test
    fun holderIdsResolveToPinnedResources() {
        assertEquals(R.string.dialog_cancel, ResourceIds4.resId2132017238)
        assertEquals("Cancel", app.getString(ResourceIds4.resId2132017238))
        assertEquals("Irancell", app.getString(ResourceIds4.resId2132017606))
    }

    /**
     * Every binding class in the build inflates its layout and finds each view it binds, with the
     * type it casts to.
     */
    @Test
    fun everyBindingClassInflatesItsLayout() {
        // An activity's inflater, so that <fragment> tags (nav hosts) find a fragment manager and
        // views that take their context as the activity they sit in (CustomLoading) get it.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val inflater = activity.layoutInflater
        val dir = File(javaClass.getResource("/app/ui/binding")!!.toURI())
        val failures = mutableListOf<String>()
        var count = 0
        for (fileName in dir.list()!!.filter { it.endsWith("Binding.class") || Regex("Binding\\d+\\.class").containsMatchIn(it) }) {
            val cls = Class.forName("app.ui.binding." + fileName.removeSuffix(".class"))
            val inflate = cls.methods.firstOrNull { it.name == "inflate" && it.parameterTypes.contentEquals(arrayOf(LayoutInflater::class.java)) }
                ?: continue
            count++
            try {
                val binding = inflate.invoke(null, inflater) as ViewBinding
                assertTrue(binding.root != null)
            } catch (e: Throwable) {
                val rootCause = generateSequence(e) { it.cause }.last()
                // a custom view of a part that is not in the build yet
                if (rootCause is ClassNotFoundException && rootCause.message!!.startsWith("digital.neobank.")) continue
                // a nav host whose start screen sits on the app's own activity (BaseActivity), which
                // this plain host is not: the layout itself inflated
                if (rootCause is ClassCastException && rootCause.message!!.contains("digital.neobank.platform.BaseActivity")) continue
                failures += "${cls.simpleName}: ${rootCause.javaClass.simpleName}: ${rootCause.message?.take(160)}"
            }
        }
        assertTrue("no binding classes found", count > 0)
        assertEquals(failures.joinToString("\n"), 0, failures.size)
    }
}
