/*
 * Turns a failed GetBucketMetadataConfiguration HTTP response into a thrown S3Exception and never
 * returns normally. With no body, the error code comes from the status alone: a 404 becomes
 * "NotFound", and any other status uses its string form. With a body, the restXml error document
 * is parsed. If building those details throws, a generic parse-failure S3Exception is thrown
 * instead, with response metadata but no error details.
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

@JvmName("access\$throwGetBucketMetadataConfigurationError")
internal fun throwGetBucketMetadataConfigurationError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // Pairs the response with the payload bytes so the metadata attached to the exception can
    // still see the body.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        if (payload == null) {
            if (call.response.status == HttpStatusCode.NotFound) {
                S3ErrorDetails("NotFound")
            } else {
                S3ErrorDetails(call.response.status.toString())
            }
        } else {
            parseS3ErrorResponse(payload)
        }
    } catch (ex: Exception) {
        throw S3Exception("Failed to parse response as restXml error").also {
            setS3ErrorMetadata(it, wrappedCall.response, null)
        }
    }
    val errorCode = errorDetails.code
    val ex = S3Exception(errorDetails.message)
    setS3ErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}
