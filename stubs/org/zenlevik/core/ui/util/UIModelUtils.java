// Stand-in for the designer's UI model lookups (not served).
package org.zenlevik.core.ui.util;

import org.eclipse.core.resources.IProject;
import org.zenlevik.core.model.Project;

public class UIModelUtils {
	public static IProject getWebProject(Project project) {
		return project.getWebProject();
	}
}
