package org.zenlevik.integration.java.spring.webflow.ui;

import org.eclipse.ui.INewWizard;
import org.zenlevik.designer.ui.actions.NewCoreObjectActionDelegate;

/**
 * Action dispatched by the context menu that invokes the New Web Flow Core Wizard.
 * 
 */
public class NewWebFlowCoreActionDelegate extends NewCoreObjectActionDelegate {
    /**
     * A new wizard is built for each invocation with no core, so the wizard takes its project from
     * the current selection.
     */
    protected INewWizard constructWizard() {
        return new NewWebFlowCoreWizard();
    }
}
