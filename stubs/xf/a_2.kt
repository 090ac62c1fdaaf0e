package xf

/** Stand-in for an obfuscated library type: the arguments a destination is built with (no members are called). */
interface a_2
