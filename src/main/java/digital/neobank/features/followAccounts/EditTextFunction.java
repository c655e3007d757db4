/*
 * Adapts one of twelve static edit-text actions into a no-argument callback. The constructor fixes
 * an EditText and an index, and invoke routes the stored EditText to the action chosen by that
 * index and returns its result.
 */
package digital.neobank.features.followAccounts;

import android.widget.EditText;

import digital.neobank.features.myCards.ActiveBankCardFragment;

// Dispatches to the edit text action selected by index.
public final class EditTextFunction implements CallbackTypes.NoArgCallback {
    /**
     * Fixed at construction and read only by invoke to choose the action.
     */
    public final int index;
    public final EditText editText;

    public EditTextFunction(EditText editText, int index) {
        this.index = index;
        this.editText = editText;
    }

    @Override
    public final Object invoke() {
        // Indices 0 to 5 reach the six FollowOpenAccountActiveAccountFragment actions, and 6 to 10
        // reach the first five ActiveBankCardFragment actions. Any other value, including 11 and
        // negatives, falls to the default and runs ActiveBankCardFragment's sixth action.
        switch (this.index) {
            case 0: return FollowOpenAccountActiveAccountFragment.firstEditTextAction(this.editText);
            case 1: return FollowOpenAccountActiveAccountFragment.secondEditTextAction(this.editText);
            case 2: return FollowOpenAccountActiveAccountFragment.thirdEditTextAction(this.editText);
            case 3: return FollowOpenAccountActiveAccountFragment.fourthEditTextAction(this.editText);
            case 4: return FollowOpenAccountActiveAccountFragment.fifthEditTextAction(this.editText);
            case 5: return FollowOpenAccountActiveAccountFragment.sixthEditTextAction(this.editText);
            case 6: return ActiveBankCardFragment.firstEditTextAction(this.editText);
            case 7: return ActiveBankCardFragment.secondEditTextAction(this.editText);
            case 8: return ActiveBankCardFragment.thirdEditTextAction(this.editText);
            case 9: return ActiveBankCardFragment.fourthEditTextAction(this.editText);
            case 10: return ActiveBankCardFragment.fifthEditTextAction(this.editText);
            default: return ActiveBankCardFragment.sixthEditTextAction(this.editText);
        }
    }
}
