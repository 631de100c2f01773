// Stand-in for the designer's Spring context (not served): a context file of a type.
package org.zenlevik.integration.java.spring.context;

import org.eclipse.core.resources.IFile;
import org.zenlevik.core.model.IZenlevikElement;

public class SpringContext implements ISpringContext {
	private final IFile file;
	private final String type;

	public SpringContext(IZenlevikElement model, IFile file, String type) {
		this.file = file;
		this.type = type;
	}

	public String getPath(String format) {
		return ("project".equals(format) ? file.getProjectRelativePath() : file.getFullPath()).toString();
	}

	public String getType() {
		return type;
	}
}
