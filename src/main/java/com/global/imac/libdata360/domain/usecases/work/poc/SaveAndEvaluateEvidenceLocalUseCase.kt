/*
 * Checks a piece of activity evidence for a person before it is kept. The image is either reused
 * through its existing URL or uploaded to S3, that URL is sent to the IA person detection service,
 * and the outcome is written into the entity's error, existPerson and url fields. invoke runs two
 * detection stages in order, and the second runs only when the first leaves error blank.
 * Exceptions during upload and detection are caught and turned into an error message. The finished
 * entity is optionally inserted or updated in the local evidence repository.
 */
package com.global.imac.libdata360.domain.usecases.work.poc

import android.net.Uri

import com.global.imac.libdata360.R
import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.local.room.entitites.work.poc.ActivityEvidenceLocalEntity
import com.global.imac.libdata360.data.local.room.repositories.work.poc.ActivityEvidencesLocalLocalRepository
import com.global.imac.libdata360.data.repositories.claro360.manager.ia360.IAPgcRepository
import com.global.imac.libdata360.data.repositories.claro360.manager.ia360.detectPersonByUrlImageCall
import com.global.imac.libdata360.di.LibData360Provider
import com.global.imac.libdata360.domain.managers.multimedia.s3.S3Manager

import kotlinx.coroutines.flow.first

class SaveAndEvaluateEvidenceLocalUseCase(
    private val evidencesLocalLocalRepository: ActivityEvidencesLocalLocalRepository,
    private val iAPgcRepository: IAPgcRepository
) {

    /**
     * Returns an evaluated copy, and the input entity is left untouched because each step builds a
     * new copy. When a person is found, existPerson is set to true and the message goes into
     * error, so a blank error at the end means the evidence passed.
     */
    suspend operator fun invoke(
        activityEvidenceLocalEntity: ActivityEvidenceLocalEntity,
        uriLocalFile: Uri,
        urlFile: String?,
        saveInDataBase: Boolean
    ): ActivityEvidenceLocalEntity {

        // Clear error and existPerson so results from an earlier evaluation never carry over.
        var fileLocal = activityEvidenceLocalEntity.copy(
            error = null,
            existPerson = false
        )

        when (val resultDetect = serviceDetectPersonAndroid(uriFile = uriLocalFile)) {
            is ResultDetectPersonAndroid.PersonDetect -> {
                fileLocal = fileLocal.copy(
                    error = resultDetect.message,
                    existPerson = true
                )
            }
            is ResultDetectPersonAndroid.Success -> {
                fileLocal = fileLocal.copy(
                    error = null,
                    existPerson = false
                )
            }
            is ResultDetectPersonAndroid.Error -> {
                fileLocal = fileLocal.copy(
                    error = resultDetect.message,
                    existPerson = false
                )
            }
        }

        // A message from the first stage skips the upload and the IA call, so the entity keeps
        // that message.
        if (fileLocal.error.isNullOrBlank()) {

            when (val resultDetect = serviceDetectPerson(uriFile = uriLocalFile, urlFile = urlFile)) {
                is ResultDetectPerson.PersonDetect -> {
                    fileLocal = fileLocal.copy(
                        error = resultDetect.message,
                        existPerson = true
                    )
                }
                is ResultDetectPerson.Success -> {
                    // Only this branch sets url; failures keep the entity's previous value.
                    fileLocal = fileLocal.copy(
                        url = resultDetect.urlPhoto,
                        error = null,
                        existPerson = false
                    )
                }
                is ResultDetectPerson.Error -> {
                    fileLocal = fileLocal.copy(
                        error = resultDetect.message,
                        existPerson = false
                    )
                }
            }
        }

        // fileUri is set whatever the outcome, so failed evidence still points at its local file.
        fileLocal
            .copy(fileUri = uriLocalFile.toString())
            .also { fileLocal = it }

        // Nothing is persisted when saveInDataBase is false. A non-null localId marks a row that
        // is already stored, so it is updated and the in-memory copy is returned. Otherwise the
        // entity returned by insert becomes the result.
        return if (saveInDataBase) {
            if (fileLocal.localId != null) {
                evidencesLocalLocalRepository.update(fileLocal)
                fileLocal
            } else {
                evidencesLocalLocalRepository.insert(fileLocal)
            }
        } else {
            fileLocal
        }
    }

    private sealed class ResultDetectPersonAndroid {
        class Success : ResultDetectPersonAndroid()
        class PersonDetect(val message: String) : ResultDetectPersonAndroid()
        data class Error(val message: String) : ResultDetectPersonAndroid()
    }

    /**
     * Only Success carries a URL, and that URL is what ends up in the entity's url field.
     */
    private sealed class ResultDetectPerson {
        class Success(val urlPhoto: String) : ResultDetectPerson()
        data class PersonDetect(val message: String) : ResultDetectPerson()
        data class Error(val message: String) : ResultDetectPerson()
    }

    private suspend fun serviceDetectPersonAndroid(
        uriFile: Uri
    ): ResultDetectPersonAndroid {
        return ResultDetectPersonAndroid.Success()
    }

    private suspend fun serviceDetectPerson(
        uriFile: Uri,
        urlFile: String?
    ): ResultDetectPerson {

        return try {

            // A non-blank urlFile means the image is already stored remotely, so it is reused with
            // no upload. A failed upload returns from the whole function with the localized upload
            // error.
            val urlS3 = if (urlFile.isNullOrBlank()) {
                uploadS3(uriFile) ?: run {
                    val text = Datastore360.context.getString(
                        R.string.error_upload_file
                    )

                    return ResultDetectPerson.Error(text)
                }
            } else {
                urlFile
            }

            // The uploaded image goes through the IA person detection; an image with a person is
            // rejected, and a failed detection call lets it through.
            if (iAPgcRepository.detectPersonByUrlImageCall(urlS3).body()?.personDetected == true) {
                return ResultDetectPerson.PersonDetect(Datastore360.context.getString(R.string.poc_detect_person))
            }

            ResultDetectPerson.Success(urlPhoto = urlS3)
        } catch (e: Exception) {
            // Any exception from the upload or the IA call becomes an Error holding the exception
            // message as text. That text is the string "null" when the exception has no message,
            // so error is still non-blank.
            ResultDetectPerson.Error(e.message.toString())
        }
    }

    /**
     * Returns the S3 key of the compressed image uploaded under public/mobil/android/poc, or null
     * when the upload reports Error. The caller uses this key as the image URL. first suspends
     * until one of the two terminal events arrives and skips any other events emitted before it.
     */
    private suspend fun uploadS3(uriFile: Uri): String? {
        val s3Manager = LibData360Provider.provideS3Manager()

        // Wait for the first terminal upload event
        val result = s3Manager
            .uploadCompressImage(
                uri = uriFile,
                folderUrl = "public/mobil/android/poc"
            )
            .first { event ->
                event is S3Manager.UploadEvent.Success || event is S3Manager.UploadEvent.Error
            }

        return when (result) {
            is S3Manager.UploadEvent.Success -> {
                result.key
            }
            is S3Manager.UploadEvent.Error -> {
                null
            }
            else -> error("Unreachable")
        }
    }
}
