/*
 * Binds the rcv_user_layout layout, which has a LinearLayout root and three TextViews, to three
 * final fields. inflate builds the tree and hands its root to bind. bind looks up each TextView by
 * ID and returns a binding only when all three are present, and otherwise throws a
 * NullPointerException naming the missing ID.
 */
package digi.coders.instantrise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import digi.coders.instantrise.R;

public final class RcvUserLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rulFirstChar;

  @NonNull
  public final TextView rulMobileNumber;

  @NonNull
  public final TextView rulUserName;

  /**
   * Reached only from bind, after every lookup has returned a view.
   */
  private RcvUserLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView rulFirstChar,
      @NonNull TextView rulMobileNumber, @NonNull TextView rulUserName) {
    this.rootView = rootView;
    this.rulFirstChar = rulFirstChar;
    this.rulMobileNumber = rulMobileNumber;
    this.rulUserName = rulUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvUserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, and whether the root is added to it depends on
    // attachToParent alone.
    View root = inflater.inflate(R.layout.rcv_user_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcvUserLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The order is rulFirstChar, rulMobileNumber, rulUserName. A break at any step skips the
    // remaining lookups and goes to the throw with that step's ID.
    missingId: {
      id = R.id.rulFirstChar;
      TextView rulFirstChar = ViewBindings.findChildViewById(rootView, id);
      if (rulFirstChar == null) {
        break missingId;
      }

      id = R.id.rulMobileNumber;
      TextView rulMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (rulMobileNumber == null) {
        break missingId;
      }

      id = R.id.rulUserName;
      TextView rulUserName = ViewBindings.findChildViewById(rootView, id);
      if (rulUserName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's root element must be one.
      return new RcvUserLayoutBinding((LinearLayout) rootView, rulFirstChar, rulMobileNumber,
          rulUserName);
    }
    // Only reachable by a break out of the labeled block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
