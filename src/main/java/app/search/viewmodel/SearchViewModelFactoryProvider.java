/*
 * Supplies SearchViewModel instances by combining three wrapped providers: coroutine dispatchers,
 * the search use case and the filter use case. Each view model built pulls fresh values from all
 * three.
 */
package app.search.viewmodel;

import app.dispatch.CoroutineDispatchers;
import app.search.domain.usecase.FilterUseCase;
import app.search.domain.usecase.SearchUseCase;

import javax.inject.Provider;

public final class SearchViewModelFactoryProvider implements Provider<SearchViewModel> {
  public final Provider<CoroutineDispatchers> commonDependency;

  public final Provider<SearchUseCase> searchUseCase;

  public final Provider<FilterUseCase> searchInteractor;

  public SearchViewModelFactoryProvider(
      Provider<CoroutineDispatchers> commonDependency,
      Provider<SearchUseCase> searchUseCase,
      Provider<FilterUseCase> searchInteractor) {
    this.commonDependency = commonDependency;
    this.searchUseCase = searchUseCase;
    this.searchInteractor = searchInteractor;
  }

  @Override
  public SearchViewModel get() {
    // Arguments are fetched in order: dispatchers, search use case, then filter use case. If any
    // inner provider throws, no view model is built.
    return new SearchViewModel(commonDependency.get(), searchUseCase.get(), searchInteractor.get());
  }
}
