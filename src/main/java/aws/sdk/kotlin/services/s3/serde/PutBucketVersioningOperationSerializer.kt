/*
 * Builds the HTTP request that sets a bucket's versioning state. serialize sets the PUT method, a
 * trailing-slash path and the versioning query marker. It then copies up to four optional headers
 * and XML-encodes the versioning configuration as the body. It decides Content-Type last, because
 * that check depends on whether a body was set. Nothing is shared between calls.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.PutBucketVersioningRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.headers
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class PutBucketVersioningOperationSerializer : HttpSerializer.NonStreaming<PutBucketVersioningRequest> {
    override fun serialize(context: ExecutionContext, input: PutBucketVersioningRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT
        builder.url.path.trailingSlash = true
        // The empty value means only the parameter name appears in the query.
        builder.url.parameters.decodedParameters.add("versioning", "")
        builder.headers {
            input.checksumAlgorithm?.let {
                append("x-amz-sdk-checksum-algorithm", it.value)
            }
            input.contentMd5?.let {
                append("Content-MD5", it)
            }
            input.expectedBucketOwner?.let {
                append("x-amz-expected-bucket-owner", it)
            }
            // The MFA value is sent unchanged, and only when set. Like the headers above, a null
            // field adds nothing.
            input.mfa?.let {
                append("x-amz-mfa", it)
            }
        }
        input.versioningConfiguration?.let {
            builder.body = HttpBody.fromBytes(serializeVersioningConfigurationPayloadWithXmlNameVersioningConfiguration(it))
        }
        // With no versioningConfiguration the body keeps its default and no Content-Type is set;
        // setMissing never overwrites an existing Content-Type.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/xml")
        }
        return builder
    }
}
