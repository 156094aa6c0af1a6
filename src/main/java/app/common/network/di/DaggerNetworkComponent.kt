package app.common.network.di

// The entry point the download screen builds NetworkComponent through.
typealias DaggerNetworkComponent = app.core.network.di.DaggerNetworkComponent
