/*
 * Implements a from X1_2 by forwarding the context to Camera2Config.a and returning its result,
 * keeping no state.
 */
package camera.config;

import android.content.Context;

import androidx.camera.camera2.Camera2Config;
import androidx.camera.core.impl.X1_2;
import androidx.camera.core.impl.Y1_2;

public final class Camera2AppConfigProvider implements X1_2 {
    @Override
    public final Y1_2 a(Context context) {
        return Camera2Config.a(context);
    }
}
