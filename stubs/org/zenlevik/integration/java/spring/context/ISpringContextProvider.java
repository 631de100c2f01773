// Stand-in for the designer's Spring context provider type (not served).
package org.zenlevik.integration.java.spring.context;

import java.util.List;

import org.zenlevik.core.model.IZenlevikElement;

public interface ISpringContextProvider {
	List<ISpringContext> getSpringContexts(IZenlevikElement model, String contextTypes);
}
