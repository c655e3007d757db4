/*
 * Defers one of three argument-free RenewCardSetNewPin1Fragment handlers, chosen by the classId
 * given at construction: 0 selects the finish action, 1 the cancel action, and every other value
 * the skip action.
 */
package digital.neobank.features.myCards;

import callbacks.NoArgCallback;

public final class RenewCardSetNewPin1Supplier implements NoArgCallback {

    public final int classId;
    public final RenewCardSetNewPin1Fragment fragment;

    public RenewCardSetNewPin1Supplier(RenewCardSetNewPin1Fragment renewCardSetNewPin1Fragment, int i) {
        this.classId = i;
        this.fragment = renewCardSetNewPin1Fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return RenewCardSetNewPin1Fragment.onFinishAction$lambda$3(this.fragment);
            case 1:
                return RenewCardSetNewPin1Fragment.onCancelAction$lambda$3(this.fragment);
            default:
                return RenewCardSetNewPin1Fragment.onSkipAction$lambda$3(this.fragment);
        }
    }
}
