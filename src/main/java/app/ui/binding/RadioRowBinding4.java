/*
 * Binds the layout_radio_row4 row to its radio button and three MaterialTextView fields. inflate
 * creates the row and hands its root to bind. bind looks up the four children by ID, throws
 * NullPointerException naming the first missing ID, casts the root to ConstraintLayout and returns
 * the instance holding those references.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RadioRowBinding4 implements ViewBinding {
    private final ConstraintLayout root;

    public final RadioButton selectRadio;

    public final MaterialTextView titleText;

    public final MaterialTextView subtitleText;

    public final MaterialTextView valueText;

    private RadioRowBinding4(
            ConstraintLayout root,
            RadioButton selectRadio,
            MaterialTextView titleText,
            MaterialTextView subtitleText,
            MaterialTextView valueText
    ) {
        this.root = root;
        this.selectRadio = selectRadio;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    /**
     * The radio button is looked up first, then title, subtitle and value. If the subtitle and
     * value are both absent, the message names only the subtitle.
     */
    public static RadioRowBinding4 bind(View rootView) {
        int idSelectRadio = R.id.idSelectRadio;
        // Casting before the null check means a non-RadioButton under this ID throws
        // ClassCastException instead of NullPointerException.
        RadioButton selectRadio = (RadioButton) ViewBindings.findChildViewById(rootView, idSelectRadio);
        if (selectRadio == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idSelectRadio));
        }
        int idTitleText = R.id.idRadioTitleText;
        // The three text fields must be MaterialTextView or a subclass; a plain TextView under
        // these IDs fails at the cast.
        MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, idTitleText);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idTitleText));
        }
        int idSubtitleText = R.id.idRadioSubtitleText;
        MaterialTextView subtitleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, idSubtitleText);
        if (subtitleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idSubtitleText));
        }
        int idValueText = R.id.idRadioValueText;
        MaterialTextView valueText = (MaterialTextView) ViewBindings.findChildViewById(rootView, idValueText);
        if (valueText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idValueText));
        }
        // The root is cast after every child lookup, so a wrong root class is reported only when
        // all four children exist.
        return new RadioRowBinding4((ConstraintLayout) rootView, selectRadio, titleText, subtitleText, valueText);
    }

    public static RadioRowBinding4 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RadioRowBinding4 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the row root, not the parent, goes to bind; a non-null parent
        // still shapes its layout params.
        View root = inflater.inflate(R.layout.layout_radio_row4, parent, false);
        // With attachToParent true and a null parent, addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
