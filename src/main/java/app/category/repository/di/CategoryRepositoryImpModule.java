/*
 * On every get, builds a new CategoryRepositoryImp around a service drawn from the wrapped
 * provider. It adds no null check of its own.
 */
package app.category.repository.di;

import category.data.api.CategoryService;

import javax.inject.Provider;

public final class CategoryRepositoryImpModule implements Provider<CategoryRepositoryImp> {
  public final Provider<CategoryService> categoryService;

  public CategoryRepositoryImpModule(Provider<CategoryService> categoryService) {
    this.categoryService = categoryService;
  }

  @Override
  public CategoryRepositoryImp get() {
    return new CategoryRepositoryImp(categoryService.get());
  }
}
