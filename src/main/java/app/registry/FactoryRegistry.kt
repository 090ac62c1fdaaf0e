/*
 * Keeps instance factories in a map keyed by a string built from each factory's bean definition,
 * alongside a set of single-instance factories and a set of scopes. register derives the key and
 * hands off to putFactory, which refuses duplicate keys unless overwrite is set. Equality rests
 * only on a random id, so registries count as equal only to themselves.
 */
package app.registry

import errors.duplicateMappingError
import org.koin.core.instance.InstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.definition.indexKey
import org.koin.core.scope.Scope
import java.util.UUID

class FactoryRegistry(val isClosed: Boolean) {

    /**
     * A fresh random id per instance, so two registries with identical contents still compare
     * unequal.
     */
    @JvmField val id: String = UUID.randomUUID().toString()

    constructor() : this(false)

    @JvmField var singleInstances: HashSet<SingleInstanceFactory<*>?> = HashSet()
    @JvmField val factories: HashMap<String?, InstanceFactory<*>?> = HashMap()
    @JvmField val scopes: HashSet<Scope?>? = HashSet()
    @JvmField val includedRegistries: List<FactoryRegistry> = ArrayList()

    fun register(factory: InstanceFactory<*>) {
        val beanDefinition = factory.beanDefinition
        // The key combines primary type, qualifier and scope qualifier, so the same type may be
        // registered once per qualifier and scope pair.
        val indexKey: String = indexKey(beanDefinition.primaryType,
            beanDefinition.qualifier, beanDefinition.scopeQualifier)
        putFactory(indexKey, factory, false)
    }

    fun addType(instanceFactory: SingleInstanceFactory<*>) {
        singleInstances.add(instanceFactory)
    }

    fun putFactory(mapping: String, factory: InstanceFactory<*>, overwrite: Boolean) {
        // throws when the mapping is already taken and overwriting is not allowed
        if (!overwrite && factories.containsKey(mapping)) {
            duplicateMappingError(factory, mapping)
        }
        factories[mapping] = factory

    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class comparison means a subclass instance never equals a FactoryRegistry.
        if (other == null || FactoryRegistry::class != other::class) return false

        other as FactoryRegistry

        return id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

}
