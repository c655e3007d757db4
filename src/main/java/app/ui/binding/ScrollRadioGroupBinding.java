/*
 * Binds a scrolling form: a confirm button, three ConstraintLayout groups, three radio buttons and
 * four text views under a ScrollView root. inflate builds the tree from the radio group layout
 * resource and forwards the root to bind. bind resolves eleven required children in a fixed order
 * and casts the root to ScrollView only after all of them are found. The first child that is
 * missing ends bind with a NullPointerException naming its resource.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScrollRadioGroupBinding implements ViewBinding {

    /**
     * Kept private and exposed only through getRoot(), so callers reach the root through the shared ViewBinding
     * contract.
     */
    private final ScrollView rootView;

    @NonNull
    public final MaterialButton confirmButton;

    @NonNull
    public final MaterialTextView titleText;

    /**
     * Group is a ConstraintLayout helper, yet bind still requires it like a normal child, so
     * removing a group from the layout breaks bind.
     */
    @NonNull
    public final Group firstGroup;

    @NonNull
    public final Group secondGroup;

    @NonNull
    public final Group thirdGroup;

    /**
     * The three radio buttons are separate required fields. bind does not link them, so any
     * exclusive selection must come from the layout or the caller.
     */
    @NonNull
    public final AppCompatRadioButton optionOneRadio;

    @NonNull
    public final AppCompatRadioButton optionTwoRadio;

    @NonNull
    public final AppCompatRadioButton optionThreeRadio;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final MaterialTextView valueText;

    @NonNull
    public final MaterialTextView footerText;

    private ScrollRadioGroupBinding(@NonNull ScrollView rootView,
                                    @NonNull MaterialButton confirmButton,
                                    @NonNull MaterialTextView titleText,
                                    @NonNull Group firstGroup,
                                    @NonNull Group secondGroup,
                                    @NonNull Group thirdGroup,
                                    @NonNull AppCompatRadioButton optionOneRadio,
                                    @NonNull AppCompatRadioButton optionTwoRadio,
                                    @NonNull AppCompatRadioButton optionThreeRadio,
                                    @NonNull MaterialTextView subtitleText,
                                    @NonNull MaterialTextView valueText,
                                    @NonNull MaterialTextView footerText) {

        this.rootView = rootView;

        this.confirmButton = confirmButton;
        this.titleText = titleText;
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.thirdGroup = thirdGroup;
        this.optionOneRadio = optionOneRadio;
        this.optionTwoRadio = optionTwoRadio;
        this.optionThreeRadio = optionThreeRadio;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.footerText = footerText;
    }

    @NonNull
    public static ScrollRadioGroupBinding bind(@NonNull View rootView) {

        // Set before each lookup, so the throw can report the one lookup that came back null.
        int id;

        // Each break leaves this block for the throw. The return inside is reached only if all
        // eleven lookups succeed.
        missingId:
        {
            id = R.id.confirmButtonId;
            MaterialButton confirmButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            // The title id is shared with other layouts' fields only by name. Lookups search only
            // below this root, so other layouts are unaffected.
            id = R.id.titleTextId;
            MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The groups are resolved in order first, second, third. If the first is missing, the
            // other two are never checked.
            id = R.id.firstGroupId;
            Group firstGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (firstGroup == null) {
                break missingId;
            }

            id = R.id.secondGroupId;
            Group secondGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (secondGroup == null) {
                break missingId;
            }

            id = R.id.thirdGroupId;
            Group thirdGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (thirdGroup == null) {
                break missingId;
            }

            // Each radio button is cast to AppCompatRadioButton. A plain RadioButton under this id
            // would throw ClassCastException.
            id = R.id.optionOneRadioId;
            AppCompatRadioButton optionOneRadio = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
            if (optionOneRadio == null) {
                break missingId;
            }

            id = R.id.optionTwoRadioId;
            AppCompatRadioButton optionTwoRadio = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
            if (optionTwoRadio == null) {
                break missingId;
            }

            id = R.id.optionThreeRadioId;
            AppCompatRadioButton optionThreeRadio = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
            if (optionThreeRadio == null) {
                break missingId;
            }

            id = R.id.subtitleTextId;
            MaterialTextView subtitleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The value and footer texts come last, so a missing footer is reported only when
            // everything before it exists.
            id = R.id.valueTextId;
            MaterialTextView valueText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.footerTextId;
            MaterialTextView footerText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // The ScrollView cast runs only here, after every child lookup has passed.
            return new ScrollRadioGroupBinding(
                    (ScrollView) rootView,
                    confirmButton,
                    titleText,
                    firstGroup,
                    secondGroup,
                    thirdGroup,
                    optionOneRadio,
                    optionTwoRadio,
                    optionThreeRadio,
                    subtitleText,
                    valueText,
                    footerText);
        }

        // The message includes getResourceName of the failing id, for example the footer's name
        // when only the footer is absent.
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @NonNull
    public static ScrollRadioGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollRadioGroupBinding inflate(@NonNull LayoutInflater inflater,
                                                  ViewGroup parent,
                                                  boolean attachToParent) {

        // The parent is used only to build layout params, and attaching is left to the check
        // below.
        View root = inflater.inflate(R.layout.layout_scroll_radio_group, parent, false);

        // Adding happens only when asked, and then requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    @Override
    public ScrollView getRoot() {
        // Returns the ScrollView from bind, the same object that received the children lookups.
        return rootView;
    }
}
