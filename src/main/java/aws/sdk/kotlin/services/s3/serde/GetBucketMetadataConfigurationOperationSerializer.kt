/*
 * Builds the HTTP request for GetBucketMetadataConfiguration: a GET on a path with a trailing
 * slash and a metadataConfiguration query flag. The only input field written here is
 * expectedBucketOwner, sent as the x-amz-expected-bucket-owner header when it is non-null.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.GetBucketMetadataConfigurationRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetBucketMetadataConfigurationOperationSerializer : HttpSerializer.NonStreaming<GetBucketMetadataConfigurationRequest> {
    override fun serialize(context: ExecutionContext, input: GetBucketMetadataConfigurationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
            builder.url.path.trailingSlash = true
        val queryParams = builder.url.parameters.decodedParameters
        // An empty value yields the bare key "?metadataConfiguration", which names the subresource
        // being read.
        queryParams.add("metadataConfiguration", "")
        input.expectedBucketOwner?.let { builder.headers.append("x-amz-expected-bucket-owner", it) }
        return builder
    }
}
