/*
 * Binds the scroll_detail10 layout, rooted at a plain ScrollView, to a button, an icon and five
 * text views held in final fields. The inflate overloads pass the new root to bind. Bind checks
 * seven child IDs in turn and either builds the object or throws a NullPointerException naming the
 * first ID it could not find.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ScrollDetailBinding10 implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final MaterialButton button;

    /**
     * Bound from R.id.dialogIcon, the same ID that DialogScrollBinding uses for its icon.
     */
    @NonNull
    public final ImageView icon;

    @NonNull
    public final MaterialTextView textTwo;

    @NonNull
    public final MaterialTextView textOne;

    @NonNull
    public final MaterialTextView textFive;

    @NonNull
    public final MaterialTextView textThree;

    @NonNull
    public final MaterialTextView textFour;

    /**
     * The text views arrive in the order two, one, five, three, four, not in numeric order; all
     * are MaterialTextView, so a misordered call still compiles and would fill the wrong fields.
     */
    private ScrollDetailBinding10(@NonNull ScrollView rootView, @NonNull MaterialButton button,
            @NonNull ImageView icon, @NonNull MaterialTextView textTwo,
            @NonNull MaterialTextView textOne, @NonNull MaterialTextView textFive,
            @NonNull MaterialTextView textThree, @NonNull MaterialTextView textFour) {
        this.rootView = rootView;
        this.button = button;
        this.icon = icon;
        this.textTwo = textTwo;
        this.textOne = textOne;
        this.textFive = textFive;
        this.textThree = textThree;
        this.textFour = textFour;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ScrollDetailBinding10 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollDetailBinding10 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, if any, supplies layout params only; attaching is done by addView below,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.scroll_detail10, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScrollDetailBinding10 bind(@NonNull View rootView) {
        int id;
        // Lookups run button, icon, then the first through fifth detail texts; id holds whichever
        // was last tried, so a missing thirdDetailText, for example, yields a message with that
        // resource name.
        missingId: {
            id = R.id.detailButton;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button != null) {
                id = R.id.dialogIcon;
                ImageView icon = ViewBindings.findChildViewById(rootView, id);
                if (icon != null) {
                    id = R.id.firstDetailText;
                    MaterialTextView textOne = ViewBindings.findChildViewById(rootView, id);
                    if (textOne != null) {
                        id = R.id.secondDetailText;
                        MaterialTextView textTwo = ViewBindings.findChildViewById(rootView, id);
                        if (textTwo != null) {
                            id = R.id.thirdDetailText;
                            MaterialTextView textThree = ViewBindings.findChildViewById(rootView, id);
                            if (textThree != null) {
                                id = R.id.fourthDetailText;
                                MaterialTextView textFour = ViewBindings.findChildViewById(rootView, id);
                                if (textFour != null) {
                                    id = R.id.fifthDetailText;
                                    MaterialTextView textFive = ViewBindings.findChildViewById(rootView, id);
                                    if (textFive != null) {
                                        // The root must be a ScrollView; a NestedScrollView would
                                        // fail this cast because it does not extend ScrollView.
                                        return new ScrollDetailBinding10((ScrollView) rootView, button, icon, textTwo, textOne, textFive, textThree, textFour);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
