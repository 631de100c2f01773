// Stand-in for the designer's web tools facade (not served).
package org.zenlevik.core.wtp;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IProject;
import org.zenlevik.integration.java.generation.util.GenerationSpecificationUtils;

public class WebToolsProjectFacade {
	public static IContainer getWebRootFolder(IProject webProject) {
		return GenerationSpecificationUtils.getWebFolder(webProject);
	}
}
