/*
 * Holds typed references to the views of the R.layout.fragment_mrdc_deposit layout, so callers
 * avoid repeated id lookups and casts. Callers get an instance through inflate, which inflates the
 * layout and hands its root to bind, or they call bind directly on a root they already have. bind
 * finds each required descendant by id, casts it to its declared type and passes them all to the
 * private constructor, which only stores them. If any id is absent, bind throws instead of
 * returning a half-filled object. The root must be a RelativeLayout, and it is stored twice, as
 * rootView and as mainArea.
 */
package com.q2.app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.ybq.android.spinkit.SpinKitView;
import com.q2.app.core.R;
import com.q2.app.core.views.Q2Button;
import com.q2.app.core.views.Q2EditText;
import com.q2.app.core.views.Q2TextView;
import com.q2.q2_ui_components.widgets.compliance_notification.ComplianceNotification;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding so generic code can reach the layout root through getRoot. Every public
 * field is final and set once in the constructor, so the references never change after binding,
 * though the views they point to stay mutable.
 */
public final class FragmentMrdcDepositBinding implements ViewBinding {
  /**
   * Field names follow the layout ids in camel case, here accountDisplayTextContainer. Ids written
   * with underscores, such as amount_textView or back_image_error_highlight, become amountTextView
   * and backImageErrorHighlight, so search the layout by the underscore form when tracing a field.
   */
  @NonNull
  public final RelativeLayout accountDisplayTextContainer;

  @NonNull
  public final RelativeLayout accountSelection;

  @NonNull
  public final RelativeLayout accountSelectionContainer;

  @NonNull
  public final Q2TextView accountSelectionText;

  @NonNull
  public final ImageView amountErrorIcon;

  /**
   * The only field typed as an editable input; bind casts the view at R.id.amountSelectionText to
   * Q2EditText, so the layout must use that class or a subclass there.
   */
  @NonNull
  public final Q2EditText amountSelectionText;

  /**
   * Bound from R.id.amount_textView, whose name differs in case and separators from the field
   * name.
   */
  @NonNull
  public final Q2TextView amountTextView;

  @NonNull
  public final LinearLayout backCheck;

  @NonNull
  public final ImageView backCheckIcon;

  @NonNull
  public final ImageView backCheckImage;

  @NonNull
  public final Q2TextView backCheckText;

  /**
   * Declared as plain View, and bind stores the lookup without a cast, so any view class at
   * back_image_error_highlight is accepted.
   */
  @NonNull
  public final View backImageErrorHighlight;

  @NonNull
  public final ImageView backImageErrorIcon;

  @NonNull
  public final ImageView caretDownImage;

  @NonNull
  public final RelativeLayout complianceLayout;

  /**
   * Bound from R.id.compliance_notification and cast to the ComplianceNotification widget, so
   * replacing that widget in the layout with another class fails at bind time.
   */
  @NonNull
  public final ComplianceNotification complianceNotification;

  @NonNull
  public final Q2TextView depositAmountLimit;

  @NonNull
  public final Q2Button depositCheckHistoryButton;

  @NonNull
  public final Q2TextView depositCountLimit;

  @NonNull
  public final Q2TextView depositItemLimit;

  @NonNull
  public final Q2TextView depositToTextView;

  /**
   * Also a plain View with no cast in bind; only its presence under error_message_anchor is
   * checked.
   */
  @NonNull
  public final View errorMessageAnchor;

  /**
   * Typed as TextView rather than Q2TextView, so bind accepts any TextView subclass at
   * R.id.fi_name.
   */
  @NonNull
  public final TextView fiName;

  @NonNull
  public final LinearLayout frontCheck;

  @NonNull
  public final ImageView frontCheckIcon;

  @NonNull
  public final ImageView frontCheckImage;

  @NonNull
  public final Q2TextView frontCheckText;

  /**
   * Plain View like its back-image counterpart; only presence at front_image_error_highlight is
   * required.
   */
  @NonNull
  public final View frontImageErrorHighlight;

  @NonNull
  public final ImageView frontImageErrorIcon;

  @NonNull
  public final LinearLayout imageCaptureContainer;

  @NonNull
  public final LinearLayout limitInsert;

  @NonNull
  public final LinearLayout loading;

  /**
   * Bound from R.id.mRDC_quickTipContainer; the field name drops the underscore and keeps the
   * capitals.
   */
  @NonNull
  public final LinearLayout mRDCQuickTipContainer;

  /**
   * Not found by id: bind assigns the root view itself here, so mainArea and getRoot() return the
   * same object.
   */
  @NonNull
  public final RelativeLayout mainArea;

  @NonNull
  public final RelativeLayout mrdcAmountErrorMessageContainer;

  @NonNull
  public final Q2TextView mrdcAmountErrorMessageText;

  @NonNull
  public final RelativeLayout mrdcAmountInput;

  @NonNull
  public final ImageView mrdcDepositCloseButton;

  @NonNull
  public final TextView mrdcDepositTitle;

  @NonNull
  public final RelativeLayout mrdcHeader;

  @NonNull
  public final ScrollView scrollArea;

  @NonNull
  public final Q2TextView selectedAccountBalanceTextView;

  /**
   * Bound from R.id.spinKitView; submitSpinner below uses the same SpinKitView class but a
   * separate id, so the two indicators can be shown or hidden independently.
   */
  @NonNull
  public final SpinKitView spinKitView;

  @NonNull
  public final Q2Button submitButton;

  @NonNull
  public final SpinKitView submitSpinner;

  @NonNull
  public final RelativeLayout tipArea;

  @NonNull
  public final Q2TextView tipCloser;

  @NonNull
  public final Q2TextView tipText;

  /**
   * Private and exposed only through getRoot; it is the same instance as mainArea.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Delegates with no parent and no attach. With a null parent, LayoutInflater does not build
   * layout params for the root from its layout_ attributes, so the caller must supply params when
   * adding the root somewhere.
   */
  @NonNull
  public static FragmentMrdcDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, matching the cast bind applies to the
   * root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates and binds in one step; attachToParent decides whether the new root is added to parent
   * before binding.
   */
  @NonNull
  public static FragmentMrdcDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach, so inflate returns the layout's own root instead of the
    // parent. The parent, when given, is used only to derive layout params for that root.
    final View root = inflater.inflate(R.layout.fragment_mrdc_deposit, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before binding. If a required id is missing, the root is already a child
    // of parent when bind throws, and stays there.
    return FragmentMrdcDepositBinding.bind(root);
  }

  /**
   * Private, so bind is the only way to build an instance. Every argument is non-null because bind
   * calls this only after each lookup succeeded. Several parameters share a type, for example the
   * many Q2TextView ones, so swapping two of them in the call below would still compile but bind
   * the wrong views.
   */
  private FragmentMrdcDepositBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout accountDisplayTextContainer,
      @NonNull RelativeLayout accountSelection,
      @NonNull RelativeLayout accountSelectionContainer,
      @NonNull Q2TextView accountSelectionText, @NonNull ImageView amountErrorIcon,
      @NonNull Q2EditText amountSelectionText, @NonNull Q2TextView amountTextView,
      @NonNull LinearLayout backCheck, @NonNull ImageView backCheckIcon,
      @NonNull ImageView backCheckImage, @NonNull Q2TextView backCheckText,
      @NonNull View backImageErrorHighlight, @NonNull ImageView backImageErrorIcon,
      @NonNull ImageView caretDownImage, @NonNull RelativeLayout complianceLayout,
      @NonNull ComplianceNotification complianceNotification,
      @NonNull Q2TextView depositAmountLimit, @NonNull Q2Button depositCheckHistoryButton,
      @NonNull Q2TextView depositCountLimit, @NonNull Q2TextView depositItemLimit,
      @NonNull Q2TextView depositToTextView, @NonNull View errorMessageAnchor,
      @NonNull TextView fiName, @NonNull LinearLayout frontCheck, @NonNull ImageView frontCheckIcon,
      @NonNull ImageView frontCheckImage, @NonNull Q2TextView frontCheckText,
      @NonNull View frontImageErrorHighlight, @NonNull ImageView frontImageErrorIcon,
      @NonNull LinearLayout imageCaptureContainer, @NonNull LinearLayout limitInsert,
      @NonNull LinearLayout loading, @NonNull LinearLayout mRDCQuickTipContainer,
      @NonNull RelativeLayout mainArea,
      @NonNull RelativeLayout mrdcAmountErrorMessageContainer,
      @NonNull Q2TextView mrdcAmountErrorMessageText, @NonNull RelativeLayout mrdcAmountInput,
      @NonNull ImageView mrdcDepositCloseButton, @NonNull TextView mrdcDepositTitle,
      @NonNull RelativeLayout mrdcHeader, @NonNull ScrollView scrollArea,
      @NonNull Q2TextView selectedAccountBalanceTextView, @NonNull SpinKitView spinKitView,
      @NonNull Q2Button submitButton, @NonNull SpinKitView submitSpinner,
      @NonNull RelativeLayout tipArea, @NonNull Q2TextView tipCloser, @NonNull Q2TextView tipText) {
    // Only stores references; no view is read or changed during construction.
    this.rootView = rootView;
    this.accountDisplayTextContainer = accountDisplayTextContainer;
    this.accountSelection = accountSelection;
    this.accountSelectionContainer = accountSelectionContainer;
    this.accountSelectionText = accountSelectionText;
    this.amountErrorIcon = amountErrorIcon;
    this.amountSelectionText = amountSelectionText;
    this.amountTextView = amountTextView;
    this.backCheck = backCheck;
    this.backCheckIcon = backCheckIcon;
    this.backCheckImage = backCheckImage;
    this.backCheckText = backCheckText;
    this.backImageErrorHighlight = backImageErrorHighlight;
    this.backImageErrorIcon = backImageErrorIcon;
    this.caretDownImage = caretDownImage;
    this.complianceLayout = complianceLayout;
    this.complianceNotification = complianceNotification;
    this.depositAmountLimit = depositAmountLimit;
    this.depositCheckHistoryButton = depositCheckHistoryButton;
    this.depositCountLimit = depositCountLimit;
    this.depositItemLimit = depositItemLimit;
    this.depositToTextView = depositToTextView;
    this.errorMessageAnchor = errorMessageAnchor;
    this.fiName = fiName;
    this.frontCheck = frontCheck;
    this.frontCheckIcon = frontCheckIcon;
    this.frontCheckImage = frontCheckImage;
    this.frontCheckText = frontCheckText;
    this.frontImageErrorHighlight = frontImageErrorHighlight;
    this.frontImageErrorIcon = frontImageErrorIcon;
    this.imageCaptureContainer = imageCaptureContainer;
    this.limitInsert = limitInsert;
    this.loading = loading;
    this.mRDCQuickTipContainer = mRDCQuickTipContainer;
    this.mainArea = mainArea;
    this.mrdcAmountErrorMessageContainer = mrdcAmountErrorMessageContainer;
    this.mrdcAmountErrorMessageText = mrdcAmountErrorMessageText;
    this.mrdcAmountInput = mrdcAmountInput;
    this.mrdcDepositCloseButton = mrdcDepositCloseButton;
    this.mrdcDepositTitle = mrdcDepositTitle;
    this.mrdcHeader = mrdcHeader;
    this.scrollArea = scrollArea;
    this.selectedAccountBalanceTextView = selectedAccountBalanceTextView;
    this.spinKitView = spinKitView;
    this.submitButton = submitButton;
    this.submitSpinner = submitSpinner;
    this.tipArea = tipArea;
    this.tipCloser = tipCloser;
    this.tipText = tipText;
  }

  /**
   * Works on any view whose subtree carries all the required ids, not only on a root this class
   * inflated. ViewBindings.findChildViewById searches the root's descendants rather than the root
   * itself, which is why the root is taken directly for mainArea instead of being looked up. Each
   * call repeats all 47 lookups, so callers usually bind once and keep the result.
   */
  @NonNull
  public static FragmentMrdcDepositBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id still set, so the error can name it.
    int id;
    // Because the block ends in a return, the statements after it run only when a break leaves it.
    missingId: {
      // The order of these lookups decides which id is reported when several are absent. If both
      // accountSelection and tipText are missing, the break at accountSelection fires first and
      // only that name appears in the error.
      id = R.id.accountDisplayTextContainer;
      // The cast runs on the found view. A view of the wrong class at this id throws
      // ClassCastException here rather than producing the missing-view message.
      RelativeLayout accountDisplayTextContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (accountDisplayTextContainer == null) {
        break missingId;
      }

      id = R.id.accountSelection;
      RelativeLayout accountSelection = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (accountSelection == null) {
        break missingId;
      }

      id = R.id.accountSelectionContainer;
      RelativeLayout accountSelectionContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (accountSelectionContainer == null) {
        break missingId;
      }

      id = R.id.accountSelectionText;
      Q2TextView accountSelectionText = (Q2TextView) ViewBindings.findChildViewById(rootView, id);
      if (accountSelectionText == null) {
        break missingId;
      }

      id = R.id.amountErrorIcon;
      ImageView amountErrorIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (amountErrorIcon == null) {
        break missingId;
      }

      id = R.id.amountSelectionText;
      Q2EditText amountSelectionText = (Q2EditText) ViewBindings.findChildViewById(rootView, id);
      if (amountSelectionText == null) {
        break missingId;
      }

      // Lookup by the underscore id amount_textView; renaming either the id or this reference
      // alone leaves the other pointing at nothing.
      id = R.id.amount_textView;
      Q2TextView amountTextView = (Q2TextView) ViewBindings.findChildViewById(rootView, id);
      if (amountTextView == null) {
        break missingId;
      }

      id = R.id.backCheck;
      LinearLayout backCheck = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (backCheck == null) {
        break missingId;
      }

      id = R.id.backCheckIcon;
      ImageView backCheckIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backCheckIcon == null) {
        break missingId;
      }

      id = R.id.backCheckImage;
      ImageView backCheckImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backCheckImage == null) {
        break missingId;
      }

      id = R.id.backCheckText;
      Q2TextView backCheckText = (Q2TextView) ViewBindings.findChildViewById(rootView, id);
      if (backCheckText == null) {
        break missingId;
      }

      id = R.id.back_image_error_highlight;
      // No cast, matching the plain View field; only a null result leads to the error path.
      View backImageErrorHighlight = ViewBindings.findChildViewById(rootView, id);
      if (backImageErrorHighlight == null) {
        break missingId;
      }

      id = R.id.back_image_error_icon;
      ImageView backImageErrorIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backImageErrorIcon == null) {
        break missingId;
      }

      id = R.id.caretDownImage;
      ImageView caretDownImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (caretDownImage == null) {
        break missingId;
      }

      id = R.id.compliance_layout;
      RelativeLayout complianceLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (complianceLayout == null) {
        break missingId;
      }

      id = R.id.compliance_notification;
      ComplianceNotification complianceNotification = (ComplianceNotification) ViewBindings.findChildViewById(rootView, id);
      if (complianceNotification == null) {
        break missingId;
      }

      id = R.id.deposit_amount_limit;
      Q2TextView depositAmountLimit = (Q2TextView) ViewBindings.findChildViewById(rootView, id);
      if (depositAmountLimit == null) {
        break missingId;
      }

      id = R.id.deposit_check_history_button;
      Q2Button depositCheckHistoryButton = (Q2Button) ViewBindings.findChildViewById(rootView, id);
      if (depositCheckHistoryButton == null) {
        break missingId;
      }

      id = R.id.deposit_count_limit;
      Q2TextView depositCountLimit = (Q2TextView) ViewBindings.findChildViewById(rootView, id);
      if (depositCountLimit == null) {
        break missingId;
      }

      id = R.id.deposit_item_limit;
      Q2TextView depositItemLimit = (Q2TextView) ViewBindings.findChildViewById(rootView, id);
      if (depositItemLimit == null) {
        break missingId;
      }

      id = R.id.depositTo_textView;
      Q2TextView depositToTextView = (Q2TextView) ViewBindings.findChildViewById(rootView, id);
      if (depositToTextView == null) {
        break missingId;
      }

      id = R.id.error_message_anchor;
      View errorMessageAnchor = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageAnchor == null) {
        break missingId;
      }

      id = R.id.fi_name;
      TextView fiName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fiName == null) {
        break missingId;
      }

      id = R.id.frontCheck;
      LinearLayout frontCheck = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (frontCheck == null) {
        break missingId;
      }

      id = R.id.frontCheckIcon;
      ImageView frontCheckIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (frontCheckIcon == null) {
        break missingId;
      }

      id = R.id.frontCheckImage;
      ImageView frontCheckImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (frontCheckImage == null) {
        break missingId;
      }

      id = R.id.frontCheckText;
      Q2TextView frontCheckText = (Q2TextView) ViewBindings.findChildViewById(rootView, id);
      if (frontCheckText == null) {
        break missingId;
      }

      id = R.id.front_image_error_highlight;
      View frontImageErrorHighlight = ViewBindings.findChildViewById(rootView, id);
      if (frontImageErrorHighlight == null) {
        break missingId;
      }

      id = R.id.front_image_error_icon;
      ImageView frontImageErrorIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (frontImageErrorIcon == null) {
        break missingId;
      }

      id = R.id.image_capture_container;
      LinearLayout imageCaptureContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (imageCaptureContainer == null) {
        break missingId;
      }

      id = R.id.limitInsert;
      LinearLayout limitInsert = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (limitInsert == null) {
        break missingId;
      }

      id = R.id.loading;
      LinearLayout loading = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The id keeps its mixed case and underscore; a layout that renames it breaks here with the
      // missing-view error.
      id = R.id.mRDC_quickTipContainer;
      LinearLayout mRDCQuickTipContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mRDCQuickTipContainer == null) {
        break missingId;
      }

      // The root is cast without an id check, so a root that is not a RelativeLayout throws
      // ClassCastException at this point. Ids checked earlier are still reported first if missing,
      // while later ones are never reached.
      RelativeLayout mainArea = (RelativeLayout) rootView;

      id = R.id.mrdc_amount_error_message_container;
      RelativeLayout mrdcAmountErrorMessageContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (mrdcAmountErrorMessageContainer == null) {
        break missingId;
      }

      // The message text and its container above are separate required ids, so both must stay in
      // the layout even if one is hidden at run time.
      id = R.id.mrdc_amount_error_message_text;
      Q2TextView mrdcAmountErrorMessageText = (Q2TextView) ViewBindings.findChildViewById(rootView, id);
      if (mrdcAmountErrorMessageText == null) {
        break missingId;
      }

      id = R.id.mrdc_amount_input;
      RelativeLayout mrdcAmountInput = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (mrdcAmountInput == null) {
        break missingId;
      }

      id = R.id.mrdc_deposit_close_button;
      ImageView mrdcDepositCloseButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mrdcDepositCloseButton == null) {
        break missingId;
      }

      id = R.id.mrdc_deposit_title;
      TextView mrdcDepositTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mrdcDepositTitle == null) {
        break missingId;
      }

      id = R.id.mrdc_header;
      RelativeLayout mrdcHeader = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (mrdcHeader == null) {
        break missingId;
      }

      id = R.id.scrollArea;
      ScrollView scrollArea = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollArea == null) {
        break missingId;
      }

      id = R.id.selectedAccountBalanceTextView;
      Q2TextView selectedAccountBalanceTextView = (Q2TextView) ViewBindings.findChildViewById(rootView, id);
      if (selectedAccountBalanceTextView == null) {
        break missingId;
      }

      // Both spinners are required. Removing either from the layout makes bind fail even if the
      // calling code never touches it.
      id = R.id.spinKitView;
      SpinKitView spinKitView = (SpinKitView) ViewBindings.findChildViewById(rootView, id);
      if (spinKitView == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Q2Button submitButton = (Q2Button) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.submitSpinner;
      SpinKitView submitSpinner = (SpinKitView) ViewBindings.findChildViewById(rootView, id);
      if (submitSpinner == null) {
        break missingId;
      }

      // The last three lookups cover the tip area and its children; missing any of them still
      // aborts the whole bind.
      id = R.id.tipArea;
      RelativeLayout tipArea = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (tipArea == null) {
        break missingId;
      }

      id = R.id.tipCloser;
      Q2TextView tipCloser = (Q2TextView) ViewBindings.findChildViewById(rootView, id);
      if (tipCloser == null) {
        break missingId;
      }

      id = R.id.tipText;
      Q2TextView tipText = (Q2TextView) ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout a second time for the rootView argument, the same
      // object already cast for mainArea. The argument order here must line up with the
      // constructor's parameter list.
      return new FragmentMrdcDepositBinding((RelativeLayout) rootView, accountDisplayTextContainer,
          accountSelection, accountSelectionContainer, accountSelectionText, amountErrorIcon,
          amountSelectionText, amountTextView, backCheck, backCheckIcon, backCheckImage,
          backCheckText, backImageErrorHighlight, backImageErrorIcon, caretDownImage,
          complianceLayout, complianceNotification, depositAmountLimit, depositCheckHistoryButton,
          depositCountLimit, depositItemLimit, depositToTextView, errorMessageAnchor, fiName,
          frontCheck, frontCheckIcon, frontCheckImage, frontCheckText, frontImageErrorHighlight,
          frontImageErrorIcon, imageCaptureContainer, limitInsert, loading, mRDCQuickTipContainer,
          mainArea, mrdcAmountErrorMessageContainer, mrdcAmountErrorMessageText, mrdcAmountInput,
          mrdcDepositCloseButton, mrdcDepositTitle, mrdcHeader, scrollArea,
          selectedAccountBalanceTextView, spinKitView, submitButton, submitSpinner, tipArea,
          tipCloser, tipText);
    }
    // Reached only through a break, with id holding the first missing id. getResourceName returns
    // the full "package:type/entry" form, so a missing accountSelection yields a name ending in
    // ":id/accountSelection".
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as a NullPointerException carrying that resource name, not as a null
    // return. Callers that catch errors from bind or inflate must therefore expect an unchecked
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
