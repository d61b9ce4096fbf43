/*
 * Binds the transfer-choice sheet layout, a LinearLayout root with two text views. The inflate
 * overloads build the tree, and bind resolves the manual-transfer view first and the scan view
 * second. Either one missing raises a NullPointerException naming that id.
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

public final class BsdTransferLayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btlManualTransfer;

  @NonNull
  public final TextView btlScanQrCode;

  private BsdTransferLayBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btlManualTransfer, @NonNull TextView btlScanQrCode) {
    this.rootView = rootView;
    this.btlManualTransfer = btlManualTransfer;
    this.btlScanQrCode = btlScanQrCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsdTransferLayBinding inflate(@NonNull LayoutInflater inflater) {
    // The sheet root is returned detached with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsdTransferLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive layout params. Adding is left to the explicit branch below.
    View root = inflater.inflate(R.layout.bsd_transfer_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsdTransferLayBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.btlManualTransfer;
      TextView btlManualTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btlManualTransfer == null) {
        break missingId;
      }

      id = R.id.btlScanQrCode;
      TextView btlScanQrCode = ViewBindings.findChildViewById(rootView, id);
      if (btlScanQrCode == null) {
        // Reaching this break means btlManualTransfer was already found, so the message can only
        // name btlScanQrCode.
        break missingId;
      }

      // Both fields are non-null from here on. A root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new BsdTransferLayBinding((LinearLayout) rootView, btlManualTransfer, btlScanQrCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
