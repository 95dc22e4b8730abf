/*
 * Extension functions that hash a string with a named MessageDigest algorithm and render the bytes
 * as lowercase hex, with MD5 as a shortcut.
 */
package app.upload.util

import java.security.MessageDigest


object Md5Helper{

    /**
     * 计算 MD5 值
     */
    fun String?.md5(): String? {
        return this.digest("MD5")
    }


    /**
     * 对字符串进行 hash 运算
     *
     * @param algorithm 算法名称
     * @return 无特殊情况的 hash 结果为小写
     */
    fun String?.digest(algorithm: String): String? {
        // Null or empty input gives null, as does an unknown algorithm, since the catch leaves
        // result null.
        if (this == null || this.isEmpty()) {
            return null
        }
        var result: String? = null
        try {
            val digest: MessageDigest = MessageDigest.getInstance(algorithm)
            digest.update(this.toByteArray())
            result = digest.digest().toHex()
        } catch (ignored: Exception) {
        }
        return result
    }

    fun ByteArray?.toHex(): String? {
        if (this == null || this.isEmpty()) return null
        val str = StringBuilder()
        for (b in this) {
            // Masking makes negative bytes positive and one-digit values get a leading zero: byte
            // -1 gives "ff", byte 10 gives "0a".
            var s = Integer.toHexString(0xFF and b.toInt())
            if (s.length == 1) str.append("0")
            str.append(s)
        }
        return str.toString()
    }

}
