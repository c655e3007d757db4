/*
 * Reads a boolean from the config once, at construction, and returns that stored value on every
 * later query; create casts its argument to the config type first.
 */
package app.camera;

import androidx.camera.core.D0_2;
import androidx.camera.core.impl.X_2;
import androidx.camera.core.y_2;

public class TorchStateImpl implements D0_2 {
    private boolean torchOn;

    public TorchStateImpl(X_2 config) {
        torchOn = config.I();
    }

    public static D0_2 create(y_2 cameraInfoInternal) {
        return new TorchStateImpl((X_2) cameraInfoInternal);
    }

    @Override
    public boolean a() {
        return torchOn;
    }
}
