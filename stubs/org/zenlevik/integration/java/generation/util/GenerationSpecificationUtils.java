// Stand-in for the designer's generation lookups (not served): the artifact definitions that
// plugin.xml declares, and the links of the Project model.
package org.zenlevik.integration.java.generation.util;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.w3c.dom.Element;
import org.zenlevik.core.ZenlevikCorePlugin;
import org.zenlevik.core.generation.GenerationContext;
import org.zenlevik.core.model.IZenlevikElement;
import org.zenlevik.core.model.Project;
import org.zenlevik.core.model.util.ModelUtils;
import org.zenlevik.integration.java.generation.configuration.XMLArtifactDefinition;

public class GenerationSpecificationUtils {
	public static XMLArtifactDefinition getArtifactDefinition(Project project, String id) {
		for (Element element : ZenlevikCorePlugin.getExtensions("org.zenlevik.core.artifactDefinitions")) {
			if (element.getAttribute("id").equals(id)) {
				XMLArtifactDefinition definition = (XMLArtifactDefinition) ZenlevikCorePlugin.createExtension(element);
				definition.setDeclaration(element);
				return definition;
			}
		}
		return null;
	}

	public static GenerationContext getGenerationContext(Project project) {
		return new GenerationContext();
	}

	public static IProject getModelingProjectFromWebProject(IProject webProject) {
		Project project = Project.forWebProject(webProject);
		return project == null ? null : project.getModelingProject();
	}

	/** The web project of a modeling project, or of a model element's Project. */
	public static IProject getWebProject(Object modelingProjectOrElement) {
		Project project = Project.forModelingProject(modelingProjectOrElement);
		if (project == null && modelingProjectOrElement instanceof IZenlevikElement) {
			project = ModelUtils.getProject((IZenlevikElement) modelingProjectOrElement);
		}
		return project == null ? null : project.getWebProject();
	}

	public static IFolder getWebFolder(IProject webProject) {
		Project project = Project.forWebProject(webProject);
		return project == null ? null : webProject.getFolder(project.getWebFolder());
	}
}
