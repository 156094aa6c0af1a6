/*
 * Holds the download repository, and retryCoroutine reaches the repository through it.
 */
package app.download.domain.usecase

import app.download.domain.repository.DownloadRepository

class DownloadUseCase(
    val downloadRepository: DownloadRepository
)
