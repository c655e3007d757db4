/*
 * Binds a scrolling form layout whose root is a NestedScrollView holding back and close icons, a
 * button, two nested ConstraintLayouts, an EditText, a divider, three images and eleven text
 * views. The inflate methods build the scroll_form8 tree and pass it to bind. bind resolves all
 * twenty-one children in one long chain of lookups. The chain either completes and constructs the
 * binding or stops at the first absent id and throws with that id's name. Fields are public and
 * final, so callers reach each view directly, and the whole screen is reached through getRoot.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;


/**
 * Every field is non-null once an instance exists, because bind is the only path to the private
 * constructor and it checks each lookup.
 */
public final class ScrollFormBinding8 implements ViewBinding {
    @NonNull
    private final NestedScrollView root;

    @NonNull
    public final AppCompatImageView backIcon;

    @NonNull
    public final AppCompatImageView closeIcon;

    @NonNull
    public final MaterialButton button;

    /**
     * These two layouts are found by id like the leaf views. The leaf views inside them are still
     * found directly from the root, because the lookup searches all descendants.
     */
    @NonNull
    public final ConstraintLayout firstLayout;

    @NonNull
    public final ConstraintLayout secondLayout;

    @NonNull
    public final EditText editText;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final AppCompatImageView firstImage;

    @NonNull
    public final AppCompatImageView secondImage;

    @NonNull
    public final AppCompatImageView thirdImage;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView fourthText;

    @NonNull
    public final TextView fifthText;

    @NonNull
    public final TextView sixthText;

    @NonNull
    public final TextView seventhText;

    @NonNull
    public final TextView eighthText;

    @NonNull
    public final TextView ninthText;

    @NonNull
    public final TextView tenthText;

    /**
     * detailText uses the same id name as a field in the gauge card layout. Lookups only search
     * this layout's tree, so the shared name does not clash.
     */
    @NonNull
    public final TextView detailText;

    /**
     * Stores the twenty-one views and the root in the order bind supplies them. Swapping two
     * arguments of the same type, such as two TextViews, would compile but bind the wrong views.
     */
    private ScrollFormBinding8(@NonNull NestedScrollView root, @NonNull AppCompatImageView backIcon,
            @NonNull AppCompatImageView closeIcon, @NonNull MaterialButton button,
            @NonNull ConstraintLayout firstLayout, @NonNull ConstraintLayout secondLayout,
            @NonNull EditText editText, @NonNull View divider, @NonNull TextView firstText,
            @NonNull TextView secondText, @NonNull AppCompatImageView firstImage,
            @NonNull AppCompatImageView secondImage, @NonNull AppCompatImageView thirdImage,
            @NonNull TextView thirdText, @NonNull TextView fourthText, @NonNull TextView fifthText,
            @NonNull TextView sixthText, @NonNull TextView seventhText, @NonNull TextView eighthText,
            @NonNull TextView ninthText, @NonNull TextView tenthText,
            @NonNull TextView detailText) {
        this.root = root;
        this.backIcon = backIcon;
        this.closeIcon = closeIcon;
        this.button = button;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.editText = editText;
        this.divider = divider;
        this.firstText = firstText;
        this.secondText = secondText;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.eighthText = eighthText;
        this.ninthText = ninthText;
        this.tenthText = tenthText;
        this.detailText = detailText;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return root;
    }

    @NonNull
    public static ScrollFormBinding8 bind(@NonNull View view) {
        // id tracks the current lookup through all twenty-one steps, so the exception below always
        // names the step where the chain broke. For example, if everything up to formSixthText is
        // present but formSeventhText is not, id is R.id.formSeventhText when control falls
        // through.
        int id = R.id.backIcon;
        AppCompatImageView backIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (backIcon != null) {
            id = R.id.closeIcon;
            AppCompatImageView closeIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (closeIcon != null) {
                // If a view with this id exists but is not a MaterialButton, the cast throws
                // ClassCastException rather than the missing-view exception.
                id = R.id.formButton;
                MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(view, id);
                if (button != null) {
                    // The two nested layouts are checked before the views they may contain. If one
                    // is absent, the error names the layout, not its first child.
                    id = R.id.formFirstLayout;
                    ConstraintLayout firstLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                    if (firstLayout != null) {
                        id = R.id.formSecondLayout;
                        ConstraintLayout secondLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                        if (secondLayout != null) {
                            id = R.id.formEditText;
                            // The cast is to the framework EditText, so subclasses of EditText
                            // declared in the layout also pass.
                            EditText editText = (EditText) ViewBindings.findChildViewById(view, id);
                            if (editText != null) {
                                id = R.id.formDivider;
                                // Typed as View, so any view type with this id is accepted.
                                View divider = ViewBindings.findChildViewById(view, id);
                                if (divider != null) {
                                    id = R.id.formFirstText;
                                    TextView firstText = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (firstText != null) {
                                        id = R.id.formSecondText;
                                        TextView secondText = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (secondText != null) {
                                            id = R.id.formFirstImage;
                                            AppCompatImageView firstImage = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                            if (firstImage != null) {
                                                id = R.id.formSecondImage;
                                                AppCompatImageView secondImage = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                                if (secondImage != null) {
                                                    id = R.id.formThirdImage;
                                                    AppCompatImageView thirdImage = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                                    if (thirdImage != null) {
                                                        id = R.id.formThirdText;
                                                        TextView thirdText = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (thirdText != null) {
                                                            id = R.id.formFourthText;
                                                            TextView fourthText = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (fourthText != null) {
                                                                id = R.id.formFifthText;
                                                                TextView fifthText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (fifthText != null) {
                                                                    id = R.id.formSixthText;
                                                                    TextView sixthText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                    if (sixthText != null) {
                                                                        id = R.id.formSeventhText;
                                                                        TextView seventhText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                        if (seventhText != null) {
                                                                            id = R.id.formEighthText;
                                                                            TextView eighthText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                            if (eighthText != null) {
                                                                                id = R.id.formNinthText;
                                                                                TextView ninthText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                if (ninthText != null) {
                                                                                    id = R.id.formTenthText;
                                                                                    TextView tenthText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                    if (tenthText != null) {
                                                                                        // This is the last lookup. Reaching the constructor
                                                                                        // call below means all twenty-one children were
                                                                                        // found.
                                                                                        id = R.id.detailText;
                                                                                        TextView detailText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                        if (detailText != null) {
                                                                                            // The root cast runs last. A root of another type
                                                                                            // yields ClassCastException only after every child
                                                                                            // lookup has succeeded.
                                                                                            return new ScrollFormBinding8((NestedScrollView) view, backIcon, closeIcon, button, firstLayout, secondLayout, editText, divider, firstText, secondText, firstImage, secondImage, thirdImage, thirdText, fourthText, fifthText, sixthText, seventhText, eighthText, ninthText, tenthText, detailText);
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
                }
            }
        }
        // id still holds the first view that was not found
        String missingId = view.getResources().getResourceName(id);
        // If several views are missing, only the earliest one in the lookup order above is
        // reported.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ScrollFormBinding8 inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent leaves the root's layout_ attributes unapplied. The scroll view
        // then needs LayoutParams from whoever adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollFormBinding8 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with the parent for LayoutParams but not attached, so attachment is controlled
        // by the flag below.
        View root = inflater.inflate(R.layout.scroll_form8, parent, false);
        if (attachToParent) {
            // When attachToParent is true the parent must be non-null.
            parent.addView(root);
        }
        // Binding happens after attachment, so a failed bind leaves the root already inside the
        // parent.
        return bind(root);
    }
}
