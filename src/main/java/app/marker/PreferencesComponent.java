/*
 * Supplies SharedPreferences opened from the Context held by another component. The constructor
 * builds ContextProvider over the Contract, passes it to SharedPreferencesFactory, then wraps that
 * factory in DoubleCheck, so contextProvider must be set before the factory is made.
 * getSharedPreferences() opens the preferences on its first call and returns that same object
 * afterward.
 */
package app.marker;

import android.content.Context;
import android.content.SharedPreferences;

import app.state.contract.AppComponent;
import app.state.contract.Contract;
import app.core.preferences.module.SharedPreferencesFactory;

import java.util.Objects;

public final class PreferencesComponent implements Marker {
    public javax.inject.Provider<Context> contextProvider;
    public javax.inject.Provider<SharedPreferences> sharedPreferencesProvider;

    public static class ContextProvider implements javax.inject.Provider<Context> {
        public final Contract componentProvider;

        public ContextProvider(Contract componentProvider) {
            this.componentProvider = componentProvider;
        }

        @Override
        public Context get() {
            // The cast means a Contract that is not an AppComponent throws ClassCastException; a
            // null context throws NullPointerException with this message.
            return Objects.requireNonNull(((AppComponent) componentProvider).getContext(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public PreferencesComponent(Contract contract, PreferencesModule module) {
        this.contextProvider = new ContextProvider(contract);
        javax.inject.Provider<SharedPreferences> sharedPreferencesFactory = new SharedPreferencesFactory(contextProvider);
        // Cache the preferences after the first lookup
        this.sharedPreferencesProvider = !(sharedPreferencesFactory instanceof dagger.internal.DoubleCheck) ? dagger.internal.DoubleCheck.provider(sharedPreferencesFactory) : sharedPreferencesFactory;
    }

    public SharedPreferences getSharedPreferences() {
        return sharedPreferencesProvider.get();
    }
}
