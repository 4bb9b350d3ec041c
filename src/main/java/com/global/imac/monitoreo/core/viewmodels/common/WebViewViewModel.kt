/*
 * Bridges a WebView screen to location lookup, S3 uploads and file downloads. Each operation runs
 * in a coroutine on viewModelScope and turns its result into WebEvent Progress, Success or Error
 * values. These are tagged with a key and emitted on one shared flow that the UI collects.
 * Location and download events take their key as a parameter. Upload events read the mutable
 * keySendToJs field instead, so callers set it, and withWaterMaker for watermarked uploads, before
 * starting an upload.
 */
package com.global.imac.monitoreo.core.viewmodels.common

import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.global.imac.libdata360.di.LibData360Provider
import com.global.imac.libdata360.domain.managers.common.DownloadsManager
import com.global.imac.libdata360.domain.managers.location.LocationManager
import com.global.imac.libdata360.domain.managers.multimedia.s3.S3Manager
import com.global.imac.libdata360.domain.models.services.location.StatusLocation
import com.global.imac.libdata360.utils.ImageUtils
import com.global.imac.monitoreo.core.viewmodels.bases.BaseViewModel
import com.global.imac.monitoreo.ui.screens.common.WebEvent
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * WebViewViewModel
 * - Orquesta operaciones del propio host con LibData360:
 * - getLocation: obtiene ubicación
 * - uploadFile: sube archivos a S3 con progreso
 * - startDownload: descarga archivos con progreso
 * - Emite eventos tipados a la UI.
 */





class WebViewViewModel @Inject constructor() : BaseViewModel() {
    // Manager
    private val locationManager: LocationManager = LibData360Provider.provideLocationManager()
    /**
     * Read each time an upload event is emitted, not captured when the upload starts, so changing
     * it mid-upload retags the remaining events of that upload.
     */
    var keySendToJs: String = ""
    /**
     * Text drawn by uploadFileWithWatermark; null is passed on as an empty string through orEmpty.
     */
    var withWaterMaker: String? = null

    // --- Eventos ---
    private val _events = MutableSharedFlow<WebEvent>(replay = 0, extraBufferCapacity = 64)
    /**
     * With replay 0, events emitted while no collector is active are lost. The 64 extra slots let
     * tryEmit succeed without suspending while collectors lag; once they are full, tryEmit returns
     * false and the event is dropped.
     */
    val events: SharedFlow<WebEvent> = _events




    /**
     * Obtiene la ubicación actual y publica el resultado como String "lat,lon".
     */
    fun getLocation(key: String = "scanCodeAndroid3607") {



        showProgressDialog()
        // Emitted before the coroutine starts, so the UI sees progress 0 at once.
        _events.tryEmit(WebEvent.Progress(0, key))
        viewModelScope.launch {
            // Any exception becomes null and is reported as the no-signal error.
            val result = runCatching {
                locationManager.getLocationOnce()
            }.getOrNull()


            when(result){
                is StatusLocation.NoPermission -> {
                    _events.tryEmit(WebEvent.Error("No se han otorgado los permisos necesarios para obtener la ubicación", key))
                }
                is StatusLocation.NoSignal -> {
                    _events.tryEmit(WebEvent.Error("No fue posible obtener las coordenadas, verifique GPS", key))
                }
                is StatusLocation.Success -> {
                    // For example, latitude 19.4 and longitude -99.1 produce "19.4,-99.1".
                    val value = "${result.location?.latitude},${result.location?.longitude}"
                    _events.tryEmit(WebEvent.Success(value, key))
                }
                // Reached when getLocationOnce threw, because runCatching turned the exception
                // into null.
                null -> {
                    _events.tryEmit(WebEvent.Error("No fue posible obtener las coordenadas, verifique GPS", key))
                }
            }
        }
    }





    private val s3Manager: S3Manager = LibData360Provider.provideS3Manager()

    fun uploadFile(uri: Uri) {
        // Unlike the other operations, no progress 0 event is sent up front; the first event comes
        // from the upload flow itself.
        showProgressDialog()
        viewModelScope.launch {

            // collect suspends until the upload flow completes. On Success, the S3 key, not the
            // local Uri, is sent to the UI.
            s3Manager.upload(uri).collect { status ->
                when (status) {
                    is S3Manager.UploadEvent.Progress -> _events.tryEmit(WebEvent.Progress(status.percentage, keySendToJs))
                    is S3Manager.UploadEvent.Success -> _events.tryEmit(WebEvent.Success(status.key, keySendToJs))
                    is S3Manager.UploadEvent.Error -> _events.tryEmit(WebEvent.Error(status.cause.message ?: "No fue posible subir el archivo", keySendToJs))
                }
            }
        }
    }

    /** Draws withWaterMaker on the image and uploads that copy as uploadFile does. */
    fun uploadFileWithWatermark(context: Context, uri: Uri) {
        // Read before launching, so the text in use when the call is made is the one drawn.
        val watermark = withWaterMaker.orEmpty()
        viewModelScope.launch {
            // Watermark failures are reported as upload errors. On success, the returned Uri goes
            // to uploadFile, which shows the dialog and starts its own coroutine.
            runCatching { ImageUtils.addWatermark(context, uri, watermark) }
                .onSuccess { uploadFile(it) }
                .onFailure { _events.tryEmit(WebEvent.Error(it.message ?: "No fue posible subir el archivo", keySendToJs)) }
        }
    }

    fun startDownload(url: String, key: String = "scanCodeAndroid3606") {
        showProgressDialog()
        _events.tryEmit(WebEvent.Progress(0, key))

        // Runs on the IO dispatcher; tryEmit needs no switch back to the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            // The download manager is fetched from the provider on every call rather than held in
            // a field. Statuses other than Progress, Success and Error are ignored.
            LibData360Provider
                .provideDownloadManager()
                .download(url)
                .collect { st ->
                    when (st) {
                        is DownloadsManager.DownloadStatus.Progress -> {
                            _events.tryEmit(WebEvent.Progress(st.percent, key))
                        }
                        is DownloadsManager.DownloadStatus.Success -> {
                            _events.tryEmit(WebEvent.Success(st.uri.toString(), key))
                        }
                        is DownloadsManager.DownloadStatus.Error -> {
                            _events.tryEmit(WebEvent.Error(st.throwable.message ?: "Error de descarga", key))
                        }
                        else -> {}
                    }
                }
        }
    }

}
