/*
 * Wraps the static result handlers of NewTaldaVanFragment as a one-argument Kotlin function, so
 * each observer is a single instance fixed to an index. The argument is cast to the type that the
 * chosen handler expects.
 */
package digital.neobank.features.profile.newEPromissoryNote.sign;

import Tuples.Pair;

import kotlin.jvm.functions.Function1;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;

// Dispatches to one of the fragment's callbacks, chosen by index.
public final class NewTaldaVanFragmentHandler implements Function1 {
    public final int which;
    public final NewTaldaVanFragment fragment;

    public NewTaldaVanFragmentHandler(NewTaldaVanFragment newTaldaVanFragment, int which) {
        this.which = which;
        this.fragment = newTaldaVanFragment;
    }

    @Override // CallbackTypes.Function1
    public final Object invoke(Object object) {
        // Indexes 0 and 1 expect a Failure and 2 a GeneralServerError; any other index expects a
        // Pair. An argument of the wrong type throws ClassCastException.
        switch (this.which) {
            case 0:
                return NewTaldaVanFragment.onSignRequestFailure(this.fragment, (Failure) object);
            case 1:
                return NewTaldaVanFragment.onStatusCheckFailure(this.fragment, (Failure) object);
            case 2:
                return NewTaldaVanFragment.onServerError(this.fragment, (GeneralServerError) object);
            default:
                return NewTaldaVanFragment.SignObserver.ResultCallback.onResult(this.fragment, (Pair) object);
        }
    }
}
