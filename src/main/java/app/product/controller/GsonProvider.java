package app.product.controller;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import c1.a.a;

/**
 * Each get() returns a new default Gson; INSTANCE shares only the provider.
 */
public final class GsonProvider implements a<Gson> {

  @Override
  public Gson get() {
    return new GsonBuilder().create();
  }
  public static final class GsonHolder {
    public static final GsonProvider INSTANCE = new GsonProvider();
  }


}
