/*
 * Creates a CategoryUseCase around a repository drawn from the wrapped provider. A null repository
 * throws before construction.
 */
package app.category.di.provider;

import category.domain.repository.CategoryRepository;
import category.domain.usecase.CategoryUseCase;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryUseCaseProvider implements Provider<CategoryUseCase> {
  public final Provider<CategoryRepository> categoryRepository;

  public CategoryUseCaseProvider(Provider<CategoryRepository> categoryRepository) {
    this.categoryRepository = categoryRepository;
  }

  @Override
  public CategoryUseCase get() {
    CategoryRepository categoryRepository1 = categoryRepository.get();
    Intrinsics.checkNotNullParameter(categoryRepository1, "categoryRepository");
    // A new use case is built on every call, each with whatever repository the inner provider
    // returned for that call.
    return new CategoryUseCase(categoryRepository1);
  }
}
