// Stand-in for the designer's web.xml provider base (not served).
package org.zenlevik.integration.java.webapp;

import java.util.List;

public abstract class AbstractWebXmlProvider {
	public abstract List<IServletDefinition> getServletDefinitions(IWebXmlContext context);

	public abstract List<IServletMapping> getServletMappings(IWebXmlContext context);
}
