// Stand-in for the designer's new-core wizard page (not served): a container (from the selection,
// or set) and a file name with the page's extension; complete with a name that
// validateResourceName() accepts.
package org.zenlevik.core.ui.wizards;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.zenlevik.core.model.registry.ZenlevikType;
import org.zenlevik.eclipse.util.WorkspaceUtils;

public class NewCoreWizardPage extends WizardPage {
	private IContainer rootContainer;
	private IPath containerFullPath;
	private String fileName;
	private String fileExtension;
	private boolean allowExistingResources;
	private ResourceAndContainerGroup group;

	public NewCoreWizardPage(ZenlevikType type, IStructuredSelection selection, IContainer rootContainer) {
		super(type.id());
		this.rootContainer = rootContainer;
		Object selected = selection == null ? null : selection.getFirstElement();
		if (selected instanceof IResource) {
			IResource resource = (IResource) selected;
			containerFullPath = (resource instanceof IContainer ? resource : resource.getParent()).getFullPath();
		}
	}

	public void createControl(Composite parent) {
		group = createResourceGroup(parent);
		group.setContainerFullPath(containerFullPath);
		group.setResource(fileName);
		group.addListener(SWT.Modify, event -> {
			containerFullPath = group.getContainerFullPath();
			fileName = group.getResource();
			validatePage();
		});
		setControl(group);
		validatePage();
	}

	public ResourceAndContainerGroup createResourceGroup(Composite parent) {
		return new ResourceAndContainerGroup(parent, "File name:", rootContainer);
	}

	private void validatePage() {
		IStatus status = getFileName() == null || getFileName().isEmpty() ? null : validateResourceName();
		setErrorMessage(status == null || status.isOK() ? null : status.getMessage());
		setPageComplete(status != null && status.isOK());
	}

	protected IStatus validateResourceName() {
		if (!allowExistingResources && getContainerFullPath() != null
				&& WorkspaceUtils.getFile(getContainerFullPath().append(getFileName())).exists()) {
			return new Status(IStatus.ERROR, "org.zenlevik.core", getFileName() + " already exists");
		}
		return Status.OK_STATUS;
	}

	public void setAllowExistingResources(boolean allowExistingResources) {
		this.allowExistingResources = allowExistingResources;
	}

	public void setFileExtension(String fileExtension) {
		this.fileExtension = fileExtension;
	}

	public IContainer getRootContainer() {
		return rootContainer;
	}

	/** The root container becomes the container too. */
	public void setRootContainer(IContainer rootContainer) {
		this.rootContainer = rootContainer;
		setContainerFullPath(rootContainer.getFullPath());
	}

	public IPath getContainerFullPath() {
		return containerFullPath;
	}

	public void setContainerFullPath(IPath containerFullPath) {
		this.containerFullPath = containerFullPath;
		if (group != null) {
			group.setContainerFullPath(containerFullPath);
		}
	}

	/** The name, with the page's extension. */
	public String getFileName() {
		if (fileName == null || fileName.isEmpty() || fileExtension == null || fileName.endsWith("." + fileExtension)) {
			return fileName;
		}
		return fileName + "." + fileExtension;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
		if (group != null) {
			group.setResource(fileName);
		}
	}
}
