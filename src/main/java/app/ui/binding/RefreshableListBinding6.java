/*
 * Binds the refreshable list layout, whose root is a SwipeRefreshLayout, to typed fields for a
 * RecyclerView, a title, an image, two containers, a plain view and several status texts. inflate
 * produces the root and passes it to bind. bind resolves eleven child IDs in order and casts the
 * root, then either returns a fully populated binding or throws naming the first missing ID. The
 * root is reachable both as getRoot and as refreshLayout.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.google.android.material.textview.MaterialTextView;

public final class RefreshableListBinding6 implements ViewBinding
{

	@NonNull private final SwipeRefreshLayout root;

	@NonNull public final LinearLayout linearLayout;

	@NonNull public final ConstraintLayout layout;

	@NonNull public final MaterialTextView textViewActionError;

	/**
	 * This is the same instance as root, because bind takes both from the rootView passed in
	 * rather than from a child lookup.
	 */
	@NonNull public final SwipeRefreshLayout refreshLayout;

	/**
	 * Filled from R.id.infoText, unlike the other text fields, which use refreshableList-prefixed
	 * IDs. The layout must keep a MaterialTextView with that ID for bind to succeed.
	 */
	@NonNull public final MaterialTextView textViewNewDebtSize;

	@NonNull public final MaterialTextView textViewNoNewDebts;

	@NonNull public final MaterialTextView textViewOldDebtSize;

	@NonNull public final AppCompatImageView imageView;

	@NonNull public final RecyclerView recyclerView;

	@NonNull public final TextView textView;

	@NonNull public final MaterialTextView titleText;

	@NonNull public final View view;

	/**
	 * Parameters follow the lookup order in bind, not the field declaration order, so calls must
	 * follow this list.
	 */
	private RefreshableListBinding6( @NonNull SwipeRefreshLayout rootView, @NonNull AppCompatImageView imageView,
			@NonNull ConstraintLayout layout, @NonNull View view, @NonNull MaterialTextView titleText,
			@NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerView,
			@NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView textView,
			@NonNull MaterialTextView textViewActionError, @NonNull MaterialTextView textViewNewDebtSize,
			@NonNull MaterialTextView textViewOldDebtSize, @NonNull MaterialTextView textViewNoNewDebts )
	{
		this.root = rootView;
		this.imageView = imageView;
		this.layout = layout;
		this.view = view;
		this.titleText = titleText;
		this.linearLayout = linearLayout;
		this.recyclerView = recyclerView;
		this.refreshLayout = refreshLayout;
		this.textView = textView;
		this.textViewActionError = textViewActionError;
		this.textViewNewDebtSize = textViewNewDebtSize;
		this.textViewOldDebtSize = textViewOldDebtSize;
		this.textViewNoNewDebts = textViewNoNewDebts;
	}

	@NonNull @Override public SwipeRefreshLayout getRoot()
	{
		return root;
	}

	@NonNull public static RefreshableListBinding6 bind( @NonNull View rootView )
	{
		int id;
		missingId:
		{
			id = R.id.refreshableListImage;
			AppCompatImageView imageView = ViewBindings.findChildViewById( rootView, id );
			if ( imageView == null )
			{
				break missingId;
			}

			id = R.id.refreshableListLayout;
			ConstraintLayout layout = ViewBindings.findChildViewById( rootView, id );
			if ( layout == null )
			{
				break missingId;
			}

			id = R.id.refreshableListView;
			View view = ViewBindings.findChildViewById( rootView, id );
			if ( view == null )
			{
				break missingId;
			}

			id = R.id.refreshableListTitle;
			MaterialTextView titleText = ViewBindings.findChildViewById( rootView, id );
			if ( titleText == null )
			{
				break missingId;
			}

			id = R.id.refreshableListLinearLayout;
			LinearLayout linearLayout = ViewBindings.findChildViewById( rootView, id );
			if ( linearLayout == null )
			{
				break missingId;
			}

			id = R.id.refreshableListRecyclerView;
			RecyclerView recyclerView = ViewBindings.findChildViewById( rootView, id );
			if ( recyclerView == null )
			{
				break missingId;
			}

			// The cast sits in the middle of the sequence. A missing image, layout, view, title,
			// linear layout or recycler view is reported first; after this point a root of the
			// wrong type throws ClassCastException before the remaining IDs are checked.
			SwipeRefreshLayout refreshLayout = ( SwipeRefreshLayout ) rootView;

			id = R.id.refreshableListText;
			TextView textView = ViewBindings.findChildViewById( rootView, id );
			if ( textView == null )
			{
				break missingId;
			}

			id = R.id.refreshableListActionError;
			MaterialTextView textViewActionError = ViewBindings.findChildViewById( rootView, id );
			if ( textViewActionError == null )
			{
				break missingId;
			}

			// The infoText lookup is checked like the others, and its absence is reported with
			// infoText's resource name, not a refreshableList name.
			id = R.id.infoText;
			MaterialTextView textViewNewDebtSize = ViewBindings.findChildViewById( rootView, id );
			if ( textViewNewDebtSize == null )
			{
				break missingId;
			}

			id = R.id.refreshableListOldDebtSize;
			MaterialTextView textViewOldDebtSize = ViewBindings.findChildViewById( rootView, id );
			if ( textViewOldDebtSize == null )
			{
				break missingId;
			}

			id = R.id.refreshableListNoNewDebts;
			MaterialTextView textViewNoNewDebts = ViewBindings.findChildViewById( rootView, id );
			if ( textViewNoNewDebts == null )
			{
				break missingId;
			}

			// rootView is cast again for the root argument, which yields the same object as
			// refreshLayout.
			return new RefreshableListBinding6( ( SwipeRefreshLayout ) rootView, imageView, layout, view, titleText,
					linearLayout, recyclerView, refreshLayout, textView, textViewActionError, textViewNewDebtSize,
					textViewOldDebtSize, textViewNoNewDebts );
		}
		// Reached only by a break, with id left at the failed lookup. The message gives the
		// resource name, for example one ending in id/refreshableListOldDebtSize when that view is
		// absent.
		final String resourceName = rootView.getResources().getResourceName( id );
		throw new NullPointerException( "Missing required view with ID: ".concat( resourceName ) );
	}

	@NonNull public static RefreshableListBinding6 inflate( @NonNull LayoutInflater inflater )
	{
		return inflate( inflater, null, false );
	}

	@NonNull public static RefreshableListBinding6 inflate( @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent )
	{
		// The root is inflated without attaching and added by addView when asked, so
		// attachToParent true requires a non-null parent. bind then runs on the new root either
		// way.
		View root = inflater.inflate( R.layout.refreshable_list6, parent, false );
		if ( attachToParent )
		{
			parent.addView( root );
		}
		return bind( root );
	}

}
