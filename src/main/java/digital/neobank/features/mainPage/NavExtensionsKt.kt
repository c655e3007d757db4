package digital.neobank.features.mainPage

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

/**
 * Safe navigation helper that checks if current destination matches the target
 * before navigating to avoid NavController crashes.
 */
fun NavController.navigateSafely(
    resId: Int,
    args: android.os.Bundle? = null,
    navOptions: androidx.navigation.NavOptions? = null,
    navigatorExtras: androidx.navigation.Navigator.Extras? = null
) {
    try {
        // Look up the action on the current destination first, then on the graph
        val action = this.currentDestination?.getAction(resId) ?: this.graph.getAction(resId)
        // An id that is neither an action on the current destination nor on the graph is ignored,
        // with no navigation.
        if (action != null) {
            val targetDestId = action.destinationId
            val current = this.currentDestination
            // Skipping when already at the target stops a double tap from pushing the same screen
            // twice. A null current destination still navigates.
            if (current == null || current.id != targetDestId) {
                this.navigate(resId, args, navOptions, navigatorExtras)
            }
        }
    } catch (e: Exception) {
        // Errors are only printed, so the caller never learns that navigation failed.
        e.printStackTrace()
    }
}

/**
 * Overload for NavDirections
 */
fun NavController.navigateSafely(
    directions: NavDirections,
    navigatorExtras: Navigator.Extras? = null
) {
    try {
        val action = this.currentDestination?.getAction(directions.actionId) ?: this.graph.getAction(directions.actionId)
        if (action != null) {
            val targetDestId = action.destinationId
            val current = this.currentDestination
            if (current == null || current.id != targetDestId) {
                // Always navigates with empty default NavOptions, so no caller-supplied options or
                // animations apply.
                this.navigate(directions.actionId, directions.arguments, NavOptions.Builder().build(), navigatorExtras)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
