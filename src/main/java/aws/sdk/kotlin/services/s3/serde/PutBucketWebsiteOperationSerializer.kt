/*
 * Serializes a bucket website configuration request into an HTTP PUT. The method, trailing-slash
 * path and website query marker are set first. The optional checksum, MD5 and expected-owner
 * headers follow, and then the XML body from websiteConfiguration. Content-Type is added only
 * after the body step, since it depends on the body's type.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.PutBucketWebsiteRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.headers
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class PutBucketWebsiteOperationSerializer : HttpSerializer.NonStreaming<PutBucketWebsiteRequest> {
    override fun serialize(context: ExecutionContext, input: PutBucketWebsiteRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT
        builder.url.path.trailingSlash = true
        // The name alone selects the subresource; its value is empty.
        builder.url.parameters.decodedParameters.add("website", "")
        builder.headers {
            // Each header is appended only when its input field is non-null.
            input.checksumAlgorithm?.let {
                append("x-amz-sdk-checksum-algorithm", it.value)
            }
            input.contentMd5?.let {
                append("Content-MD5", it)
            }
            input.expectedBucketOwner?.let {
                append("x-amz-expected-bucket-owner", it)
            }
        }
        input.websiteConfiguration?.let {
            builder.body = HttpBody.fromBytes(serializeWebsiteConfigurationPayloadWithXmlNameWebsiteConfiguration(it))
        }
        // A null websiteConfiguration leaves the body empty, so no Content-Type is added; an
        // existing Content-Type is kept.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/xml")
        }
        return builder
    }
}
