package com.global.imac.libdata360.core.workers

import com.global.imac.libdata360.domain.managers.common.DownloadsManager

// True once the download has finished, either with success or with an error
internal fun isTerminalStatus(status: DownloadsManager.DownloadStatus) =
    when (status) {
        is DownloadsManager.DownloadStatus.Progress, is DownloadsManager.DownloadStatus.Started -> false
        is DownloadsManager.DownloadStatus.Error, is DownloadsManager.DownloadStatus.Success -> true
    }
