/*
 * Binds the rcv_home_screen_lay layout, which has a LinearLayout root holding an ImageView and a
 * TextView. inflate builds the tree and passes the root to bind. bind looks up both children by ID
 * and either returns a binding with both set or throws a NullPointerException that names the
 * missing ID.
 */
package digi.coders.instantrise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import digi.coders.instantrise.R;

public final class RcvHomeScreenLayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView hslImageView;

  @NonNull
  public final TextView hslTextView;

  private RcvHomeScreenLayBinding(@NonNull LinearLayout rootView, @NonNull ImageView hslImageView,
      @NonNull TextView hslTextView) {
    this.rootView = rootView;
    this.hslImageView = hslImageView;
    this.hslTextView = hslTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvHomeScreenLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvHomeScreenLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, and attaching stays under this method's
    // control through attachToParent.
    View root = inflater.inflate(R.layout.rcv_home_screen_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcvHomeScreenLayBinding bind(@NonNull View rootView) {
    int id;
    // The image view is looked up before the text view, so if both are absent the error names
    // hslImageView.
    missingId: {
      id = R.id.hslImageView;
      ImageView hslImageView = ViewBindings.findChildViewById(rootView, id);
      if (hslImageView == null) {
        break missingId;
      }

      id = R.id.hslTextView;
      TextView hslTextView = ViewBindings.findChildViewById(rootView, id);
      if (hslTextView == null) {
        break missingId;
      }

      // Casting the root to LinearLayout requires it to be that type. A different root element
      // would throw a ClassCastException here.
      return new RcvHomeScreenLayBinding((LinearLayout) rootView, hslImageView, hslTextView);
    }
    // id holds the last ID tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
