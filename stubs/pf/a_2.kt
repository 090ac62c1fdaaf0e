package pf

/** Stand-in for an obfuscated library type: a provider's configuration (no members are called). */
interface a_2
