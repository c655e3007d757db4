/*
 * Gives typed access to the icon and two MaterialTextView fields of the layout_text_pair3 layout.
 * inflate builds the tree and passes its root to bind, which finds the three children by ID and
 * throws on the first absent one. bind then casts the root to ConstraintLayout and returns an
 * instance holding the references.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextPairBinding3 implements ViewBinding {
    private final ConstraintLayout root;

    public final AppCompatImageView iconImage;

    public final MaterialTextView titleText;

    public final MaterialTextView subtitleText;

    private TextPairBinding3(
            ConstraintLayout root,
            AppCompatImageView iconImage,
            MaterialTextView titleText,
            MaterialTextView subtitleText
    ) {
        this.root = root;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Icon, title and subtitle are resolved in that order, so a missing icon is reported even when
     * the texts are absent too.
     */
    public static TextPairBinding3 bind(View rootView) {
        int idIconImage = R.id.idPairIconImage;
        // A view under this ID that is not an AppCompatImageView or a subclass fails here with
        // ClassCastException, not at the null check.
        AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, idIconImage);
        if (iconImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idIconImage));
        }
        int idTitleText = R.id.idPairTitleText;
        MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, idTitleText);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idTitleText));
        }
        int idSubtitleText = R.id.idPairSubtitleText;
        MaterialTextView subtitleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, idSubtitleText);
        if (subtitleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idSubtitleText));
        }
        // The root cast comes after the three child lookups, so a wrong root class surfaces only
        // when all children exist.
        return new TextPairBinding3((ConstraintLayout) rootView, iconImage, titleText, subtitleText);
    }

    public static TextPairBinding3 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TextPairBinding3 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the pair's root for bind; a non-null parent is
        // used only for its layout params.
        View root = inflater.inflate(R.layout.layout_text_pair3, parent, false);
        // A true flag with a null parent makes addView throw NullPointerException.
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
