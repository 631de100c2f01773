// Stand-in for the designer's web.xml context (not served): the model web.xml is made for.
package org.zenlevik.integration.java.webapp;

import org.zenlevik.core.model.IZenlevikElement;

public interface IWebXmlContext {
	IZenlevikElement getModel();
}
