/*
 * Turns a failed PutBucketVersioning response into a thrown S3Exception. The response is first
 * rebuilt around the payload bytes. Error details are then read from the payload, or from the
 * status alone when there is none. Metadata is attached and the exception is thrown, so the
 * function never returns normally.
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

@JvmName("access\$throwPutBucketVersioningError")
internal fun throwPutBucketVersioningError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // Later steps read this wrapped response, which carries the payload bytes passed in.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        // With no payload, a 404 gives code "NotFound" and any other status gives its string form
        // as the code.
        if (payload == null) {
            if (call.response.status == HttpStatusCode.NotFound) {
                S3ErrorDetails(code = "NotFound")
            } else {
                S3ErrorDetails(code = call.response.status.toString())
            }
        } else {
            parseS3ErrorResponse(payload)
        }
    } catch (e: Exception) {
        val ex = S3Exception("Failed to parse response as restXml error")
        setS3ErrorMetadata(ex, wrappedCall.response, null)
        throw ex
    }
    // Else is the only branch, so every code yields a plain S3Exception built from
    // errorDetails.message.
    val ex = when (errorDetails.code) {
        else -> S3Exception(errorDetails.message)
    }
    setS3ErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}
