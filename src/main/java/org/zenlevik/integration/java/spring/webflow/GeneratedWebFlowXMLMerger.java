/*
 * Merges a freshly generated Spring Web Flow context document with the one already on disk by
 * carrying over webflow:flow-location entries that the new document lacks. mergeDocuments hands
 * off to mergeFlowLocationElements, which indexes the flow-locations of both documents by their
 * path attribute. Each existing entry whose path is absent from the new document is then imported
 * and appended to the new document's flow registry. The returned flag is true only when at least
 * one element was added, so the new document is the one that is changed.
 */
package org.zenlevik.integration.java.spring.webflow;

import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.zenlevik.core.generation.CodeMergingException;
import org.zenlevik.generation.java.spring.SpringContextXMLMerger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class GeneratedWebFlowXMLMerger extends SpringContextXMLMerger {
	
	@Override
	protected boolean mergeDocuments(Document existingDocument, Document newDocument) throws CodeMergingException {
		// add <webflow:flow-location/> elements
		return mergeFlowLocationElements(existingDocument, newDocument);
	}

	protected boolean mergeFlowLocationElements(Document existingDocument, Document newDocument) {
		// Both maps are keyed by path, so matching is by path alone; other attributes and child
		// content of a location are not compared.
		Map<String, Element> existingFlowLocationElements = getFlowLocationElements(existingDocument);
		Map<String, Element> newFlowLocationElements = getFlowLocationElements(newDocument);
		
		return mergeFlowLocationElements(newDocument.getDocumentElement(), existingFlowLocationElements, newFlowLocationElements);
	}

	protected boolean mergeFlowLocationElements(Element documentElement, Map<String, Element> existingFlowLocationElements, Map<String, Element> newFlowLocationElements) {
		boolean changeFlag = false;
		
		Element newFlowRegistryElement;
		if (newFlowLocationElements.size() > 0) {
			// The registry is taken as the parent of the first new flow-location in document
			// order, since the map preserves insertion order.
			newFlowRegistryElement = (Element)newFlowLocationElements.entrySet().iterator().next().getValue().getParentNode();
		} else {
			// getElementsByTagName matches the qualified name literally, so the registry is only
			// found under the exact prefix "webflow".
			NodeList flowRegistryNodeList = documentElement.getElementsByTagName("webflow:flow-registry");
			if (flowRegistryNodeList != null && flowRegistryNodeList.getLength() > 0) {
				newFlowRegistryElement = (Element)flowRegistryNodeList.item(0);
			} else if (existingFlowLocationElements.isEmpty()) {
				// Nothing to carry over, so the new document stays as generated.
				return false;
			} else {
				// Fails when the new document has neither a flow-location nor a registry to append
				// the existing entries to.
				throw new RuntimeException("Unable to find a webflow:flow-registry element.");
			}
		}
		
		// Paths present in both documents keep the generated version; for example, existing {a, b}
		// and new {b} appends only a and returns true.
		for (String path : existingFlowLocationElements.keySet()) {
			Element flowLocationElement = newFlowLocationElements.get(path);
			Element existingFlowLocationElement = existingFlowLocationElements.get(path);
			if (flowLocationElement == null) {
				// The deep import copies the element and its children into the new document,
				// because a node owned by another document cannot be appended directly.
				existingFlowLocationElement = (Element)documentElement.getOwnerDocument().importNode(existingFlowLocationElement, true);
				newFlowRegistryElement.appendChild(existingFlowLocationElement);
				changeFlag = true;
			}
		}
		
		return changeFlag;
	}
	
	protected Map<String, Element> getFlowLocationElements(Document document) {
		NodeList flowLocationNodeList = document.getDocumentElement().getElementsByTagName("webflow:flow-location");
		Map<String, Element> flowLocationElements = new LinkedHashMap<String, Element>();
		for (int index = 0; index < flowLocationNodeList.getLength(); index++) {
			Element flowLocationElement = (Element)flowLocationNodeList.item(index);
			String path = flowLocationElement.getAttribute("path");
			if (!StringUtils.isBlank(path)) {
				// A repeated path overwrites the earlier element but keeps its original position
				// in iteration order.
				flowLocationElements.put(path, flowLocationElement);
			}
		}
		return flowLocationElements;
	}

}
