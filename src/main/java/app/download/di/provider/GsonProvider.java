/*
 * Supplies a new default Gson on each get, while the holder's single provider instance is shared
 * by every component that uses it.
 */
package app.download.di.provider;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class GsonProvider implements Provider {
  public static final class GsonHolder {
    public static final GsonProvider INSTANCE = new GsonProvider();
  }

  @Override
  public Gson get() {
    return new Gson();
  }
}
