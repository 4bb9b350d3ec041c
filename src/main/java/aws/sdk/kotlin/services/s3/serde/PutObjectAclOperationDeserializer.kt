/*
 * Converts a failed PutObjectAcl response into a thrown S3Exception. The payload is rewrapped into
 * the response, and error details are parsed from it or derived from the status. One error code is
 * then mapped to a specific exception through NoSuchKeyDeserializer. Every path ends in a throw.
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

@JvmName("access\$throwPutObjectAclError")
internal fun throwPutObjectAclError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The wrapped call is what NoSuchKeyDeserializer receives, so it sees the same payload.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        // Null payload: a 404 yields "NotFound"; other statuses yield their string form.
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
    // Code "NoSuchKey" passes the wrapped call and raw payload to NoSuchKeyDeserializer, and the
    // result is cast to S3Exception; any other code becomes a plain S3Exception.
    val ex = when (errorDetails.code) {
        "NoSuchKey" -> {
            val de = NoSuchKeyDeserializer()
            de.deserialize(context, wrappedCall, payload) as S3Exception
        }
        else -> S3Exception(errorDetails.message)
    }
    // Metadata is set after either branch, so the NoSuchKey exception carries the same response
    // details.
    setS3ErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}
