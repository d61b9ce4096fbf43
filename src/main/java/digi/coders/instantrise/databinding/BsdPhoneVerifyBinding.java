/*
 * Binds the phone-verify sheet layout, whose root is a ScrollView holding a close image, a
 * TextInputLayout, a progress bar and a text view. The static inflate methods build the tree and
 * delegate to bind, which resolves the four children in declaration order. The first missing child
 * stops the search and is reported through a NullPointerException carrying its resource name. The
 * resulting fields are final and point into that one tree.
 */
package digi.coders.instantrise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import digi.coders.instantrise.R;

public final class BsdPhoneVerifyBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView bpvClose;

  @NonNull
  public final TextInputLayout bpvMobile;

  @NonNull
  public final ProgressBar bpvProgressbar;

  @NonNull
  public final TextView bpvVerify;

  private BsdPhoneVerifyBinding(@NonNull ScrollView rootView, @NonNull ImageView bpvClose,
      @NonNull TextInputLayout bpvMobile, @NonNull ProgressBar bpvProgressbar,
      @NonNull TextView bpvVerify) {
    this.rootView = rootView;
    this.bpvClose = bpvClose;
    this.bpvMobile = bpvMobile;
    this.bpvProgressbar = bpvProgressbar;
    this.bpvVerify = bpvVerify;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BsdPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The root therefore carries default layout
    // params until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsdPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bsd_phone_verify, parent, false);
    // Calling with true and a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsdPhoneVerifyBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.bpvClose;
      ImageView bpvClose = ViewBindings.findChildViewById(rootView, id);
      if (bpvClose == null) {
        break missingId;
      }

      id = R.id.bpvMobile;
      // This is the TextInputLayout container, not its inner edit field. Callers reach the typed
      // text through this view's own API.
      TextInputLayout bpvMobile = ViewBindings.findChildViewById(rootView, id);
      if (bpvMobile == null) {
        break missingId;
      }

      id = R.id.bpvProgressbar;
      ProgressBar bpvProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (bpvProgressbar == null) {
        break missingId;
      }

      id = R.id.bpvVerify;
      TextView bpvVerify = ViewBindings.findChildViewById(rootView, id);
      if (bpvVerify == null) {
        break missingId;
      }

      // The root is cast to ScrollView, the only root type this binding accepts.
      return new BsdPhoneVerifyBinding((ScrollView) rootView, bpvClose, bpvMobile, bpvProgressbar,
          bpvVerify);
    }
    // The message holds the first missing id only. For example, if both bpvProgressbar and
    // bpvVerify are absent, only bpvProgressbar is named, because the search stops there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
