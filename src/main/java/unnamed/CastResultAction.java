/*
 * Returns its stored target cast to n0. Modes 0 and 1 behave alike, and any other mode throws a
 * NullPointerException. A target of another type fails when invoke runs, not at construction.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CastResultAction extends Lambda implements Function0 {
    public final int mode;
    public final Object target;

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return (o0.a.a.a.v0.c.n0) this.target;
            case 1:
                return (o0.a.a.a.v0.c.n0) this.target;
            default:
                throw null;
        }
    }

    public CastResultAction(int i, Object obj) {
        // super(0) gives the Lambda an arity of zero, matching Function0's argument-free invoke.
        super(0);
        this.mode = i;
        this.target = obj;
    }
}
