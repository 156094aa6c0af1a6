package co.selmeno.product.presentation

/** The product screen's view model under the package its load actions import it from. */
typealias ProductViewModel = app.product.render.ProductViewModel
