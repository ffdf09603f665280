/*
 * inflate turns the layout into views, bind checks that every required child is present and wraps
 * them all in one object, and getRoot returns the top LinearLayout. The private constructor sets
 * each field once, so a binding never holds a missing view; a layout that lacks one makes bind
 * throw instead.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.q2.q2_ui_components.R;

/**
 * Holds the views of the activity_push_enrollment_learn_more layout; every instance comes from bind.
 */
public final class ActivityPushEnrollmentLearnMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView contentText1;

  @NonNull
  public final TextView contentText2;

  @NonNull
  public final TextView contentText3;

  @NonNull
  public final TextView contentText4;

  @NonNull
  public final TextView contentText5;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPushEnrollmentLearnMoreBinding(@NonNull LinearLayout rootView,
      @NonNull Button button,
      @NonNull TextView contentText1,
      @NonNull TextView contentText2,
      @NonNull TextView contentText3,
      @NonNull TextView contentText4,
      @NonNull TextView contentText5,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.button = button;
    this.contentText1 = contentText1;
    this.contentText2 = contentText2;
    this.contentText3 = contentText3;
    this.contentText4 = contentText4;
    this.contentText5 = contentText5;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushEnrollmentLearnMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushEnrollmentLearnMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root can take layout params from it, but with attach false the
    // root itself comes back; it is attached by hand below.
    final View root = inflater.inflate(R.layout.activity_push_enrollment_learn_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushEnrollmentLearnMoreBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the first view that is missing.
    int id;
    // Each null lookup breaks out of this labeled block, and only a full set of views reaches the
    // return.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.contentText1;
      TextView contentText1 = ViewBindings.findChildViewById(rootView, id);
      if (contentText1 == null) {
        break missingId;
      }

      id = R.id.contentText2;
      TextView contentText2 = ViewBindings.findChildViewById(rootView, id);
      if (contentText2 == null) {
        break missingId;
      }

      id = R.id.contentText3;
      TextView contentText3 = ViewBindings.findChildViewById(rootView, id);
      if (contentText3 == null) {
        break missingId;
      }

      id = R.id.contentText4;
      TextView contentText4 = ViewBindings.findChildViewById(rootView, id);
      if (contentText4 == null) {
        break missingId;
      }

      id = R.id.contentText5;
      TextView contentText5 = ViewBindings.findChildViewById(rootView, id);
      if (contentText5 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other view type throws
      // ClassCastException.
      return new ActivityPushEnrollmentLearnMoreBinding((LinearLayout) rootView, button, contentText1, contentText2, contentText3, contentText4, contentText5, toolbar);
    }
    // If contentText3 is the first one missing, the resource name ends in "id/contentText3".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
