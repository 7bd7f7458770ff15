/*
 * Gives one object with typed fields for a giveawayitem tree: a LinearLayout root and eight
 * children. The inflate methods build the tree from the layout resource and pass its root to bind.
 * bind looks up the children from container through buttonText and hands them to the private
 * constructor. container and actionButton are found by lookup like the other children, so they are
 * separate LinearLayouts from the root. buttonText is a separate lookup from actionButton; the
 * code does not check where either sits in the tree.
 */
package earn.prizepoll.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import earn.prizepoll.android.app.R;

/**
 * Binds giveawayitem.xml: the root and each child the code reads, looked up by id.
 */
public final class GiveawayitemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found by lookup, so it is a different view from rootView despite both being LinearLayouts.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ProgressBar fallbackView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView couponCodeText;

  @NonNull
  public final LinearLayout actionButton;

  @NonNull
  public final TextView buttonText;

  /**
   * The constructor is private and reached only from bind, so it never sees a missing view; it
   * copies references without checks.
   */
  private GiveawayitemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ProgressBar fallbackView, @NonNull ImageView iconImage, @NonNull TextView titleText,
      @NonNull TextView infoText, @NonNull TextView couponCodeText,
      @NonNull LinearLayout actionButton, @NonNull TextView buttonText) {
    this.rootView = rootView;
    this.container = container;
    this.fallbackView = fallbackView;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.infoText = infoText;
    this.couponCodeText = couponCodeText;
    this.actionButton = actionButton;
    this.buttonText = buttonText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static GiveawayitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no container layout params are applied and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiveawayitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item root itself. The optional addView
    // after it needs a non-null parent.
    View root = inflater.inflate(R.layout.giveawayitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiveawayitemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // id is set before each lookup so that, after a break, it names the child that was missing.
    missingId: {
      // Lookups run in this fixed order; if fallbackView and couponCodeText are both missing, only
      // fallbackView is reported.
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fallbackView;
      ProgressBar fallbackView = ViewBindings.findChildViewById(rootView, id);
      if (fallbackView == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.couponCodeText;
      TextView couponCodeText = ViewBindings.findChildViewById(rootView, id);
      if (couponCodeText == null) {
        break missingId;
      }

      // actionButton is a LinearLayout, not a Button, so any click handling on it works on the
      // whole layout.
      id = R.id.actionButton;
      LinearLayout actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.buttonText;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      // The root cast comes last. A root that is not a LinearLayout throws ClassCastException only
      // after all eight lookups succeed.
      return new GiveawayitemBinding((LinearLayout) rootView, container, fallbackView, iconImage,
          titleText, infoText, couponCodeText, actionButton, buttonText);
    }
    // The failed id is turned into its package:type/name form for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
