/*
 * Gives typed access to the single FragmentContainerView in the fragment_container2 layout, whose
 * root is a LinearLayout. inflate builds the root and hands it to bind. bind throws
 * NullPointerException with the resource name if resourceIdFragmentContainer is absent; otherwise
 * it wraps both views in a new binding.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class FragmentContainerBinding2 implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FragmentContainerView fragmentContainerView;

    private FragmentContainerBinding2(
            @NonNull LinearLayout rootView,
            @NonNull FragmentContainerView fragmentContainerView) {
        this.rootView = rootView;
        this.fragmentContainerView = fragmentContainerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentContainerBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentContainerBinding2 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that the returned view is the layout root bind expects. When
        // attachToParent is true, parent must be non-null for the addView below.
        View root = inflater.inflate(
                R.layout.fragment_container2,
                parent,
                false
        );

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static FragmentContainerBinding2 bind(@NonNull View rootView) {
        int fragmentContainerViewId = R.id.resourceIdFragmentContainer;
        FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(
                rootView,
                fragmentContainerViewId
        );
        if (fragmentContainerView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + rootView.getResources().getResourceName(fragmentContainerViewId)
            );
        }

        // The root is cast, not looked up. A root that is not a LinearLayout throws
        // ClassCastException here, after the child check has already passed.
        return new FragmentContainerBinding2(
                (LinearLayout) rootView,
                fragmentContainerView
        );
    }
}
