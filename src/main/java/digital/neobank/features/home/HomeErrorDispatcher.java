/*
 * Routes a single Function1 callback to one of seventeen static handlers on HomeViewModel, picked
 * by the index fixed at construction. Each case casts the argument to the type its handler
 * expects, so a value of the wrong type for the index fails with ClassCastException before the
 * handler runs. Both Failure handlers and success handlers are reached through this class. Cases
 * 10, 13 and 14 pass the argument uncast.
 */
package digital.neobank.features.home;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.CardProperties;
import digital.neobank.core.util.CardPropertiesConfigDto;
import digital.neobank.core.util.CreateResetTransactionPinResponse;
import digital.neobank.core.util.VerifyReactiveDormantResponse;
import digital.neobank.features.profile.UserProfileDto;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Forwards a HomeViewModel result or failure to the callback selected by index.
 */
public final class HomeErrorDispatcher implements Function1 {
    /**
     * Final, so one instance routes every invocation to the same handler.
     */
    public final int index;

    /**
     * Passed as the first argument to the handler in every case.
     */
    public final HomeViewModel handler;
    public HomeErrorDispatcher(HomeViewModel handler, int index) { this.index = index; this.handler = handler; }

    @Override
    public final Object invoke(Object obj) {
        // Example: new HomeErrorDispatcher(vm, 7).invoke(r) casts r to
        // CreateResetTransactionPinResponse and returns OtpLoader.onOtpCreated(vm, r); index 6
        // with a Failure would reach onOtpFailure instead.
        switch (index) {
            case 0:
                return HomeViewModel.ProfileLoader.onProfileFailure(handler, (Failure) obj);
            case 1:
                return HomeViewModel.ProfileLoader.onProfileLoaded(handler, (UserProfileDto) obj);
            case 2:
                return HomeViewModel.SectionsLoader.onSectionsFailure(handler, (Failure) obj);
            case 3:
                return HomeViewModel.SectionsLoader.onSectionsLoaded(handler, (List) obj);
            case 4:
                return HomeViewModel.RenewCardLoader.onRenewFailure(handler, (Failure) obj);
            case 5:
                return HomeViewModel.LayoutLoader.onLayoutFailure(handler, (Failure) obj);
            case 6:
                return HomeViewModel.OtpLoader.onOtpFailure(handler, (Failure) obj);
            case 7:
                return HomeViewModel.OtpLoader.onOtpCreated(handler, (CreateResetTransactionPinResponse) obj);
            case 8:
                return HomeViewModel.UpdateShowBalanceCoroutine.failureLambda(handler, (Failure) obj);
            case 9:
                return HomeViewModel.UpdateShowBalanceCoroutine.unitLambda(handler, (Unit) obj);
            case 10:
                return HomeViewModel.LoadAdvanceMoneyCoroutine.unitLambda(handler, obj);
            case 11:
                return HomeViewModel.CardPropertiesCoroutine.propertiesLambda(handler, (CardProperties) obj);
            case 12:
                return HomeViewModel.CardPropertiesCoroutine.LoadCardPropertiesCoroutine.configLambda(handler, (CardPropertiesConfigDto) obj);
            case 13:
                return HomeViewModel.UploadVideoCoroutine.uploadLambda(handler, obj);
            case 14:
                return HomeViewModel.UploadVideoCoroutine2.onSuccess(handler, obj);
            case 15:
                return HomeViewModel.LoadDataCoroutine.onFailure(handler, (Failure) obj);
            // Reached by index 16 and by any index not listed, negative ones included, so an
            // unexpected index ends in a cast to VerifyReactiveDormantResponse.
            default:
                return HomeViewModel.LoadDataCoroutine.onSuccess(handler, (VerifyReactiveDormantResponse) obj);
        }
    }
}
