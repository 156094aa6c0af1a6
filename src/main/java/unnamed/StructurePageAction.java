package unnamed;

import app.homepage.dialog.kids.DeepLinkKt;
import co.selmeno.homepage.presentation.homePage.StructurePageFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Each mode hands one fixed link to the deep link handler of StructurePageFragment: homepage,
 * movie, series or kids.
 */
public final class StructurePageAction extends Lambda implements Function0 {
    public final int mode;
    public final Object target;

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // Mask 2 marks the argument after the link as defaulted, so the null passed there
                // is not used. The kids link has no "/s" prefix.
                DeepLinkKt.handleLink$default((StructurePageFragment) this.target, "https://video-service.example/s/homepage", null, 2);
                return Unit.INSTANCE;
            case 1:
                DeepLinkKt.handleLink$default((StructurePageFragment) this.target, "https://video-service.example/s/movie", null, 2);
                return Unit.INSTANCE;
            case 2:
                DeepLinkKt.handleLink$default((StructurePageFragment) this.target, "https://video-service.example/s/series", null, 2);
                return Unit.INSTANCE;
            case 3:
                DeepLinkKt.handleLink$default((StructurePageFragment) this.target, "https://video-service.example/kids", null, 2);
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }

    public StructurePageAction(int i, Object obj) {
        super(0);
        this.mode = i;
        this.target = obj;
    }
}
