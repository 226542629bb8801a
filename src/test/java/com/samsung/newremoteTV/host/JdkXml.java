/*
 * Under Robolectric, replaces android.util.Xml.parse(String, ContentHandler) so that the whole
 * string is read by a namespace-aware JDK SAX reader, which streams its events into the caller's
 * handler.
 */
package com.samsung.newremoteTV.host;

import android.util.Xml;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

/**
 * Parses Xml.parse's text with the JDK's SAX parser, namespace-aware as Android's Expat reader is;
 * Robolectric lacks Android's native Expat library.
 */
@Implements(Xml.class)
public class JdkXml {
	@Implementation
	protected static void parse(String xml, ContentHandler contentHandler) throws SAXException {
		try {
			SAXParserFactory factory = SAXParserFactory.newDefaultInstance();
			// Without namespace awareness, a SAX reader may pass an empty localName to the handler
			// and give the element name only as qName.
			factory.setNamespaceAware(true);
			XMLReader reader = factory.newSAXParser().getXMLReader();
			reader.setContentHandler(contentHandler);
			reader.parse(new InputSource(new StringReader(xml)));
		} catch (IOException | ParserConfigurationException e) {
			// Only a SAXException from the document or the handler reaches the caller; setup
			// failures and I/O errors fail the test as an AssertionError.
			throw new AssertionError(e);
		}
	}
}
