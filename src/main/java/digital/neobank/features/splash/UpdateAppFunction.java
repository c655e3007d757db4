/*
 * Function1 adapter that receives a Boolean, unboxes it and passes it, with the captured
 * CheckVersionDto, to one of two SplashUpdateAppFragment handlers chosen by index. It always
 * returns Unit.INSTANCE.
 */
package digital.neobank.features.splash;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Dispatches a boolean result with the version info to the {@link SplashUpdateAppFragment} handler. */
public final class UpdateAppFunction implements Function1<Boolean, Unit> {

    public final int callbackIndex;
    public final SplashUpdateAppFragment fragment;
    public final CheckVersionDto dto;

    public UpdateAppFunction(SplashUpdateAppFragment fragment, CheckVersionDto dto, int callbackIndex) {
        this.callbackIndex = callbackIndex;
        this.fragment = fragment;
        this.dto = dto;
    }

    @Override
    public final Unit invoke(Boolean p1) {
        switch (this.callbackIndex) {
            // booleanValue() unboxes the argument, so a null Boolean throws NullPointerException
            // before either handler is called.
            case 0: SplashUpdateAppFragment.saveVersionIfRequested(fragment, dto, ((Boolean) p1).booleanValue()); return Unit.INSTANCE;
            default: SplashUpdateAppFragment.saveVersionIfNeeded(fragment, dto, ((Boolean) p1).booleanValue()); return Unit.INSTANCE;
        }
    }
}
