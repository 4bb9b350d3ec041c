package com.global.imac.libdata360.data.repositories.claro360.control.responses

import com.global.imac.libdata360.data.repositories.claro360.bases.Base360Response

/**
 * The edit answers with the common fields only.
 */
class ProfileEditResponse : Base360Response()
