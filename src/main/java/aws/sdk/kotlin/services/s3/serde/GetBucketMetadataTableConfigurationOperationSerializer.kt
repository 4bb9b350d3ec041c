/*
 * Builds the HTTP request for GetBucketMetadataTableConfiguration: a GET on a path with a trailing
 * slash and a metadataTable query flag. The only input field written here is expectedBucketOwner,
 * added as the x-amz-expected-bucket-owner header only when it is non-null.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.GetBucketMetadataTableConfigurationRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetBucketMetadataTableConfigurationOperationSerializer : HttpSerializer.NonStreaming<GetBucketMetadataTableConfigurationRequest> {
    override fun serialize(context: ExecutionContext, input: GetBucketMetadataTableConfigurationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
            builder.url.path.trailingSlash = true
        val queryParams = builder.url.parameters.decodedParameters
        // An empty value produces the bare key "?metadataTable", which identifies the subresource.
        queryParams.add("metadataTable", "")
        input.expectedBucketOwner?.let { builder.headers.append("x-amz-expected-bucket-owner", it) }
        return builder
    }
}
