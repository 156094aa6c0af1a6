/*
 * No-op begin listener for startDownload callers that need no notification.
 */
package app.download.functionality

import co.selmeno.models.download.Begin

val EmptyBeginListener : (Boolean, Begin?) -> Unit = { _, _ -> }
