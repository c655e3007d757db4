/*
 * Has the same dispatch shape as the current-number callback, with the cases swapped: classId 0
 * unboxes a Boolean for the renew dialog handler, and every other value is cast to
 * ReqeustRenewCardResult.
 */
package digital.neobank.features.myCards;

import callbacks.ValueCallback;

public final class RenewCardByNewNumberGuidCallback implements ValueCallback {

    public final int classId;
    public final RenewCardByNewNumberGuidFragment fragment;

    public RenewCardByNewNumberGuidCallback(RenewCardByNewNumberGuidFragment renewCardByNewNumberGuidFragment, int i) {
        this.classId = i;
        this.fragment = renewCardByNewNumberGuidFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Callers must pair each classId with the value type its branch casts to, or invoke throws
        // ClassCastException.
        switch (this.classId) {
            case 0:
                return RenewCardByNewNumberGuidFragment.onShowRenewDialog$lambda$3(this.fragment, ((Boolean) obj).booleanValue());
            default:
                return RenewCardByNewNumberGuidFragment.onRenewResultReceived$lambda$8(this.fragment, (ReqeustRenewCardResult) obj);
        }
    }
}
