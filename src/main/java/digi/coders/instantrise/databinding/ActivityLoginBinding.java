/*
 * Gives typed, non-null handles to the views of the login layout so callers need no id lookups of
 * their own. A caller either inflates the layout through one of the two inflate overloads, both of
 * which end in bind, or passes an already inflated root straight to bind. bind looks up nine child
 * views by id in a fixed order and fails on the first one that is absent. Otherwise it hands them,
 * with the root, to the private constructor. Every reference sits in a final field, so it cannot
 * change once the binding exists.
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

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputLayout;

import digi.coders.instantrise.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alCrtAcc;

  @NonNull
  public final TextInputLayout alMobile;

  @NonNull
  public final TextInputLayout alMpin;

  @NonNull
  public final FrameLayout alPrcdBtn;

  @NonNull
  public final TextView alPrcdTxt;

  @NonNull
  public final ProgressBar alProgressbar;

  @NonNull
  public final MaterialCheckBox alTerms;

  @NonNull
  public final TextView alTermsTxt;

  @NonNull
  public final TextView forgetPass;

  @NonNull
  public final LinearLayout main;

  /**
   * Private, so instances come only from bind, which has already rejected any missing view.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView alCrtAcc,
      @NonNull TextInputLayout alMobile, @NonNull TextInputLayout alMpin,
      @NonNull FrameLayout alPrcdBtn, @NonNull TextView alPrcdTxt,
      @NonNull ProgressBar alProgressbar, @NonNull MaterialCheckBox alTerms,
      @NonNull TextView alTermsTxt, @NonNull TextView forgetPass, @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.alCrtAcc = alCrtAcc;
    this.alMobile = alMobile;
    this.alMpin = alMpin;
    this.alPrcdBtn = alPrcdBtn;
    this.alPrcdTxt = alPrcdTxt;
    this.alProgressbar = alProgressbar;
    this.alTerms = alTerms;
    this.alTermsTxt = alTermsTxt;
    this.forgetPass = forgetPass;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params; attachToRoot
    // stays false so this call returns the layout's own root for bind. When attachToParent is
    // true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each id is stored before its lookup. If alMobile is absent, the break leaves id equal to
    // R.id.alMobile, and alMpin and the views after it are never searched.
    missingId: {
      id = R.id.alCrtAcc;
      TextView alCrtAcc = ViewBindings.findChildViewById(rootView, id);
      if (alCrtAcc == null) {
        break missingId;
      }

      id = R.id.alMobile;
      TextInputLayout alMobile = ViewBindings.findChildViewById(rootView, id);
      if (alMobile == null) {
        break missingId;
      }

      id = R.id.alMpin;
      TextInputLayout alMpin = ViewBindings.findChildViewById(rootView, id);
      if (alMpin == null) {
        break missingId;
      }

      id = R.id.alPrcdBtn;
      FrameLayout alPrcdBtn = ViewBindings.findChildViewById(rootView, id);
      if (alPrcdBtn == null) {
        break missingId;
      }

      id = R.id.alPrcdTxt;
      TextView alPrcdTxt = ViewBindings.findChildViewById(rootView, id);
      if (alPrcdTxt == null) {
        break missingId;
      }

      id = R.id.alProgressbar;
      ProgressBar alProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (alProgressbar == null) {
        break missingId;
      }

      id = R.id.alTerms;
      MaterialCheckBox alTerms = ViewBindings.findChildViewById(rootView, id);
      if (alTerms == null) {
        break missingId;
      }

      id = R.id.alTermsTxt;
      TextView alTermsTxt = ViewBindings.findChildViewById(rootView, id);
      if (alTermsTxt == null) {
        break missingId;
      }

      id = R.id.forgetPass;
      TextView forgetPass = ViewBindings.findChildViewById(rootView, id);
      if (forgetPass == null) {
        break missingId;
      }

      // main is the root itself, so it needs no lookup. A root that is not a LinearLayout throws
      // ClassCastException here, but only after all nine lookups have succeeded.
      LinearLayout main = (LinearLayout) rootView;

      return new ActivityLoginBinding((LinearLayout) rootView, alCrtAcc, alMobile, alMpin,
          alPrcdBtn, alPrcdTxt, alProgressbar, alTerms, alTermsTxt, forgetPass, main);
    }
    // Reached only through a break. getResourceName turns the numeric id into a full name of the
    // form package:id/entry, and that name is carried in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
