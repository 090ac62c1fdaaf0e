/*
 * Contract for supplying a configuration object of type a_2 on request.
 */
package app.provider

import pf.a_2

interface ConfigProvider {
    fun getConfig(): a_2
}
