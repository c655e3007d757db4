/*
 * Gives typed access to the views of the check-box form layout. inflate builds the tree from
 * R.layout.layout_check_box_form and hands it to bind, which looks up seventeen child views by ID
 * and stops with an exception at the first one that is absent. bind then stores them all, with the
 * NestedScrollView root, in final fields. Callers either inflate a new tree or bind one that is
 * already inflated; in both cases every field is set once by the private constructor and never
 * changes.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;


import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding so that generic code can reach the layout root through getRoot(); the
 * constructor is private, so an instance can only come from bind, either directly or through
 * inflate.
 */
public final class CheckBoxFormBinding implements ViewBinding {
    /**
     * Top of the bound tree. bind casts the view it is given to NestedScrollView, so the layout's
     * outermost element must be of that type or bind throws ClassCastException.
     */
    @androidx.annotation.NonNull
    private final NestedScrollView root;

    
    /**
     * Found under idCheckBoxFormButton. Like every public field here it is non-null once bind
     * returns, because bind throws rather than passing a null on.
     */
    @androidx.annotation.NonNull
    public final MaterialButton button;
    
    /**
     * The four check boxes are looked up from first to fourth, so if several are absent the
     * exception names the first one checked.
     */
    @androidx.annotation.NonNull
    public final MaterialCheckBox firstCheckBox;
    
    @androidx.annotation.NonNull
    public final MaterialCheckBox secondCheckBox;
    
    @androidx.annotation.NonNull
    public final MaterialCheckBox thirdCheckBox;
    
    @androidx.annotation.NonNull
    public final MaterialCheckBox fourthCheckBox;
    
    /**
     * The dividers are held as plain View and bind does not cast them, so any view type under
     * these IDs is accepted.
     */
    @androidx.annotation.NonNull
    public final View firstDivider;
    
    @androidx.annotation.NonNull
    public final View secondDivider;
    
    /**
     * Each edit text and its input layout are found by separate IDs in separate lookups; bind does
     * not check that an edit text sits inside the matching layout.
     */
    @androidx.annotation.NonNull
    public final TextInputEditText firstInputEditText;
    
    @androidx.annotation.NonNull
    public final TextInputEditText secondInputEditText;
    
    @androidx.annotation.NonNull
    public final MaterialTextView firstText;
    
    @androidx.annotation.NonNull
    public final MaterialTextView secondText;
    
    @androidx.annotation.NonNull
    public final MaterialTextView thirdText;
    
    @androidx.annotation.NonNull
    public final MaterialTextView fourthText;
    
    @androidx.annotation.NonNull
    public final TextInputLayout firstInputLayout;
    
    @androidx.annotation.NonNull
    public final TextInputLayout secondInputLayout;
    
    @androidx.annotation.NonNull
    public final MaterialTextView fifthText;
    
    @androidx.annotation.NonNull
    public final MaterialTextView sixthText;

    /**
     * Only stores its arguments. It relies on bind to have rejected every null before calling it.
     */
    private CheckBoxFormBinding(@androidx.annotation.NonNull NestedScrollView root,
                                @androidx.annotation.NonNull MaterialButton button,
@androidx.annotation.NonNull MaterialCheckBox firstCheckBox,
@androidx.annotation.NonNull MaterialCheckBox secondCheckBox,
@androidx.annotation.NonNull MaterialCheckBox thirdCheckBox,
@androidx.annotation.NonNull MaterialCheckBox fourthCheckBox,
@androidx.annotation.NonNull View firstDivider,
@androidx.annotation.NonNull View secondDivider,
@androidx.annotation.NonNull TextInputEditText firstInputEditText,
@androidx.annotation.NonNull TextInputEditText secondInputEditText,
@androidx.annotation.NonNull MaterialTextView firstText,
@androidx.annotation.NonNull MaterialTextView secondText,
@androidx.annotation.NonNull MaterialTextView thirdText,
@androidx.annotation.NonNull MaterialTextView fourthText,
@androidx.annotation.NonNull TextInputLayout firstInputLayout,
@androidx.annotation.NonNull TextInputLayout secondInputLayout,
@androidx.annotation.NonNull MaterialTextView fifthText,
@androidx.annotation.NonNull MaterialTextView sixthText
    ) {
        this.root = root;
        this.button = button;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.thirdCheckBox = thirdCheckBox;
        this.fourthCheckBox = fourthCheckBox;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.firstInputEditText = firstInputEditText;
        this.secondInputEditText = secondInputEditText;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.firstInputLayout = firstInputLayout;
        this.secondInputLayout = secondInputLayout;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
    }

    /**
     * Returns the same NestedScrollView object that was passed to bind, typed narrowly so callers
     * need no cast.
     */
    @androidx.annotation.NonNull
    @Override
    public NestedScrollView getRoot() {
        return root;
    }

    /**
     * Delegates with a null parent and no attaching, so the root it returns has no parent and
     * takes no layout params from a container.
     */
    @androidx.annotation.NonNull
    public static CheckBoxFormBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because parent.addView is called on
     * it.
     */
    @androidx.annotation.NonNull
    public static CheckBoxFormBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing attachToRoot false makes inflate return the layout's own root rather than the
        // parent. The parent, if given, still supplies layout params, and the addView below does
        // the attaching when it is asked for.
        View view = inflater.inflate(R.layout.layout_check_box_form, parent, false);
        // The view is attached before bind runs, so a missing ID throws after the view has already
        // been added to parent.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @androidx.annotation.NonNull
    public static CheckBoxFormBinding bind(@androidx.annotation.NonNull View view) {
        // Reused for each lookup so that the exception message can name the ID that failed.
        int id;
        
        id = R.id.idCheckBoxFormButton;
        MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(view, id);
        // getResourceName turns the integer ID into a name of the form package:type/entry. For
        // example, a missing button is reported by its idCheckBoxFormButton entry rather than by a
        // bare number.
        if (button == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.idCheckBoxFormFirstCheckBox;
        MaterialCheckBox firstCheckBox = (MaterialCheckBox) ViewBindings.findChildViewById(view, id);
        if (firstCheckBox == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.idCheckBoxFormSecondCheckBox;
        MaterialCheckBox secondCheckBox = (MaterialCheckBox) ViewBindings.findChildViewById(view, id);
        if (secondCheckBox == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.idCheckBoxFormThirdCheckBox;
        MaterialCheckBox thirdCheckBox = (MaterialCheckBox) ViewBindings.findChildViewById(view, id);
        if (thirdCheckBox == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.idCheckBoxFormFourthCheckBox;
        MaterialCheckBox fourthCheckBox = (MaterialCheckBox) ViewBindings.findChildViewById(view, id);
        if (fourthCheckBox == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.idCheckBoxFormFirstDivider;
        // Unlike the other lookups there is no cast here, which matches the plain View type of the
        // divider fields.
        View firstDivider = ViewBindings.findChildViewById(view, id);
        if (firstDivider == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.idCheckBoxFormSecondDivider;
        View secondDivider = ViewBindings.findChildViewById(view, id);
        if (secondDivider == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.idCheckBoxFormFirstEditText;
        TextInputEditText firstInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, id);
        if (firstInputEditText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.idCheckBoxFormSecondEditText;
        TextInputEditText secondInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, id);
        if (secondInputEditText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.idCheckBoxFormFirstText;
        MaterialTextView firstText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
        if (firstText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.idCheckBoxFormSecondText;
        MaterialTextView secondText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
        if (secondText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.idCheckBoxFormThirdText;
        MaterialTextView thirdText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
        if (thirdText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.idCheckBoxFormFourthText;
        MaterialTextView fourthText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
        if (fourthText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.idCheckBoxFormFirstInputLayout;
        // The input layouts are checked after all the edit texts and text views, so when several
        // IDs are missing the earlier ones in this sequence are reported first.
        TextInputLayout firstInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
        if (firstInputLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.idCheckBoxFormSecondInputLayout;
        TextInputLayout secondInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
        if (secondInputLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.idCheckBoxFormFifthText;
        MaterialTextView fifthText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
        if (fifthText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.idCheckBoxFormSixthText;
        MaterialTextView sixthText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
        if (sixthText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // The root cast runs only after all seventeen lookups succeed, so a root of the wrong type
        // shows up as ClassCastException only when every child was found.
        return new CheckBoxFormBinding((NestedScrollView) view,
            button,
firstCheckBox,
secondCheckBox,
thirdCheckBox,
fourthCheckBox,
firstDivider,
secondDivider,
firstInputEditText,
secondInputEditText,
firstText,
secondText,
thirdText,
fourthText,
firstInputLayout,
secondInputLayout,
fifthText,
sixthText
        );
    }
}
