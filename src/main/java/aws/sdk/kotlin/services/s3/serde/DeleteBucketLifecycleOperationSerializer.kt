/*
 * Builds the DELETE request that removes a bucket's lifecycle configuration, selected by an
 * empty-valued "lifecycle" query key, with the expected bucket owner sent as a header when given.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.DeleteBucketLifecycleRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.headers
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DeleteBucketLifecycleOperationSerializer : HttpSerializer.NonStreaming<DeleteBucketLifecycleRequest> {
    override fun serialize(context: ExecutionContext, input: DeleteBucketLifecycleRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE
        val path = builder.url.path
        // Only the trailing slash is set; this method appends no path segments.
        path.trailingSlash = true
        builder.url.parameters.decodedParameters.add("lifecycle", "")
        builder.headers {
            // Omitted when expectedBucketOwner is null, so no empty header is sent.
            if (input.expectedBucketOwner != null) { append("x-amz-expected-bucket-owner", input.expectedBucketOwner) }
        }

        return builder
    }
}
