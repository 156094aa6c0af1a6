package app.common.core.di

// The entry point the download screen builds AppComponent through.
typealias DaggerAppComponent = app.core.application.di.DaggerAppComponent
