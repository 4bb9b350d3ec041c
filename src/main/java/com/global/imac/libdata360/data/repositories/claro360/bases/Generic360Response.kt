package com.global.imac.libdata360.data.repositories.claro360.bases

/**
 * An answer that carries only the common fields.
 */
class Generic360Response : Base360Response()
