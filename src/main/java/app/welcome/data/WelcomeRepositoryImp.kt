/*
 * Checks the app version for the splash screen as a cold Flow. Each collection maps the client's
 * market name to a numeric id. It then calls WelcomeService.getVersion with that id, the market
 * version and a fresh random number, and emits the single ApiResult.
 */
package app.welcome.data

import co.selmeno.tools.model.Client
import co.selmeno.welcome.data.model.SplashResponse
import app.core.result2.ApiResult
import app.welcome.repository.SplashRepository
import app.welcome.service.WelcomeService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.random.Random

class WelcomeRepositoryImp constructor(
    private val welcomeService: WelcomeService,
    private val client: Client
) : SplashRepository {

    override fun versionControl(): Flow<ApiResult<SplashResponse>> {
        return flow {
            // Any market name not listed falls back to id 0.
            val marketId = when (client.market) {
                "CAFEBAZAAR" -> 25025
                "GOOGLEPLAY" -> 5826
                "MYKET" -> 5824
                "FILMGARDI" -> 11153
                else -> 0
            }

            val marketVersion = client.marketVersion
            // A new random value is drawn for each collection, so the x query differs on every
            // request.
            val random = Random.nextInt()

            emit(
                welcomeService.getVersion(
                    /* marketId = */ marketId,
                    /* version = */ marketVersion,
                    /* x = */ random
                )
            )
        }
    }

}
