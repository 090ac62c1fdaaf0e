/*
 * Extends ConfigProvider with one more getter that returns an ag.a_2 handle.
 */
package app.provider

import ag.a_2

interface ExtendedProvider : ConfigProvider {
    fun getHandle(): a_2
}
