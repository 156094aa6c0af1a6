package app.download.manager.domain.usecase

import co.selmeno.downloadmanager.domain.repository.DownloadManagerRepository
import co.selmeno.downloadmanager.domain.usecase.DownloadUseCase

/**
 * The download store's use case as the download manager's component builds it.
 */
class DownloadManagerUseCase(downloadManagerRepository: DownloadManagerRepository) : DownloadUseCase(downloadManagerRepository)
