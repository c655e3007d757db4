/*
 * One-argument function over a ProfileVerifyNewPhoneNumberFragment, with six routes chosen by the
 * variant. Variant 0 expects a Failure, 1 a Long tick, 2 a String code, 3 a Void, 4 a
 * GeneralServerError, and any other value a Boolean loading flag. Each case casts without
 * checking, so the caller must pair the variant with the matching value type.
 */
package digital.neobank.features.profile;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;

/* Routes a callback value to the fragment handler chosen by variant. */
public final class ProfileVerifyNewPhoneNumberFunction implements kotlin.jvm.functions.Function1 {
    public final int variant;
    public final ProfileVerifyNewPhoneNumberFragment fragment;

    public ProfileVerifyNewPhoneNumberFunction(ProfileVerifyNewPhoneNumberFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (variant) {
            case 0:
                return ProfileVerifyNewPhoneNumberFragment.onFailure(fragment, (Failure) obj);
            case 1:
                return ProfileVerifyNewPhoneNumberFragment.onTimerTick(fragment, (Long) obj);
            case 2:
                return ProfileVerifyNewPhoneNumberFragment.onCodeReceived(fragment, (String) obj);
            case 3:
                // Void has no instances, so this cast succeeds only for null; any other value
                // throws ClassCastException.
                return ProfileVerifyNewPhoneNumberFragment.onCodeResent(fragment, (Void) obj);
            case 4:
                return ProfileVerifyNewPhoneNumberFragment.onServerError(fragment, (GeneralServerError) obj);
            default:
                return ProfileVerifyNewPhoneNumberFragment.onLoadingChanged(fragment, (Boolean) obj);
        }
    }
}
