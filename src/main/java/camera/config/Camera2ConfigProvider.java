/*
 * Implements a from Q_2 by passing the context, object and set unchanged to Camera2Config.b and
 * returning its result.
 */
package camera.config;

import android.content.Context;

import androidx.camera.camera2.Camera2Config;
import androidx.camera.core.impl.Q_2;
import androidx.camera.core.impl.S_2;

import java.util.Set;

public final class Camera2ConfigProvider implements Q_2 {
    @Override
    public final S_2 a(Context context, Object obj, Set set) {
        return Camera2Config.b(context, obj, set);
    }
}
