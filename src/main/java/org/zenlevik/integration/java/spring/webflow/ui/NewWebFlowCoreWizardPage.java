/*
 * Decides where a new web flow diagram is saved. The page is set up for the WebFlowCore type and
 * the .webflow_diagram extension, and the save path joins the chosen container path with the file
 * name. getURI turns that path into a platform resource URI, and getSelectedContainer maps it back
 * to a workspace resource.
 */
package org.zenlevik.integration.java.spring.webflow.ui;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.common.util.URI;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.zenlevik.core.model.registry.TypeRegistry;
import org.zenlevik.core.ui.wizards.NewCoreWizardPage;
import org.zenlevik.eclipse.util.WorkspaceUtils;
import org.zenlevik.extension.java.spring.webflow.WebFlowCore;

/**
 * First page of the New Web Flow wizard: the diagram file and the container it goes in, by default
 * the selected one.
 */
public class NewWebFlowCoreWizardPage extends NewCoreWizardPage {

	public NewWebFlowCoreWizardPage(IStructuredSelection selection) {
		super(TypeRegistry.getDescriptor(WebFlowCore.class).getType(), selection, null);
		setFileExtension("webflow_diagram"); //$NON-NLS-1$
	}

	public URI getURI() {
		return URI.createPlatformResourceURI(getSavePath().toString(), false);
	}

	public IPath getSavePath() {
		return getContainerFullPath().append(getFileName());
	}

	public IContainer getSelectedContainer() {
		IPath path = getContainerFullPath();
		IProject project = WorkspaceUtils.getProject(path.segment(0));
		// A one-segment path such as /model is the project itself; /model/flows is folder "flows"
		// of project "model".
		return path.segmentCount() == 1 ? project : project.getFolder(path.removeFirstSegments(1));
	}
}
