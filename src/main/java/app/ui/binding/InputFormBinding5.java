/*
 * Binds a layout whose root is a NestedScrollView containing a ConstraintLayout, two
 * TextInputLayouts, two TextInputEditTexts, a MaterialButton and a TextView. inflate and
 * inflateWithParent create the tree from R.layout.i2 and pass it to bind. bind resolves seven
 * required IDs in order and builds the binding only if all are present, otherwise it throws with
 * the name of the first missing ID.
 */
package app.ui.binding;

import digital.neobank.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class InputFormBinding5 implements ViewBinding {

    /**
     * The scroll view handed to bind, returned by getRoot.
     */
    private final NestedScrollView rootScrollView;

    public final MaterialButton submitButton;

    public final ConstraintLayout contentLayout;

    public final TextInputEditText inputField1;

    public final TextInputEditText inputField2;

    public final TextInputLayout inputLayout1;

    public final TextInputLayout inputLayout2;

    public final TextView statusText;

    private InputFormBinding5(@NonNull NestedScrollView rootScrollView,
                              @NonNull MaterialButton submitButton,
                              @NonNull ConstraintLayout contentLayout,
                              @NonNull TextInputEditText inputField1,
                              @NonNull TextInputEditText inputField2,
                              @NonNull TextInputLayout inputLayout1,
                              @NonNull TextInputLayout inputLayout2,
                              @NonNull TextView statusText) {
        this.rootScrollView = rootScrollView;
        this.submitButton = submitButton;
        this.contentLayout = contentLayout;
        this.inputField1 = inputField1;
        this.inputField2 = inputField2;
        this.inputLayout1 = inputLayout1;
        this.inputLayout2 = inputLayout2;
        this.statusText = statusText;
    }

    /**
     * Lookups are nested, so each runs only after the previous one succeeded; id is set before
     * every lookup, so a failure leaves the missing ID in it. If R.id.mt and R.id.lA resolve but
     * R.id.nG does not, id is R.id.nG at the throw and the last four lookups are skipped.
     */
    public static InputFormBinding5 bind(@NonNull View rootView) {
        int id;
        id = R.id.mt;
        MaterialButton submitButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (submitButton != null) {
            id = R.id.lA;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout != null) {
                id = R.id.nG;
                TextInputEditText inputField1 = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                if (inputField1 != null) {
                    id = R.id.oG;
                    TextInputEditText inputField2 = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                    if (inputField2 != null) {
                        id = R.id.Nf0;
                        TextInputLayout inputLayout1 = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                        if (inputLayout1 != null) {
                            id = R.id.Of0;
                            TextInputLayout inputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                            if (inputLayout2 != null) {
                                id = R.id.xg0;
                                TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (statusText != null) {
                                    // The root is cast, not searched for, so bind must receive the
                                    // layout's top-level NestedScrollView.
                                    return new InputFormBinding5((NestedScrollView) rootView, submitButton, contentLayout, inputField1, inputField2, inputLayout1, inputLayout2, statusText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Runs only after some lookup returned null, converting the stored integer ID into a
        // readable resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static InputFormBinding5 inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static InputFormBinding5 inflateWithParent(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // The parent supplies layout params while attachToRoot stays false, so inflate returns the
        // layout's own root for bind.
        View view = inflater.inflate(R.layout.i2, parent, false);
        // Dereferences parent when the flag is true, so attaching needs a non-null parent.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootScrollView;
    }
}
