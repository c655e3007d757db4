/*
 * Binds an avatar image and two text views inside a constraint-layout root to typed fields.
 * inflate and inflateWithParent inflate the layout and pass its root to bind. bind finds the views
 * in the order avatar, subtitle, title and throws with the name of the first one absent; the
 * constructor runs only when all three were found.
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

public final class ImageTextBinding3 implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatImageView avatarImage;

    public final MaterialTextView subtitleText;

    public final MaterialTextView titleText;

    /**
     * subtitleText and titleText share a type, so swapping them in the call from bind would
     * compile and show each text in the other's view.
     */
    private ImageTextBinding3(ConstraintLayout rootView,
            AppCompatImageView avatarImage,
            MaterialTextView subtitleText,
            MaterialTextView titleText) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ImageTextBinding3 inflate(LayoutInflater inflater) {
        // With a null parent and no attachment, the root's layout params are left for whichever
        // container adds the view later.
        return inflateWithParent(inflater, null, false);
    }

    public static ImageTextBinding3 inflateWithParent(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the returned view as the layout root that bind casts.
        // Attaching by hand with attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.image_text_3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ImageTextBinding3 bind(View rootView) {
        // A missing view breaks out to the exception below, naming its id.
        int id;
        missingId: {
            id = R.id.image_text_3_avatar;
            AppCompatImageView avatarImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.image_text_3_subtitle;
            MaterialTextView subtitleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.image_text_3_title;
            MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's top element is not a
            // ConstraintLayout; this happens only after all three lookups have succeeded.
            return new ImageTextBinding3((ConstraintLayout) rootView, avatarImage, subtitleText,
                    titleText);
        }
        // id here still holds whichever of the three lookups returned null, for example the
        // subtitle id when the avatar was found but the subtitle was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
