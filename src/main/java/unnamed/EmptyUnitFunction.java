/*
 * Does nothing and returns Unit.INSTANCE. DEFAULT_INSTANCE holds mode 0 and ALT_INSTANCE holds
 * mode 1, and both return the same value.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyUnitFunction extends Lambda implements Function0 {
    public final int mode;
    /**
     * Static fields initialize in textual order, so ALT_INSTANCE is built before DEFAULT_INSTANCE.
     * The constructor reads no static state, so that order has no effect.
     */
    public static final EmptyUnitFunction ALT_INSTANCE = new EmptyUnitFunction(1);

    public EmptyUnitFunction(int i) {
        super(0);
        this.mode = i;
    }
    public static final EmptyUnitFunction DEFAULT_INSTANCE = new EmptyUnitFunction(0);

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }
}
