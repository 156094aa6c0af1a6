/*
 * Creates a SearchUseCase around a repository drawn from the wrapped provider. A null repository
 * throws before construction.
 */
package app.search.di.provider;

import app.search.domain.repository.SearchRepository;
import app.search.domain.usecase.SearchUseCase;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class SearchUseCaseProvider implements Provider<SearchUseCase> {
  public final Provider<SearchRepository> searchRepository;

  public SearchUseCaseProvider(Provider<SearchRepository> searchRepository) {
    this.searchRepository = searchRepository;
  }

  @Override
  public SearchUseCase get() {
    SearchRepository searchRepository1 = this.searchRepository.get();
    Intrinsics.checkNotNullParameter(searchRepository1, "searchRepository");
    // Each call builds a new use case with the repository that the inner provider returned for
    // that call.
    return new SearchUseCase(searchRepository1);
  }
}
