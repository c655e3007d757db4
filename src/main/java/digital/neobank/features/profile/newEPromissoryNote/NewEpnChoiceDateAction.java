/*
 * Wraps one of the no-argument actions of NewEPNChoiceDateFragment in a callback object. The index
 * given at construction picks which static fragment method invoke calls, with the stored fragment
 * as its argument.
 */
package digital.neobank.features.profile.newEPromissoryNote;

public final class NewEpnChoiceDateAction implements CallbackTypes.NoArgCallback {
    public final int index;
    public final NewEPNChoiceDateFragment fragment;

    public NewEpnChoiceDateAction(NewEPNChoiceDateFragment fragment, int i) {
        this.index = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return NewEPNChoiceDateFragment.onConfirmClicked(this.fragment);
            case 1:
                return NewEPNChoiceDateFragment.onBackClicked(this.fragment);
            case 2:
                return NewEPNChoiceDateFragment.showGeneralErrorDialog(this.fragment);
            default:
                // Any index other than 0, 1 or 2, including a negative one, opens the date picker.
                return NewEPNChoiceDateFragment.showDatePickerDialog(this.fragment);
        }
    }
}
