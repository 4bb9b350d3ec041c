/*
 * Turns the HTTP reply of a bucket metadata configuration create call into a response object. A
 * non-success status is handed to throwCreateBucketMetadataConfigurationError, which never
 * returns. A success builds an empty response without reading the payload.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.CreateBucketMetadataConfigurationResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class CreateBucketMetadataConfigurationOperationDeserializer : HttpDeserializer.NonStreaming<CreateBucketMetadataConfigurationResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: kotlin.ByteArray?): CreateBucketMetadataConfigurationResponse =
        if (!call.response.status.isSuccess()) {
            throwCreateBucketMetadataConfigurationError(context, call, payload)
        } else {
            // On success the payload is ignored, and correctErrors runs on the builder before
            // build.
            CreateBucketMetadataConfigurationResponse.Builder().apply { correctErrors() }.build()
        }
}
