package digital.neobank

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SmokeTest {
    @Test
    fun loadsResources() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        assertEquals("Neobank", app.getString(R.string.app_name))
        val t = android.view.ContextThemeWrapper(app, R.style.AppTheme)
        val b = com.google.android.material.button.MaterialButton(t)
        b.text = "x"
    }
}
