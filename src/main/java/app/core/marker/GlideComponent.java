package app.core.marker;

import android.content.Context;

import i.d.a.j;
import i.d.a.r.f;

import java.util.Objects;

import app.glide.provider.RequestManagerProvider;
import app.glide.provider.RequestOptionsProvider;
import app.state.contract.AppComponent;
import app.state.contract.Contract;

/**
 * Wires the context, the default request options and the request manager. The manager provider
 * reads the other two fields, so those are assigned first.
 */
public final class GlideComponent implements Marker {

  public c1.a.a<Context> contextProvider;

  public c1.a.a<f> requestOptionsProvider;

  public c1.a.a<j> requestManagerProvider;


  public GlideComponent(Contract contract, GlideComponentBuilder builder) {

    this.contextProvider = new ContextProvider(contract);

    c1.a.a options = RequestOptionsProvider.RequestOptionsHolder.instance;
    Object sentinel = z0.b.b.c;
    // wrap once so the options are created a single time
    if (!(options instanceof z0.b.b)) {
      options = new z0.b.b<>(options);
    }
    this.requestOptionsProvider = options;

    c1.a.a manager = new RequestManagerProvider(contextProvider, requestOptionsProvider);
    // The provider is wrapped in z0.b.b only when it is not one already, so it is never wrapped
    // twice.
    this.requestManagerProvider =
            !(manager instanceof z0.b.b) ? new z0.b.b<>(manager) : manager;
  }

  @Override
  public j requestManager() {
    return requestManagerProvider.get();
  }

  public static class ContextProvider implements c1.a.a {

    public final Contract component;

    public ContextProvider(Contract component) {
      this.component = component;
    }

    @Override
    public Object get() {
      // The cast fails unless the contract is an AppComponent. A null context throws with this
      // message instead of being returned.
      return Objects.requireNonNull(
              ((AppComponent) this.component).getContext(),
              "Cannot return null from a non-@Nullable component method");
    }
  }
}
