/*
 * Each get fetches the map from ViewModel classes to their providers and wraps it in a new
 * ViewModelFactory. The map is requested anew from viewModelMapProvider on every get, so that
 * provider's caching decides whether factories share one map.
 */
package home.provider;

import java.util.Map;

import androidx.lifecycle.ViewModel;

import app.core.injection.ViewModelFactory;
import kotlin.jvm.internal.Intrinsics;

public final class ViewModelFactoryProvider implements javax.inject.Provider {

    public final javax.inject.Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>> viewModelMapProvider;

    public ViewModelFactoryProvider(javax.inject.Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>> viewModelMapProvider) {
        this.viewModelMapProvider = viewModelMapProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> viewModelProvider = viewModelMapProvider.get();
        // A null map throws NullPointerException naming viewModelProvider.
        Intrinsics.checkNotNullParameter(viewModelProvider, "viewModelProvider");
        return new ViewModelFactory(viewModelProvider);
    }
}
