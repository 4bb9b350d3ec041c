/*
 * Supplies the endpoint parameter builder with the bucket of a put-object-retention request; the
 * object's invoke only forwards both arguments to the private binder.
 */
package aws.sdk.kotlin.services.s3.endpoints.internal

import aws.sdk.kotlin.services.s3.endpoints.S3EndpointParameters
import aws.sdk.kotlin.services.s3.model.PutObjectRetentionRequest
import aws.smithy.kotlin.runtime.collections.get
import aws.smithy.kotlin.runtime.http.operation.HttpOperationContext
import aws.smithy.kotlin.runtime.http.operation.ResolveEndpointRequest

internal object PutObjectRetentionBinding : (S3EndpointParameters.Builder, ResolveEndpointRequest) -> Unit {
    override fun invoke(builder: S3EndpointParameters.Builder, request: ResolveEndpointRequest) {
        bindPutObjectRetentionEndpointContext(builder, request)
    }
}

private fun bindPutObjectRetentionEndpointContext(builder: S3EndpointParameters.Builder, request: ResolveEndpointRequest) {
    // Pulls the operation input out of the request context; the cast fails if it is not a
    // PutObjectRetentionRequest.
    val input = request.context[HttpOperationContext.OperationInput] as PutObjectRetentionRequest
    builder.bucket = input.bucket
}
