/*
 * Turns a Retrofit builder into the CategoryService API. get takes a builder from the wrapped
 * provider, builds a Retrofit from it, and has Retrofit create the interface implementation.
 */
package app.category.di.provider;

import category.data.api.CategoryService;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

public final class CategoryServiceProvider implements Provider<CategoryService> {
  public final Provider<Retrofit.Builder> retrofit;

  public CategoryServiceProvider(Provider<Retrofit.Builder> retrofit) {
    this.retrofit = retrofit;
  }

  @Override
  public CategoryService get() {
    Retrofit.Builder retrofit1 = retrofit.get();
    Intrinsics.checkNotNullParameter(retrofit1, "retrofit");
    // build() runs on every get, so each call yields a new Retrofit and a new service object. A
    // null builder has already thrown on the line above.
    CategoryService service = retrofit1.build().create(CategoryService.class);
    Intrinsics.checkNotNullExpressionValue(
        service, "retrofit.build().create(\u2026egoryService::class.java)");
    return service;
  }
}
