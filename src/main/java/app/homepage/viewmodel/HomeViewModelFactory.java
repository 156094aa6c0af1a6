/*
 * Assembles a HomePageViewModel from seven use case providers. The constructor only stores the
 * providers, and nothing is built until get. get calls each provider once, in the order the fields
 * are declared, and passes the seven results to a new view model. This factory caches nothing, so
 * every get yields a distinct view model. The use cases are fresh or shared depending on whether
 * each bound provider caches.
 */
package app.homepage.viewmodel;

import app.homepage.usecase.ContinueWatchingListUseCase;
import app.homepage.usecase.ExclusiveOfferListUseCase;
import app.homepage.usecase.HomePageAutoRowListUseCase;
import app.homepage.usecase.HomePageStructureUseCase;
import app.homepage.usecase.ProductUseCase;
import app.homepage.usecase.SerialUseCase;
import app.homepage.usecase.StructureRowUseCase;

public final class HomeViewModelFactory implements javax.inject.Provider {

    public final javax.inject.Provider<HomePageStructureUseCase> structureUseCaseProvider;
    public final javax.inject.Provider<HomePageAutoRowListUseCase> autoRowUseCaseProvider;
    public final javax.inject.Provider<ContinueWatchingListUseCase> continueWatchingUseCaseProvider;
    public final javax.inject.Provider<ExclusiveOfferListUseCase> exclusiveOfferUseCaseProvider;
    public final javax.inject.Provider<StructureRowUseCase> structureRowUseCaseProvider;
    public final javax.inject.Provider<ProductUseCase> productUseCaseProvider;
    public final javax.inject.Provider<SerialUseCase> serialUseCaseProvider;


    public HomeViewModelFactory(javax.inject.Provider<HomePageStructureUseCase> structureUseCase,
                                javax.inject.Provider<HomePageAutoRowListUseCase> autoRowUseCase, javax.inject.Provider<ContinueWatchingListUseCase> continueWatchingUseCase,
                                javax.inject.Provider<ExclusiveOfferListUseCase> exclusiveOfferUseCase,
                                javax.inject.Provider<StructureRowUseCase> structureRowUseCase,
                                javax.inject.Provider<ProductUseCase> productUseCase, javax.inject.Provider<SerialUseCase> actorUseCase) {
        this.structureUseCaseProvider = structureUseCase;
        this.autoRowUseCaseProvider = autoRowUseCase;
        this.continueWatchingUseCaseProvider = continueWatchingUseCase;
        this.exclusiveOfferUseCaseProvider = exclusiveOfferUseCase;
        this.structureRowUseCaseProvider = structureRowUseCase;
        this.productUseCaseProvider = productUseCase;
        // The last parameter, named actorUseCase, supplies the SerialUseCase and becomes the final
        // view model argument.
        this.serialUseCaseProvider = actorUseCase;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // Any provider that throws here stops the build, and the use cases already obtained from
        // earlier providers are dropped with it.
        HomePageStructureUseCase structureUseCase = structureUseCaseProvider.get();
        HomePageAutoRowListUseCase autoRowUseCase = autoRowUseCaseProvider.get();
        ContinueWatchingListUseCase continueWatchingUseCase = continueWatchingUseCaseProvider.get();
        ExclusiveOfferListUseCase exclusiveOfferUseCase = exclusiveOfferUseCaseProvider.get();
        StructureRowUseCase structureRowUseCase = structureRowUseCaseProvider.get();
        ProductUseCase productUseCase = productUseCaseProvider.get();
        SerialUseCase serialUseCase = serialUseCaseProvider.get();

        // Argument order follows the field order above, so a change to HomePageViewModel's
        // parameter list has to be mirrored here and in this factory's constructor.
        return new HomePageViewModel(structureUseCase, autoRowUseCase, continueWatchingUseCase, exclusiveOfferUseCase,
                structureRowUseCase, productUseCase, serialUseCase);
    }
}
