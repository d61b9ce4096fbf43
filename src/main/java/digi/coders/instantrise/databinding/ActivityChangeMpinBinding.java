/*
 * Binds the change-MPIN layout: an app bar and toolbar, three EditText fields for old, new and
 * re-entered values, a TextView paired with each field, a progress bar, an update button, and the
 * LinearLayout root. An instance exists only after bind has found all ten child views by ID, in
 * the fixed order of the lookups. inflate is a convenience that builds the layout and then
 * delegates to bind. As a result, code holding a binding can use any field without checking it for
 * null.
 */
package digi.coders.instantrise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import digi.coders.instantrise.R;

public final class ActivityChangeMpinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout acmAppBar;

  @NonNull
  public final EditText acmNewMPIN;

  @NonNull
  public final TextView acmNewMPINErr;

  @NonNull
  public final EditText acmOldMPIN;

  @NonNull
  public final TextView acmOldMPINErr;

  @NonNull
  public final ProgressBar acmProgressbar;

  @NonNull
  public final EditText acmReEnterMPIN;

  @NonNull
  public final TextView acmReEnterMPINErr;

  @NonNull
  public final MaterialToolbar acmToolbar;

  @NonNull
  public final MaterialButton acmUpdateBtn;

  /**
   * This is the same object as rootView, exposed publicly under the root element's ID name.
   */
  @NonNull
  public final LinearLayout main;

  private ActivityChangeMpinBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout acmAppBar, @NonNull EditText acmNewMPIN, @NonNull TextView acmNewMPINErr,
      @NonNull EditText acmOldMPIN, @NonNull TextView acmOldMPINErr,
      @NonNull ProgressBar acmProgressbar, @NonNull EditText acmReEnterMPIN,
      @NonNull TextView acmReEnterMPINErr, @NonNull MaterialToolbar acmToolbar,
      @NonNull MaterialButton acmUpdateBtn, @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.acmAppBar = acmAppBar;
    this.acmNewMPIN = acmNewMPIN;
    this.acmNewMPINErr = acmNewMPINErr;
    this.acmOldMPIN = acmOldMPIN;
    this.acmOldMPINErr = acmOldMPINErr;
    this.acmProgressbar = acmProgressbar;
    this.acmReEnterMPIN = acmReEnterMPIN;
    this.acmReEnterMPINErr = acmReEnterMPINErr;
    this.acmToolbar = acmToolbar;
    this.acmUpdateBtn = acmUpdateBtn;
    this.main = main;
  }

  /**
   * This returns the root as its concrete LinearLayout type, which narrows the View return type of
   * the ViewBinding interface.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeMpinBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent here, so the root's layout params come only from the XML and are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeMpinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view directly. The optional addView below attaches it instead,
    // so bind always receives the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.activity_change_mpin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeMpinBinding bind(@NonNull View rootView) {
    int id;
    // The ten lookups run top to bottom and stop at the first view that is missing. If both
    // acmAppBar and acmToolbar are absent, only acmAppBar is reported.
    missingId: {
      id = R.id.acmAppBar;
      AppBarLayout acmAppBar = ViewBindings.findChildViewById(rootView, id);
      if (acmAppBar == null) {
        break missingId;
      }

      id = R.id.acmNewMPIN;
      EditText acmNewMPIN = ViewBindings.findChildViewById(rootView, id);
      if (acmNewMPIN == null) {
        break missingId;
      }

      // The resource entry keeps its underscore while the field drops it. A missing view here is
      // reported as digi.coders.instantrise:id/acmNewMPIN_err.
      id = R.id.acmNewMPIN_err;
      TextView acmNewMPINErr = ViewBindings.findChildViewById(rootView, id);
      if (acmNewMPINErr == null) {
        break missingId;
      }

      id = R.id.acmOldMPIN;
      EditText acmOldMPIN = ViewBindings.findChildViewById(rootView, id);
      if (acmOldMPIN == null) {
        break missingId;
      }

      id = R.id.acmOldMPIN_err;
      TextView acmOldMPINErr = ViewBindings.findChildViewById(rootView, id);
      if (acmOldMPINErr == null) {
        break missingId;
      }

      id = R.id.acmProgressbar;
      ProgressBar acmProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (acmProgressbar == null) {
        break missingId;
      }

      id = R.id.acmReEnterMPIN;
      EditText acmReEnterMPIN = ViewBindings.findChildViewById(rootView, id);
      if (acmReEnterMPIN == null) {
        break missingId;
      }

      id = R.id.acmReEnterMPIN_err;
      TextView acmReEnterMPINErr = ViewBindings.findChildViewById(rootView, id);
      if (acmReEnterMPINErr == null) {
        break missingId;
      }

      id = R.id.acmToolbar;
      MaterialToolbar acmToolbar = ViewBindings.findChildViewById(rootView, id);
      if (acmToolbar == null) {
        break missingId;
      }

      id = R.id.acmUpdateBtn;
      MaterialButton acmUpdateBtn = ViewBindings.findChildViewById(rootView, id);
      if (acmUpdateBtn == null) {
        break missingId;
      }

      // This cast runs only after all ten lookups succeed, and it throws ClassCastException if the
      // root is not a LinearLayout.
      LinearLayout main = (LinearLayout) rootView;

      return new ActivityChangeMpinBinding((LinearLayout) rootView, acmAppBar, acmNewMPIN,
          acmNewMPINErr, acmOldMPIN, acmOldMPINErr, acmProgressbar, acmReEnterMPIN,
          acmReEnterMPINErr, acmToolbar, acmUpdateBtn, main);
    }
    // id still holds the value set just before the failed lookup, which is how the message names
    // the exact missing view rather than a generic error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
