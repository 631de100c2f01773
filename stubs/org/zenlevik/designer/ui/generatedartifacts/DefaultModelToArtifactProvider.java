// Stand-in for the designer's generated-artifact view (not served): the IDE's editor is not here,
// so opening prints the file it would open.
package org.zenlevik.designer.ui.generatedartifacts;

import org.eclipse.core.resources.IFile;

public class DefaultModelToArtifactProvider {
	public static void openInIDE(IFile file) {
		System.out.println("open " + file.getFullPath());
	}
}
