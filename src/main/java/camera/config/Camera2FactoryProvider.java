/*
 * Implements a from T_2 by constructing a new o_2 on every call, passing all four arguments
 * unchanged. InitializationException is declared for the caller to handle.
 */
package camera.config;

import android.content.Context;

import androidx.camera.camera2.internal.o_2;
import androidx.camera.core.B_2;
import androidx.camera.core.InitializationException;
import androidx.camera.core.impl.T_2;
import androidx.camera.core.impl.U_2;
import androidx.camera.core.impl.i0_2;

public final class Camera2FactoryProvider implements T_2 {
    @Override
    public final U_2 a(Context context, i0_2 camMgrOptions, B_2 handler, long executionTimeoutMs) throws InitializationException {
        return new o_2(context, camMgrOptions, handler, executionTimeoutMs);
    }
}
