// Stand-in for the designer's model lookups (not served), read from the Project links.
package org.zenlevik.core.model.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.IZenlevikElement;
import org.zenlevik.core.model.Project;
import org.zenlevik.core.model.registry.ZenlevikType;
import org.zenlevik.eclipse.util.WorkspaceUtils;

public class ModelUtils {
	public static List<Core> getAllCores(Project project, ZenlevikType[] types) {
		List<Core> cores = new ArrayList<Core>();
		for (Core core : project.getCores()) {
			if (Arrays.asList(types).contains(core.getType())) {
				cores.add(core);
			}
		}
		return cores;
	}

	/** The Project itself, or the one that holds the core; null for neither. */
	public static Project getProject(IZenlevikElement element) {
		for (Project project : Project.getProjects()) {
			if (project == element || project.getCores().contains(element)) {
				return project;
			}
		}
		return null;
	}

	public static IProject getIProject(Core core) {
		Project project = getProject(core);
		return project == null ? null : project.getModelingProject();
	}

	/** The workspace file of a model object, or of the file a proxy points at. */
	public static IFile getIFile(EObject object) {
		URI uri = EcoreUtil.getURI(object).trimFragment();
		return uri.isPlatformResource() ? WorkspaceUtils.getFile(new Path(uri.toPlatformString(true))) : null;
	}
}
