package yf

/** Stand-in for an obfuscated library type: a destination's serializer (no members are called). */
interface a_2
