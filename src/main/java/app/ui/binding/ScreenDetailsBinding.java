/*
 * Holds typed references to the screen_details layout: a ConstraintLayout root with a
 * MaterialButton, an icon, a NestedScrollView, eight MaterialTextView fields and one plain View.
 * Every holder is created through bind, whether the tree comes from one of the inflate overloads
 * or from a view the caller already has. bind checks twelve ids one after another, each nested
 * inside the previous success, and builds the holder only at the innermost level. Once an instance
 * exists, none of its fields is null, because the private constructor is reached only after every
 * lookup has succeeded.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ScreenDetailsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final MaterialTextView text1;

    @NonNull
    public final MaterialTextView text2;

    @NonNull
    public final MaterialTextView text3;

    @NonNull
    public final MaterialTextView text4;

    @NonNull
    public final MaterialTextView text5;

    @NonNull
    public final MaterialTextView text6;

    @NonNull
    public final MaterialTextView text7;

    @NonNull
    public final MaterialTextView text8;

    @NonNull
    public final View view;

    /**
     * Private, so the only way to get an instance is through bind, which supplies only non-null
     * views.
     */
    private ScreenDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button,
                                 @NonNull AppCompatImageView icon, @NonNull NestedScrollView scrollView,
                                 @NonNull MaterialTextView text1, @NonNull MaterialTextView text2,
                                 @NonNull MaterialTextView text3, @NonNull MaterialTextView text4,
                                 @NonNull MaterialTextView text5, @NonNull MaterialTextView text6,
                                 @NonNull MaterialTextView text7, @NonNull MaterialTextView text8,
                                 @NonNull View view) {
        this.rootView = rootView;
        this.button = button;
        this.icon = icon;
        this.scrollView = scrollView;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
        this.text8 = text8;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScreenDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the root has no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScreenDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only to build layout params. The false keeps the root detached
        // until the explicit addView below, which then needs parent to be non-null.
        View root = inflater.inflate(R.layout.screen_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Inflation ends in bind, so a layout missing any expected id fails here rather than
        // later, when a field is used.
        return bind(root);
    }

    @NonNull
    public static ScreenDetailsBinding bind(@NonNull View rootView) {
        int id;
        // Each failed check simply falls out of this labelled block, leaving id at the value set
        // just before it. Nothing inside the block breaks out explicitly.
        missingId:
        {
            id = R.id.idButton;
            // findChildViewById returns null rather than throwing when no descendant of rootView
            // carries the id.
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button != null) {
                id = R.id.idIcon;
                AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
                if (icon != null) {
                    id = R.id.idScrollView;
                    NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                    if (scrollView != null) {
                        // The eight text views are searched in order from R.id.idDetailsText1 to
                        // R.id.idDetailsText8. The first missing one stops the search, and later
                        // ones are not looked up.
                        id = R.id.idDetailsText1;
                        MaterialTextView text1 = ViewBindings.findChildViewById(rootView, id);
                        if (text1 != null) {
                            id = R.id.idDetailsText2;
                            MaterialTextView text2 = ViewBindings.findChildViewById(rootView, id);
                            if (text2 != null) {
                                id = R.id.idDetailsText3;
                                MaterialTextView text3 = ViewBindings.findChildViewById(rootView, id);
                                if (text3 != null) {
                                    id = R.id.idDetailsText4;
                                    MaterialTextView text4 = ViewBindings.findChildViewById(rootView, id);
                                    if (text4 != null) {
                                        id = R.id.idDetailsText5;
                                        MaterialTextView text5 = ViewBindings.findChildViewById(rootView, id);
                                        if (text5 != null) {
                                            id = R.id.idDetailsText6;
                                            MaterialTextView text6 = ViewBindings.findChildViewById(rootView, id);
                                            if (text6 != null) {
                                                id = R.id.idDetailsText7;
                                                MaterialTextView text7 = ViewBindings.findChildViewById(rootView, id);
                                                if (text7 != null) {
                                                    id = R.id.idDetailsText8;
                                                    MaterialTextView text8 = ViewBindings.findChildViewById(rootView, id);
                                                    if (text8 != null) {
                                                        id = R.id.idDetailsView;
                                                        // The last lookup is typed only as View, so any view
                                                        // type with this id satisfies it.
                                                        View view = ViewBindings.findChildViewById(rootView, id);
                                                        if (view != null) {
                                                            // The root cast comes after every lookup, so a root
                                                            // that is not a ConstraintLayout is only detected
                                                            // once all twelve children exist.
                                                            return new ScreenDetailsBinding(
                                                                    (ConstraintLayout) rootView, button, icon,
                                                                    scrollView, text1, text2, text3, text4, text5,
                                                                    text6, text7, text8, view);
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
        // Worked case: if idDetailsText5 is absent, text1 to text4 were found, id equals
        // R.id.idDetailsText5, and its resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
