/*
 * When run, delivers payload to a callback of an i.a.a.a.g owner. Kind 0 does nothing unless k is
 * set; otherwise it maps the payload's o0.k pairs, in order, to new pairs holding f() of each old
 * h (cast to i.a.a.b) beside the unchanged i_3, and passes the new list to k. Kind 1 passes
 * payload, cast to i.a.a.d, straight to l, which must be set.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import shared.util.collections.CollectionUtils;

public final class MappedListDeliveryRunnable implements Runnable {
    /** Selects which callback this runnable delivers to. */
    public final int kind;
    public final Object owner;
    public final Object payload;

    public MappedListDeliveryRunnable(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                i.a.b.n nVar = ((i.a.a.a.g) this.owner).k;
                if (nVar != null) {
                    Iterable pairs = (List) this.payload;
                    // The size only presizes the ArrayList, with 10 as the fallback passed in; an
                    // empty payload still yields an empty list that is delivered to k.
                    ArrayList destination = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(pairs, 10));
                    for (o0.k it : (Iterable<o0.k>) pairs) {
                        destination.add(new o0.k(((i.a.a.b) it.h).f(), it.i_3));
                    }
                    nVar.a(destination);
                    return;
                }
                return;
            case 1:
                ((i.a.a.a.g) this.owner).l.a((i.a.a.d) this.payload);
                return;
            default:
                throw null;
        }
    }
}
