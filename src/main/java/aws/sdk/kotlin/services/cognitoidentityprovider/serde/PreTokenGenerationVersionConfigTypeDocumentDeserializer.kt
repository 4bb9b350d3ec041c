/*
 * Reads a PreTokenGenerationVersionConfigType from a JSON object on a shared Deserializer. The
 * Lambda ARN is set as a plain string, and the version is set through the enum's fromValue
 * mapping. Unknown members are skipped, and correctErrors is applied to the builder once the
 * object closes, just before build.
 */
package aws.sdk.kotlin.services.cognitoidentityprovider.serde

import aws.sdk.kotlin.services.cognitoidentityprovider.model.PreTokenGenerationLambdaVersionType
import aws.sdk.kotlin.services.cognitoidentityprovider.model.PreTokenGenerationVersionConfigType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializePreTokenGenerationVersionConfigTypeDocument(deserializer: Deserializer): PreTokenGenerationVersionConfigType {
    val builder = PreTokenGenerationVersionConfigType.Builder()
    val LAMBDAARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LambdaArn"))
    val LAMBDAVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("LambdaVersion"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(LAMBDAARN_DESCRIPTOR)
        field(LAMBDAVERSION_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                LAMBDAARN_DESCRIPTOR.index -> builder.lambdaArn = deserializeString()
                // The version arrives as a JSON string, so it is read raw first and then converted
                // with PreTokenGenerationLambdaVersionType.fromValue. What happens to a string the
                // enum does not recognise is left to fromValue.
                LAMBDAVERSION_DESCRIPTOR.index -> {
                    val value = deserializeString()
                    builder.lambdaVersion = PreTokenGenerationLambdaVersionType.fromValue(value)
                }
                null -> {
                    builder.correctErrors()
                    break@loop
                }
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
