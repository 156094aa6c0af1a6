/*
 * Wraps the injected ViewModelFactory in a new AuthFragmentFactory on each get(), after a Kotlin
 * null check.
 */
package app.di.provider;

import javax.inject.Provider;

import app.authentication.fragment.AuthFragmentFactory;
import app.core.injection.ViewModelFactory;
import kotlin.jvm.internal.Intrinsics;

public final class ViewModelFactoryProvider implements Provider {
    public final Provider<ViewModelFactory> viewModelFactoryProvider;

    public ViewModelFactoryProvider(Provider<ViewModelFactory> viewModelFactory) {
        viewModelFactoryProvider = viewModelFactory;
    }

    @Override
    public Object get() {
        ViewModelFactory viewModelFactory = viewModelFactoryProvider.get();
        // A null factory throws here instead of reaching AuthFragmentFactory.
        Intrinsics.checkNotNullParameter(viewModelFactory, "viewModelFactory");
        return new AuthFragmentFactory(viewModelFactory);
    }
}
