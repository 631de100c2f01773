// Stand-in for the designer's container and file name fields (not served): plain SWT. Without
// the root container shown, the container is given relative to it. Edits fire SWT.Modify.
package org.zenlevik.core.ui.wizards;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class ResourceAndContainerGroup extends Composite {
	private final IContainer rootContainer;
	private final Text container;
	private final Text resource;
	private boolean showRootContainer;

	public ResourceAndContainerGroup(Composite parent, String resourceLabel, IContainer rootContainer) {
		super(parent, SWT.NONE);
		this.rootContainer = rootContainer;
		setLayout(new GridLayout(2, false));
		container = addField("Container:");
		resource = addField(resourceLabel);
	}

	private Text addField(String label) {
		new Label(this, SWT.NONE).setText(label);
		Text text = new Text(this, SWT.BORDER);
		text.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		text.addListener(SWT.Modify, event -> notifyListeners(SWT.Modify, new Event()));
		return text;
	}

	public void setShowRootContainer(boolean showRootContainer) {
		this.showRootContainer = showRootContainer;
	}

	private boolean relative() {
		return !showRootContainer && rootContainer != null;
	}

	public IPath getContainerFullPath() {
		IPath path = new Path(container.getText());
		return relative() ? rootContainer.getFullPath().append(path) : path;
	}

	public void setContainerFullPath(IPath path) {
		container.setText(path == null ? "" : (relative() ? path.makeRelativeTo(rootContainer.getFullPath()) : path).toString());
	}

	public String getResource() {
		return resource.getText();
	}

	public void setResource(String name) {
		resource.setText(name == null ? "" : name);
	}
}
