/*
 * Binds the registration layout, whose root is a RelativeLayout, to its name, mobile, MPIN and
 * referral inputs, a terms checkbox with its text, a proceed button with its text and progress
 * bar, and one more text view. Both inflate overloads end in bind. bind looks up ten child views
 * by id in field order and throws a NullPointerException naming the first one absent. Only when
 * all ten are found does the private constructor build the binding, whose fields are final and
 * non-null.
 */
package digi.coders.instantrise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputLayout;

import digi.coders.instantrise.R;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Returned by getRoot and shared with main, since bind passes the same root object for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Shares its name and R.id.alCrtAcc with the login binding's field. Each bind searches only the
   * root it is given, so the two lookups stay independent.
   */
  @NonNull
  public final TextView alCrtAcc;

  @NonNull
  public final TextInputLayout arMobile;

  @NonNull
  public final TextInputLayout arMpin;

  @NonNull
  public final TextInputLayout arName;

  @NonNull
  public final FrameLayout arPrcdButton;

  @NonNull
  public final TextView arPrcdText;

  @NonNull
  public final ProgressBar arProgressbar;

  @NonNull
  public final TextInputLayout arReferalCode;

  @NonNull
  public final MaterialCheckBox arTermsAndCondition;

  @NonNull
  public final TextView arTermsConditionTxt;

  @NonNull
  public final RelativeLayout main;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ActivityRegisterBinding(@NonNull RelativeLayout rootView, @NonNull TextView alCrtAcc,
      @NonNull TextInputLayout arMobile, @NonNull TextInputLayout arMpin,
      @NonNull TextInputLayout arName, @NonNull FrameLayout arPrcdButton,
      @NonNull TextView arPrcdText, @NonNull ProgressBar arProgressbar,
      @NonNull TextInputLayout arReferalCode, @NonNull MaterialCheckBox arTermsAndCondition,
      @NonNull TextView arTermsConditionTxt, @NonNull RelativeLayout main) {
    this.rootView = rootView;
    this.alCrtAcc = alCrtAcc;
    this.arMobile = arMobile;
    this.arMpin = arMpin;
    this.arName = arName;
    this.arPrcdButton = arPrcdButton;
    this.arPrcdText = arPrcdText;
    this.arProgressbar = arProgressbar;
    this.arReferalCode = arReferalCode;
    this.arTermsAndCondition = arTermsAndCondition;
    this.arTermsConditionTxt = arTermsConditionTxt;
    this.main = main;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; the root is added afterwards and only when
    // attachToParent is true, in which case parent must be non-null. bind then receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is assigned before each lookup. If arName is absent, id equals R.id.arName at the break,
    // so the message names it, and the six views after it are never searched.
    missingId: {
      id = R.id.alCrtAcc;
      TextView alCrtAcc = ViewBindings.findChildViewById(rootView, id);
      if (alCrtAcc == null) {
        break missingId;
      }

      id = R.id.arMobile;
      TextInputLayout arMobile = ViewBindings.findChildViewById(rootView, id);
      if (arMobile == null) {
        break missingId;
      }

      id = R.id.arMpin;
      TextInputLayout arMpin = ViewBindings.findChildViewById(rootView, id);
      if (arMpin == null) {
        break missingId;
      }

      id = R.id.arName;
      TextInputLayout arName = ViewBindings.findChildViewById(rootView, id);
      if (arName == null) {
        break missingId;
      }

      id = R.id.arPrcdButton;
      FrameLayout arPrcdButton = ViewBindings.findChildViewById(rootView, id);
      if (arPrcdButton == null) {
        break missingId;
      }

      id = R.id.arPrcdText;
      TextView arPrcdText = ViewBindings.findChildViewById(rootView, id);
      if (arPrcdText == null) {
        break missingId;
      }

      id = R.id.arProgressbar;
      ProgressBar arProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (arProgressbar == null) {
        break missingId;
      }

      // The id is spelled arReferalCode in the layout as well, so this constant must match that
      // spelling.
      id = R.id.arReferalCode;
      TextInputLayout arReferalCode = ViewBindings.findChildViewById(rootView, id);
      if (arReferalCode == null) {
        break missingId;
      }

      id = R.id.arTermsAndCondition;
      MaterialCheckBox arTermsAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (arTermsAndCondition == null) {
        break missingId;
      }

      id = R.id.arTermsConditionTxt;
      TextView arTermsConditionTxt = ViewBindings.findChildViewById(rootView, id);
      if (arTermsConditionTxt == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException once all ten
      // lookups have succeeded.
      RelativeLayout main = (RelativeLayout) rootView;

      return new ActivityRegisterBinding((RelativeLayout) rootView, alCrtAcc, arMobile, arMpin,
          arName, arPrcdButton, arPrcdText, arProgressbar, arReferalCode, arTermsAndCondition,
          arTermsConditionTxt, main);
    }
    // Reached only through a break, with id naming the first absent view. getResourceName turns it
    // into the full name carried by the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
