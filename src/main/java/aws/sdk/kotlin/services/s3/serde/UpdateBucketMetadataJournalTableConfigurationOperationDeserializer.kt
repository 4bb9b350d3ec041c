/*
 * Turns a failed journal-table-configuration update response into a thrown S3Exception. A present
 * payload is parsed as a restXml error body, while a missing one gets a code built from the HTTP
 * status. The details and response metadata are attached to the exception.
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

@JvmName("access\$throwUpdateBucketMetadataJournalTableConfigurationError")
internal fun throwUpdateBucketMetadataJournalTableConfigurationError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // Rewraps the response around the bytes already read, so setS3ErrorMetadata sees the same body
    // that was parsed.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        when (payload) {
            // With no body, a 404 maps to the code "NotFound" and any other status uses its string
            // form.
            null -> if (call.response.status == HttpStatusCode.NotFound) {
                S3ErrorDetails("NotFound")
            } else {
                S3ErrorDetails(call.response.status.toString())
            }
            else -> parseS3ErrorResponse(payload)
        }
    } catch (ex: Exception) {
        // A parse failure replaces the original exception, and null details mean only
        // response-level metadata is set.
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
