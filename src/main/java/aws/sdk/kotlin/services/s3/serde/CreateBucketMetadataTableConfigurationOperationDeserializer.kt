/*
 * Turns the HTTP reply of a bucket metadata table configuration create call into a response
 * object. A failing status goes to throwCreateBucketMetadataTableConfigurationError, which always
 * throws. A successful status yields an empty response built without touching the payload.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.CreateBucketMetadataTableConfigurationResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class CreateBucketMetadataTableConfigurationOperationDeserializer : HttpDeserializer.NonStreaming<CreateBucketMetadataTableConfigurationResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: kotlin.ByteArray?): CreateBucketMetadataTableConfigurationResponse =
        if (!call.response.status.isSuccess()) {
            throwCreateBucketMetadataTableConfigurationError(context, call, payload)
        } else {
            // correctErrors is applied to the builder before build, and the payload is unused.
            CreateBucketMetadataTableConfigurationResponse.Builder().apply { correctErrors() }.build()
        }
}
