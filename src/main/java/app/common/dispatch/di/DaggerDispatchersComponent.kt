package app.common.dispatch.di

// The entry point the download screen builds its dispatchers' component through.
typealias DaggerDispatchersComponent = app.core.dispatch.di.DaggerDispatchComponent
