/*
 * When run, hands one field of the o0.k payload to a callback stored on the d$c owner, with kind
 * choosing the pair: kind 0 sends payload.i_3 to owner.val$b and kind 1 sends payload.h to
 * owner.val$c. The callback is read only when run executes, and a null callback makes the run do
 * nothing.
 */
package unnamed;

import i.a.a.a.d$c;

public final class DownloadInfoRunnable implements Runnable {
    /** Selects which callback this runnable delivers to. */
    public final int kind;
    public final Object owner;
    public final Object payload;

    public DownloadInfoRunnable(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                i.a.b.n callback = ((d$c) this.owner).val$b;
                if (callback != null) {
                    callback.a(((o0.k) this.payload).i_3);
                    return;
                }
                return;
            case 1:
                i.a.b.n callback2 = ((d$c) this.owner).val$c;
                if (callback2 != null) {
                    callback2.a(((o0.k) this.payload).h);
                    return;
                }
                return;
            default:
                throw null;
        }
    }
}
