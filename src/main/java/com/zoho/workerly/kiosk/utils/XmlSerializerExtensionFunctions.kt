package com.zoho.workerly.kiosk.utils

import org.xmlpull.v1.XmlSerializer
import java.io.StringWriter

/**
 * Writes a whole document with this serializer and returns it as text: an XML declaration with
 * UTF-8 encoding, then what init writes. Unclosed elements are closed at the end.
 */
fun XmlSerializer.document(init: XmlSerializer.() -> Unit): String {
    val writer = StringWriter()
    setOutput(writer)
    startDocument("UTF-8", null)
    init()
    endDocument()
    return writer.toString()
}

/**
 * An element whose attributes and children init writes.
 */
fun XmlSerializer.element(name: String, init: XmlSerializer.() -> Unit) {
    startTag(null, name)
    init()
    endTag(null, name)
}

/**
 * An element with text content. init runs first, so it can write the element's attributes.
 */
fun XmlSerializer.element(name: String, content: String, init: XmlSerializer.() -> Unit) {
    startTag(null, name)
    init()
    text(content)
    endTag(null, name)
}

/**
 * An element holding only text.
 */
fun XmlSerializer.element(name: String, content: String) {
    startTag(null, name)
    text(content)
    endTag(null, name)
}

/**
 * An attribute of the element just opened.
 */
fun XmlSerializer.attribute(name: String, value: String) {
    attribute(null, name, value)
}
