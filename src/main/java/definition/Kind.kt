/*
 * Declares three enum constants: Singleton, Factory and Scoped.
 */
package definition

enum class Kind {
    Singleton,
    Factory,
    Scoped
}
