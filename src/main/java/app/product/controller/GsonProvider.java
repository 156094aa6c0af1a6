/*
 * Supplies a Gson with default settings, a new one on each get(); GsonHolder keeps one shared
 * provider instance.
 */
package app.product.controller;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import javax.inject.Provider;

public final class GsonProvider implements Provider<Gson> {

  @Override
  public Gson get() {
    return new GsonBuilder().create();
  }
  public static final class GsonHolder {
    public static final GsonProvider INSTANCE = new GsonProvider();
  }


}
