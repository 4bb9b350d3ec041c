/*
 * Turns a failed UploadPartCopy response into a thrown S3Exception. An XML payload is parsed into
 * error details, and an empty response gets a code derived from the status. Response metadata is
 * attached before the exception is thrown.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.internal.S3ErrorDetails
import aws.sdk.kotlin.services.s3.internal.parseS3ErrorResponse
import aws.sdk.kotlin.services.s3.internal.setS3ErrorMetadata
import aws.sdk.kotlin.services.s3.model.S3Exception
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Declared as Nothing because every path ends in a throw.
 */
@JvmName("access\$throwUploadPartCopyError")
internal fun throwUploadPartCopyError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // Rewraps the response around the consumed payload, so the metadata setter can read the body
    // again.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        when (payload) {
            // A body-less 404 becomes "NotFound", and any other status falls back to its string
            // form as the code.
            null -> if (call.response.status == HttpStatusCode.NotFound) {
                S3ErrorDetails("NotFound")
            } else {
                S3ErrorDetails(call.response.status.toString())
            }
            else -> parseS3ErrorResponse(payload)
        }
    } catch (ex: Exception) {
        // Any exception from parsing is swapped for this generic one, with no parsed details
        // attached.
        throw S3Exception("Failed to parse response as restXml error").also {
            setS3ErrorMetadata(it, wrappedCall.response, null)
        }
    }
    
    val errorCode = when {
        errorDetails.code != null -> errorDetails.code
        else -> errorDetails.code
    }
    
    val message = errorDetails.message
    
    val ex = S3Exception(message)
    setS3ErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}
