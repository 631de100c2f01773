/*
 * Maps a model reference to the generated artifact listed for it. For a reference of the web flow
 * core type, it dereferences to a CoreAdapter and finds the flow of its domain model. It returns
 * that flow's workspace file as one artifact location, whose open action opens the file in the
 * IDE. Other types, a missing flow or file, or a persistence failure give an empty list. The
 * filter is never read.
 */
package org.zenlevik.integration.java.spring.webflow.ui;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.ui.PartInitException;
import org.zenlevik.core.generation.ArtifactLocation;
import org.zenlevik.core.generation.IModelToArtifactProvider;
import org.zenlevik.core.model.IReference;
import org.zenlevik.core.model.persistence.PersistenceException;
import org.zenlevik.core.model.registry.TypeRegistry;
import org.zenlevik.core.model.util.ModelUtils;
import org.zenlevik.designer.ui.generatedartifacts.DefaultModelToArtifactProvider;
import org.zenlevik.extension.java.spring.webflow.WebFlowCore;
import org.zenlevik.integration.java.spring.webflow.core.CoreAdapter;
import org.zenlevik.spring.webflow.FlowType;
import org.zenlevik.spring.webflow.diagram.part.WebFlowDiagramEditorUtil;

public class WebFlowToArtifactProvider implements IModelToArtifactProvider {

	public List<ArtifactLocation> deriveGeneratedArtifactLocations(
			IReference reference) throws CoreException {
		return deriveGeneratedArtifactLocations(reference, null);
	}

	public List<ArtifactLocation> deriveGeneratedArtifactLocations(
			IReference reference, String filter) throws CoreException {
		List<ArtifactLocation> artifactLocations = new ArrayList<ArtifactLocation>();
		if (isProvider(reference)) {
			IFile file = getFile(reference);
			if (file != null) {
				// The anonymous subclass replaces open so the flow file opens in the IDE and
				// reports success.
				artifactLocations.add(
						new ArtifactLocation(file, reference) {
							public boolean open() throws PartInitException {
								DefaultModelToArtifactProvider.openInIDE(this.file);
								return true;
							}
						});
			}
		}
		return artifactLocations;
	}
	
	/**
	 * A null reference gives false, so no dereference is attempted.
	 */
	protected boolean isProvider(IReference reference) {
		if (reference != null && reference.getType().equals(
				TypeRegistry.getDescriptor(WebFlowCore.class).getType())) {
			return true;
		}
		else {
			return false;
		}
	}
	
	protected IFile getFile(IReference reference) {
		IFile file = null;
		try {
			// The cast relies on isProvider having matched the web flow core type before this is
			// called.
			CoreAdapter coreAdapter = (CoreAdapter)reference.dereference();
			FlowType flowType = 
				WebFlowDiagramEditorUtil.getFlowType(coreAdapter.getDomainModel());
			if (flowType != null) {	
				file = ModelUtils.getIFile(flowType);
	    		// A flow whose file is not in the workspace counts as having no file.
	    		if (file != null && !file.exists()) {
	   				file = null;
	   			}
			}
		}
		catch (PersistenceException e) {
		}
		// A PersistenceException from dereferencing leaves file null, so the caller adds no
		// artifact.
		return file;
	}

}
