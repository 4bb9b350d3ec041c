package com.global.imac.libdata360.data.repositories.claro360.woringday.responses

import com.global.imac.libdata360.data.repositories.claro360.bases.Base360Response

/**
 * Answer to the start of a working day. Only its success flag and message are read.
 */
class StartWorkingDayResponse : Base360Response()
