/*
 * Lets one Kotlin Function1 class stand for three update routines on ProfileViewModel2. The
 * constructor captures the owner, two O_2 sources and a branch number; invoke then hands all of
 * them, plus the incoming value, to the chosen static routine and returns its result.
 */
package digital.neobank.features.profile;

import kotlin.jvm.functions.Function1;

// Forwards the received value to one of the view model's handlers, chosen by branch.
public final class ProfileDispatchCallback implements Function1 {
    public final int branch;
    public final ProfileViewModel2 owner;
    public final androidx.lifecycle.O_2 firstSource;
    public final androidx.lifecycle.O_2 secondSource;

    public ProfileDispatchCallback(ProfileViewModel2 owner, androidx.lifecycle.O_2 firstSource, androidx.lifecycle.O_2 secondSource, int branch) {
        this.branch = branch;
        this.owner = owner;
        this.firstSource = firstSource;
        this.secondSource = secondSource;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (branch) {
            case 0:
                return ProfileViewModel2.combineFirstUpdate(owner, firstSource, secondSource, obj);
            case 1:
                return ProfileViewModel2.combineSecondUpdate(owner, firstSource, secondSource, obj);
            // Any branch other than 0 or 1, such as 2 or -1, falls through to the third routine.
            default:
                return ProfileViewModel2.combineThirdUpdate(owner, firstSource, secondSource, obj);
        }
    }
}
