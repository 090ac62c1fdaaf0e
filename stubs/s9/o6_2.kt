package s9

/** Stand-in for an obfuscated protobuf ByteString: h() is its size, f(i) its byte at i. */
class o6_2(private val bytes: ByteArray) {
    fun h(): Int = bytes.size

    fun f(index: Int): Byte = bytes[index]
}
