// Stand-in for JET's tag factory (org.eclipse.jet is not served). Makes the tags of the tag
// libraries that plugin.xml declares, and else the tags the templates use: c:if, c:iterate and
// c:get (JET's control tags), sw:getChildModels and sw:getCollectionSize (the designer's tags).
package org.eclipse.jet.taglib;

import java.util.Collection;
import java.util.Iterator;

import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Writer;
import org.w3c.dom.Element;
import org.zenlevik.core.ZenlevikCorePlugin;
import org.zenlevik.core.model.Project;
import org.zenlevik.core.model.registry.ZenlevikType;
import org.zenlevik.core.model.util.ModelUtils;

public class TagFactory {
	public RuntimeTagElement createRuntimeTag(String namespace, String name, String qualifiedName, TagInfo tagInfo) {
		for (Element library : ZenlevikCorePlugin.getExtensions("org.eclipse.jet.tagLibraries")) {
			if (namespace.endsWith("." + library.getAttribute("id"))) {
				for (Element tag : ZenlevikCorePlugin.getChildren(library)) {
					if (tag.getAttribute("name").equals(name)) {
						return (RuntimeTagElement) ZenlevikCorePlugin.createExtension(tag);
					}
				}
			}
		}
		return new BuiltInTag(qualifiedName);
	}

	/**
	 * This stub runs only the five tags in the switch below, and their attributes go through this
	 * stub's context, which reads only "$name" and "$name > N", unlike JET, whose c:if, c:iterate
	 * and c:get take XPath expressions.
	 */
	private static final class BuiltInTag implements RuntimeTagElement {
		private final String name;
		private TagInfo tagInfo;
		private JET2Context context;
		private Iterator<?> items;
		private boolean test;

		BuiltInTag(String name) {
			this.name = name;
		}

		public void setRuntimeParent(RuntimeTagElement parent) {
		}

		public void setTagInfo(TagInfo tagInfo) {
			this.tagInfo = tagInfo;
		}

		private Object evaluate(String attribute) {
			return context.evaluate(tagInfo.getAttribute(attribute));
		}

		public void doStart(JET2Context context, JET2Writer out) {
			this.context = context;
			switch (name) {
			case "c:if":
				test = (Boolean) evaluate("test");
				break;
			case "c:iterate":
				items = ((Collection<?>) evaluate("select")).iterator();
				break;
			case "c:get":
				out.write(String.valueOf(evaluate("select")));
				break;
			case "sw:getChildModels":
				ZenlevikType type = new ZenlevikType(tagInfo.getAttribute("zenlevikType"));
				context.setVariable(tagInfo.getAttribute("result"),
						ModelUtils.getAllCores((Project) evaluate("select"), new ZenlevikType[] { type }));
				break;
			case "sw:getCollectionSize":
				context.setVariable(tagInfo.getAttribute("var"), ((Collection<?>) evaluate("collection")).size());
				break;
			default:
				throw new JET2TagException("Unknown tag " + name);
			}
		}

		public boolean okToProcessBody() {
			if (items != null && items.hasNext()) {
				context.setVariable(tagInfo.getAttribute("var"), items.next());
				return true;
			}
			boolean body = test;
			test = false;
			return body;
		}

		public void handleBodyContent(JET2Writer out) {
		}

		public void doEnd() {
		}
	}
}
