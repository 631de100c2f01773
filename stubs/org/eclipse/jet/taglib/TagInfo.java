// Stand-in for JET's tag description (org.eclipse.jet is not served): a tag's name and attributes.
package org.eclipse.jet.taglib;

import java.util.Arrays;

public class TagInfo {
	private final String[] names;
	private final String[] values;

	public TagInfo(String tagName, int line, int column, String[] names, String[] values) {
		this.names = names;
		this.values = values;
	}

	public String getAttribute(String name) {
		int index = Arrays.asList(names).indexOf(name);
		return index < 0 ? null : values[index];
	}
}
