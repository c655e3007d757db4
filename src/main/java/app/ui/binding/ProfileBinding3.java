/*
 * Binds the profile layout to typed references: a NestedScrollView root, three nested bindings for
 * the header, actions and body children, two images, a submit button and three TextViews. bind
 * first resolves the three nested children, wrapping each with its own binding class's bind, and
 * then resolves the plain views. It throws from missingId at the first absent id, so a returned
 * instance has every field set.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;


/**
 * Typed view binding for the profile layout.
 */
public final class ProfileBinding3 implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;
    /**
     * Wraps the child with id profileHeader; the views inside that child are reached only through
     * this nested binding.
     */
    @NonNull
    public final TextInputFormBinding4 header;

    @NonNull
    public final ImageView avatarImage;
    /**
     * The layout must declare exactly this view type at profileImage, because the generic lookup
     * result is cast on assignment and would otherwise throw ClassCastException.
     */
    @NonNull
    public final CircleImageView profileImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView emailText;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final SwitchRowBinding4 actions;
    @NonNull
    public final MaterialButton submitButton;
    @NonNull
    public final ItemProfileBinding body;

    /**
     * Parameter order puts the nested bindings first and differs from field declaration order, so
     * bind's final call must follow this list. nameText, emailText and phoneText are all TextView,
     * so swapping any two of them compiles but binds the wrong view.
     */
    private ProfileBinding3(@NonNull NestedScrollView rootView,
            @NonNull TextInputFormBinding4 header,
            @NonNull SwitchRowBinding4 actions,
            @NonNull ItemProfileBinding body,
            @NonNull ImageView avatarImage,
            @NonNull CircleImageView profileImage,
            @NonNull MaterialButton submitButton,
            @NonNull TextView nameText,
            @NonNull TextView emailText,
            @NonNull TextView phoneText) {
        this.rootView = rootView;
        this.header = header;
        this.actions = actions;
        this.body = body;
        this.avatarImage = avatarImage;
        this.profileImage = profileImage;
        this.submitButton = submitButton;
        this.nameText = nameText;
        this.emailText = emailText;
        this.phoneText = phoneText;
    }

    @NonNull
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileBinding3 inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root is left unattached and gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileBinding3 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root that bind casts, not the
        // parent.
        View root = inflater.inflate(R.layout.profile, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileBinding3 bind(@NonNull View rootView) {
        // Each nested child is found as a plain View, checked against null here, then passed to
        // its binding class, which resolves that child's inner views instead of this method.
        int idHeader = R.id.profileHeader;
        View headerChild = ViewBindings.findChildViewById(rootView, idHeader);
        if (headerChild == null) {
            return missingId(rootView, idHeader);
        }
        TextInputFormBinding4 header = TextInputFormBinding4.bind(headerChild);

        int idActions = R.id.profileActions;
        View actionsChild = ViewBindings.findChildViewById(rootView, idActions);
        if (actionsChild == null) {
            return missingId(rootView, idActions);
        }
        SwitchRowBinding4 actions = SwitchRowBinding4.bind(actionsChild);

        int idBody = R.id.profileBody;
        View bodyChild = ViewBindings.findChildViewById(rootView, idBody);
        if (bodyChild == null) {
            return missingId(rootView, idBody);
        }
        ItemProfileBinding body = ItemProfileBinding.bind(bodyChild);

        // The plain views are checked only after all three nested children, so a missing header,
        // actions or body child is reported first.
        int idAvatarImage = R.id.profileAvatarImage;
        ImageView avatarImage = ViewBindings.findChildViewById(rootView, idAvatarImage);
        if (avatarImage == null) {
            return missingId(rootView, idAvatarImage);
        }

        int idProfileImage = R.id.profileImage;
        CircleImageView profileImage = ViewBindings.findChildViewById(rootView, idProfileImage);
        if (profileImage == null) {
            return missingId(rootView, idProfileImage);
        }

        int idSubmitButton = R.id.profileSubmitButton;
        MaterialButton submitButton = ViewBindings.findChildViewById(rootView, idSubmitButton);
        if (submitButton == null) {
            return missingId(rootView, idSubmitButton);
        }

        int idNameText = R.id.profileName;
        TextView nameText = ViewBindings.findChildViewById(rootView, idNameText);
        if (nameText == null) {
            return missingId(rootView, idNameText);
        }

        int idEmailText = R.id.profileEmail;
        TextView emailText = ViewBindings.findChildViewById(rootView, idEmailText);
        if (emailText == null) {
            return missingId(rootView, idEmailText);
        }

        int idPhoneText = R.id.profilePhone;
        TextView phoneText = ViewBindings.findChildViewById(rootView, idPhoneText);
        if (phoneText == null) {
            return missingId(rootView, idPhoneText);
        }

        // The cast requires the layout root to be a NestedScrollView, or it throws
        // ClassCastException after every lookup has succeeded.
        return new ProfileBinding3((NestedScrollView) rootView, header, actions, body,
                avatarImage, profileImage, submitButton, nameText, emailText, phoneText);
    }

    /**
     * It always throws a NullPointerException with the missing id's full resource name; the
     * binding return type only lets bind write return missingId(...).
     */
    @NonNull
    private static ProfileBinding3 missingId(@NonNull View rootView, int idId) {
        String missingId = rootView.getResources().getResourceName(idId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
