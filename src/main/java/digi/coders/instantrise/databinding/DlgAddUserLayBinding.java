/*
 * Binds the add-user dialog layout, a ScrollView root holding a close image, a label, two
 * EditTexts, two error text views and a send button. The inflate overloads create the tree and
 * delegate to bind. bind resolves all seven children in declaration order and throws on the first
 * gap. Each input is paired with its own error view (dauName with dauNameErr, dauPhoneNo with
 * dauPhoneErr), so callers can show a message under one field without touching the other.
 */
package digi.coders.instantrise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import digi.coders.instantrise.R;

public final class DlgAddUserLayBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView dauClose;

  @NonNull
  public final TextView dauIstEdtTextLbl;

  @NonNull
  public final EditText dauName;

  @NonNull
  public final TextView dauNameErr;

  @NonNull
  public final TextView dauPhoneErr;

  @NonNull
  public final EditText dauPhoneNo;

  @NonNull
  public final MaterialButton dauSendBtn;

  private DlgAddUserLayBinding(@NonNull ScrollView rootView, @NonNull ImageView dauClose,
      @NonNull TextView dauIstEdtTextLbl, @NonNull EditText dauName, @NonNull TextView dauNameErr,
      @NonNull TextView dauPhoneErr, @NonNull EditText dauPhoneNo,
      @NonNull MaterialButton dauSendBtn) {
    this.rootView = rootView;
    this.dauClose = dauClose;
    this.dauIstEdtTextLbl = dauIstEdtTextLbl;
    this.dauName = dauName;
    this.dauNameErr = dauNameErr;
    this.dauPhoneErr = dauPhoneErr;
    this.dauPhoneNo = dauPhoneNo;
    this.dauSendBtn = dauSendBtn;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgAddUserLayBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached tree. The dialog that shows it has to set getRoot as its content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgAddUserLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params here. Adding it to the parent is done by hand
    // below.
    View root = inflater.inflate(R.layout.dlg_add_user_lay, parent, false);
    // A true flag with a null parent ends in a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgAddUserLayBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.dauClose;
      ImageView dauClose = ViewBindings.findChildViewById(rootView, id);
      if (dauClose == null) {
        break missingId;
      }

      id = R.id.dauIstEdtTextLbl;
      TextView dauIstEdtTextLbl = ViewBindings.findChildViewById(rootView, id);
      if (dauIstEdtTextLbl == null) {
        break missingId;
      }

      id = R.id.dauName;
      EditText dauName = ViewBindings.findChildViewById(rootView, id);
      if (dauName == null) {
        break missingId;
      }

      // dauNameErr is looked up between the two inputs, so its absence hides whether the phone
      // views exist.
      id = R.id.dauNameErr;
      TextView dauNameErr = ViewBindings.findChildViewById(rootView, id);
      if (dauNameErr == null) {
        break missingId;
      }

      id = R.id.dauPhoneErr;
      TextView dauPhoneErr = ViewBindings.findChildViewById(rootView, id);
      if (dauPhoneErr == null) {
        break missingId;
      }

      id = R.id.dauPhoneNo;
      EditText dauPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (dauPhoneNo == null) {
        break missingId;
      }

      // dauSendBtn is checked last. It is named in the message only when all six earlier views
      // were found.
      id = R.id.dauSendBtn;
      MaterialButton dauSendBtn = ViewBindings.findChildViewById(rootView, id);
      if (dauSendBtn == null) {
        break missingId;
      }

      // All seven references now point into this one ScrollView tree. The cast fails with
      // ClassCastException for any other root type.
      return new DlgAddUserLayBinding((ScrollView) rootView, dauClose, dauIstEdtTextLbl, dauName,
          dauNameErr, dauPhoneErr, dauPhoneNo, dauSendBtn);
    }
    // For example, if dauPhoneErr and dauSendBtn are both missing, id holds R.id.dauPhoneErr and
    // the message names only that one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
