// Stand-in for the designer's project model (not served): links a modeling project to its web
// project and web folder, and holds its cores. Every model lookup of the stand-ins reads these.
package org.zenlevik.core.model;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.zenlevik.core.model.registry.CommonZenlevikTypes;
import org.zenlevik.core.model.registry.ZenlevikType;

public class Project implements Core {
	private static final List<Project> PROJECTS = new ArrayList<Project>();

	private final IProject modelingProject;
	private final IProject webProject;
	private final String webFolder;
	private final List<Core> cores = new ArrayList<Core>();

	public Project(IProject modelingProject, IProject webProject, String webFolder) {
		this.modelingProject = modelingProject;
		this.webProject = webProject;
		this.webFolder = webFolder;
		PROJECTS.removeIf(project -> project.modelingProject.equals(modelingProject));
		PROJECTS.add(this);
	}

	public static List<Project> getProjects() {
		return PROJECTS;
	}

	/** The Project of this modeling project; null for none. */
	public static Project forModelingProject(Object modelingProject) {
		for (Project project : PROJECTS) {
			if (project.modelingProject.equals(modelingProject)) {
				return project;
			}
		}
		return null;
	}

	/** The Project of this web project; null for none. */
	public static Project forWebProject(IProject webProject) {
		for (Project project : PROJECTS) {
			if (project.webProject.equals(webProject)) {
				return project;
			}
		}
		return null;
	}

	public IProject getModelingProject() {
		return modelingProject;
	}

	public IProject getWebProject() {
		return webProject;
	}

	public String getWebFolder() {
		return webFolder;
	}

	public List<Core> getCores() {
		return cores;
	}

	public String getName() {
		return modelingProject.getName();
	}

	public ZenlevikType getType() {
		return CommonZenlevikTypes.PROJECT;
	}
}
