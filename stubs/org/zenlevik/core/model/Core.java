// Stand-in for the designer's core type (not served): a top-level model object of a type.
package org.zenlevik.core.model;

import org.zenlevik.core.model.registry.ZenlevikType;

public interface Core extends IZenlevikElement {
	String getName();

	ZenlevikType getType();
}
