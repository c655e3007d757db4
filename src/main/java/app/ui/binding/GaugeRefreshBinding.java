/*
 * Binds a layout whose top-level view is a SwipeRefreshLayout containing a NestedScrollView, a
 * GaugeCircleArcProgressBar, two buttons, a RecyclerView, several images and text views, and a
 * TrapeziumView. inflate and inflateWithParent create the tree from R.layout.o4 and pass it to
 * bind. bind resolves 28 children by ID in a fixed order, casts the root, and returns a binding
 * with 29 public references plus the private root. The root is held twice: getRoot returns it, and
 * the public swipeRefresh field refers to the very same object, so refresh handling can go through
 * either. bind returns a complete instance or throws.
 */
package app.ui.binding;

import digital.neobank.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import digital.neobank.core.components.gauge.GaugeCircleArcProgressBar;
import digital.neobank.core.components.gauge.TrapeziumView;

public final class GaugeRefreshBinding implements ViewBinding {

    /**
     * Kept private; after bind it is the same object as swipeRefresh, since both are taken from
     * the one rootView.
     */
    private final SwipeRefreshLayout rootLayout;

    public final AppCompatImageView imageView1;

    /**
     * A custom view class from the app's core components; the cast in bind requires that class or
     * a subclass under this ID.
     */
    public final GaugeCircleArcProgressBar gaugeProgress;

    public final MaterialButton button1;

    /**
     * layout1 and layout2 are ConstraintLayouts nested beneath the SwipeRefreshLayout root and
     * found by ID like any other child.
     */
    public final ConstraintLayout layout1;

    public final MaterialButton button2;

    public final AppCompatImageView imageView2;

    public final ConstraintLayout layout2;

    public final AppCompatImageView imageView3;

    public final AppCompatImageView imageView4;

    public final AppCompatImageView imageView5;

    /**
     * Found by searching beneath the root, so this scroller sits inside the SwipeRefreshLayout,
     * not at the top of the tree.
     */
    public final NestedScrollView scrollView;

    public final RecyclerView recyclerView;

    /**
     * The three divider fields are typed as bare View because their lookups apply no cast.
     */
    public final View divider1;

    public final View divider2;

    public final View divider3;

    /**
     * Plain TextView fields accept any TextView subclass under their IDs, whereas
     * materialTextView1 and materialTextView2 require MaterialTextView.
     */
    public final TextView textView1;

    public final TextView textView2;

    public final TextView textView3;

    public final AppCompatImageView imageView6;

    public final TextView textView4;

    public final TextView textView5;

    public final AppCompatImageView imageView7;

    public final TextView textView6;

    public final TextView textView7;

    public final MaterialTextView materialTextView1;

    public final TextView textView8;

    public final MaterialTextView materialTextView2;

    /**
     * Not found by ID: bind assigns the root itself here, so this field and getRoot always yield
     * the same object.
     */
    public final SwipeRefreshLayout swipeRefresh;

    public final TrapeziumView trapeziumView;

    /**
     * Private so that instances come only from bind; arguments arrive in the order bind resolves
     * them, with the root passed once as rootLayout and again as swipeRefresh.
     */
    private GaugeRefreshBinding(@NonNull SwipeRefreshLayout rootLayout,
                                @NonNull AppCompatImageView imageView1,
                                @NonNull GaugeCircleArcProgressBar gaugeProgress,
                                @NonNull MaterialButton button1,
                                @NonNull ConstraintLayout layout1,
                                @NonNull MaterialButton button2,
                                @NonNull AppCompatImageView imageView2,
                                @NonNull ConstraintLayout layout2,
                                @NonNull AppCompatImageView imageView3,
                                @NonNull AppCompatImageView imageView4,
                                @NonNull AppCompatImageView imageView5,
                                @NonNull NestedScrollView scrollView,
                                @NonNull RecyclerView recyclerView,
                                @NonNull View divider1,
                                @NonNull View divider2,
                                @NonNull View divider3,
                                @NonNull TextView textView1,
                                @NonNull TextView textView2,
                                @NonNull TextView textView3,
                                @NonNull AppCompatImageView imageView6,
                                @NonNull TextView textView4,
                                @NonNull TextView textView5,
                                @NonNull AppCompatImageView imageView7,
                                @NonNull TextView textView6,
                                @NonNull TextView textView7,
                                @NonNull MaterialTextView materialTextView1,
                                @NonNull TextView textView8,
                                @NonNull MaterialTextView materialTextView2,
                                @NonNull SwipeRefreshLayout swipeRefresh,
                                @NonNull TrapeziumView trapeziumView) {
        this.rootLayout = rootLayout;
        this.imageView1 = imageView1;
        this.gaugeProgress = gaugeProgress;
        this.button1 = button1;
        this.layout1 = layout1;
        this.button2 = button2;
        this.imageView2 = imageView2;
        this.layout2 = layout2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.imageView6 = imageView6;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.imageView7 = imageView7;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.materialTextView1 = materialTextView1;
        this.textView8 = textView8;
        this.materialTextView2 = materialTextView2;
        this.swipeRefresh = swipeRefresh;
        this.trapeziumView = trapeziumView;
    }

    /**
     * Resolves each required ID in sequence, every lookup nested inside the success of the one
     * before, and reuses one id variable so a failure leaves the first absent ID in it. The search
     * covers views beneath rootView, so the root's own ID is never looked up. Nothing is checked
     * past the first missing view: if R.id.Yn is present but R.id.oo is not, the remaining 26
     * lookups never run and the message names R.id.oo.
     */
    public static GaugeRefreshBinding bind(@NonNull View rootView) {
        int id;
        // R.id.Yn is checked first only because the lookups follow a fixed order; reordering them
        // changes which ID is reported when several are missing at once.
        id = R.id.Yn;
        AppCompatImageView imageView1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView1 != null) {
            id = R.id.oo;
            // A view of another class under this ID fails with ClassCastException rather than the
            // missing-view message, because the cast runs on a non-null result.
            GaugeCircleArcProgressBar gaugeProgress = (GaugeCircleArcProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (gaugeProgress != null) {
                id = R.id.Qq;
                MaterialButton button1 = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                if (button1 != null) {
                    id = R.id.dt;
                    ConstraintLayout layout1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                    if (layout1 != null) {
                        id = R.id.wu;
                        MaterialButton button2 = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                        if (button2 != null) {
                            id = R.id.Tw;
                            AppCompatImageView imageView2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                            if (imageView2 != null) {
                                id = R.id.RA;
                                ConstraintLayout layout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                if (layout2 != null) {
                                    id = R.id.qM;
                                    AppCompatImageView imageView3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (imageView3 != null) {
                                        id = R.id.rM;
                                        AppCompatImageView imageView4 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (imageView4 != null) {
                                            id = R.id.QR;
                                            AppCompatImageView imageView5 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (imageView5 != null) {
                                                id = R.id.o00;
                                                NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
                                                if (scrollView != null) {
                                                    id = R.id.C70;
                                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                    if (recyclerView != null) {
                                                        id = R.id.uc0;
                                                        // No cast here, so a view of any type satisfies this
                                                        // and the next two divider lookups; only absence
                                                        // makes them fail.
                                                        View divider1 = ViewBindings.findChildViewById(rootView, id);
                                                        if (divider1 != null) {
                                                            id = R.id.wc0;
                                                            View divider2 = ViewBindings.findChildViewById(rootView, id);
                                                            if (divider2 != null) {
                                                                id = R.id.Cc0;
                                                                View divider3 = ViewBindings.findChildViewById(rootView, id);
                                                                if (divider3 != null) {
                                                                    id = R.id.Wq0;
                                                                    TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (textView1 != null) {
                                                                        id = R.id.ew0;
                                                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (textView2 != null) {
                                                                            id = R.id.UG0;
                                                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (textView3 != null) {
                                                                                id = R.id.WG0;
                                                                                AppCompatImageView imageView6 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (imageView6 != null) {
                                                                                    id = R.id.XG0;
                                                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (textView4 != null) {
                                                                                        id = R.id.zH0;
                                                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (textView5 != null) {
                                                                                            id = R.id.BH0;
                                                                                            AppCompatImageView imageView7 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (imageView7 != null) {
                                                                                                id = R.id.DH0;
                                                                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (textView6 != null) {
                                                                                                    id = R.id.JL0;
                                                                                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (textView7 != null) {
                                                                                                        id = R.id.pO0;
                                                                                                        MaterialTextView materialTextView1 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (materialTextView1 != null) {
                                                                                                            id = R.id.tO0;
                                                                                                            TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (textView8 != null) {
                                                                                                                id = R.id.cQ0;
                                                                                                                MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (materialTextView2 != null) {
                                                                                                                    // The root is cast before the last child lookup, so
                                                                                                                    // a root that is not a SwipeRefreshLayout throws
                                                                                                                    // ClassCastException even when R.id.IS0 would also
                                                                                                                    // be missing.
                                                                                                                    SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;
                                                                                                                    id = R.id.IS0;
                                                                                                                    // The only lookup after the root cast; if it returns
                                                                                                                    // null, id holds R.id.IS0 and the exception reports
                                                                                                                    // that ID.
                                                                                                                    TrapeziumView trapeziumView = (TrapeziumView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (trapeziumView != null) {
                                                                                                                        // rootView is cast again for rootLayout, giving the
                                                                                                                        // same reference already held in swipeRefresh.
                                                                                                                        return new GaugeRefreshBinding((SwipeRefreshLayout) rootView, imageView1, gaugeProgress, button1, layout1, button2, imageView2, layout2, imageView3, imageView4, imageView5, scrollView, recyclerView, divider1, divider2, divider3, textView1, textView2, textView3, imageView6, textView4, textView5, imageView7, textView6, textView7, materialTextView1, textView8, materialTextView2, swipeRefresh, trapeziumView);
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the integer stored in
        // id into the package-qualified resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Raised as NullPointerException with the resource name appended, so a layout lacking a
        // required view fails at bind time instead of at the first use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static GaugeRefreshBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, so the root receives no parent-derived layout params.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static GaugeRefreshBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // The parent is passed only so the inflater can create matching layout params;
        // attachToRoot is false so inflate returns the layout's root, which bind requires, and not
        // the parent.
        View view = inflater.inflate(R.layout.o4, parent, false);
        // With attachToParent true, parent must be non-null since it is dereferenced. The view is
        // added before bind runs, so a missing child still throws after the view has already been
        // attached.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootLayout;
    }
}
