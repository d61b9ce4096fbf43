/*
 * Binds the password-change layout to typed, final view fields. inflate builds the view tree and
 * hands it to bind, or a caller passes an existing root to bind directly. bind looks up five child
 * views by id and stops at the first missing one with a NullPointerException that names it. When
 * all five are found, it builds the object through the private constructor. getRoot and main both
 * expose the same root LinearLayout.
 */
package digi.coders.instantrise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import digi.coders.instantrise.R;

public final class ActivityNewPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout anpChangeBtn;

  @NonNull
  public final TextView anpChngBtnTxt;

  @NonNull
  public final TextInputLayout anpConfirmPassword;

  @NonNull
  public final TextInputLayout anpCreatePassword;

  @NonNull
  public final ProgressBar anpProgressbar;

  @NonNull
  public final LinearLayout main;

  /**
   * Private, so every instance passes through the null checks in bind first.
   */
  private ActivityNewPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout anpChangeBtn, @NonNull TextView anpChngBtnTxt,
      @NonNull TextInputLayout anpConfirmPassword, @NonNull TextInputLayout anpCreatePassword,
      @NonNull ProgressBar anpProgressbar, @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.anpChangeBtn = anpChangeBtn;
    this.anpChngBtnTxt = anpChngBtnTxt;
    this.anpConfirmPassword = anpConfirmPassword;
    this.anpCreatePassword = anpCreatePassword;
    this.anpProgressbar = anpProgressbar;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument overload with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here. The root is added to the parent afterwards,
    // and only when attachToParent is true, in which case parent must not be null. bind runs on
    // the root in both cases.
    View root = inflater.inflate(R.layout.activity_new_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in field order. If anpConfirmPassword is absent, id keeps
    // R.id.anpConfirmPassword, and anpCreatePassword and anpProgressbar are never searched.
    missingId: {
      id = R.id.anpChangeBtn;
      FrameLayout anpChangeBtn = ViewBindings.findChildViewById(rootView, id);
      if (anpChangeBtn == null) {
        break missingId;
      }

      id = R.id.anpChngBtnTxt;
      TextView anpChngBtnTxt = ViewBindings.findChildViewById(rootView, id);
      if (anpChngBtnTxt == null) {
        break missingId;
      }

      id = R.id.anpConfirmPassword;
      TextInputLayout anpConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (anpConfirmPassword == null) {
        break missingId;
      }

      id = R.id.anpCreatePassword;
      TextInputLayout anpCreatePassword = ViewBindings.findChildViewById(rootView, id);
      if (anpCreatePassword == null) {
        break missingId;
      }

      id = R.id.anpProgressbar;
      ProgressBar anpProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (anpProgressbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after the five
      // lookups have succeeded.
      LinearLayout main = (LinearLayout) rootView;

      return new ActivityNewPasswordBinding((LinearLayout) rootView, anpChangeBtn, anpChngBtnTxt,
          anpConfirmPassword, anpCreatePassword, anpProgressbar, main);
    }
    // The message carries the resource name of the first missing id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
