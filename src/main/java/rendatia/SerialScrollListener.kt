package rendatia

import app.zendaren.controller.ZendarenController

/**
 * Declares no members; all behaviour comes from ZendarenController.Builder.
 */
class SerialScrollListener : ZendarenController.Builder()
