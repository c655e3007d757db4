/*
 * Wraps the form_scroll5 layout in one object of final typed fields. The layout has a
 * NestedScrollView root holding text inputs and their TextInputLayout wrappers, two RecyclerViews,
 * an icon, a divider and a submit button. Both inflate overloads end in bind, which checks
 * eighteen child IDs in a fixed order and constructs the object only when every one resolves. The
 * first unresolved ID stops the chain and is reported by resource name in a NullPointerException.
 * A layout edit that drops or renames an ID therefore surfaces at bind time rather than at a later
 * field access.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import digital.neobank.core.components.patternEditText.PatternedEditText;


public final class FormScrollBinding5 implements ViewBinding {
    /**
     * The NestedScrollView passed to bind; kept private and returned by getRoot as the ViewBinding
     * contract requires.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final TextInputEditText emailInput;

    @NonNull
    public final TextInputEditText passwordInput;

    @NonNull
    public final TextInputEditText codeInput;

    @NonNull
    public final TextInputEditText noteInput;

    @NonNull
    public final AppCompatImageView icon;

    /**
     * Bound from R.id.formList; secondList below comes from R.id.formSecondList.
     */
    @NonNull
    public final RecyclerView list;

    @NonNull
    public final RecyclerView secondList;

    /**
     * The only input typed as PatternedEditText rather than TextInputEditText; the lookup result
     * is cast to the variable's type, so a view of another class under R.id.phoneInput fails with
     * ClassCastException in bind.
     */
    @NonNull
    public final PatternedEditText phoneInput;

    /**
     * The six TextInputLayout fields come from firstInputLayout through sixthInputLayout in that
     * order; bind does not link any of them to a particular edit text.
     */
    @NonNull
    public final TextInputLayout layoutOne;

    @NonNull
    public final TextInputEditText nameInput;

    @NonNull
    public final TextInputLayout layoutTwo;

    @NonNull
    public final TextInputLayout layoutThree;

    @NonNull
    public final TextInputLayout layoutFour;

    @NonNull
    public final TextInputLayout layoutFive;

    @NonNull
    public final TextInputLayout layoutSix;

    /**
     * Nineteen positional parameters, many of one type (five TextInputEditText, six
     * TextInputLayout, two RecyclerView); swapping two of a kind still compiles, so this list and
     * the call in bind must be kept in step.
     */
    private FormScrollBinding5(@NonNull NestedScrollView rootView,
            @NonNull MaterialButton submitButton, @NonNull ConstraintLayout contentLayout,
            @NonNull View divider, @NonNull TextInputEditText emailInput,
            @NonNull TextInputEditText passwordInput, @NonNull TextInputEditText codeInput,
            @NonNull TextInputEditText noteInput, @NonNull AppCompatImageView icon,
            @NonNull RecyclerView list, @NonNull RecyclerView secondList,
            @NonNull PatternedEditText phoneInput, @NonNull TextInputLayout layoutOne,
            @NonNull TextInputEditText nameInput, @NonNull TextInputLayout layoutTwo,
            @NonNull TextInputLayout layoutThree, @NonNull TextInputLayout layoutFour,
            @NonNull TextInputLayout layoutFive, @NonNull TextInputLayout layoutSix) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.codeInput = codeInput;
        this.noteInput = noteInput;
        this.icon = icon;
        this.list = list;
        this.secondList = secondList;
        this.phoneInput = phoneInput;
        this.layoutOne = layoutOne;
        this.nameInput = nameInput;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.layoutFour = layoutFour;
        this.layoutFive = layoutFive;
        this.layoutSix = layoutSix;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FormScrollBinding5 inflate(@NonNull LayoutInflater inflater) {
        // A null parent and a false flag return the root detached and without parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FormScrollBinding5 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is given only for layout params; attaching waits for addView below so that
        // bind always runs on the inflated root, not on the parent that inflate returns when
        // attachToRoot is true.
        View root = inflater.inflate(R.layout.form_scroll5, parent, false);
        // A true flag with a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FormScrollBinding5 bind(@NonNull View rootView) {
        int id;
        // Each nested level stores its ID in id before the lookup; falling out of any level
        // reaches the break, and the code after the block reads id to name the missing view. If
        // submitButton through noteInput resolve but formIcon does not, the message names the
        // formIcon resource.
        missingId: {
            id = R.id.submitButton;
            MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton != null) {
                id = R.id.contentLayout;
                ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
                if (contentLayout != null) {
                    id = R.id.formList;
                    RecyclerView list = ViewBindings.findChildViewById(rootView, id);
                    if (list != null) {
                        id = R.id.nameInput;
                        TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
                        if (nameInput != null) {
                            id = R.id.phoneInput;
                            PatternedEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
                            if (phoneInput != null) {
                                id = R.id.emailInput;
                                TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
                                if (emailInput != null) {
                                    id = R.id.passwordInput;
                                    TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
                                    if (passwordInput != null) {
                                        id = R.id.codeInput;
                                        TextInputEditText codeInput = ViewBindings.findChildViewById(rootView, id);
                                        if (codeInput != null) {
                                            id = R.id.noteInput;
                                            TextInputEditText noteInput = ViewBindings.findChildViewById(rootView, id);
                                            if (noteInput != null) {
                                                id = R.id.formIcon;
                                                AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
                                                if (icon != null) {
                                                    id = R.id.formSecondList;
                                                    RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
                                                    if (secondList != null) {
                                                        id = R.id.firstInputLayout;
                                                        TextInputLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
                                                        if (layoutOne != null) {
                                                            id = R.id.secondInputLayout;
                                                            TextInputLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
                                                            if (layoutTwo != null) {
                                                                id = R.id.thirdInputLayout;
                                                                TextInputLayout layoutThree = ViewBindings.findChildViewById(rootView, id);
                                                                if (layoutThree != null) {
                                                                    id = R.id.fourthInputLayout;
                                                                    TextInputLayout layoutFour = ViewBindings.findChildViewById(rootView, id);
                                                                    if (layoutFour != null) {
                                                                        id = R.id.fifthInputLayout;
                                                                        TextInputLayout layoutFive = ViewBindings.findChildViewById(rootView, id);
                                                                        if (layoutFive != null) {
                                                                            id = R.id.sixthInputLayout;
                                                                            TextInputLayout layoutSix = ViewBindings.findChildViewById(rootView, id);
                                                                            if (layoutSix != null) {
                                                                                // The divider is checked last, so it is reported
                                                                                // missing only after all seventeen earlier IDs
                                                                                // resolved.
                                                                                id = R.id.formDivider;
                                                                                View divider = ViewBindings.findChildViewById(rootView, id);
                                                                                if (divider != null) {
                                                                                    // The arguments follow the constructor, not the
                                                                                    // lookup order: divider is fourth here but looked up
                                                                                    // last. The cast requires a NestedScrollView root.
                                                                                    return new FormScrollBinding5((NestedScrollView) rootView, submitButton, contentLayout, divider, emailInput, passwordInput, codeInput, noteInput, icon, list, secondList, phoneInput, layoutOne, nameInput, layoutTwo, layoutThree, layoutFour, layoutFive, layoutSix);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Reached only through the break; getResourceName gives the readable resource name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
