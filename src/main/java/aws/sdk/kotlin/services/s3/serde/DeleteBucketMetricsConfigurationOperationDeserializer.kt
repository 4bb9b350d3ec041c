/*
 * Turns a failed DeleteBucketMetricsConfiguration call into a thrown S3Exception, using the parsed
 * XML error body for code and message or, with no body, the HTTP status.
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
 * Never returns; the JVM symbol is pinned to access$throwDeleteBucketMetricsConfigurationError.
 */
@JvmName("access\$throwDeleteBucketMetricsConfigurationError")
internal fun throwDeleteBucketMetricsConfigurationError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = runCatching {
        // A null payload skips parsing: a 404 becomes code "NotFound", other statuses use their
        // string form.
        if(payload == null) {
            when(call.response.status) {
                HttpStatusCode.NotFound -> {
                    S3ErrorDetails("NotFound")
                }
                else -> {
                    S3ErrorDetails(call.response.status.toString())
                }
            }
        } else {
            parseS3ErrorResponse(payload)
        }
    }.getOrElse { err ->
        val msg = "Failed to parse response as restXml error"
        // A parse failure of type Exception becomes an S3Exception with response metadata but no
        // details; Errors are rethrown.
        if(err is Exception) throw S3Exception(msg).also {
            setS3ErrorMetadata(it, wrappedCall.response, null)
        } else {
            throw err
        }
    }
    val errorCode = errorDetails.code
    val ex = S3Exception(errorDetails.message).also {
        // On a successful parse the details supply both the exception message and the metadata.
        setS3ErrorMetadata(it, wrappedResponse, errorDetails)
    }
    throw ex
}
