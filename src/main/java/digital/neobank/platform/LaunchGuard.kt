package digital.neobank.platform

import android.app.Application
import org.koin.core.context.GlobalContext

/**
 * The app's own signer check, asked by BaseActivity before it shows a screen: it blocks when the
 * installed package is not signed with the app's key (AndroidApplication.isSignatureValid).
 */
object LaunchGuard {
    fun shouldBlock(): Boolean {
        val app = GlobalContext.get().get<Application>() as AndroidApplication
        return !app.isSignatureValid(app)
    }
}
