/*
 * Exposes the search repository implementation through the SearchRepository interface. get fetches
 * a SearchRepositoryImpl from the wrapped provider, rejects null, and returns that same object
 * upcast. Caller and implementation therefore hold one instance.
 */
package app.search.di.provider;

import app.search.data.repository.SearchRepositoryImpl;
import app.search.domain.repository.SearchRepository;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class SearchRepositoryImpProvider implements Provider<SearchRepository> {
  public final Provider<SearchRepositoryImpl> searchRepositoryImp;

  public SearchRepositoryImpProvider(Provider<SearchRepositoryImpl> searchRepositoryImp) {
    this.searchRepositoryImp = searchRepositoryImp;
  }

  @Override
  public SearchRepository get() {
    SearchRepositoryImpl searchRepositoryImp1 = searchRepositoryImp.get();
    // A null from the inner provider throws here, so downstream use cases never receive null.
    Intrinsics.checkNotNullParameter(searchRepositoryImp1, "searchRepositoryImp");
    return searchRepositoryImp1;
  }
}
