// Stand-in for the designer's common types (not served).
package org.zenlevik.core.model.registry;

public class CommonZenlevikTypes {
	public static final ZenlevikType FOLDER = new ZenlevikType("org.zenlevik.core.model.Folder");
	public static final ZenlevikType PROJECT = new ZenlevikType("org.zenlevik.core.model.Project");
}
