/*
 * Builds the DELETE request that removes a bucket's metadata table configuration, marked by an
 * empty-valued "metadataTable" query key, with the expected bucket owner header added only when
 * set.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.DeleteBucketMetadataTableConfigurationRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.headers
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DeleteBucketMetadataTableConfigurationOperationSerializer : HttpSerializer.NonStreaming<DeleteBucketMetadataTableConfigurationRequest> {
    override fun serialize(context: ExecutionContext, input: DeleteBucketMetadataTableConfigurationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE
        val path = builder.url.path
        // The path gets a trailing slash only; this method adds no segments.
        path.trailingSlash = true
        // The key names the subresource by itself, so its value is empty.
        builder.url.parameters.decodedParameters.add("metadataTable", "")
        builder.headers {
            // Left out when the owner is null.
            if (input.expectedBucketOwner != null) { append("x-amz-expected-bucket-owner", input.expectedBucketOwner) }
        }

        return builder
    }
}
