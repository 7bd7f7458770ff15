/*
 * Binds the view tree of R.layout.activity_daily_strek into sixteen final fields under a
 * LinearLayout root, covering several TextViews, a ProgressBar, a LottieAnimationView, an
 * ImageView, two inner LinearLayouts, a Button and a RecyclerView. Construction runs only through
 * bind, reached directly or via the inflate overloads, and it checks the sixteen ids in field
 * order before calling the private constructor. A failed lookup ends binding with a
 * NullPointerException whose message holds the resource name of the first absent id, so a partly
 * filled binding is never returned.
 */
package earn.prizepoll.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import earn.prizepoll.android.app.R;

/**
 * Binds activity_daily_strek.xml: the root and each child the code reads, looked up by id.
 */
public final class ActivityDailyStrekBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as plain View, so any widget carrying this id satisfies the lookup.
   */
  @NonNull
  public final View statusBarSpacer;

  @NonNull
  public final TextView leftIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView earningCoinText;

  @NonNull
  public final TextView rightIcon;

  @NonNull
  public final ProgressBar loadingBar;

  /**
   * The binding only holds this Lottie view reference; nothing here starts or configures an
   * animation.
   */
  @NonNull
  public final LottieAnimationView streakAnimation;

  @NonNull
  public final ImageView streakImage;

  @NonNull
  public final TextView checkedInText;

  @NonNull
  public final TextView dayCountText;

  @NonNull
  public final TextView totalPointsText;

  @NonNull
  public final LinearLayout taskLayout;

  @NonNull
  public final TextView taskInfoText;

  @NonNull
  public final Button taskButton;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private: only bind calls it, after every argument has been checked non-null, which is what
   * lets the field annotations hold.
   */
  private ActivityDailyStrekBinding(@NonNull LinearLayout rootView, @NonNull View statusBarSpacer,
      @NonNull TextView leftIcon, @NonNull TextView titleText, @NonNull LinearLayout headerLayout,
      @NonNull TextView earningCoinText, @NonNull TextView rightIcon,
      @NonNull ProgressBar loadingBar, @NonNull LottieAnimationView streakAnimation,
      @NonNull ImageView streakImage, @NonNull TextView checkedInText,
      @NonNull TextView dayCountText, @NonNull TextView totalPointsText,
      @NonNull LinearLayout taskLayout, @NonNull TextView taskInfoText, @NonNull Button taskButton,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.statusBarSpacer = statusBarSpacer;
    this.leftIcon = leftIcon;
    this.titleText = titleText;
    this.headerLayout = headerLayout;
    this.earningCoinText = earningCoinText;
    this.rightIcon = rightIcon;
    this.loadingBar = loadingBar;
    this.streakAnimation = streakAnimation;
    this.streakImage = streakImage;
    this.checkedInText = checkedInText;
    this.dayCountText = dayCountText;
    this.totalPointsText = totalPointsText;
    this.taskLayout = taskLayout;
    this.taskInfoText = taskInfoText;
    this.taskButton = taskButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDailyStrekBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root comes back detached for the caller
    // to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailyStrekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to LayoutInflater only so it can build layout params for the root;
    // attachment is done by hand below so the returned view is the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_daily_strek, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDailyStrekBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Leaving this labeled block with break skips the return; id then still names the failed
    // lookup, which is why it is declared outside the block.
    missingId: {
      id = R.id.statusBarSpacer;
      View statusBarSpacer = ViewBindings.findChildViewById(rootView, id);
      if (statusBarSpacer == null) {
        break missingId;
      }

      id = R.id.leftIcon;
      TextView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      // Lookups search the whole subtree under the root, so headerLayout and any views placed
      // inside it are each found independently by id.
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.earningCoinText;
      TextView earningCoinText = ViewBindings.findChildViewById(rootView, id);
      if (earningCoinText == null) {
        break missingId;
      }

      id = R.id.rightIcon;
      TextView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.streakAnimation;
      LottieAnimationView streakAnimation = ViewBindings.findChildViewById(rootView, id);
      if (streakAnimation == null) {
        break missingId;
      }

      id = R.id.streakImage;
      ImageView streakImage = ViewBindings.findChildViewById(rootView, id);
      if (streakImage == null) {
        break missingId;
      }

      id = R.id.checkedInText;
      TextView checkedInText = ViewBindings.findChildViewById(rootView, id);
      if (checkedInText == null) {
        break missingId;
      }

      id = R.id.dayCountText;
      TextView dayCountText = ViewBindings.findChildViewById(rootView, id);
      if (dayCountText == null) {
        break missingId;
      }

      id = R.id.totalPointsText;
      TextView totalPointsText = ViewBindings.findChildViewById(rootView, id);
      if (totalPointsText == null) {
        break missingId;
      }

      id = R.id.taskLayout;
      LinearLayout taskLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskLayout == null) {
        break missingId;
      }

      id = R.id.taskInfoText;
      TextView taskInfoText = ViewBindings.findChildViewById(rootView, id);
      if (taskInfoText == null) {
        break missingId;
      }

      id = R.id.taskButton;
      Button taskButton = ViewBindings.findChildViewById(rootView, id);
      if (taskButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // Last check: reaching the constructor below means all sixteen lookups returned non-null
      // views.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's top element is a LinearLayout; any other type throws
      // ClassCastException even after all lookups have succeeded.
      return new ActivityDailyStrekBinding((LinearLayout) rootView, statusBarSpacer, leftIcon,
          titleText, headerLayout, earningCoinText, rightIcon, loadingBar, streakAnimation,
          streakImage, checkedInText, dayCountText, totalPointsText, taskLayout, taskInfoText,
          taskButton, recyclerView);
    }
    // getResourceName converts the numeric id into its package:type/entry form for the message; an
    // id unknown to these resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
