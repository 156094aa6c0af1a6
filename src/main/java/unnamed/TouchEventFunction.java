/*
 * Acts on a b behavior held in target and always returns Boolean.FALSE. Mode 0 passes the
 * MotionEvent and the behavior's B to b.b, but only while t.j0 is true. Mode 1 sets A to the
 * negation of f().
 */
package unnamed;

import android.view.MotionEvent;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TouchEventFunction extends Lambda implements Function1 {
    public final int mode;
    public final Object target;

    @Override
    public final Object invoke(Object it) {
        switch (this.mode) {
            case 0:
                MotionEvent event = (MotionEvent) it;
                i.j.a.c.d.b behavior = (i.j.a.c.d.b) this.target;
                if (behavior.t.j0) {
                    i.j.a.c.d.b.b(behavior, event, behavior.B);
                }
                return Boolean.FALSE;
            case 1:
                // Mode 1 ignores its argument, so only mode 0 requires a MotionEvent.
                i.j.a.c.d.b behavior2 = (i.j.a.c.d.b) this.target;
                behavior2.A = !behavior2.f();
                return Boolean.FALSE;
            default:
                throw null;
        }
    }

    public TouchEventFunction(int i, Object obj) {
        // super(1) sets an arity of one for the single argument invoke takes.
        super(1);
        this.mode = i;
        this.target = obj;
    }
}
