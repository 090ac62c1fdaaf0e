package le

/** Stand-in for an obfuscated library type naming a navigation destination (no members are called). */
interface b_2<T>
