/*
 * Binds the QR-code layout, whose LinearLayout root holds an image view and a text view. Both
 * inflate overloads build the tree and then call bind. bind finds the image, takes the root itself
 * as qrCodeRoot, then finds the user-name text. A missing child throws a NullPointerException
 * naming its id.
 */
package digi.coders.instantrise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import digi.coders.instantrise.R;

public final class DlgQrCodeDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView qrCodeImage;

  @NonNull
  public final LinearLayout qrCodeRoot;

  @NonNull
  public final TextView qrCodeUserName;

  private DlgQrCodeDataBinding(@NonNull LinearLayout rootView, @NonNull ImageView qrCodeImage,
      @NonNull LinearLayout qrCodeRoot, @NonNull TextView qrCodeUserName) {
    this.rootView = rootView;
    this.qrCodeImage = qrCodeImage;
    this.qrCodeRoot = qrCodeRoot;
    this.qrCodeUserName = qrCodeUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgQrCodeDataBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created unattached with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgQrCodeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dlg_qr_code_data, parent, false);
    // parent must be non-null whenever this flag is true, since it is dereferenced directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgQrCodeDataBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.qrCodeImage;
      ImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImage == null) {
        break missingId;
      }

      // This cast comes between the two lookups, but it cannot fail over to the exception.
      // qrCodeRoot is the root itself, because child lookups never return rootView.
      LinearLayout qrCodeRoot = (LinearLayout) rootView;

      id = R.id.qrCodeUserName;
      TextView qrCodeUserName = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeUserName == null) {
        break missingId;
      }

      // rootView and qrCodeRoot are passed as the same object. getRoot() and the qrCodeRoot field
      // therefore refer to one view.
      return new DlgQrCodeDataBinding((LinearLayout) rootView, qrCodeImage, qrCodeRoot,
          qrCodeUserName);
    }
    // If qrCodeImage is found but qrCodeUserName is not, id holds R.id.qrCodeUserName, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
