/*
 * Gives typed access to the TabLayout and ViewPager2 of the layout_tab_pager layout beneath its
 * LinearLayout root. inflate creates the root and passes it to bind. bind checks both children by
 * ID, tab layout first, and throws NullPointerException naming the first absent one before
 * constructing the binding. The binding only holds references and does not link the tabs to the
 * pager.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;


public final class TabPagerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TabLayout tabHeaders;

    @NonNull
    public final ViewPager2 bodyPager;

    private TabPagerBinding(
            @NonNull LinearLayout rootView,
            @NonNull TabLayout tabHeaders,
            @NonNull ViewPager2 bodyPager) {
        this.rootView = rootView;
        this.tabHeaders = tabHeaders;
        this.bodyPager = bodyPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Without a parent, the root gets no layout params from a container.
     */
    @NonNull
    public static TabPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabPagerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root bind expects. With
        // attachToParent true, parent must be non-null for addView.
        View root = inflater.inflate(
                R.layout.layout_tab_pager,
                parent,
                false
        );

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static TabPagerBinding bind(@NonNull View rootView) {
        int tabHeadersId = R.id.resourceIdTabLayout;
        TabLayout tabHeaders = (TabLayout) ViewBindings.findChildViewById(
                rootView,
                tabHeadersId
        );
        if (tabHeaders == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + rootView.getResources().getResourceName(tabHeadersId)
            );
        }

        int bodyPagerId = R.id.resourceIdPager;
        ViewPager2 bodyPager = (ViewPager2) ViewBindings.findChildViewById(
                rootView,
                bodyPagerId
        );
        if (bodyPager == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + rootView.getResources().getResourceName(bodyPagerId)
            );
        }

        // The root is cast, not looked up, because the lookups search only descendants. A root
        // that is not a LinearLayout throws ClassCastException here.
        return new TabPagerBinding((LinearLayout) rootView, tabHeaders, bodyPager);
    }
}
