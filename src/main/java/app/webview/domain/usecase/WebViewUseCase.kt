/*
 * Holds the web view repository, which WebViewExecution reaches through it to refresh tokens.
 */
package app.webview.domain.usecase

import app.webview.domain.repository.WebViewRepository

class WebViewUseCase constructor(val webViewRepository: WebViewRepository)
