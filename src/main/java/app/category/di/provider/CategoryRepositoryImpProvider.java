/*
 * Exposes the repository implementation through the CategoryRepository interface. get asks the
 * wrapped provider for a CategoryRepositoryImp, checks it is not null, and returns that same
 * object upcast. The interface and the implementation are therefore one instance.
 */
package app.category.di.provider;

import category.domain.repository.CategoryRepository;
import app.category.repository.di.CategoryRepositoryImp;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryRepositoryImpProvider implements Provider<CategoryRepository> {
  public final Provider<CategoryRepositoryImp> categoryRepositoryImp;

  public CategoryRepositoryImpProvider(Provider<CategoryRepositoryImp> categoryRepositoryImp) {
    this.categoryRepositoryImp = categoryRepositoryImp;
  }

  @Override
  public CategoryRepository get() {
    CategoryRepositoryImp categoryRepositoryImp1 = categoryRepositoryImp.get();
    // A null from the inner provider throws here, before anything downstream receives it.
    Intrinsics.checkNotNullParameter(categoryRepositoryImp1, "categoryRepositoryImp");
    return categoryRepositoryImp1;
  }
}
