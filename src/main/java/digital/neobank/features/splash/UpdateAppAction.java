/*
 * Parameterless callback that holds a CheckVersionDto captured at construction. It passes that DTO
 * and the fragment to one of two SplashUpdateAppFragment handlers and always returns
 * Unit.INSTANCE.
 */
package digital.neobank.features.splash;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Dispatches a no-argument action with the version info to the {@link SplashUpdateAppFragment} handler. */
public final class UpdateAppAction implements Function0<Unit> {

    public final int callbackIndex;
    public final SplashUpdateAppFragment fragment;
    /**
     * Stored once alongside the index, so every invocation passes this same reference to the
     * handler.
     */
    public final CheckVersionDto dto;

    public UpdateAppAction(SplashUpdateAppFragment fragment, CheckVersionDto dto, int callbackIndex) {
        this.callbackIndex = callbackIndex;
        this.fragment = fragment;
        this.dto = dto;
    }

    @Override
    public final Unit invoke() {
        // Index 0 calls requestCameraPermissionForDto; any other index calls
        // requestImagePermission.
        switch (this.callbackIndex) {
            case 0: SplashUpdateAppFragment.requestCameraPermissionForDto(fragment, dto); return Unit.INSTANCE;
            default: SplashUpdateAppFragment.requestImagePermission(fragment, dto); return Unit.INSTANCE;
        }
    }
}
