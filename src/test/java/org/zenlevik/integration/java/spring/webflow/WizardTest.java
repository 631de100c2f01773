/*
 * Runs the New Web Flow wizard in a real dialog on a fresh modeling project. It checks the path
 * the first page proposes, the definition the second page proposes, and that a preset domain model
 * lets the wizard finish from the first page.
 */
package org.zenlevik.integration.java.spring.webflow;

import static org.junit.Assert.*;

import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.impl.ResourceImpl;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.junit.BeforeClass;
import org.junit.Test;
import org.zenlevik.integration.java.spring.webflow.ui.NewWebFlowCoreWizard;
import org.zenlevik.integration.java.spring.webflow.ui.NewWebFlowCoreWizardPage;
import org.zenlevik.integration.java.spring.webflow.ui.NewWebFlowDomainWizardPage;

/** The New Web Flow wizard on the selected modeling project, in a dialog (needs a display). */
public class WizardTest {
	@BeforeClass
	public static void makeDisplay() {
		// Creates the SWT display once, before any dialog is built.
		Display.getDefault();
	}

	private static WizardDialog dialog(NewWebFlowCoreWizard wizard) throws Exception {
		// The wizard must be initialised with the selection before the dialog is created, since
		// create builds the pages from it.
		wizard.init(null, new StructuredSelection(Fixture.project().getModelingProject()));
		WizardDialog dialog = new WizardDialog(null, wizard);
		dialog.create();
		return dialog;
	}

	@Test
	public void secondPageProposesTheFlowDefinitionInTheWebRoot() throws Exception {
		NewWebFlowCoreWizard wizard = new NewWebFlowCoreWizard();
		WizardDialog dialog = dialog(wizard);
		NewWebFlowCoreWizardPage first = (NewWebFlowCoreWizardPage) wizard.getPages()[0];
		first.setFileName("orders.webflow_diagram");
		assertEquals(new Path("/model/orders.webflow_diagram"), first.getSavePath());
		assertEquals("platform:/resource/model/orders.webflow_diagram", wizard.getURI().toString());
		// Showing the second page makes it propose the definition in the web root: "orders" gives
		// web/WebContent/orders.xml, not a file under WEB-INF/flows.
		dialog.showPage(wizard.getPages()[1]);
		assertEquals("platform:/resource/web/WebContent/orders.xml", ((NewWebFlowDomainWizardPage) wizard.getPages()[1]).getURI().toString());
		dialog.close();
	}

	@Test
	public void withADomainModelItFinishesFromTheFirstPage() throws Exception {
		NewWebFlowCoreWizard wizard = new NewWebFlowCoreWizard();
		// A preset resource named orders.xml makes the first page propose orders.webflow_diagram,
		// and the wizard can finish without Previous and Next buttons.
		wizard.setResource(new ResourceImpl(URI.createPlatformResourceURI("web/WebContent/orders.xml", false)));
		WizardDialog dialog = dialog(wizard);
		assertEquals(new Path("/model/orders.webflow_diagram"), ((NewWebFlowCoreWizardPage) wizard.getPages()[0]).getSavePath());
		assertTrue(wizard.canFinish());
		assertFalse(wizard.needsPreviousAndNextButtons());
		dialog.close();
	}
}
