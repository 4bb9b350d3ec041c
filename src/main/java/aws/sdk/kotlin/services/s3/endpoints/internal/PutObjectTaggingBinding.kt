/*
 * Binds a put-object-tagging request to endpoint resolution: invoke delegates to a private
 * function that copies only the bucket into the parameter builder, leaving every other parameter
 * as the builder already holds it.
 */
package aws.sdk.kotlin.services.s3.endpoints.internal

import aws.sdk.kotlin.services.s3.endpoints.S3EndpointParameters
import aws.sdk.kotlin.services.s3.model.PutObjectTaggingRequest
import aws.smithy.kotlin.runtime.collections.get
import aws.smithy.kotlin.runtime.http.operation.HttpOperationContext
import aws.smithy.kotlin.runtime.http.operation.ResolveEndpointRequest

internal object PutObjectTaggingBinding : (S3EndpointParameters.Builder, ResolveEndpointRequest) -> Unit {
    override fun invoke(builder: S3EndpointParameters.Builder, request: ResolveEndpointRequest) {
        bindPutObjectTaggingEndpointContext(builder, request)
    }
}

private fun bindPutObjectTaggingEndpointContext(builder: S3EndpointParameters.Builder, request: ResolveEndpointRequest) {
    // The cast assumes the context holds a PutObjectTaggingRequest and throws otherwise.
    val input = request.context[HttpOperationContext.OperationInput] as PutObjectTaggingRequest
    builder.bucket = input.bucket
}
