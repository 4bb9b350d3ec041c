/*
 * Turns the HTTP result of the GetUserAuthFactors call into either a thrown service exception or a
 * filled response builder. On failure, throwGetUserAuthFactorsError parses the error code and
 * message from the headers and payload, then hands the call to the exception deserializer that
 * matches the code. On success, deserializeGetUserAuthFactorsOperationBody walks the JSON object
 * once and copies four known fields into the builder. The two functions share no state; each gets
 * the payload bytes already read from the response.
 */
package aws.sdk.kotlin.services.cognitoidentityprovider.serde

import aws.sdk.kotlin.services.cognitoidentityprovider.model.AuthFactorType
import aws.sdk.kotlin.services.cognitoidentityprovider.model.CognitoIdentityProviderException
import aws.sdk.kotlin.services.cognitoidentityprovider.model.GetUserAuthFactorsResponse
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Always ends by throwing, as the Nothing return type requires, so callers can use it as the
 * terminal branch of response handling.
 */
@JvmName("access\$throwGetUserAuthFactorsError")
internal fun throwGetUserAuthFactorsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // Rebuilds the response around the payload bytes that were already read, so every exception
    // deserializer below gets a call whose body is still readable.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the error shape cannot be parsed, a generic exception is thrown at once, carrying the
    // parse failure as its cause and null error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val err = CognitoIdentityProviderException("Failed to parse response as 'awsJson1_1' error", ex)
        setAseErrorMetadata(err, wrappedCall.response, null)
        throw err
    }

    // Picks the typed exception by error code; any code not listed here, including a missing one,
    // becomes a generic CognitoIdentityProviderException with the parsed message.
    val ex = when (errorDetails.code) {
        "NotAuthorizedException" -> NotAuthorizedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ForbiddenException" -> ForbiddenExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "UserNotFoundException" -> UserNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "UserNotConfirmedException" -> UserNotConfirmedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalErrorException" -> InternalErrorExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidParameterException" -> InvalidParameterExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "PasswordResetRequiredException" -> PasswordResetRequiredExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> CognitoIdentityProviderException(errorDetails.message)
    }
    // Metadata is attached after the exception is built, so typed and generic exceptions both
    // carry the response and the parsed error details.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

/**
 * Mutates the builder in place; fields absent from the JSON leave the builder's current values
 * untouched.
 */
@JvmName("access\$deserializeGetUserAuthFactorsOperationBody")
internal fun deserializeGetUserAuthFactorsOperationBody(builder: GetUserAuthFactorsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // Descriptors are built on each call; findNextFieldIndex reports the index each one receives
    // from OBJ_DESCRIPTOR, and the when branches below match on those indexes.
    val CONFIGUREDUSERAUTHFACTORS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("ConfiguredUserAuthFactors"))
    val PREFERREDMFASETTING_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("PreferredMfaSetting"))
    val USERMFASETTINGLIST_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("UserMFASettingList"))
    val USERNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Username"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONFIGUREDUSERAUTHFACTORS_DESCRIPTOR)
        field(PREFERREDMFASETTING_DESCRIPTOR)
        field(USERMFASETTINGLIST_DESCRIPTOR)
        field(USERNAME_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Reads keys until findNextFieldIndex returns null at the end of the object; keys that are
        // not known are skipped, so extra fields do not cause a failure.
        loop@while (true) {
            when (findNextFieldIndex()) {
                CONFIGUREDUSERAUTHFACTORS_DESCRIPTOR.index -> builder.configuredUserAuthFactors =
                    deserializer.deserializeList(CONFIGUREDUSERAUTHFACTORS_DESCRIPTOR) {
                        buildList {
                            while (hasNextElement()) {
                                // JSON nulls are consumed and dropped, so the list holds no nulls:
                                // ["A", null, "B"] yields two entries, each mapped through
                                // AuthFactorType.fromValue.
                                val col0 = if (nextHasValue()) {
                                    AuthFactorType.fromValue(deserializeString())
                                } else {
                                    deserializeNull()
                                    continue
                                }
                                add(col0)
                            }
                        }
                    }

                PREFERREDMFASETTING_DESCRIPTOR.index -> builder.preferredMfaSetting = deserializeString()
                USERMFASETTINGLIST_DESCRIPTOR.index -> builder.userMfaSettingList =
                    deserializer.deserializeList(USERMFASETTINGLIST_DESCRIPTOR) {
                        buildList {
                            while (hasNextElement()) {
                                // Same null dropping as above, but the elements stay plain
                                // strings.
                                val col0 = if (nextHasValue()) {
                                    deserializeString()
                                } else {
                                    deserializeNull()
                                    continue
                                }
                                add(col0)
                            }
                        }
                    }

                USERNAME_DESCRIPTOR.index -> builder.username = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
