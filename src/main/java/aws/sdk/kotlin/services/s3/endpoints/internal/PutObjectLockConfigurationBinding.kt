/*
 * Fills S3 endpoint parameters for a put-object-lock-configuration call: the singleton is a
 * function value whose invoke hands the builder and resolve request to a private helper, which
 * copies the request's bucket into the builder.
 */
package aws.sdk.kotlin.services.s3.endpoints.internal

import aws.sdk.kotlin.services.s3.endpoints.S3EndpointParameters
import aws.sdk.kotlin.services.s3.model.PutObjectLockConfigurationRequest
import aws.smithy.kotlin.runtime.collections.get
import aws.smithy.kotlin.runtime.http.operation.HttpOperationContext
import aws.smithy.kotlin.runtime.http.operation.ResolveEndpointRequest

internal object PutObjectLockConfigurationBinding : (S3EndpointParameters.Builder, ResolveEndpointRequest) -> Unit {
    override fun invoke(builder: S3EndpointParameters.Builder, request: ResolveEndpointRequest) {
        bindPutObjectLockConfigurationEndpointContext(builder, request)
    }
}

private fun bindPutObjectLockConfigurationEndpointContext(builder: S3EndpointParameters.Builder, request: ResolveEndpointRequest) {
    // The cast throws if the operation input stored in the context is of another request type.
    val input = request.context[HttpOperationContext.OperationInput] as PutObjectLockConfigurationRequest
    builder.bucket = input.bucket
}
