package app.webview.binding2

/**
 * The module instance WebViewComponentImpl is built with; it carries no settings.
 */
class WebViewComponentBuilder
