package com.global.imac.standin

import org.junit.rules.ExternalResource
import stubs.backend.BackendStandIn

/**
 * Starts the backend stand-in (stubs/backend) on port 443 before a test and stops it after. The setting that
 * sends the app's host names to it and trusts its certificate is in pom.xml (surefire's argLine).
 */
class StandInBackend : ExternalResource() {
    lateinit var server: BackendStandIn

    override fun before() {
        server = BackendStandIn().start()
    }

    override fun after() = server.close()
}
