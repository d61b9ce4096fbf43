/*
 * Binds the sixteen views of the fragment_bank_detail layout, whose root is a LinearLayout, to
 * public final fields. These are an AppBarLayout, a MaterialToolbar, five EditText inputs, six
 * TextViews, a progress bar and two MaterialButtons. The inflate overloads inflate the layout and
 * pass its root to bind. bind resolves each id in turn and either returns a fully populated
 * binding or throws, so callers never see a partly filled object. Nothing is cached; each bind
 * call builds a new object from the tree it is given.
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

/**
 * The private constructor leaves bind as the only way to build one, so all sixteen fields are set
 * and non-null in every instance.
 */
public final class FragmentBankDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout acmAppBar;

  @NonNull
  public final MaterialToolbar acmToolbar;

  @NonNull
  public final EditText bdAccName;

  @NonNull
  public final TextView bdAccNameErr;

  @NonNull
  public final EditText bdAccNo;

  @NonNull
  public final TextView bdAccNoErr;

  @NonNull
  public final EditText bdBankName;

  @NonNull
  public final TextView bdBnkNameErr;

  @NonNull
  public final MaterialButton bdCancelBtn;

  @NonNull
  public final EditText bdIfscCode;

  @NonNull
  public final TextView bdIfscErro;

  @NonNull
  public final ProgressBar bdProgressBar;

  @NonNull
  public final MaterialButton bdSaveBtn;

  @NonNull
  public final TextView bdTitleTxt;

  @NonNull
  public final EditText bdUPIid;

  @NonNull
  public final TextView bdUpiIDErr;

  /**
   * Parameters follow the order of the fields and of the lookups in bind, and this list must stay
   * in step with the call at the end of bind.
   */
  private FragmentBankDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout acmAppBar, @NonNull MaterialToolbar acmToolbar,
      @NonNull EditText bdAccName, @NonNull TextView bdAccNameErr, @NonNull EditText bdAccNo,
      @NonNull TextView bdAccNoErr, @NonNull EditText bdBankName, @NonNull TextView bdBnkNameErr,
      @NonNull MaterialButton bdCancelBtn, @NonNull EditText bdIfscCode,
      @NonNull TextView bdIfscErro, @NonNull ProgressBar bdProgressBar,
      @NonNull MaterialButton bdSaveBtn, @NonNull TextView bdTitleTxt, @NonNull EditText bdUPIid,
      @NonNull TextView bdUpiIDErr) {
    this.rootView = rootView;
    this.acmAppBar = acmAppBar;
    this.acmToolbar = acmToolbar;
    this.bdAccName = bdAccName;
    this.bdAccNameErr = bdAccNameErr;
    this.bdAccNo = bdAccNo;
    this.bdAccNoErr = bdAccNoErr;
    this.bdBankName = bdBankName;
    this.bdBnkNameErr = bdBnkNameErr;
    this.bdCancelBtn = bdCancelBtn;
    this.bdIfscCode = bdIfscCode;
    this.bdIfscErro = bdIfscErro;
    this.bdProgressBar = bdProgressBar;
    this.bdSaveBtn = bdSaveBtn;
    this.bdTitleTxt = bdTitleTxt;
    this.bdUPIid = bdUPIid;
    this.bdUpiIDErr = bdUpiIDErr;
  }

  /**
   * Returns the LinearLayout that bind received, typed as LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and no attaching; the root's layout_
   * attributes then have no container to resolve against, and the caller must attach the root
   * itself.
   */
  @NonNull
  public static FragmentBankDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own LinearLayout rather than parent;
    // bind needs that view, because it searches below it and casts it to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_bank_detail, parent, false);
    // A true flag with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBankDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The sixteen lookups run from acmAppBar down to bdUpiIDErr; if bdIfscCode and bdSaveBtn were
    // both absent, id would hold R.id.bdIfscCode at the break, since that check is reached first.
    missingId: {
      id = R.id.acmAppBar;
      // findChildViewById returns null when no view below the root has the id; a view with the
      // right id but another class makes the implicit cast to AppBarLayout throw
      // ClassCastException instead of breaking out.
      AppBarLayout acmAppBar = ViewBindings.findChildViewById(rootView, id);
      if (acmAppBar == null) {
        break missingId;
      }

      id = R.id.acmToolbar;
      MaterialToolbar acmToolbar = ViewBindings.findChildViewById(rootView, id);
      if (acmToolbar == null) {
        break missingId;
      }

      id = R.id.bdAccName;
      EditText bdAccName = ViewBindings.findChildViewById(rootView, id);
      if (bdAccName == null) {
        break missingId;
      }

      id = R.id.bdAccNameErr;
      TextView bdAccNameErr = ViewBindings.findChildViewById(rootView, id);
      if (bdAccNameErr == null) {
        break missingId;
      }

      id = R.id.bdAccNo;
      EditText bdAccNo = ViewBindings.findChildViewById(rootView, id);
      if (bdAccNo == null) {
        break missingId;
      }

      id = R.id.bdAccNoErr;
      TextView bdAccNoErr = ViewBindings.findChildViewById(rootView, id);
      if (bdAccNoErr == null) {
        break missingId;
      }

      id = R.id.bdBankName;
      EditText bdBankName = ViewBindings.findChildViewById(rootView, id);
      if (bdBankName == null) {
        break missingId;
      }

      id = R.id.bdBnkNameErr;
      TextView bdBnkNameErr = ViewBindings.findChildViewById(rootView, id);
      if (bdBnkNameErr == null) {
        break missingId;
      }

      id = R.id.bdCancelBtn;
      MaterialButton bdCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (bdCancelBtn == null) {
        break missingId;
      }

      id = R.id.bdIfscCode;
      EditText bdIfscCode = ViewBindings.findChildViewById(rootView, id);
      if (bdIfscCode == null) {
        break missingId;
      }

      id = R.id.bdIfscErro;
      TextView bdIfscErro = ViewBindings.findChildViewById(rootView, id);
      if (bdIfscErro == null) {
        break missingId;
      }

      id = R.id.bdProgressBar;
      ProgressBar bdProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (bdProgressBar == null) {
        break missingId;
      }

      id = R.id.bdSaveBtn;
      MaterialButton bdSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (bdSaveBtn == null) {
        break missingId;
      }

      id = R.id.bdTitleTxt;
      TextView bdTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (bdTitleTxt == null) {
        break missingId;
      }

      id = R.id.bdUPIid;
      EditText bdUPIid = ViewBindings.findChildViewById(rootView, id);
      if (bdUPIid == null) {
        break missingId;
      }

      id = R.id.bdUpiIDErr;
      TextView bdUpiIDErr = ViewBindings.findChildViewById(rootView, id);
      if (bdUpiIDErr == null) {
        break missingId;
      }

      // Reached only after all sixteen checks pass; the cast requires rootView to be a
      // LinearLayout and otherwise throws ClassCastException.
      return new FragmentBankDetailBinding((LinearLayout) rootView, acmAppBar, acmToolbar,
          bdAccName, bdAccNameErr, bdAccNo, bdAccNoErr, bdBankName, bdBnkNameErr, bdCancelBtn,
          bdIfscCode, bdIfscErro, bdProgressBar, bdSaveBtn, bdTitleTxt, bdUPIid, bdUpiIDErr);
    }
    // Resolves the id left by the failed check to its package:id/entry name, so the message names
    // the view's id rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: a missing view always ends here, with the fixed prefix followed by
    // the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
