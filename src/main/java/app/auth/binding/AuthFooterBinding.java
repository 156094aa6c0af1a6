/*
 * Looks up the session row's close button and its two text views inside an inflated view tree and
 * holds them, each under two field names that point at the same object. inflate creates the row
 * from its layout and hands it to bind, which checks the three required ids in order and throws
 * NullPointerException naming the first one it cannot find.
 */
package app.auth.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import co.selmeno.filmgardi.R;

/**
 * Binding for the footer layout: an AppCompatButton action button with title and subtitle text.
 * A session row reads them as its close button and its user agent and last activity texts.
 * getRoot() returns the ConstraintLayout passed to the constructor.
 */
public final class AuthFooterBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatButton actionButton;

  public final TextView titleText;

  public final TextView subtitleText;

  public final AppCompatButton sessionRowClose;

  public final TextView sessionRowUserAgent;

  public final TextView sessionRowLastActivity;

  /**
   * The four Guideline arguments are accepted but not stored, and bind passes null for all of
   * them. Each session-row field is the same reference as its generic counterpart, so setting text
   * through either name changes the one view.
   */
  public AuthFooterBinding(ConstraintLayout rootView,
      AppCompatButton actionButton, Guideline guideline,
      Guideline guideline2, Guideline guideline3,
      TextView titleText, Guideline guideline4,
      TextView subtitleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.sessionRowClose = actionButton;
    this.sessionRowUserAgent = titleText;
    this.sessionRowLastActivity = subtitleText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static AuthFooterBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against the parent with attachToRoot false still gives the row the parent's layout
    // params; the row is added to the parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.session_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AuthFooterBinding bind(View rootView) {
    int id;
    // The labelled block lets each failed lookup break out while id still holds the id that was
    // missing. For example, if the close button is found but the user agent text is not, id is
    // session_row_user_agent when control reaches the throw.
    missingId: {
      id = R.id.session_row_close;
      AppCompatButton sessionRowClose = rootView.findViewById(id);
      if (sessionRowClose == null) {
        break missingId;
      }

      id = R.id.session_row_user_agent;
      TextView sessionRowUserAgent = rootView.findViewById(id);
      if (sessionRowUserAgent == null) {
        break missingId;
      }

      id = R.id.session_row_last_activity;
      TextView sessionRowLastActivity = rootView.findViewById(id);
      if (sessionRowLastActivity == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new AuthFooterBinding((ConstraintLayout) rootView, sessionRowClose, null, null, null,
          sessionRowUserAgent, null, sessionRowLastActivity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
