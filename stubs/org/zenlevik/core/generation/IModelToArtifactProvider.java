// Stand-in for the designer's generated-artifact provider type (not served).
package org.zenlevik.core.generation;

import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.zenlevik.core.model.IReference;

public interface IModelToArtifactProvider {
	List<ArtifactLocation> deriveGeneratedArtifactLocations(IReference reference) throws CoreException;

	List<ArtifactLocation> deriveGeneratedArtifactLocations(IReference reference, String filter) throws CoreException;
}
