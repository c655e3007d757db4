/*
 * Callback adapter over SplashViewModel. Index 0 sends the argument to
 * LoadUserDetailCoroutine.onFailure as a Failure, and any other index sends it to onUserDetail as
 * a UserDetailDto; the handler's result is returned.
 */
package digital.neobank.features.splash;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.UserDetailDto;

import CallbackTypes.ValueCallback;

public final class SplashProfileFunction implements ValueCallback {

    public final int callbackIndex;
    /**
     * Passed as the first argument of both static handlers. The callback keeps no other state.
     */
    public final SplashViewModel handler;

    public SplashProfileFunction(SplashViewModel viewModel, int callbackIndex) {
        this.callbackIndex = callbackIndex;
        this.handler = viewModel;
    }

    @Override
    public final Object invoke(Object arg) {
        return switch (this.callbackIndex) {
            case 0 -> LoadUserDetailCoroutine.onFailure(handler, (Failure) arg);
            default -> LoadUserDetailCoroutine.onUserDetail(handler, (UserDetailDto) arg);
        };
    }
}
