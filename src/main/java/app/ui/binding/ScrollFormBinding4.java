/*
 * Binds scroll_form4, a layout rooted in a ScrollView, to typed references for an image, a button,
 * a text input with its TextInputLayout, eleven text views, a RelativeLayout row and a footer
 * view. The inflate overloads create the tree and pass its root to bind. bind looks up seventeen
 * ids in a fixed sequence and, at the first absent one, throws a NullPointerException naming it.
 * The root is exposed both through getRoot and through the scrollContent field, as the same
 * object.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;


public final class ScrollFormBinding4 implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    /**
     * Typed as ImageView, so a subclass carrying this id also satisfies the lookup.
     */
    @NonNull
    public final ImageView idScrollImageView;

    @NonNull
    public final MaterialButton idScrollButton;

    @NonNull
    public final TextInputEditText idScrollInputField;

    /**
     * Not found by id: bind fills it by casting the root, so it is the same ScrollView that
     * getRoot returns.
     */
    @NonNull
    public final ScrollView scrollContent;

    @NonNull
    public final TextInputLayout idInputLayout;

    @NonNull
    public final MaterialTextView idTextOne;

    @NonNull
    public final MaterialTextView idTextTwo;

    @NonNull
    public final MaterialTextView idTextThree;

    @NonNull
    public final MaterialTextView idTextFour;

    /**
     * The only text field typed as plain TextView rather than MaterialTextView, so the view with
     * idTextFive need not be a MaterialTextView.
     */
    @NonNull
    public final TextView idTextFive;

    @NonNull
    public final MaterialTextView idTextSix;

    @NonNull
    public final MaterialTextView idTextSeven;

    @NonNull
    public final MaterialTextView idTextEight;

    @NonNull
    public final MaterialTextView idTextNine;

    @NonNull
    public final RelativeLayout idLayoutRow;

    @NonNull
    public final MaterialTextView idTextTen;

    @NonNull
    public final MaterialTextView idTextEleven;

    /**
     * Plain View type, so any widget with idFooterView passes. It is also the last id checked.
     */
    @NonNull
    public final View idFooterView;

    /**
     * Takes nineteen arguments: the root, the scrollContent alias of the root and seventeen
     * looked-up views, in the same order as bind passes them.
     */
    private ScrollFormBinding4(@NonNull final ScrollView rootView, @NonNull final ImageView idScrollImageView,
            @NonNull final MaterialButton idScrollButton, @NonNull final TextInputEditText idScrollInputField,
            @NonNull final ScrollView scrollContent, @NonNull final TextInputLayout idInputLayout,
            @NonNull final MaterialTextView idTextOne, @NonNull final MaterialTextView idTextTwo,
            @NonNull final MaterialTextView idTextThree, @NonNull final MaterialTextView idTextFour,
            @NonNull final TextView idTextFive, @NonNull final MaterialTextView idTextSix,
            @NonNull final MaterialTextView idTextSeven, @NonNull final MaterialTextView idTextEight,
            @NonNull final MaterialTextView idTextNine, @NonNull final RelativeLayout idLayoutRow,
            @NonNull final MaterialTextView idTextTen, @NonNull final MaterialTextView idTextEleven,
            @NonNull final View idFooterView) {
        this.rootView = rootView;
        this.idScrollImageView = idScrollImageView;
        this.idScrollButton = idScrollButton;
        this.idScrollInputField = idScrollInputField;
        this.scrollContent = scrollContent;
        this.idInputLayout = idInputLayout;
        this.idTextOne = idTextOne;
        this.idTextTwo = idTextTwo;
        this.idTextThree = idTextThree;
        this.idTextFour = idTextFour;
        this.idTextFive = idTextFive;
        this.idTextSix = idTextSix;
        this.idTextSeven = idTextSeven;
        this.idTextEight = idTextEight;
        this.idTextNine = idTextNine;
        this.idLayoutRow = idLayoutRow;
        this.idTextTen = idTextTen;
        this.idTextEleven = idTextEleven;
        this.idFooterView = idFooterView;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ScrollFormBinding4 inflate(@NonNull final LayoutInflater inflater) {
        // Same as calling inflate with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollFormBinding4 inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot is always false so the returned view is scroll_form4's root, which bind
        // casts to ScrollView. A true value would return the parent instead.
        final View root = inflater.inflate(R.layout.scroll_form4, parent, false);
        // Calling with attachToParent true and a null parent throws a NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScrollFormBinding4 bind(@NonNull final View rootView) {
        // A missing child view breaks out to the error below, which names its id.
        int id;
        // Suppose idTextThree and idFooterView are both missing. The block exits at the
        // idTextThree check, the later lookups never run, and only idTextThree is reported.
        missingId: {
            id = R.id.idScrollImageView;
            final ImageView idScrollImageView = ViewBindings.findChildViewById(rootView, id);
            if (idScrollImageView == null) {
                break missingId;
            }

            id = R.id.idScrollButton;
            final MaterialButton idScrollButton = ViewBindings.findChildViewById(rootView, id);
            if (idScrollButton == null) {
                break missingId;
            }

            id = R.id.idScrollInputField;
            final TextInputEditText idScrollInputField = ViewBindings.findChildViewById(rootView, id);
            if (idScrollInputField == null) {
                break missingId;
            }

            // This cast runs after the first three lookups and before the rest. A non-ScrollView
            // root with those three present therefore throws a ClassCastException, even if later
            // ids are also missing.
            final ScrollView scrollContent = (ScrollView) rootView;

            id = R.id.idInputLayout;
            final TextInputLayout idInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (idInputLayout == null) {
                break missingId;
            }

            id = R.id.idTextOne;
            final MaterialTextView idTextOne = ViewBindings.findChildViewById(rootView, id);
            if (idTextOne == null) {
                break missingId;
            }

            id = R.id.idTextTwo;
            final MaterialTextView idTextTwo = ViewBindings.findChildViewById(rootView, id);
            if (idTextTwo == null) {
                break missingId;
            }

            id = R.id.idTextThree;
            final MaterialTextView idTextThree = ViewBindings.findChildViewById(rootView, id);
            if (idTextThree == null) {
                break missingId;
            }

            id = R.id.idTextFour;
            final MaterialTextView idTextFour = ViewBindings.findChildViewById(rootView, id);
            if (idTextFour == null) {
                break missingId;
            }

            // Assigned to a TextView local, matching the field's plain TextView type.
            id = R.id.idTextFive;
            final TextView idTextFive = ViewBindings.findChildViewById(rootView, id);
            if (idTextFive == null) {
                break missingId;
            }

            id = R.id.idTextSix;
            final MaterialTextView idTextSix = ViewBindings.findChildViewById(rootView, id);
            if (idTextSix == null) {
                break missingId;
            }

            id = R.id.idTextSeven;
            final MaterialTextView idTextSeven = ViewBindings.findChildViewById(rootView, id);
            if (idTextSeven == null) {
                break missingId;
            }

            id = R.id.idTextEight;
            final MaterialTextView idTextEight = ViewBindings.findChildViewById(rootView, id);
            if (idTextEight == null) {
                break missingId;
            }

            id = R.id.idTextNine;
            final MaterialTextView idTextNine = ViewBindings.findChildViewById(rootView, id);
            if (idTextNine == null) {
                break missingId;
            }

            // The row is found by id anywhere under the root; bind does not check which text views
            // it contains.
            id = R.id.idLayoutRow;
            final RelativeLayout idLayoutRow = ViewBindings.findChildViewById(rootView, id);
            if (idLayoutRow == null) {
                break missingId;
            }

            id = R.id.idTextTen;
            final MaterialTextView idTextTen = ViewBindings.findChildViewById(rootView, id);
            if (idTextTen == null) {
                break missingId;
            }

            id = R.id.idTextEleven;
            final MaterialTextView idTextEleven = ViewBindings.findChildViewById(rootView, id);
            if (idTextEleven == null) {
                break missingId;
            }

            // Last lookup; passing it is the only way to reach the constructor call below.
            id = R.id.idFooterView;
            final View idFooterView = ViewBindings.findChildViewById(rootView, id);
            if (idFooterView == null) {
                break missingId;
            }

            // rootView is cast to ScrollView a second time here. Both casts yield the same object,
            // stored in rootView and scrollContent.
            return new ScrollFormBinding4((ScrollView) rootView, idScrollImageView, idScrollButton,
                    idScrollInputField, scrollContent, idInputLayout, idTextOne, idTextTwo, idTextThree, idTextFour,
                    idTextFive, idTextSix, idTextSeven, idTextEight, idTextNine, idLayoutRow, idTextTen,
                    idTextEleven, idFooterView);
        }
        // id holds whichever constant was assigned just before the break, so the message names
        // exactly one view.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
