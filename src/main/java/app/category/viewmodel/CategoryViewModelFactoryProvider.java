/*
 * Supplies CategoryPresenter instances by combining two wrapped providers: coroutine dispatchers
 * and the category use case.
 */
package app.category.viewmodel;

import category.domain.usecase.CategoryUseCase;
import app.dispatch.CoroutineDispatchers;

import javax.inject.Provider;

public final class CategoryViewModelFactoryProvider implements Provider<CategoryPresenter> {
  public final Provider<CoroutineDispatchers> commonDependency;

  public final Provider<CategoryUseCase> categoryUseCase;

  public CategoryViewModelFactoryProvider(
      Provider<CoroutineDispatchers> commonDependency, Provider<CategoryUseCase> categoryUseCase) {
    this.commonDependency = commonDependency;
    this.categoryUseCase = categoryUseCase;
  }

  @Override
  public CategoryPresenter get() {
    // Dispatchers are fetched before the use case, and both are fetched anew for every presenter
    // built.
    return new CategoryPresenter(
        commonDependency.get(),
        categoryUseCase.get());
  }
}
