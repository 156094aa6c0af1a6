package app.welcome.usecase

import app.core.coroutines.createFlowChannel
import app.welcome.repository.SplashRepository

class SplashUseCase(val welcomeRepository: SplashRepository) {
    /**
     * Each call builds a new flow from versionControl through createFlowChannel.
     */
    fun execute() = createFlowChannel { welcomeRepository.versionControl() }
}
