package co.selmeno.networking.response

import app.core.result2.ApiResult

/** The result of a call to the gateway ("Fg" for the gateway's call wrapper, FgCall): [ApiResult]. */
typealias FgResponse<T> = ApiResult<T>
