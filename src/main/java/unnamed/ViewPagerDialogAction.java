/*
 * Runs one of three actions, chosen by mode, on target. Mode 0 dismisses a Dialog through
 * HomePageUtilsKt.dismissSafely. Modes 1 and 2 call c on a ViewPager2 with 2 or 1 and true. The
 * expected type of target depends on the mode, so the wrong type fails the cast when invoke runs.
 * Every action returns Unit.INSTANCE.
 */
package unnamed;

import android.app.Dialog;

import androidx.viewpager2.widget.ViewPager2;

import app.homepage.HomePageUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewPagerDialogAction extends Lambda implements Function0 {
    public final int mode;
    public final Object target;

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                HomePageUtilsKt.dismissSafely((Dialog) this.target);
                return Unit.INSTANCE;
            case 1:
                ((ViewPager2) this.target).c(2, true);
                return Unit.INSTANCE;
            case 2:
                ((ViewPager2) this.target).c(1, true);
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }

    public ViewPagerDialogAction(int i, Object obj) {
        super(0);
        this.mode = i;
        this.target = obj;
    }
}
