package app.homepage.viewmodel;

import app.homepage.usecase.ContinueWatchingListUseCase;
import app.homepage.usecase.ExclusiveOfferListUseCase;
import app.homepage.usecase.HomePageAutoRowListUseCase;
import app.homepage.usecase.HomePageStructureUseCase;
import app.homepage.usecase.ProductUseCase;
import app.homepage.usecase.SerialUseCase;
import app.homepage.usecase.StructureRowUseCase;

/**
 * Each get builds a new HomePageViewModel, pulling one instance from each of seven use-case
 * providers.
 */
public final class HomeViewModelFactory implements c1.a.a {

    public final c1.a.a<HomePageStructureUseCase> structureUseCaseProvider;
    public final c1.a.a<HomePageAutoRowListUseCase> autoRowUseCaseProvider;
    public final c1.a.a<ContinueWatchingListUseCase> continueWatchingUseCaseProvider;
    public final c1.a.a<ExclusiveOfferListUseCase> exclusiveOfferUseCaseProvider;
    public final c1.a.a<StructureRowUseCase> structureRowUseCaseProvider;
    public final c1.a.a<ProductUseCase> productUseCaseProvider;
    public final c1.a.a<SerialUseCase> serialUseCaseProvider;


    /**
     * Every parameter has a distinct type, so a swapped argument fails to compile. The last one,
     * named actorUseCase, is the SerialUseCase provider and is stored as serialUseCaseProvider.
     */
    public HomeViewModelFactory(c1.a.a<HomePageStructureUseCase> structureUseCase,
                                c1.a.a<HomePageAutoRowListUseCase> autoRowUseCase, c1.a.a<ContinueWatchingListUseCase> continueWatchingUseCase,
                                c1.a.a<ExclusiveOfferListUseCase> exclusiveOfferUseCase,
                                c1.a.a<StructureRowUseCase> structureRowUseCase,
                                c1.a.a<ProductUseCase> productUseCase, c1.a.a<SerialUseCase> actorUseCase) {
        this.structureUseCaseProvider = structureUseCase;
        this.autoRowUseCaseProvider = autoRowUseCase;
        this.continueWatchingUseCaseProvider = continueWatchingUseCase;
        this.exclusiveOfferUseCaseProvider = exclusiveOfferUseCase;
        this.structureRowUseCaseProvider = structureRowUseCase;
        this.productUseCaseProvider = productUseCase;
        this.serialUseCaseProvider = actorUseCase;
    }

    @Override // c1.a.a
    public Object get() {
        // All seven use cases are fetched before construction, in the order HomePageViewModel
        // takes them. If any provider throws, no view model is made.
        HomePageStructureUseCase structureUseCase = structureUseCaseProvider.get();
        HomePageAutoRowListUseCase autoRowUseCase = autoRowUseCaseProvider.get();
        ContinueWatchingListUseCase continueWatchingUseCase = continueWatchingUseCaseProvider.get();
        ExclusiveOfferListUseCase exclusiveOfferUseCase = exclusiveOfferUseCaseProvider.get();
        StructureRowUseCase structureRowUseCase = structureRowUseCaseProvider.get();
        ProductUseCase productUseCase = productUseCaseProvider.get();
        SerialUseCase serialUseCase = serialUseCaseProvider.get();

        return new HomePageViewModel(structureUseCase, autoRowUseCase, continueWatchingUseCase, exclusiveOfferUseCase,
                structureRowUseCase, productUseCase, serialUseCase);
    }
}
