package co.selmeno.base

// The kids pages' name of the app's activity base (app.base.ui).
typealias BaseActivity<VB> = app.base.ui.BaseActivity<VB>
