// Stand-in for the designer's core plug-in (not served): the host's extension registry, read from
// plugin.xml on the classpath, and its log.
package org.zenlevik.core;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.core.runtime.IStatus;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ZenlevikCorePlugin {
	private static final ZenlevikCorePlugin LOGGER = new ZenlevikCorePlugin();

	public static ZenlevikCorePlugin logger() {
		return LOGGER;
	}

	public void log(IStatus status) {
		System.err.println(status);
	}

	private static Document pluginXml;

	/** The elements that the extensions of this point declare. */
	public static synchronized List<Element> getExtensions(String point) {
		// Parses only the one plugin.xml found on the classpath, and only on the first call,
		// whereas Eclipse's extension registry collects the extensions that every installed
		// plug-in declares.
		if (pluginXml == null) {
			try (InputStream in = ZenlevikCorePlugin.class.getResourceAsStream("/plugin.xml")) {
				pluginXml = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
			} catch (Exception e) {
				throw new IllegalStateException("Unable to read plugin.xml", e);
			}
		}
		List<Element> elements = new ArrayList<Element>();
		NodeList extensions = pluginXml.getElementsByTagName("extension");
		for (int index = 0; index < extensions.getLength(); index++) {
			Element extension = (Element) extensions.item(index);
			if (extension.getAttribute("point").equals(point)) {
				elements.addAll(getChildren(extension));
			}
		}
		return elements;
	}

	public static List<Element> getChildren(Element parent) {
		List<Element> children = new ArrayList<Element>();
		for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node instanceof Element) {
				children.add((Element) node);
			}
		}
		return children;
	}

	/** A new instance of the element's class. */
	public static Object createExtension(Element element) {
		try {
			return Class.forName(element.getAttribute("class")).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
