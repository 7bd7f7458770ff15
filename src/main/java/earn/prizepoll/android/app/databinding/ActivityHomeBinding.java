/*
 * Maps the view tree of R.layout.activity_home onto twenty-three typed, final fields under a
 * LinearLayout root, including two groups that each pair a ProgressBar, a LottieAnimationView and
 * an ImageView, four LinearLayouts named as tabs and five icon ImageViews. Every instance is made
 * in bind, which both inflate overloads call after inflating. bind checks all twenty-three ids in
 * declaration order and builds the object only when each is present. The first absent id aborts
 * with a NullPointerException carrying its resource name, and nothing partial is returned.
 */
package earn.prizepoll.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import earn.prizepoll.android.app.R;

/**
 * Binds activity_home.xml: the root and each child the code reads, looked up by id.
 */
public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView headerActionText;

  @NonNull
  public final LinearLayout headerActionLayout;

  @NonNull
  public final TextView coinText;

  @NonNull
  public final LinearLayout hotOffersLayout;

  @NonNull
  public final TextView hotOfferTitle;

  @NonNull
  public final ProgressBar hotOfferProgress;

  @NonNull
  public final LottieAnimationView hotOfferLottie;

  @NonNull
  public final ImageView hotOfferImage;

  @NonNull
  public final LinearLayout homeContainer;

  /**
   * The only RelativeLayout in this binding; its lookup needs a view of that class or a subclass
   * under the id.
   */
  @NonNull
  public final RelativeLayout scanPayLayout;

  @NonNull
  public final ProgressBar scanPayProgress;

  @NonNull
  public final LottieAnimationView scanPayLottie;

  @NonNull
  public final ImageView scanPayImage;

  @NonNull
  public final ImageView homeIcon;

  @NonNull
  public final LinearLayout homeTab;

  /**
   * Fields are listed in the order bind looks them up, not grouped by tab; the binding records no
   * link between a tab and an icon, only the layout does.
   */
  @NonNull
  public final ImageView offerIcon;

  @NonNull
  public final LinearLayout walletTab;

  @NonNull
  public final ImageView walletIcon;

  @NonNull
  public final LinearLayout referTab;

  @NonNull
  public final ImageView referIcon;

  @NonNull
  public final LinearLayout offerTab;

  @NonNull
  public final ImageView rewardIcon;

  /**
   * Takes twenty-three children plus the root; its parameter order must match the argument list in
   * bind, where many neighbours share a type and a swap would compile silently.
   */
  private ActivityHomeBinding(@NonNull LinearLayout rootView, @NonNull View statusBarView,
      @NonNull TextView headerActionText, @NonNull LinearLayout headerActionLayout,
      @NonNull TextView coinText, @NonNull LinearLayout hotOffersLayout,
      @NonNull TextView hotOfferTitle, @NonNull ProgressBar hotOfferProgress,
      @NonNull LottieAnimationView hotOfferLottie, @NonNull ImageView hotOfferImage,
      @NonNull LinearLayout homeContainer, @NonNull RelativeLayout scanPayLayout,
      @NonNull ProgressBar scanPayProgress, @NonNull LottieAnimationView scanPayLottie,
      @NonNull ImageView scanPayImage, @NonNull ImageView homeIcon, @NonNull LinearLayout homeTab,
      @NonNull ImageView offerIcon, @NonNull LinearLayout walletTab, @NonNull ImageView walletIcon,
      @NonNull LinearLayout referTab, @NonNull ImageView referIcon, @NonNull LinearLayout offerTab,
      @NonNull ImageView rewardIcon) {
    this.rootView = rootView;
    this.statusBarView = statusBarView;
    this.headerActionText = headerActionText;
    this.headerActionLayout = headerActionLayout;
    this.coinText = coinText;
    this.hotOffersLayout = hotOffersLayout;
    this.hotOfferTitle = hotOfferTitle;
    this.hotOfferProgress = hotOfferProgress;
    this.hotOfferLottie = hotOfferLottie;
    this.hotOfferImage = hotOfferImage;
    this.homeContainer = homeContainer;
    this.scanPayLayout = scanPayLayout;
    this.scanPayProgress = scanPayProgress;
    this.scanPayLottie = scanPayLottie;
    this.scanPayImage = scanPayImage;
    this.homeIcon = homeIcon;
    this.homeTab = homeTab;
    this.offerIcon = offerIcon;
    this.walletTab = walletTab;
    this.walletIcon = walletIcon;
    this.referTab = referTab;
    this.referIcon = referIcon;
    this.offerTab = offerTab;
    this.rewardIcon = rewardIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the same root object passed to bind, typed as View for the ViewBinding interface.
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root; the optional parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      // Dereferences parent, so attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A break from any check lands after this block; since id is reassigned before each lookup, it
    // identifies exactly the failed one.
    missingId: {
      id = R.id.statusBarView;
      // If rootView is not a ViewGroup, findChildViewById finds nothing, so this first lookup
      // fails and the message names statusBarView.
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.headerActionText;
      TextView headerActionText = ViewBindings.findChildViewById(rootView, id);
      if (headerActionText == null) {
        break missingId;
      }

      id = R.id.headerActionLayout;
      LinearLayout headerActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerActionLayout == null) {
        break missingId;
      }

      id = R.id.coinText;
      TextView coinText = ViewBindings.findChildViewById(rootView, id);
      if (coinText == null) {
        break missingId;
      }

      id = R.id.hotOffersLayout;
      LinearLayout hotOffersLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotOffersLayout == null) {
        break missingId;
      }

      id = R.id.hotOfferTitle;
      TextView hotOfferTitle = ViewBindings.findChildViewById(rootView, id);
      if (hotOfferTitle == null) {
        break missingId;
      }

      id = R.id.hotOfferProgress;
      ProgressBar hotOfferProgress = ViewBindings.findChildViewById(rootView, id);
      if (hotOfferProgress == null) {
        break missingId;
      }

      id = R.id.hotOfferLottie;
      // The result is cast to LottieAnimationView at this assignment; a different view class under
      // the id throws ClassCastException instead of the missing-view exception.
      LottieAnimationView hotOfferLottie = ViewBindings.findChildViewById(rootView, id);
      if (hotOfferLottie == null) {
        break missingId;
      }

      id = R.id.hotOfferImage;
      ImageView hotOfferImage = ViewBindings.findChildViewById(rootView, id);
      if (hotOfferImage == null) {
        break missingId;
      }

      id = R.id.homeContainer;
      LinearLayout homeContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeContainer == null) {
        break missingId;
      }

      id = R.id.scanPayLayout;
      RelativeLayout scanPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (scanPayLayout == null) {
        break missingId;
      }

      id = R.id.scanPayProgress;
      ProgressBar scanPayProgress = ViewBindings.findChildViewById(rootView, id);
      if (scanPayProgress == null) {
        break missingId;
      }

      id = R.id.scanPayLottie;
      LottieAnimationView scanPayLottie = ViewBindings.findChildViewById(rootView, id);
      if (scanPayLottie == null) {
        break missingId;
      }

      id = R.id.scanPayImage;
      ImageView scanPayImage = ViewBindings.findChildViewById(rootView, id);
      if (scanPayImage == null) {
        break missingId;
      }

      id = R.id.homeIcon;
      ImageView homeIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeIcon == null) {
        break missingId;
      }

      id = R.id.homeTab;
      // Example: a layout that lacks homeTab but has everything before it fails here after fifteen
      // successful lookups, and the views after it are never searched.
      LinearLayout homeTab = ViewBindings.findChildViewById(rootView, id);
      if (homeTab == null) {
        break missingId;
      }

      id = R.id.offerIcon;
      ImageView offerIcon = ViewBindings.findChildViewById(rootView, id);
      if (offerIcon == null) {
        break missingId;
      }

      id = R.id.walletTab;
      LinearLayout walletTab = ViewBindings.findChildViewById(rootView, id);
      if (walletTab == null) {
        break missingId;
      }

      id = R.id.walletIcon;
      ImageView walletIcon = ViewBindings.findChildViewById(rootView, id);
      if (walletIcon == null) {
        break missingId;
      }

      id = R.id.referTab;
      LinearLayout referTab = ViewBindings.findChildViewById(rootView, id);
      if (referTab == null) {
        break missingId;
      }

      id = R.id.referIcon;
      ImageView referIcon = ViewBindings.findChildViewById(rootView, id);
      if (referIcon == null) {
        break missingId;
      }

      id = R.id.offerTab;
      LinearLayout offerTab = ViewBindings.findChildViewById(rootView, id);
      if (offerTab == null) {
        break missingId;
      }

      id = R.id.rewardIcon;
      // Last of the checks; passing it means all twenty-three children were found.
      ImageView rewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (rewardIcon == null) {
        break missingId;
      }

      // The unchecked cast requires a LinearLayout at the top of the layout, otherwise
      // ClassCastException is thrown.
      return new ActivityHomeBinding((LinearLayout) rootView, statusBarView, headerActionText,
          headerActionLayout, coinText, hotOffersLayout, hotOfferTitle, hotOfferProgress,
          hotOfferLottie, hotOfferImage, homeContainer, scanPayLayout, scanPayProgress,
          scanPayLottie, scanPayImage, homeIcon, homeTab, offerIcon, walletTab, walletIcon,
          referTab, referIcon, offerTab, rewardIcon);
    }
    // getResourceName renders the failing id as package:type/entry text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
