/*
 * Holds typed references to the nine views of the dlg_send_coins layout under a ScrollView root:
 * two EditText fields, three TextViews, two progress bars, a close image and a MaterialButton.
 * Both inflate overloads create the view tree and pass its root to bind. bind looks up each view
 * by id and builds the object only when all nine are present; otherwise it throws. Instances do
 * not change after construction and share no state.
 */
package digi.coders.instantrise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import digi.coders.instantrise.R;

/**
 * The constructor is private, so instances come only from bind and every public field below is
 * non-null.
 */
public final class DlgSendCoinsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ProgressBar dlgVerifyUserProgressbar;

  @NonNull
  public final EditText dscAmount;

  @NonNull
  public final TextView dscAmountErr;

  @NonNull
  public final ImageView dscClose;

  @NonNull
  public final TextView dscIstEdtTextLbl;

  @NonNull
  public final ProgressBar dscProgressbar;

  @NonNull
  public final MaterialButton dscSendBtn;

  @NonNull
  public final EditText dscUserId;

  @NonNull
  public final TextView dscUserIdErr;

  private DlgSendCoinsBinding(@NonNull ScrollView rootView,
      @NonNull ProgressBar dlgVerifyUserProgressbar, @NonNull EditText dscAmount,
      @NonNull TextView dscAmountErr, @NonNull ImageView dscClose,
      @NonNull TextView dscIstEdtTextLbl, @NonNull ProgressBar dscProgressbar,
      @NonNull MaterialButton dscSendBtn, @NonNull EditText dscUserId,
      @NonNull TextView dscUserIdErr) {
    this.rootView = rootView;
    this.dlgVerifyUserProgressbar = dlgVerifyUserProgressbar;
    this.dscAmount = dscAmount;
    this.dscAmountErr = dscAmountErr;
    this.dscClose = dscClose;
    this.dscIstEdtTextLbl = dscIstEdtTextLbl;
    this.dscProgressbar = dscProgressbar;
    this.dscSendBtn = dscSendBtn;
    this.dscUserId = dscUserId;
    this.dscUserIdErr = dscUserIdErr;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against a
   * container, and the caller must attach the returned root itself.
   */
  @NonNull
  public static DlgSendCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgSendCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for the root, while false keeps it
    // from attaching, so inflate returns this layout's ScrollView rather than parent; with true,
    // bind would receive parent instead.
    View root = inflater.inflate(R.layout.dlg_send_coins, parent, false);
    // parent must be non-null when this flag is true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgSendCoinsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // For example, if both dscAmount and dscSendBtn are absent, id holds R.id.dscAmount at the
    // break, since that check comes first.
    missingId: {
      id = R.id.dlgVerifyUserProgressbar;
      // Returns null when no view below the root has this id; a view with the id but of another
      // class fails the implicit cast to ProgressBar with a ClassCastException.
      ProgressBar dlgVerifyUserProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (dlgVerifyUserProgressbar == null) {
        break missingId;
      }

      id = R.id.dscAmount;
      EditText dscAmount = ViewBindings.findChildViewById(rootView, id);
      if (dscAmount == null) {
        break missingId;
      }

      id = R.id.dscAmountErr;
      TextView dscAmountErr = ViewBindings.findChildViewById(rootView, id);
      if (dscAmountErr == null) {
        break missingId;
      }

      id = R.id.dscClose;
      ImageView dscClose = ViewBindings.findChildViewById(rootView, id);
      if (dscClose == null) {
        break missingId;
      }

      id = R.id.dscIstEdtTextLbl;
      TextView dscIstEdtTextLbl = ViewBindings.findChildViewById(rootView, id);
      if (dscIstEdtTextLbl == null) {
        break missingId;
      }

      id = R.id.dscProgressbar;
      ProgressBar dscProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (dscProgressbar == null) {
        break missingId;
      }

      id = R.id.dscSendBtn;
      MaterialButton dscSendBtn = ViewBindings.findChildViewById(rootView, id);
      if (dscSendBtn == null) {
        break missingId;
      }

      id = R.id.dscUserId;
      EditText dscUserId = ViewBindings.findChildViewById(rootView, id);
      if (dscUserId == null) {
        break missingId;
      }

      id = R.id.dscUserIdErr;
      TextView dscUserIdErr = ViewBindings.findChildViewById(rootView, id);
      if (dscUserIdErr == null) {
        break missingId;
      }

      // The cast requires rootView to be a ScrollView and throws ClassCastException otherwise,
      // even after every lookup succeeded.
      return new DlgSendCoinsBinding((ScrollView) rootView, dlgVerifyUserProgressbar, dscAmount,
          dscAmountErr, dscClose, dscIstEdtTextLbl, dscProgressbar, dscSendBtn, dscUserId,
          dscUserIdErr);
    }
    // Converts the failed id into its package:id/entry resource name, so the message ends with,
    // for example, :id/dscAmount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
