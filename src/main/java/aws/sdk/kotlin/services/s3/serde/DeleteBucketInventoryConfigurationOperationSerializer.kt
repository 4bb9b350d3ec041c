/*
 * Builds the DELETE request that removes an inventory configuration: the query carries an
 * empty-valued "inventory" key plus the optional id, and the expected bucket owner goes into a
 * header.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.DeleteBucketInventoryConfigurationRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.headers
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class DeleteBucketInventoryConfigurationOperationSerializer : HttpSerializer.NonStreaming<DeleteBucketInventoryConfigurationRequest> {
    override fun serialize(context: ExecutionContext, input: DeleteBucketInventoryConfigurationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE
        val path = builder.url.path
        path.trailingSlash = true
        // The key alone selects the inventory subresource, so its value is left empty.
        builder.url.parameters.decodedParameters.add("inventory", "")
        builder.url.parameters.decodedParameters(PercentEncoding.SmithyLabel) {
            // The id is encoded with SmithyLabel rules and left out of the query entirely when
            // null.
            input.id?.let { add("id", it) }
        }
        builder.headers {
            // The header is appended only when an owner is given.
            if (input.expectedBucketOwner != null) { append("x-amz-expected-bucket-owner", input.expectedBucketOwner) }
        }

        return builder
    }
}
