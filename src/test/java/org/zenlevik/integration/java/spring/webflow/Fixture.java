/*
 * Builds a new workspace for the tests. project() points the workspace property at a new temporary
 * directory before the projects are fetched, registers the WebFlowCore resource factory, and adds
 * one core per flow name. core() creates a diagram bound to a flow definition URI and loads its
 * root object from a fresh resource set. It writes no definition file, which ModelTest relies on.
 */
package org.zenlevik.integration.java.spring.webflow;

import java.io.IOException;
import java.nio.file.Files;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.zenlevik.core.model.Project;
import org.zenlevik.core.model.registry.TypeRegistry;
import org.zenlevik.eclipse.util.WorkspaceUtils;
import org.zenlevik.extension.java.spring.webflow.WebFlowCore;
import org.zenlevik.integration.java.spring.webflow.core.CoreAdapter;
import org.zenlevik.spring.webflow.diagram.part.WebFlowDiagramEditorUtil;

/** A new workspace: the modeling project "model", its web project "web", and web flows loaded as the host loads them. */
public final class Fixture {
	public static Project project(String... flows) throws IOException {
		System.setProperty("zenlevik.workspace", Files.createTempDirectory("workspace").toString());
		Project project = new Project(WorkspaceUtils.getProject("model"), WorkspaceUtils.getProject("web"), "WebContent");
		TypeRegistry.getDescriptor(WebFlowCore.class).registerResourceFactory(Resource.Factory.Registry.INSTANCE);
		for (String flow : flows) {
			// "orders" gives the diagram model/orders.webflow_diagram, bound to
			// web/WebContent/WEB-INF/flows/orders.xml.
			project.getCores().add(core("model/" + flow + ".webflow_diagram", "web/WebContent/WEB-INF/flows/" + flow + ".xml"));
		}
		return project;
	}

	public static CoreAdapter core(String diagram, String definition) {
		URI uri = URI.createPlatformResourceURI(diagram, false);
		WebFlowDiagramEditorUtil.createDiagram(uri, URI.createPlatformResourceURI(definition, false), null);
		return new CoreAdapter(new ResourceSetImpl().getResource(uri, true).getContents().get(0));
	}
}
