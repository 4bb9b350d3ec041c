/*
 * Supplies the bucket of a restore-object request to the endpoint parameter builder through a
 * function-typed singleton whose invoke calls a private binder.
 */
package aws.sdk.kotlin.services.s3.endpoints.internal

import aws.sdk.kotlin.services.s3.endpoints.S3EndpointParameters
import aws.sdk.kotlin.services.s3.model.RestoreObjectRequest
import aws.smithy.kotlin.runtime.collections.get
import aws.smithy.kotlin.runtime.http.operation.HttpOperationContext
import aws.smithy.kotlin.runtime.http.operation.ResolveEndpointRequest

internal object RestoreObjectBinding : (S3EndpointParameters.Builder, ResolveEndpointRequest) -> Unit {
    override fun invoke(builder: S3EndpointParameters.Builder, request: ResolveEndpointRequest) {
        bindRestoreObjectEndpointContext(builder, request)
    }
}

private fun bindRestoreObjectEndpointContext(builder: S3EndpointParameters.Builder, request: ResolveEndpointRequest) {
    // Reads the typed input from the request context; a mismatched input type makes the cast throw
    // before anything is set.
    val input = request.context[HttpOperationContext.OperationInput] as RestoreObjectRequest
    builder.bucket = input.bucket
}
