/*
 * Binds R.layout.activity_leaderboard into a LinearLayout root and twelve required children: a
 * plain View, five TextViews, a Button, three LinearLayouts, a RecyclerView and a
 * LottieAnimationView. Both inflate overloads produce the tree and pass it to bind, which looks
 * the twelve ids up in field order and only then calls the private constructor. Fields never
 * change after construction, and binding fails as a whole on the first missing id.
 */
package earn.prizepoll.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import earn.prizepoll.android.app.R;

/**
 * Binds activity_leaderboard.xml: the root and each child the code reads, looked up by id.
 */
public final class ActivityLeaderboardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound as a plain View, so the lookup accepts any widget type under this id.
   */
  @NonNull
  public final View layTop;

  @NonNull
  public final TextView back;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView imgOption;

  @NonNull
  public final Button btnTutorial;

  @NonNull
  public final TextView imgTutorial1;

  @NonNull
  public final TextView txtNxtPool;

  @NonNull
  public final LinearLayout cardData;

  @NonNull
  public final LinearLayout layData;

  @NonNull
  public final LinearLayout layMoreWinner;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Required like every other child; a view of a class other than LottieAnimationView under this
   * id fails the cast in bind.
   */
  @NonNull
  public final LottieAnimationView errorLay;

  private ActivityLeaderboardBinding(@NonNull LinearLayout rootView, @NonNull View layTop,
      @NonNull TextView back, @NonNull TextView txtTitle, @NonNull TextView imgOption,
      @NonNull Button btnTutorial, @NonNull TextView imgTutorial1, @NonNull TextView txtNxtPool,
      @NonNull LinearLayout cardData, @NonNull LinearLayout layData,
      @NonNull LinearLayout layMoreWinner, @NonNull RecyclerView recyclerview,
      @NonNull LottieAnimationView errorLay) {
    this.rootView = rootView;
    this.layTop = layTop;
    this.back = back;
    this.txtTitle = txtTitle;
    this.imgOption = imgOption;
    this.btnTutorial = btnTutorial;
    this.imgTutorial1 = imgTutorial1;
    this.txtNxtPool = txtNxtPool;
    this.cardData = cardData;
    this.layData = layData;
    this.layMoreWinner = layMoreWinner;
    this.recyclerview = recyclerview;
    this.errorLay = errorLay;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the result is a detached root without parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the layout root; attaching happens
    // below only if asked.
    View root = inflater.inflate(R.layout.activity_leaderboard, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeaderboardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Every failed check breaks out here with id naming the failed lookup; a successful run
    // returns from inside and never reaches the throw.
    missingId: {
      id = R.id.layTop;
      View layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.imgOption;
      TextView imgOption = ViewBindings.findChildViewById(rootView, id);
      if (imgOption == null) {
        break missingId;
      }

      id = R.id.btnTutorial;
      Button btnTutorial = ViewBindings.findChildViewById(rootView, id);
      if (btnTutorial == null) {
        break missingId;
      }

      id = R.id.imgTutorial1;
      TextView imgTutorial1 = ViewBindings.findChildViewById(rootView, id);
      if (imgTutorial1 == null) {
        break missingId;
      }

      id = R.id.txtNxtPool;
      TextView txtNxtPool = ViewBindings.findChildViewById(rootView, id);
      if (txtNxtPool == null) {
        break missingId;
      }

      id = R.id.cardData;
      // Example: with cardData missing, seven lookups succeed before it, the block exits here, and
      // the message names cardData.
      LinearLayout cardData = ViewBindings.findChildViewById(rootView, id);
      if (cardData == null) {
        break missingId;
      }

      id = R.id.layData;
      LinearLayout layData = ViewBindings.findChildViewById(rootView, id);
      if (layData == null) {
        break missingId;
      }

      id = R.id.layMoreWinner;
      LinearLayout layMoreWinner = ViewBindings.findChildViewById(rootView, id);
      if (layMoreWinner == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      // The generic lookup casts to RecyclerView on assignment; a non-RecyclerView under this id
      // throws ClassCastException.
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.errorLay;
      LottieAnimationView errorLay = ViewBindings.findChildViewById(rootView, id);
      if (errorLay == null) {
        break missingId;
      }

      // Casts the root unchecked, so the layout's top element must be a LinearLayout; argument
      // order must match the constructor's, which the run of TextView parameters makes easy to
      // swap unnoticed.
      return new ActivityLeaderboardBinding((LinearLayout) rootView, layTop, back, txtTitle,
          imgOption, btnTutorial, imgTutorial1, txtNxtPool, cardData, layData, layMoreWinner,
          recyclerview, errorLay);
    }
    // getResourceName yields the id's package:type/entry name; an id these resources do not define
    // would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
