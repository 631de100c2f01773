// Stand-in for the web flow diagram editor's model lookup (not served).
package org.zenlevik.spring.webflow.diagram.util;

import org.eclipse.core.resources.IProject;
import org.eclipse.emf.ecore.EObject;

public class ModelUtils {
	/** The project of the file that holds the model object. */
	public static IProject getProjectFromModel(EObject model) {
		return org.zenlevik.core.model.util.ModelUtils.getIFile(model).getProject();
	}
}
