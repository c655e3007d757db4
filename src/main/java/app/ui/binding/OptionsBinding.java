/*
 * Binds the seven required views of the options layout to typed fields under a ScrollView root.
 * bind looks up each id in a fixed order from the given root and builds the binding only if all
 * are found. The inflate overloads inflate the layout and delegate to bind. A missing id throws a
 * NullPointerException that names it.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;


/**
 * Created only through bind, so every field is non-null once the instance exists.
 */
public final class OptionsBinding implements ViewBinding {

    private final ScrollView rootScroll;
    public final MaterialButton submitButton;
    public final Group groupFirst;
    public final Group groupSecond;
    public final AppCompatRadioButton optionRadioOne;
    public final AppCompatRadioButton optionRadioTwo;
    public final MaterialTextView labelOne;
    public final MaterialTextView labelTwo;

    private OptionsBinding(ScrollView root, MaterialButton submitButton, Group groupFirst, Group groupSecond, AppCompatRadioButton optionRadioOne, AppCompatRadioButton optionRadioTwo, MaterialTextView labelOne, MaterialTextView labelTwo) {
        this.rootScroll = root;
        this.submitButton = submitButton;
        this.groupFirst = groupFirst;
        this.groupSecond = groupSecond;
        this.optionRadioOne = optionRadioOne;
        this.optionRadioTwo = optionRadioTwo;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
    }

    public static OptionsBinding bind(View rootView) {
        // id holds the view that was looked up last, so a failed lookup reports its own id
        int id = R.id.options_submit_button;
        MaterialButton _SubmitButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (_SubmitButton != null) {
            id = R.id.options_group_first;
            // Group views are looked up like any other child. The cast requires the
            // ConstraintLayout Group class.
            Group _GroupFirst = (Group) ViewBindings.findChildViewById(rootView, id);
            if (_GroupFirst != null) {
                id = R.id.options_group_second;
                Group _GroupSecond = (Group) ViewBindings.findChildViewById(rootView, id);
                if (_GroupSecond != null) {
                    id = R.id.options_radio_one;
                    // The two radio buttons are bound separately, and nothing here links them to
                    // each other.
                    AppCompatRadioButton _RadioOne = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
                    if (_RadioOne != null) {
                        id = R.id.options_radio_two;
                        AppCompatRadioButton _RadioTwo = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
                        if (_RadioTwo != null) {
                            id = R.id.options_label_one;
                            MaterialTextView _LabelOne = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                            if (_LabelOne != null) {
                                id = R.id.options_label_two;
                                MaterialTextView _LabelTwo = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                if (_LabelTwo != null) {
                                    // rootView is cast to ScrollView only here, after all children were
                                    // found.
                                    return new OptionsBinding((ScrollView) rootView, _SubmitButton, _GroupFirst, _GroupSecond, _RadioOne, _RadioTwo, _LabelOne, _LabelTwo);
                                }
                            }
                        }
                    }
                }
            }
        }

        // id holds the id of the lookup that returned null. For example, if options_radio_two is
        // absent, the fifth lookup fails and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static OptionsBinding inflate(LayoutInflater inflater) {
        return OptionsBinding.inflate(inflater, null, false);
    }

    /**
     * root.addView runs only when attach is true, which needs a non-null root. Inflating with
     * attachToRoot false returns the options root view itself, not the parent.
     */
    public static OptionsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
        int id = R.layout.options;
        View _LayoutOptions = inflater.inflate(id, root, false);
        if (attach) {
            root.addView(_LayoutOptions);
        }
        // If bind throws, a view already added to root above stays there.
        return OptionsBinding.bind(_LayoutOptions);
    }

    @Override
    @androidx.annotation.NonNull
    public ScrollView getRoot() {
        // Returns the same ScrollView object that was passed to bind and cast there.
        return rootScroll;
    }
}
