/*
 * Binds the rcv_transaction_layout layout, a LinearLayout root with five TextViews, to final
 * fields. The inflate overloads build the tree and pass its root to bind. bind finds each TextView
 * by ID in declaration order and creates the object only after all five are found. If one is
 * absent, bind throws a NullPointerException whose message gives that ID's resource name.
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

public final class RcvTransactionLayoutBinding implements ViewBinding {
  /**
   * The root view from bind, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rtlAmount;

  @NonNull
  public final TextView rtlDesc;

  @NonNull
  public final TextView rtlTime;

  @NonNull
  public final TextView rtlTxnId;

  @NonNull
  public final TextView rtlWithdrawStatus;

  /**
   * Private, and called only from bind, whose checks guarantee that all five TextViews are
   * non-null.
   */
  private RcvTransactionLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView rtlAmount,
      @NonNull TextView rtlDesc, @NonNull TextView rtlTime, @NonNull TextView rtlTxnId,
      @NonNull TextView rtlWithdrawStatus) {
    this.rootView = rootView;
    this.rtlAmount = rtlAmount;
    this.rtlDesc = rtlDesc;
    this.rtlTime = rtlTime;
    this.rtlTxnId = rtlTxnId;
    this.rtlWithdrawStatus = rtlWithdrawStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvTransactionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvTransactionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent but attachToRoot false yields the inflated root with layout
    // params suited to that parent.
    View root = inflater.inflate(R.layout.rcv_transaction_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a null parent throws here, because it is used without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcvTransactionLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, its ID is written to id, so a break from the block leaves behind the ID
    // that was not found.
    missingId: {
      id = R.id.rtlAmount;
      TextView rtlAmount = ViewBindings.findChildViewById(rootView, id);
      if (rtlAmount == null) {
        break missingId;
      }

      id = R.id.rtlDesc;
      TextView rtlDesc = ViewBindings.findChildViewById(rootView, id);
      if (rtlDesc == null) {
        break missingId;
      }

      id = R.id.rtlTime;
      TextView rtlTime = ViewBindings.findChildViewById(rootView, id);
      if (rtlTime == null) {
        break missingId;
      }

      id = R.id.rtlTxnId;
      TextView rtlTxnId = ViewBindings.findChildViewById(rootView, id);
      if (rtlTxnId == null) {
        break missingId;
      }

      id = R.id.rtlWithdrawStatus;
      // The last lookup. If only rtlWithdrawStatus is missing, the four views already found are
      // dropped and the throw names this ID.
      TextView rtlWithdrawStatus = ViewBindings.findChildViewById(rootView, id);
      if (rtlWithdrawStatus == null) {
        break missingId;
      }

      // All five arguments are TextViews, so their order must follow the constructor's parameter
      // order. Swapping two of them would still compile.
      return new RcvTransactionLayoutBinding((LinearLayout) rootView, rtlAmount, rtlDesc, rtlTime,
          rtlTxnId, rtlWithdrawStatus);
    }
    // getResourceName maps the integer ID back to its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
