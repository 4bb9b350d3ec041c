/*
 * Turns a GetBucketMetadataTableConfiguration HTTP response into either a response object or a
 * thrown S3Exception. deserialize checks the status first, and a non-success status goes to the
 * private error function, which never returns. On success, a body is parsed as the result payload,
 * while a null body leaves the result unset. The error function derives the code from the status
 * when there is no body (a 404 gives "NotFound"), otherwise parses the restXml error, and throws a
 * generic parse-failure exception if that parsing fails.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.internal.S3ErrorDetails
import aws.sdk.kotlin.services.s3.internal.parseS3ErrorResponse
import aws.sdk.kotlin.services.s3.internal.setS3ErrorMetadata
import aws.sdk.kotlin.services.s3.model.GetBucketMetadataTableConfigurationResponse
import aws.sdk.kotlin.services.s3.model.S3Exception
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetBucketMetadataTableConfigurationOperationDeserializer : HttpDeserializer.NonStreaming<GetBucketMetadataTableConfigurationResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetBucketMetadataTableConfigurationResponse {
        val response = call.response
        // This check must come before parsing, because an error body does not match the result
        // document's shape.
        if (!response.status.isSuccess()) throwGetBucketMetadataTableConfigurationError(context, call, payload)
        val builder = GetBucketMetadataTableConfigurationResponse.Builder()
        // A successful response with no body, such as an empty 200, still builds a response;
        // getBucketMetadataTableConfigurationResult simply stays unset.
        if (payload != null) {
            builder.apply {
                getBucketMetadataTableConfigurationResult = deserializeGetBucketMetadataTableConfigurationResultPayload(payload)
            }
        }
        builder.correctErrors()
        return builder.build()
    }
}

private fun throwGetBucketMetadataTableConfigurationError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If parsing throws, the catch below replaces the failure with a generic S3Exception that has
    // no parsed error details.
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
