/*
 * Wires Glide for injection: a context taken from the contract, one RequestOptions built by the
 * shared RequestOptionsProvider, and a RequestManager made by RequestManagerProvider from those
 * two. The options and manager providers are wrapped in DoubleCheck. The first requestManager()
 * call therefore runs Glide.with and sets the defaults, and later calls return that same manager.
 */
package app.core.marker;

import android.content.Context;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import java.util.Objects;

import app.glide.provider.RequestManagerProvider;
import app.glide.provider.RequestOptionsProvider;
import app.state.contract.AppComponent;
import app.state.contract.Contract;

public final class GlideComponent implements Marker {

  public javax.inject.Provider<Context> contextProvider;

  public javax.inject.Provider<RequestOptions> requestOptionsProvider;

  public javax.inject.Provider<RequestManager> requestManagerProvider;


  public GlideComponent(Contract contract, GlideComponentBuilder builder) {

    // Left unwrapped, so each get asks the contract for its context again.
    this.contextProvider = new ContextProvider(contract);

    javax.inject.Provider options = RequestOptionsProvider.RequestOptionsHolder.instance;
    // wrap once so the options are created a single time
    if (!(options instanceof dagger.internal.DoubleCheck)) {
      options = dagger.internal.DoubleCheck.provider(options);
    }
    this.requestOptionsProvider = options;

    javax.inject.Provider manager = new RequestManagerProvider(contextProvider, requestOptionsProvider);
    this.requestManagerProvider =
            !(manager instanceof dagger.internal.DoubleCheck) ? dagger.internal.DoubleCheck.provider(manager) : manager;
  }

  @Override
  public RequestManager requestManager() {
    return requestManagerProvider.get();
  }

  public static class ContextProvider implements javax.inject.Provider {

    public final Contract component;

    public ContextProvider(Contract component) {
      this.component = component;
    }

    @Override
    public Object get() {
      // Fails with ClassCastException if the contract is not an AppComponent, and with
      // NullPointerException carrying this message if it returns no context.
      return Objects.requireNonNull(
              ((AppComponent) this.component).getContext(),
              "Cannot return null from a non-@Nullable component method");
    }
  }
}
