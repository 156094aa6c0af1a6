/*
 * Builds a FilterUseCase around a repository from the wrapped provider. A null repository throws
 * before construction.
 */
package app.search.di.provider;

import app.search.domain.repository.SearchRepository;
import app.search.domain.usecase.FilterUseCase;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class SearchInteractorProvider implements Provider<FilterUseCase> {
  public final Provider<SearchRepository> searchRepository;

  public SearchInteractorProvider(Provider<SearchRepository> searchRepository) {
    this.searchRepository = searchRepository;
  }

  @Override
  public FilterUseCase get() {
    SearchRepository searchRepository1 = searchRepository.get();
    Intrinsics.checkNotNullParameter(searchRepository1, "searchRepository");
    // A new FilterUseCase is built on every call. The field name differs from the type it
    // produces.
    return new FilterUseCase(searchRepository1);
  }
}
