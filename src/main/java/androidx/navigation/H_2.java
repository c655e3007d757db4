/*
 * Callback interface with one method that receives an F_2, a W_2 and a Bundle.
 */
package androidx.navigation;

import android.os.Bundle;

public interface H_2 {
    void a(F_2 navController, W_2 navDestination, Bundle bundle);
}
