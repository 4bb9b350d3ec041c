/*
 * Sets endpoint parameters for a put-public-access-block request: invoke forwards to a private
 * helper that copies the bucket and marks the call for the S3 Express control endpoint.
 */
package aws.sdk.kotlin.services.s3.endpoints.internal

import aws.sdk.kotlin.services.s3.endpoints.S3EndpointParameters
import aws.sdk.kotlin.services.s3.model.PutPublicAccessBlockRequest
import aws.smithy.kotlin.runtime.collections.get
import aws.smithy.kotlin.runtime.http.operation.HttpOperationContext
import aws.smithy.kotlin.runtime.http.operation.ResolveEndpointRequest

internal object PutPublicAccessBlockBinding : (S3EndpointParameters.Builder, ResolveEndpointRequest) -> Unit {
    override fun invoke(builder: S3EndpointParameters.Builder, request: ResolveEndpointRequest) {
        bindPutPublicAccessBlockEndpointContext(builder, request)
    }
}

private fun bindPutPublicAccessBlockEndpointContext(builder: S3EndpointParameters.Builder, request: ResolveEndpointRequest) {
    val input = request.context[HttpOperationContext.OperationInput] as PutPublicAccessBlockRequest
    builder.bucket = input.bucket
    // Set unconditionally rather than derived from the input, so every call through this binding
    // carries the flag into resolution.
    builder.useS3ExpressControlEndpoint = true
}
