// Stand-in for the designer's new-core wizard base (not served): a JFace wizard on a selection.
package org.zenlevik.core.ui.wizards;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;

public abstract class NewZenlevikCoreWizard extends Wizard implements INewWizard {
	private IStructuredSelection selection;

	public void init(IWorkbench workbench, IStructuredSelection selection) {
		this.selection = selection;
		initializeDefaultPageImageDescriptor();
	}

	public IStructuredSelection getSelection() {
		return selection;
	}

	protected void initializeDefaultPageImageDescriptor() {
	}

	protected abstract String getHelpContextID();

	protected abstract Plugin getPlugin();

	public abstract IProgressMonitor getSaveProgressMonitor();

	public abstract String getFileName();

	public abstract IPath getSavePath();
}
