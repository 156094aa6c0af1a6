package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.selmeno.arrangegesture.ArrangeGestureView;

/**
 * Holds the root, the gesture view and two text views.
 */
public final class ArrangeGestureBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ArrangeGestureView gestureView;
    public final TextView firstText;
    public final TextView secondText;

    /**
     * firstText and secondText take the first two TextView arguments, in order.
     */
    public ArrangeGestureBinding(ConstraintLayout constraintLayout, ArrangeGestureView arrangeGestureView, TextView textView, TextView textView2, TextView textView3) {
        root = constraintLayout;
        gestureView = arrangeGestureView;
        firstText = textView;
        secondText = textView2;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
