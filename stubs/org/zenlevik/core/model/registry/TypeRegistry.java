// Stand-in for the designer's type registry (not served): the type descriptors that plugin.xml
// declares, one instance each, found by their core interface.
package org.zenlevik.core.model.registry;

import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Element;
import org.zenlevik.core.ZenlevikCorePlugin;

public class TypeRegistry {
	private static final Map<String, PluginTypeDescriptor> DESCRIPTORS = new HashMap<String, PluginTypeDescriptor>();

	public static synchronized PluginTypeDescriptor getDescriptor(Class<?> coreClass) {
		return DESCRIPTORS.computeIfAbsent(coreClass.getName(), name -> {
			for (Element element : ZenlevikCorePlugin.getExtensions("org.zenlevik.core.typeDescriptors")) {
				if (element.getAttribute("coreClass").equals(name)) {
					PluginTypeDescriptor descriptor = (PluginTypeDescriptor) ZenlevikCorePlugin.createExtension(element);
					descriptor.setType(new ZenlevikType(name));
					return descriptor;
				}
			}
			return null;
		});
	}
}
