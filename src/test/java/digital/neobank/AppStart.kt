package digital.neobank

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import digital.neobank.stubs.BankServerStandIn
import java.io.File
import java.io.FileOutputStream
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The README's start command (`mvn -B test -Dtest=AppStart`): boots the application from the
 * manifest under Robolectric, with the bank server's stand-in (stubs/) on loopback and the
 * "neobank.apiBaseUrl" setting pointed at it, launches the launcher activity and follows the
 * screens it opens. For each it prints the activity and the fragments shown and writes a PNG of
 * the screen under target/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    companion object {
        private val server = BankServerStandIn()

        @BeforeClass
        @JvmStatic
        fun startServer() {
            println("bank server stand-in: " + server.startForApp())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.shutdown()
        }
    }

    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        println("application: " + app.javaClass.name)
        // The user allows notifications, so the splash's pre-prompt does not stop the route.
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("the manifest names no launcher activity")
        var screen = 1
        while (screen <= 3) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<out Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            show(activity, screen)
            // Splash waits 2 s, then asks the stand-in for the version; background calls are waited for.
            var next: android.content.Intent? = null
            for (i in 0 until 100) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
                next = shadowOf(activity).nextStartedActivity
                if (next != null) break
                Thread.sleep(50)
            }
            for (dialog in ShadowDialog.getShownDialogs()) if (dialog.isShowing) texts("  dialog: ", dialog.window!!.decorView)
            ShadowDialog.reset()
            intent = next ?: return
            if (intent.component == null) {
                println("opens: $intent")
                return
            }
            screen++
        }
    }

    private fun show(activity: Activity, screen: Int) {
        println("screen $screen: activity " + activity.javaClass.name)
        if (activity is FragmentActivity) {
            fragments(activity.supportFragmentManager.fragments, "  ")
        }
        val root = activity.window.decorView
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File("target/app-start-$screen-${activity.javaClass.simpleName}.png")
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("  picture: " + file.path)
        }
    }

    private fun fragments(list: List<Fragment>, indent: String) {
        for (f in list) {
            if (!f.isAdded) continue
            println(indent + "fragment " + f.javaClass.name)
            fragments(f.childFragmentManager.fragments, "$indent  ")
        }
    }

    private fun texts(prefix: String, view: android.view.View) {
        if (view is android.widget.TextView && view.isShown && view.text.isNotEmpty()) println(prefix + view.text)
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) texts(prefix, view.getChildAt(i))
    }
}
