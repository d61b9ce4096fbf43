/*
 * Binds the help-center layout: an app bar and toolbar, plus contact-number, email and WhatsApp
 * entries, each a TextView inside its own LinearLayout. inflate creates the view tree and passes
 * it to bind, which looks up each required child by ID in a fixed order. bind returns a binding
 * only when every lookup succeeds. Otherwise it throws NullPointerException with the resource name
 * of the first missing view. The root doubles as the public main field.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import digi.coders.instantrise.R;

public final class ActivityHelpCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout awAppbar;

  @NonNull
  public final MaterialToolbar awToolbar;

  @NonNull
  public final TextView contactNumber;

  @NonNull
  public final LinearLayout contactNumberLay;

  @NonNull
  public final TextView email;

  @NonNull
  public final LinearLayout emailLayout;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView whatsapp;

  @NonNull
  public final LinearLayout whatsappLayout;

  /**
   * Every argument was checked as non-null by bind before it reaches here, and the constructor is
   * private, so bind is the only way in.
   */
  private ActivityHelpCenterBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout awAppbar, @NonNull MaterialToolbar awToolbar,
      @NonNull TextView contactNumber, @NonNull LinearLayout contactNumberLay,
      @NonNull TextView email, @NonNull LinearLayout emailLayout, @NonNull LinearLayout main,
      @NonNull TextView whatsapp, @NonNull LinearLayout whatsappLayout) {
    this.rootView = rootView;
    this.awAppbar = awAppbar;
    this.awToolbar = awToolbar;
    this.contactNumber = contactNumber;
    this.contactNumberLay = contactNumberLay;
    this.email = email;
    this.emailLayout = emailLayout;
    this.main = main;
    this.whatsapp = whatsapp;
    this.whatsappLayout = whatsappLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This is the same as calling the three-argument inflate with no parent and no attaching.
   */
  @NonNull
  public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and added by hand below. A call with attachToParent
    // true and a null parent would therefore fail at addView.
    View root = inflater.inflate(R.layout.activity_help_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpCenterBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that, after a break, it names the view that was not
    // found.
    missingId: {
      id = R.id.aw_appbar;
      AppBarLayout awAppbar = ViewBindings.findChildViewById(rootView, id);
      if (awAppbar == null) {
        break missingId;
      }

      id = R.id.aw_toolbar;
      MaterialToolbar awToolbar = ViewBindings.findChildViewById(rootView, id);
      if (awToolbar == null) {
        break missingId;
      }

      id = R.id.contactNumber;
      TextView contactNumber = ViewBindings.findChildViewById(rootView, id);
      if (contactNumber == null) {
        break missingId;
      }

      id = R.id.contactNumberLay;
      LinearLayout contactNumberLay = ViewBindings.findChildViewById(rootView, id);
      if (contactNumberLay == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailLayout;
      LinearLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      // Unlike the other bindings here, main is taken midway through the lookups. If the root is
      // some other ViewGroup that holds all the views, this cast throws ClassCastException before
      // the whatsapp lookups run.
      LinearLayout main = (LinearLayout) rootView;

      // Each text view is looked up before its enclosing layout, so a layout that lacks both
      // whatsapp and whatsappLayout reports only whatsapp.
      id = R.id.whatsapp;
      TextView whatsapp = ViewBindings.findChildViewById(rootView, id);
      if (whatsapp == null) {
        break missingId;
      }

      id = R.id.whatsappLayout;
      LinearLayout whatsappLayout = ViewBindings.findChildViewById(rootView, id);
      if (whatsappLayout == null) {
        break missingId;
      }

      return new ActivityHelpCenterBinding((LinearLayout) rootView, awAppbar, awToolbar,
          contactNumber, contactNumberLay, email, emailLayout, main, whatsapp, whatsappLayout);
    }
    // The message is built from id, so the order of the checks above decides which missing view
    // gets named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
