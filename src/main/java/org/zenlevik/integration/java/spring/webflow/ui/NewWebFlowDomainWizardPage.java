/*
 * Backs the wizard page where the user picks the XML domain file that goes with a web flow
 * diagram, named and placed from the main wizard page. Each time it is shown, it takes the project
 * of the main page's selected container and finds the web project for it. It moves its root
 * container to that web project's web root and proposes a unique .xml name based on the diagram's
 * name. getURI and getFilePath join the container path and file name into the target location, and
 * name validation returns OK.
 */
package org.zenlevik.integration.java.spring.webflow.ui;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.URI;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Composite;
import org.zenlevik.core.model.registry.TypeRegistry;
import org.zenlevik.core.ui.wizards.NewCoreWizardPage;
import org.zenlevik.core.ui.wizards.ResourceAndContainerGroup;
import org.zenlevik.core.wtp.WebToolsProjectFacade;
import org.zenlevik.extension.java.spring.webflow.WebFlowCore;
import org.zenlevik.integration.java.generation.util.GenerationSpecificationUtils;
import org.zenlevik.spring.webflow.diagram.part.WebFlowDiagramEditorUtil;

public class NewWebFlowDomainWizardPage extends NewCoreWizardPage {
	
	private NewWebFlowCoreWizardPage fileAndContainerPage;
	
	public NewWebFlowDomainWizardPage(IStructuredSelection selection,
			IContainer rootContainer, NewWebFlowCoreWizardPage mainPage) {
		super(TypeRegistry.getDescriptor(WebFlowCore.class).getType(), selection, rootContainer);
		this.fileAndContainerPage = mainPage;
		setAllowExistingResources(true);
		setFileExtension("xml");
	}

	public ResourceAndContainerGroup createResourceGroup(Composite parent) {
		ResourceAndContainerGroup resourceAndContainerGroup = new ResourceAndContainerGroup(parent, "Domain File Name:", getRootContainer());
		resourceAndContainerGroup.setShowRootContainer(true);
		return resourceAndContainerGroup;

	}
	
	public URI getURI() {
		return URI.createPlatformResourceURI(getFilePath().toString(), false);
	}
	
	/**
	 * A null container becomes an empty path, and a null file name is skipped; e.g. container
	 * /shop/WebContent with name order.xml gives /shop/WebContent/order.xml.
	 */
	protected IPath getFilePath() {
		IPath path = getContainerFullPath();
		if (path == null) {
			path = new Path(""); //$NON-NLS-1$
		}
		String fileName = getFileName();
		if (fileName != null) {
			path = path.append(fileName);
		}
		return path;
	}
	
	@Override
	public void setVisible(boolean visible) {
		if (visible) {
			// This runs each time the page is shown, so edits made on the main page since the last
			// visit are picked up; the main page must already have a selected container.
			IProject project = fileAndContainerPage.getSelectedContainer().getProject();
			IProject webProject = GenerationSpecificationUtils.getWebProject(project);
			IContainer webRoot = WebToolsProjectFacade.getWebRootFolder(webProject);
			setRootContainer(webRoot);

			// Derive the domain file name from the diagram file name without its extension
			String fileName = fileAndContainerPage.getFileName();
			// The main page's name must end with ".webflow_diagram"; e.g. "order.webflow_diagram"
			// minus 16 characters leaves "order".
			fileName = fileName.substring(0, 
					fileName.length() - ".webflow_diagram".length());				
			setFileName(WebFlowDiagramEditorUtil.getUniqueFileName(
					getContainerFullPath(), fileName, "xml")); //$NON-NLS-1$
		}
		// The root container and file name are set before the superclass shows the page.
		super.setVisible(visible);
	}
		
	protected IStatus validateResourceName() {
		return Status.OK_STATUS;
	}
	
}
