package home.provider;

import java.util.Map;

import y0.o.k0;

public final class ViewModelFactoryProvider implements javax.inject.Provider {

    public final javax.inject.Provider<Map<Class<? extends k0>, javax.inject.Provider<k0>>> viewModelMapProvider;

    public ViewModelFactoryProvider(javax.inject.Provider<Map<Class<? extends k0>, javax.inject.Provider<k0>>> viewModelMapProvider) {
        this.viewModelMapProvider = viewModelMapProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        Map<Class<? extends k0>, javax.inject.Provider<k0>> viewModelProvider = viewModelMapProvider.get();
        // The map is passed to T twice, once beside the label "viewModelProvider". T's result is
        // returned as is.
        return i.b.a.a.a.T(viewModelProvider, "viewModelProvider", viewModelProvider);
    }
}
