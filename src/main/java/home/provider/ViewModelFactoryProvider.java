package home.provider;

import java.util.Map;

import y0.o.k0;

public final class ViewModelFactoryProvider implements c1.a.a {

    public final c1.a.a<Map<Class<? extends k0>, c1.a.a<k0>>> viewModelMapProvider;

    public ViewModelFactoryProvider(c1.a.a<Map<Class<? extends k0>, c1.a.a<k0>>> viewModelMapProvider) {
        this.viewModelMapProvider = viewModelMapProvider;
    }

    @Override // c1.a.a
    public Object get() {
        Map<Class<? extends k0>, c1.a.a<k0>> viewModelProvider = viewModelMapProvider.get();
        // The map is passed to T twice, once beside the label "viewModelProvider". T's result is
        // returned as is.
        return i.b.a.a.a.T(viewModelProvider, "viewModelProvider", viewModelProvider);
    }
}
