/*
 * Groups the views of a search screen around a ConstraintLayout root: a search container, a title,
 * an input container with an EditText, a result container and a hint text. There is no inflate or
 * bind, so the caller must look up all twenty-one views itself and pass them in order. getRoot
 * returns the ConstraintLayout given first.
 */
package app.home.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

public final class SearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout searchContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ConstraintLayout resultContainer;

  @NonNull
  public final TextView hintText;

  /**
   * Takes twenty-one views but keeps seven. Guidelines, icons, separators and resultView are
   * reachable only through the root. Arguments are positional: titleText is the eighth,
   * mainLayout the fourteenth and searchInput the fifteenth.
   */
  public SearchBinding(@NonNull ConstraintLayout rootLayout, @NonNull Guideline titleSeparator,
      @NonNull ConstraintLayout searchContainer, @NonNull TextView searchHintRecommendation,
      @NonNull ImageView searchInputIcon, @NonNull ImageView searchInputForwardIcon,
      @NonNull View searchInputSeparator,  @NonNull TextView titleText,  @NonNull Guideline
      itemLeftEdge, @NonNull Guideline itemRightEdge,
      @NonNull ImageView clearTextButton, @NonNull ImageView refreshListButton,
      @NonNull Guideline itemTopEdge, @NonNull ConstraintLayout inputContainer,
      @NonNull EditText searchInput,  @NonNull ConstraintLayout resultContainer,
      @NonNull TextView hintText, @NonNull Guideline titleHome, @NonNull LinearLayout resultView,
      @NonNull Guideline resultTopEdge, @NonNull Guideline resultBottomEdge) {
    this.rootLayout = rootLayout;
    this.searchContainer = searchContainer;
    this.titleText = titleText;
    this.mainLayout = inputContainer;
    this.searchInput = searchInput;
    this.resultContainer = resultContainer;
    // hintText is the seventeenth argument. searchHintRecommendation, the fourth, is a separate
    // TextView and is not kept.
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
