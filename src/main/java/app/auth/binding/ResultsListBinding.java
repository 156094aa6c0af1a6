/*
 * Finds the session management screen's seven views under an inflated root and exposes each one
 * under two field names that refer to the same object. bind fails with a NullPointerException that
 * names the first missing id. The lookups run in this order: title, details, list, notice view,
 * loading bar, list view and description. bind passes null for the constructor's ten remaining
 * non-root arguments.
 */
package app.auth.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import co.selmeno.filmgardi.R;

/**
 * Binding that keeps the title and subtitle text, the RecyclerView, the empty and content layouts,
 * the loading bar and the message text. The other constructor arguments are layout parts that this
 * class does not hold. The session management screen reads the same views under its own names.
 */
public final class ResultsListBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView titleText;

  public final TextView subtitleText;

  public final RecyclerView itemList;

  /**
   * Set from the session_notice_view lookup, and kept also as sessionNoticeView. contentLayout is
   * the other ConstraintLayout and comes from session_list_view.
   */
  public final ConstraintLayout emptyLayout;

  public final ProgressBar loadingBar;

  public final ConstraintLayout contentLayout;

  public final TextView messageText;

  public final TextView sessionTitle;

  public final TextView sessionDetails;

  public final RecyclerView sessionList;

  public final ConstraintLayout sessionNoticeView;

  public final ProgressBar sessionLoading;

  public final ConstraintLayout sessionListView;

  public final TextView sessionDescription;

  /**
   * Apart from rootView, only seven of the eighteen parameters are kept, at positions 2, 3, 6, 13,
   * 14, 16 and 17 counting rootView as 1. All six Guidelines, along with signingButtons,
   * phoneInput, resendButton and codeResendButton, are dropped.
   */
  public ResultsListBinding(ConstraintLayout rootView, TextView titleText,
      TextView subtitleText, Guideline guideline,
      Guideline verificationCodeInputLayout, RecyclerView itemList,
      Guideline separator, ConstraintLayout signingButtons,
      TextView phoneInput, TextView resendButton,
      Guideline phoneNumberGuideline, Guideline passwordInput,
      ConstraintLayout emptyLayout, ProgressBar loadingBar,
      TextView codeResendButton, ConstraintLayout contentLayout,
      TextView messageText, Guideline codeInputLayout) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.itemList = itemList;
    this.emptyLayout = emptyLayout;
    this.loadingBar = loadingBar;
    this.contentLayout = contentLayout;
    this.messageText = messageText;
    // The session-named fields are assigned from the same parameters as the generic ones, so on
    // every instance sessionList is itemList and sessionLoading is loadingBar, for example.
    this.sessionTitle = titleText;
    this.sessionDetails = subtitleText;
    this.sessionList = itemList;
    this.sessionNoticeView = emptyLayout;
    this.sessionLoading = loadingBar;
    this.sessionListView = contentLayout;
    this.sessionDescription = messageText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ResultsListBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.session_title;
      TextView sessionTitle = rootView.findViewById(id);
      if (sessionTitle == null) {
        break missingId;
      }

      id = R.id.session_details;
      TextView sessionDetails = rootView.findViewById(id);
      if (sessionDetails == null) {
        break missingId;
      }

      id = R.id.session_list;
      RecyclerView sessionList = rootView.findViewById(id);
      if (sessionList == null) {
        break missingId;
      }

      id = R.id.session_notice_view;
      ConstraintLayout sessionNoticeView = rootView.findViewById(id);
      if (sessionNoticeView == null) {
        break missingId;
      }

      id = R.id.session_loading;
      ProgressBar sessionLoading = rootView.findViewById(id);
      if (sessionLoading == null) {
        break missingId;
      }

      id = R.id.session_list_view;
      ConstraintLayout sessionListView = rootView.findViewById(id);
      if (sessionListView == null) {
        break missingId;
      }

      id = R.id.session_description;
      TextView sessionDescription = rootView.findViewById(id);
      if (sessionDescription == null) {
        break missingId;
      }

      // A worked mapping of this call: sessionTitle goes into titleText, sessionDetails into
      // subtitleText, sessionList into itemList, sessionNoticeView into emptyLayout,
      // sessionLoading into loadingBar, sessionListView into contentLayout and sessionDescription
      // into messageText.
      return new ResultsListBinding((ConstraintLayout) rootView, sessionTitle, sessionDetails, null,
          null, sessionList, null, null, null, null, null, null, sessionNoticeView, sessionLoading,
          null, sessionListView, sessionDescription, null);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
