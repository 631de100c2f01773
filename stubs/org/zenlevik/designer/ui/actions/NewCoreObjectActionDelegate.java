// Stand-in for the designer's "new core" context-menu action (not served): takes the selection,
// and run opens a JFace WizardDialog on the wizard.
package org.zenlevik.designer.ui.actions;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;

public abstract class NewCoreObjectActionDelegate implements IObjectActionDelegate {
	private IStructuredSelection selection = StructuredSelection.EMPTY;

	protected abstract INewWizard constructWizard();

	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
	}

	public void selectionChanged(IAction action, ISelection selection) {
		if (selection instanceof IStructuredSelection) {
			this.selection = (IStructuredSelection) selection;
		}
	}

	public void run(IAction action) {
		Display display = Display.getDefault();
		INewWizard wizard = constructWizard();
		wizard.init(null, selection);
		new WizardDialog(display.getActiveShell(), wizard).open();
	}
}
