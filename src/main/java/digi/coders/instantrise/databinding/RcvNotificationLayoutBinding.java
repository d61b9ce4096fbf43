/*
 * Binds the rcv_notification_layout layout, whose root is a MaterialCardView holding a nested
 * MaterialCardView and three TextViews. inflate produces the tree, and bind resolves each child by
 * ID in a fixed order and passes them to the private constructor. A missing child makes bind throw
 * a NullPointerException that names that ID. The fields use camel-case forms of the snake-case
 * IDs, such as rnlMsg for rnl_msg.
 */
package digi.coders.instantrise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import digi.coders.instantrise.R;

public final class RcvNotificationLayoutBinding implements ViewBinding {
  /**
   * Unlike most bindings here, the root type is MaterialCardView, and getRoot returns it with that
   * type.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView iconCard;

  @NonNull
  public final TextView rnlMsg;

  @NonNull
  public final TextView rnlTime;

  @NonNull
  public final TextView rnlTitle;

  private RcvNotificationLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView iconCard, @NonNull TextView rnlMsg, @NonNull TextView rnlTime,
      @NonNull TextView rnlTitle) {
    this.rootView = rootView;
    this.iconCard = iconCard;
    this.rnlMsg = rnlMsg;
    this.rnlTime = rnlTime;
    this.rnlTitle = rnlTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated card itself is returned for binding, and adding
    // it to parent is left to the next lines.
    View root = inflater.inflate(R.layout.rcv_notification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcvNotificationLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go icon_card, rnl_msg, rnl_time, rnl_title. The first one that returns null stops
    // the block, and the throw below names it.
    missingId: {
      id = R.id.icon_card;
      // The nested card is looked up by its own ID, separately from the root card that bind
      // received.
      MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) {
        break missingId;
      }

      id = R.id.rnl_msg;
      TextView rnlMsg = ViewBindings.findChildViewById(rootView, id);
      if (rnlMsg == null) {
        break missingId;
      }

      id = R.id.rnl_time;
      TextView rnlTime = ViewBindings.findChildViewById(rootView, id);
      if (rnlTime == null) {
        break missingId;
      }

      id = R.id.rnl_title;
      TextView rnlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rnlTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a MaterialCardView.
      return new RcvNotificationLayoutBinding((MaterialCardView) rootView, iconCard, rnlMsg,
          rnlTime, rnlTitle);
    }
    // The message carries the snake-case resource name, for example one ending in rnl_time, not
    // the field name rnlTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
