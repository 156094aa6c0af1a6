/*
 * Opens one of four fixed in-app links from a StructurePageFragment through DeepLinkKt.handleLink.
 * Modes 0 to 2 use the home page, movie and series paths, and mode 3 uses the kids path. Each mode
 * returns Unit.INSTANCE, and any other mode throws a NullPointerException.
 */
package unnamed;

import app.homepage.dialog.kids.DeepLinkKt;
import co.selmeno.homepage.presentation.homePage.StructurePageFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StructurePageAction extends Lambda<Unit> implements Function0<Unit> {
    public final int mode;
    public final Object target;

    @Override
    public final Unit invoke() {
        switch (this.mode) {
            case 0:
                // The value after the link is null, so the link decides. The kids link has no "/s"
                // prefix.
                DeepLinkKt.handleLink((StructurePageFragment) this.target, "https://video-service.example/s/homepage", null);
                return Unit.INSTANCE;
            case 1:
                DeepLinkKt.handleLink((StructurePageFragment) this.target, "https://video-service.example/s/movie", null);
                return Unit.INSTANCE;
            case 2:
                DeepLinkKt.handleLink((StructurePageFragment) this.target, "https://video-service.example/s/series", null);
                return Unit.INSTANCE;
            case 3:
                DeepLinkKt.handleLink((StructurePageFragment) this.target, "https://video-service.example/kids", null);
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }

    public StructurePageAction(int i, Object obj) {
        // super(0) sets the Lambda arity to zero, matching Function0's invoke that takes no
        // arguments.
        super(0);
        this.mode = i;
        this.target = obj;
    }
}
