package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import n0.a_2;
import n0.b_2;
import resources.Layouts;
import resources.ViewIds;

/**
 * Holds the views of the Layouts.signUpVerifyPhone layout, including a nested HeaderBinding4 for
 * an included header.
 */
public final class FragmentSignUpVerifyPhoneBinding implements a_2 {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final MaterialTextView detailText;

    @NonNull
    public final MaterialButton actionButton;

    /**
     * Holds the same object as rootView; the root is reused as the scroll content.
     */
    @NonNull
    public final ScrollView scrollContent;

    @NonNull
    public final HeaderBinding4 sectionHeader;

    @NonNull
    public final MaterialTextView itemText;

    @NonNull
    public final MaterialTextView amountText;

    @NonNull
    public final MaterialTextView totalText;

    private FragmentSignUpVerifyPhoneBinding(@NonNull ScrollView rootView,
            @NonNull MaterialTextView titleText, @NonNull MaterialTextView subtitleText,
            @NonNull MaterialTextView detailText, @NonNull MaterialButton actionButton,
            @NonNull ScrollView scrollContent, @NonNull HeaderBinding4 sectionHeader,
            @NonNull MaterialTextView itemText, @NonNull MaterialTextView amountText,
            @NonNull MaterialTextView totalText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.actionButton = actionButton;
        this.scrollContent = scrollContent;
        this.sectionHeader = sectionHeader;
        this.itemText = itemText;
        this.amountText = amountText;
        this.totalText = totalText;
    }

    @Override
    @NonNull
    public ScrollView b() {
        return rootView;
    }

    @NonNull
    public static FragmentSignUpVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSignUpVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false; the view is added manually only when requested.
        View root = inflater.inflate(Layouts.signUpVerifyPhone, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSignUpVerifyPhoneBinding bind(@NonNull View rootView) {
        // Looks up each child view; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = ViewIds.verifyTitle;
            MaterialTextView titleText = (MaterialTextView) b_2.a(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.verifySubtitle;
            MaterialTextView subtitleText = (MaterialTextView) b_2.a(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ViewIds.verifyDetail;
            MaterialTextView detailText = (MaterialTextView) b_2.a(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = ViewIds.verifyActionButton;
            MaterialButton actionButton = (MaterialButton) b_2.a(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // Cast before the remaining lookups, so a non-ScrollView root fails with
            // ClassCastException before any later view is checked.
            ScrollView scrollContent = (ScrollView) rootView;

            id = ViewIds.sectionHeader;
            // Looked up as a plain View because the included layout is bound separately by
            // HeaderBinding4.bind.
            View sectionHeader = b_2.a(rootView, id);
            if (sectionHeader == null) {
                break missingId;
            }
            // Any view missing inside the header is reported by HeaderBinding4.bind, not by this
            // method.
            HeaderBinding4 binding_sectionHeader = HeaderBinding4.bind(sectionHeader);

            id = ViewIds.infoText;
            MaterialTextView itemText = (MaterialTextView) b_2.a(rootView, id);
            if (itemText == null) {
                break missingId;
            }

            id = ViewIds.amountText;
            MaterialTextView amountText = (MaterialTextView) b_2.a(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = ViewIds.totalText;
            MaterialTextView totalText = (MaterialTextView) b_2.a(rootView, id);
            if (totalText == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as scrollContent.
            return new FragmentSignUpVerifyPhoneBinding((ScrollView) rootView, titleText, subtitleText,
                    detailText, actionButton, scrollContent, binding_sectionHeader, itemText,
                    amountText, totalText);
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
