/*
 * Checks three things about FactoryRegistry: it keys Koin factories by type and qualifier,
 * putFactory has an override switch, and its equality is identity.
 */
package app.registry

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.error.DefinitionOverrideException
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.qualifier.named

class FactoryRegistryTest {
    /**
     * Each call builds a new singleton factory for String. Only the qualifier varies, and null
     * means none.
     */
    private fun factory(qualifier: String?) = SingleInstanceFactory(
        BeanDefinition(named("_root_"), String::class, qualifier?.let { named(it) }, { "x" }, Kind.Singleton, emptyList()),
    )

    @Test(expected = DefinitionOverrideException::class)
    fun rejectsASecondFactoryForTheSameTypeAndQualifier() {
        val registry = FactoryRegistry()
        registry.register(factory("a"))
        registry.register(factory("b"))
        // This assertion must pass before the duplicate register is reached; otherwise its
        // AssertionError fails the expected-exception test.
        assertEquals(2, registry.factories.size)
        registry.register(factory("a"))
    }

    @Test fun putFactoryOverwritesWhenAllowedAndRegistriesAreEqualOnlyToThemselves() {
        val registry = FactoryRegistry()
        val second = factory(null)
        registry.putFactory("k", factory(null), false)
        registry.putFactory("k", second, true)
        assertEquals(second, registry.factories["k"])
        assertEquals(registry, registry)
        assertNotEquals(FactoryRegistry(), FactoryRegistry())
    }
}
