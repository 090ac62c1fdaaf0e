package errors

import org.koin.core.error.DefinitionOverrideException
import org.koin.core.instance.InstanceFactory

/** Rejects a second definition under a taken mapping, as Koin does (its own helper is internal). */
fun duplicateMappingError(factory: InstanceFactory<*>, mapping: String): Nothing =
    throw DefinitionOverrideException("Already existing definition for ${factory.beanDefinition} at $mapping")
