/*
 * When run, passes payload to one of two callbacks on an i.a.a.a.n owner: kind 0 gives it, cast to
 * List, to owner.l and does nothing if l is null, while kind 1 gives it, cast to i.a.a.d, to
 * owner.m with no null check, so m must be set before a kind 1 runnable executes.
 */
package unnamed;

import java.util.List;

public final class ItemDeliveryRunnable implements Runnable {
    /** Selects which callback this runnable delivers to. */
    public final int kind$delegate;
    public final Object owner$delegate;
    public final Object payload$delegate;

    public ItemDeliveryRunnable(int kind, Object owner, Object payload) {
        this.kind$delegate = kind;
        this.owner$delegate = owner;
        this.payload$delegate = payload;
    }

    @Override
    public final void run() {
        switch (this.kind$delegate) {
            case 0:
                i.a.b.n nVar = ((i.a.a.a.n) this.owner$delegate).l;
                if (nVar != null) {
                    nVar.a((List) this.payload$delegate);
                    return;
                }
                return;
            case 1:
                ((i.a.a.a.n) this.owner$delegate).m.a((i.a.a.d) this.payload$delegate);
                return;
            default:
                throw null;
        }
    }
}
