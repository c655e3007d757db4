/*
 * Binds R.layout.layout_tab_pager. bind finds a TabLayout and a ViewPager2 beneath a LinearLayout
 * root and keeps all three, throwing NullPointerException with the resource name if either child
 * is missing. inflate builds the tree and delegates to bind.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;


import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TabPagerBinding5 implements ViewBinding {
    /**
     * bind casts the view it is given to LinearLayout, so a root of another type fails with
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout root;

    
    @NonNull
    public final TabLayout tabLayout;
    
    /**
     * Stored next to tabLayout only; bind does not connect the tabs to the pager.
     */
    @NonNull
    public final ViewPager2 viewPager;

    private TabPagerBinding5(@NonNull LinearLayout root,
                                @NonNull TabLayout tabLayout,
@NonNull ViewPager2 viewPager
    ) {
        this.root = root;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static TabPagerBinding5 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabPagerBinding5 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; a true attachToParent requires a non-null parent for
        // addView.
        View view = inflater.inflate(R.layout.layout_tab_pager, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static TabPagerBinding5 bind(@NonNull View view) {
        int id;
        
        id = R.id.idTabPagerTabs;
        // The tab lookup runs first, so if both IDs are absent the exception names the tabs.
        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, id);
        if (tabLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.idTabPagerPager;
        ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, id);
        if (viewPager == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // The root cast runs after both lookups succeed.
        return new TabPagerBinding5((LinearLayout) view,
            tabLayout,
viewPager
        );
    }
}
