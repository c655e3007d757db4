/*
 * Holds typed references to the views of the check box detail layout, so callers reach them
 * without repeated lookups. Either inflate overload creates the layout and hands its root to bind.
 * bind finds seven required children by ID, casts the root to ScrollView and passes everything to
 * the private constructor, and the fields never change after that. A missing child makes bind
 * throw rather than return a partly filled object.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import digital.neobank.core.components.checkbox.IndeterminateCheckBox;

public final class CheckBoxDetailBinding implements ViewBinding
{

	@NonNull private final ScrollView root;

	@NonNull public final MaterialButton button;

	@NonNull public final IndeterminateCheckBox checkBox;

	/**
	 * This is the same object as the private root, because bind casts rootView once and passes
	 * that value for both constructor arguments.
	 */
	@NonNull public final ScrollView scrollView;

	@NonNull public final MaterialTextView subtitleText;

	@NonNull public final MaterialTextView title;

	@NonNull public final TextView view;

	@NonNull public final MaterialTextView viewTwo;

	@NonNull public final View divider;

	private CheckBoxDetailBinding( @NonNull ScrollView rootView, @NonNull View divider, @NonNull MaterialButton button,
			@NonNull IndeterminateCheckBox checkBox, @NonNull ScrollView scrollView,
			@NonNull MaterialTextView title, @NonNull MaterialTextView subtitleText, @NonNull MaterialTextView viewTwo,
			@NonNull TextView view )
	{
		this.root = rootView;
		this.divider = divider;
		this.button = button;
		this.checkBox = checkBox;
		this.scrollView = scrollView;
		this.title = title;
		this.subtitleText = subtitleText;
		this.viewTwo = viewTwo;
		this.view = view;
	}

	@NonNull @Override public ScrollView getRoot()
	{
		return root;
	}

	@NonNull public static CheckBoxDetailBinding bind( @NonNull View rootView )
	{
		int id;
		// The only way out of this labelled block other than the return is a break after a failed
		// lookup. At that point id still holds the ID being searched, so the message names the
		// first missing view in this order: divider, button, check box, title, subtitle, second
		// text, info text.
		missingId:
		{
			id = R.id.checkBoxDetailDivider;
			View divider = ViewBindings.findChildViewById( rootView, id );
			if ( divider == null )
			{
				break missingId;
			}

			id = R.id.checkBoxDetailButton;
			MaterialButton button = ViewBindings.findChildViewById( rootView, id );
			if ( button == null )
			{
				break missingId;
			}

			id = R.id.checkBoxDetailCheckBox;
			IndeterminateCheckBox checkBox = ViewBindings.findChildViewById( rootView, id );
			if ( checkBox == null )
			{
				break missingId;
			}

			// The cast comes after three lookups, so a missing divider, button or check box is
			// reported before a root that is not a ScrollView raises ClassCastException.
			ScrollView scrollView = ( ScrollView ) rootView;

			id = R.id.checkBoxDetailTitle;
			MaterialTextView title = ViewBindings.findChildViewById( rootView, id );
			if ( title == null )
			{
				break missingId;
			}

			id = R.id.checkBoxDetailSubtitle;
			MaterialTextView subtitleText = ViewBindings.findChildViewById( rootView, id );
			if ( subtitleText == null )
			{
				break missingId;
			}

			id = R.id.checkBoxDetailSecondText;
			MaterialTextView viewTwo = ViewBindings.findChildViewById( rootView, id );
			if ( viewTwo == null )
			{
				break missingId;
			}

			id = R.id.infoText;
			TextView view = ViewBindings.findChildViewById( rootView, id );
			if ( view == null )
			{
				break missingId;
			}

			return new CheckBoxDetailBinding( scrollView, divider, button, checkBox, scrollView, title,
					subtitleText, viewTwo, view );
		}
		final String resourceName = rootView.getResources().getResourceName( id );
		throw new NullPointerException( "Missing required view with ID: ".concat( resourceName ) );
	}

	@NonNull public static CheckBoxDetailBinding inflate( @NonNull LayoutInflater inflater )
	{
		return inflate( inflater, null, false );
	}

	@NonNull public static CheckBoxDetailBinding inflate( @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent )
	{
		// The parent is passed only so the inflater can build layout params for the root.
		// Attaching is done by addView below, so a null parent with attachToParent true throws
		// NullPointerException there.
		View root = inflater.inflate( R.layout.layout_check_box_detail, parent, false );
		if ( attachToParent )
		{
			parent.addView( root );
		}
		return bind( root );
	}

}
