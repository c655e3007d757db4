/*
 * Wraps the image action layout, a ConstraintLayout root holding a button, an image and a title
 * text. inflate builds the layout and calls bind, which finds the three children by ID and builds
 * the binding. If a child is missing, bind throws and names the first ID it could not find.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ImageActionBinding implements ViewBinding
{

	@NonNull private final ConstraintLayout root;

	@NonNull public final MaterialButton button;

	@NonNull public final ImageView imageView;

	@NonNull public final MaterialTextView titleText;

	private ImageActionBinding( @NonNull ConstraintLayout rootView, @NonNull MaterialButton button,
			@NonNull ImageView imageView, @NonNull MaterialTextView titleText )
	{
		this.root = rootView;
		this.button = button;
		this.imageView = imageView;
		this.titleText = titleText;
	}

	@NonNull @Override public ConstraintLayout getRoot()
	{
		return root;
	}

	/**
	 * Lookups go button, image, title. Because id is updated before each lookup, the exception
	 * after the block reports whichever of these returned null first.
	 */
	@NonNull public static ImageActionBinding bind( @NonNull View rootView )
	{
		int id;
		missingId:
		{
			id = R.id.imageActionButton;
			MaterialButton button = ViewBindings.findChildViewById( rootView, id );
			if ( button == null )
			{
				break missingId;
			}

			id = R.id.imageActionImage;
			ImageView imageView = ViewBindings.findChildViewById( rootView, id );
			if ( imageView == null )
			{
				break missingId;
			}

			id = R.id.imageActionTitle;
			MaterialTextView titleText = ViewBindings.findChildViewById( rootView, id );
			if ( titleText == null )
			{
				break missingId;
			}

			// The root is cast only after all three children are found, so a root that is not a
			// ConstraintLayout raises ClassCastException instead of the missing-ID error.
			return new ImageActionBinding( ( ConstraintLayout ) rootView, button, imageView, titleText );
		}
		final String resourceName = rootView.getResources().getResourceName( id );
		throw new NullPointerException( "Missing required view with ID: ".concat( resourceName ) );
	}

	@NonNull public static ImageActionBinding inflate( @NonNull LayoutInflater inflater )
	{
		return inflate( inflater, null, false );
	}

	@NonNull public static ImageActionBinding inflate( @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent )
	{
		// The root is always inflated unattached and then added by addView when requested, so
		// attachToParent true with a null parent throws NullPointerException.
		View root = inflater.inflate( R.layout.layout_image_action, parent, false );
		if ( attachToParent )
		{
			parent.addView( root );
		}
		return bind( root );
	}

}
