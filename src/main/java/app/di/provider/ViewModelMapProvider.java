package app.di.provider;

import java.util.Map;

import javax.inject.Provider;

import androidx.lifecycle.ViewModel;

import app.core.injection.ViewModelFactory;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds the ViewModelFactory from the injected map, keyed by ViewModel class with a provider for
 * each.
 */
public final class ViewModelMapProvider implements Provider {
    public final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider;

    public ViewModelMapProvider(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider) {
        this.mapProvider = mapProvider;
    }

    @Override
    public Object get() {
        Map<Class<? extends ViewModel>, Provider<ViewModel>> map = mapProvider.get();
        // Null-check errors name "viewModelProvider", not this field.
        Intrinsics.checkNotNullParameter(map, "viewModelProvider");
        return new ViewModelFactory(map);
    }
}
