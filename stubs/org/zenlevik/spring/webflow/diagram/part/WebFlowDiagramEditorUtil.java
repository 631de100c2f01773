// Stand-in for the web flow diagram editor (not served). A diagram file's root is a Diagram whose
// "element" points, unresolved, at the flow of a definition file.
package org.zenlevik.spring.webflow.diagram.part;

import java.io.IOException;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.URIConverter;
import org.eclipse.emf.ecore.resource.impl.ResourceImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.ui.PartInitException;
import org.zenlevik.eclipse.util.WorkspaceUtils;
import org.zenlevik.spring.webflow.FlowType;
import org.zenlevik.spring.webflow.diagram.WebFlowDiagramEditorPlugin;

public class WebFlowDiagramEditorUtil {
	private static final EClass DIAGRAM = EcoreFactory.eINSTANCE.createEClass();
	private static final EReference ELEMENT = EcoreFactory.eINSTANCE.createEReference();

	static {
		ELEMENT.setName("element");
		ELEMENT.setEType(EcorePackage.Literals.EOBJECT);
		DIAGRAM.setName("Diagram");
		DIAGRAM.getEStructuralFeatures().add(ELEMENT);
		EPackage diagramPackage = EcoreFactory.eINSTANCE.createEPackage();
		diagramPackage.setName("diagram");
		diagramPackage.setNsPrefix("diagram");
		diagramPackage.setNsURI("http://www.zenlevik.org/spring/webflow/diagram");
		diagramPackage.getEClassifiers().add(DIAGRAM);
		EPackage.Registry.INSTANCE.put(diagramPackage.getNsURI(), diagramPackage);
	}

	/** Writes a diagram file that shows the flow of the definition file at domainModelURI. */
	public static Resource createDiagram(URI diagramURI, URI domainModelURI, IProgressMonitor monitor) {
		Resource diagramResource = new XMIResourceImpl(diagramURI);
		EObject diagram = EcoreUtil.create(DIAGRAM);
		InternalEObject flow = (InternalEObject) EcoreUtil.create(EcorePackage.Literals.EOBJECT);
		flow.eSetProxyURI(domainModelURI.appendFragment("/"));
		diagram.eSet(ELEMENT, flow);
		diagramResource.getContents().add(diagram);
		try {
			diagramResource.save(null);
		} catch (IOException e) {
			WebFlowDiagramEditorPlugin.getInstance().logError("Unable to store diagram", e);
			return null;
		}
		return diagramResource;
	}

	/** The editor is not here: prints the diagram it would open. */
	public static void openDiagram(Resource diagram, boolean activate) throws PartInitException {
		System.out.println("open diagram " + diagram.getURI());
	}

	/** The name with the extension, numbered while a file of that name exists in the container. */
	public static String getUniqueFileName(IPath containerFullPath, String fileName, String extension) {
		String name = fileName + "." + extension;
		for (int index = 1; containerFullPath != null && WorkspaceUtils.getFile(containerFullPath.append(name)).exists(); index++) {
			name = fileName + index + "." + extension;
		}
		return name;
	}

	/** The flow of the definition file the diagram's element points at; a proxy if that file is gone. */
	public static FlowType getFlowType(EObject diagram) {
		EObject element = (EObject) diagram.eGet(diagram.eClass().getEStructuralFeature("element"), false);
		if (element == null) {
			return null;
		}
		URI uri = EcoreUtil.getURI(element);
		FlowType flow = new FlowType();
		if (URIConverter.INSTANCE.exists(uri.trimFragment(), null)) {
			new ResourceImpl(uri.trimFragment()).getContents().add(flow);
		} else {
			flow.eSetProxyURI(uri);
		}
		return flow;
	}
}
