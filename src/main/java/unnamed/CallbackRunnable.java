/*
 * Runs a delivery of extra to a CallbackHolder. Mode 0 passes it to the holder's optional
 * callback, and mode 1 to its listener.
 */
package unnamed;

public final class CallbackRunnable implements Runnable {
    public final int mode;
    public final Object target, extra;

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                i.a.b.n callback = ((CallbackHolder) this.target).callback;
                // A null callback turns the run into a no-op. The listener in mode 1 is called
                // with no such check.
                if (callback != null) {
                    callback.a((i.a.a.b) this.extra);
                }
                return;
            case 1:
                ((CallbackHolder) this.target).listener.a((i.a.a.d) this.extra);
                return;
            default:
                throw null;
        }
    }

    public CallbackRunnable(int i, Object obj, Object obj2) {
        this.mode = i;
        this.target = obj;
        this.extra = obj2;
    }
}
