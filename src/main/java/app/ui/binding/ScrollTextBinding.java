/*
 * Binds R.layout.layout_scroll_text under a NestedScrollView root. bind looks up six text views
 * and a button, reuses the root as scrollContainer, and binds an included sub-layout through
 * OtpEntryBinding.bind, storing the nested binding in includedView. A failure at any step,
 * including one inside the nested bind, propagates out, and no binding is returned. inflate only
 * builds the tree, optionally adds it to a parent, and delegates to bind.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;


import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScrollTextBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final NestedScrollView root;

    
    @androidx.annotation.NonNull
    public final MaterialTextView firstText;
    
    @androidx.annotation.NonNull
    public final MaterialTextView secondText;
    
    @androidx.annotation.NonNull
    public final MaterialTextView thirdText;
    
    @androidx.annotation.NonNull
    public final MaterialButton button;
    
    /**
     * The same object as root; bind assigns the view it was passed, with no lookup.
     */
    @androidx.annotation.NonNull
    public final NestedScrollView scrollContainer;
    
    /**
     * Holds the binding that OtpEntryBinding.bind returns for the view found under
     * idScrollTextIncluded, not a view itself.
     */
    @androidx.annotation.NonNull
    public final OtpEntryBinding includedView;
    
    @androidx.annotation.NonNull
    public final MaterialTextView fourthText;
    
    @androidx.annotation.NonNull
    public final MaterialTextView fifthText;
    
    @androidx.annotation.NonNull
    public final MaterialTextView sixthText;

    /**
     * Private; the arguments arrive from bind, which has already checked each one for null.
     */
    private ScrollTextBinding(@androidx.annotation.NonNull NestedScrollView root,
                                @androidx.annotation.NonNull MaterialTextView firstText,
@androidx.annotation.NonNull MaterialTextView secondText,
@androidx.annotation.NonNull MaterialTextView thirdText,
@androidx.annotation.NonNull MaterialButton button,
@androidx.annotation.NonNull NestedScrollView scrollContainer,
@androidx.annotation.NonNull OtpEntryBinding includedView,
@androidx.annotation.NonNull MaterialTextView fourthText,
@androidx.annotation.NonNull MaterialTextView fifthText,
@androidx.annotation.NonNull MaterialTextView sixthText
    ) {
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.button = button;
        this.scrollContainer = scrollContainer;
        this.includedView = includedView;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
    }

    @androidx.annotation.NonNull
    @Override
    public NestedScrollView getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static ScrollTextBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Shortcut with no parent, so the returned root is detached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ScrollTextBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root itself. When attachToParent is
        // true, the addView below needs a non-null parent.
        View view = inflater.inflate(R.layout.layout_scroll_text, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @androidx.annotation.NonNull
    public static ScrollTextBinding bind(@androidx.annotation.NonNull View view) {
        int id;
        
        // Lookups stop at the first missing ID, and the exception names it through
        // getResourceName.
        id = R.id.idScrollTextFirstText;
        MaterialTextView firstText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
        if (firstText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.idScrollTextSecondText;
        MaterialTextView secondText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
        if (secondText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.idScrollTextThirdText;
        MaterialTextView thirdText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
        if (thirdText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.idScrollTextButton;
        MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (button == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // The cast happens partway through here, so a root that is not a NestedScrollView throws
        // ClassCastException before the included view and the last three texts are looked up.
        NestedScrollView scrollContainer = (NestedScrollView) view;
        id = R.id.idScrollTextIncluded;
        // The included view is fetched as a plain View first, so that the missing-ID check and its
        // message match the other lookups before the view is handed on.
        View viewIncluded = ViewBindings.findChildViewById(view, id);
        if (viewIncluded == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // Any exception from OtpEntryBinding.bind passes straight out of this bind.
        OtpEntryBinding includedView = OtpEntryBinding.bind(viewIncluded);
        // These three texts are checked after the nested bind, so a problem in the included layout
        // is reported before any of them.
        id = R.id.idScrollTextFourthText;
        MaterialTextView fourthText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
        if (fourthText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.idScrollTextFifthText;
        MaterialTextView fifthText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
        if (fifthText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.idScrollTextSixthText;
        MaterialTextView sixthText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
        if (sixthText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // The root is cast again here; this always succeeds, since the earlier scrollContainer
        // cast of the same view already passed.
        return new ScrollTextBinding((NestedScrollView) view,
            firstText,
secondText,
thirdText,
button,
scrollContainer,
includedView,
fourthText,
fifthText,
sixthText
        );
    }
}
