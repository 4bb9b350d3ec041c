/*
 * Raises an S3Exception for a failed metadata table configuration reply. The response is rewrapped
 * with the payload, and the body is parsed into S3ErrorDetails. If there is no body, a
 * status-based code is used instead. Any exception during parsing is replaced by an S3Exception
 * that carries only response metadata.
 */
@file:JvmName("CreateBucketMetadataTableConfigurationOperationDeserializerKt")

package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.internal.S3ErrorDetails
import aws.sdk.kotlin.services.s3.internal.parseS3ErrorResponse
import aws.sdk.kotlin.services.s3.internal.setS3ErrorMetadata
import aws.sdk.kotlin.services.s3.model.S3Exception
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal fun throwCreateBucketMetadataTableConfigurationError(context: ExecutionContext, call: HttpCall, payload: kotlin.ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        // A missing payload gives the code NotFound on a 404, and otherwise the status rendered as
        // a string.
        payload?.let { parseS3ErrorResponse(it) } ?: run {
            if (call.response.status == HttpStatusCode.NotFound) {
                S3ErrorDetails("NotFound")
            } else {
                S3ErrorDetails(call.response.status.toString())
            }
        }
    } catch (e: Exception) {
        val ex = S3Exception("Failed to parse response as restXml error")
        // Details are passed as null because parsing produced none.
        setS3ErrorMetadata(ex, wrappedCall.response, null)
        throw ex
    }
    // Every code falls to else, so errorCode is null and baseException is always the plain
    // S3Exception with the parsed message.
    val errorCode = when (errorDetails.code) {
        else -> null
    }

    val baseException: S3Exception = when (errorCode) {
        else -> S3Exception(errorDetails.message)
    }

    // The exception gets the parsed details and the response carrying the payload before it is
    // thrown.
    setS3ErrorMetadata(baseException, wrappedResponse, errorDetails)
    throw baseException
}
