/*
 * Holds one string with value equality: instances are equal when their texts are, and hashCode
 * reuses the text's hash.
 */
package unnamed

class TextVo(val text: String) {
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextVo) return false
        
        if (text != other.text) return false
        
        return true
    }
    
    override fun hashCode(): Int {
        return text.hashCode()
    }
    
    override fun toString(): String {
        return "TextVO(text=$text)"
    }
}
