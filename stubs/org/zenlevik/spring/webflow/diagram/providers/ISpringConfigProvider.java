// Stand-in for the web flow diagram editor's config provider type (not served).
package org.zenlevik.spring.webflow.diagram.providers;

import java.util.List;

import org.eclipse.core.resources.IFile;

public interface ISpringConfigProvider {
	List<IFile> getSpringConfigLocations(ISpringConfigContext context);
}
