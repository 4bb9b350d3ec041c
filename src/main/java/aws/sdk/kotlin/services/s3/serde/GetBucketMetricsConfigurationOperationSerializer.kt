/*
 * Builds the GetBucketMetricsConfiguration request: a GET on a path with a trailing slash, a
 * valueless metrics flag, an x-id query naming the operation, the optional id query parameter and
 * the optional x-amz-expected-bucket-owner header.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.GetBucketMetricsConfigurationRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class GetBucketMetricsConfigurationOperationSerializer : HttpSerializer.NonStreaming<GetBucketMetricsConfigurationRequest> {
    override fun serialize(context: ExecutionContext, input: GetBucketMetricsConfigurationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
            builder.url.path.trailingSlash = true
        val queryParams = builder.url.parameters.decodedParameters
        queryParams.add("metrics", "")
        queryParams.add("x-id", "GetBucketMetricsConfiguration")
        	// The id is added in a block using SmithyLabel percent-encoding, so its characters are
        	// escaped by that scheme rather than the default one; a null id adds no parameter at
        	// all.
        	builder.url.parameters.decodedParameters(PercentEncoding.SmithyLabel) {
            input.id?.let { add("id", it) }
        }
        input.expectedBucketOwner?.let { builder.headers.append("x-amz-expected-bucket-owner", it) }
        return builder
    }
}
