// Stand-in for the web flow diagram editor's new-diagram wizard type (not served).
package org.zenlevik.spring.webflow.diagram.part;

import org.eclipse.ui.INewWizard;

public interface INewWebFlowDiagramWizard extends INewWizard {
}
