// Stand-in for the designer's Spring context registry (not served): asks every provider that
// plugin.xml declares.
package org.zenlevik.integration.java.spring.context;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.zenlevik.core.ZenlevikCorePlugin;
import org.zenlevik.core.model.IZenlevikElement;

public class SpringContextProviderRegistry {
	private static final SpringContextProviderRegistry INSTANCE = new SpringContextProviderRegistry();

	public static SpringContextProviderRegistry getInstance() {
		return INSTANCE;
	}

	public List<ISpringContext> getSpringContexts(IZenlevikElement model, String contextTypes) {
		List<ISpringContext> contexts = new ArrayList<ISpringContext>();
		for (Element element : ZenlevikCorePlugin.getExtensions("org.zenlevik.integration.java.spring.contextProviders")) {
			contexts.addAll(((ISpringContextProvider) ZenlevikCorePlugin.createExtension(element)).getSpringContexts(model, contextTypes));
		}
		return contexts;
	}
}
