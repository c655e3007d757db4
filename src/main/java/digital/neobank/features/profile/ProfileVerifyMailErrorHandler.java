/*
 * One-argument function over a ProfileVerifyMailByCodeFragment. Variant 0 casts the value to
 * GeneralServerError, and any other variant casts it to Failure, before passing it to the matching
 * handler. A value of the other type throws ClassCastException.
 */
package digital.neobank.features.profile;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;

/* Routes an error to the fragment handler chosen by variant. */
public final class ProfileVerifyMailErrorHandler implements kotlin.jvm.functions.Function1 {
    public final int variant;
    public final ProfileVerifyMailByCodeFragment fragment;

    public ProfileVerifyMailErrorHandler(ProfileVerifyMailByCodeFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (variant) {
            case 0:
                return ProfileVerifyMailByCodeFragment.onServerError(fragment, (GeneralServerError) obj);
            default:
                return ProfileVerifyMailByCodeFragment.onFailure(fragment, (Failure) obj);
        }
    }
}
