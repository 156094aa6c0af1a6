/*
 * When run, delivers payload to a callback of an i.a.a.a.r owner: kind 0 passes it as a List to
 * owner.l, or does nothing if l is null, and kind 1 passes it as an i.a.a.d to owner.m, which is
 * called unchecked and so must be set.
 */
package unnamed;

import java.util.List;

public final class ListDeliveryRunnable implements Runnable {
    /** Selects which callback this runnable delivers to. */
    public final int kind;
    public final Object owner;
    public final Object payload;

    public ListDeliveryRunnable(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                i.a.b.n nVar = ((i.a.a.a.r) this.owner).l;
                if (nVar != null) {
                    nVar.a((List) this.payload);
                    return;
                }
                return;
            case 1:
                ((i.a.a.a.r) this.owner).m.a((i.a.a.d) this.payload);
                return;
            default:
                throw null;
        }
    }
}
