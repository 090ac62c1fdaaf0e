package ag

/** Stand-in for an obfuscated library type: a provider's handle (no members are called). */
interface a_2
