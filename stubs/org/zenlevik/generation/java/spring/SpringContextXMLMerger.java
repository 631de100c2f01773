// Stand-in for the designer's Spring XML merger (not served): parses the existing and the new text,
// lets mergeDocuments carry entries into the new document, and gives the result.
package org.zenlevik.generation.java.spring;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.zenlevik.core.generation.CodeMergingException;
import org.zenlevik.core.generation.IArtifactMerger;

public abstract class SpringContextXMLMerger implements IArtifactMerger {
	protected abstract boolean mergeDocuments(Document existingDocument, Document newDocument) throws CodeMergingException;

	public String merge(String existing, String generated) throws CodeMergingException {
		try {
			DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
			Document newDocument = builder.parse(new InputSource(new StringReader(generated)));
			if (!mergeDocuments(builder.parse(new InputSource(new StringReader(existing))), newDocument)) {
				return generated;
			}
			StringWriter out = new StringWriter();
			TransformerFactory.newInstance().newTransformer().transform(new DOMSource(newDocument), new StreamResult(out));
			return out.toString();
		} catch (IOException | ParserConfigurationException | SAXException | TransformerException e) {
			throw new CodeMergingException(e);
		}
	}
}
