package app.core.webview.viewmodel.payment

/** The web view's payment callbacks (CallbackRegistrar) under the name the screen uses. */
internal typealias WebViewPaymentCallback = app.subscription.webview.CallbackRegistrar
