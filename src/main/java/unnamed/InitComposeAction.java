/*
 * Creates a fresh e on each call and passes it to d on the target's b field. Mode 0 then gives
 * b_4.d a new o.b. Mode 1 instead calls a_4.i() on the new object. extra and extraSecond are
 * stored but never read. Both modes return Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InitComposeAction extends Lambda implements Function0 {
    public final int mode;
    public final Object target, extra, extraSecond;

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                r0.a.a.a.e item = new r0.a.a.a.e();
                ((r0.a.a.l.c.c) this.target).b.d(item);
                item.b_4.d(new r0.a.a.o.b());
                return Unit.INSTANCE;
            case 1:
                r0.a.a.a.e item2 = new r0.a.a.a.e();
                ((r0.a.a.l.c.c) this.target).b.d(item2);
                item2.a_4.i();
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }

    public InitComposeAction(int i, Object obj, Object obj2, Object obj3) {
        super(0);
        this.mode = i;
        this.target = obj;
        this.extra = obj2;
        this.extraSecond = obj3;
    }
}
