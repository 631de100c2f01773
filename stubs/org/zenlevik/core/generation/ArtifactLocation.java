// Stand-in for the designer's generated-artifact location (not served).
package org.zenlevik.core.generation;

import org.eclipse.core.resources.IFile;
import org.eclipse.ui.PartInitException;
import org.zenlevik.core.model.IReference;

public abstract class ArtifactLocation {
	protected final IFile file;
	protected final IReference reference;

	public ArtifactLocation(IFile file, IReference reference) {
		this.file = file;
		this.reference = reference;
	}

	public IFile getFile() {
		return file;
	}

	public abstract boolean open() throws PartInitException;
}
