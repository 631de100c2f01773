// Stand-in for the web flow diagram editor's model (not served): the flow of a definition file.
package org.zenlevik.spring.webflow;

import org.eclipse.emf.ecore.impl.EObjectImpl;

public class FlowType extends EObjectImpl {
}
