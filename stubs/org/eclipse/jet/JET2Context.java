// Stand-in for JET's template context (org.eclipse.jet is not served): the variables, the tag
// factory, and the expressions the templates use: "$name" and "$name > N", no more.
package org.eclipse.jet;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jet.taglib.TagFactory;

public class JET2Context {
	private final Map<String, Object> variables = new HashMap<String, Object>();
	private final TagFactory tagFactory = new TagFactory();

	public Object getVariable(String name) {
		return variables.get(name);
	}

	public void setVariable(String name, Object value) {
		variables.put(name, value);
	}

	public TagFactory getTagFactory() {
		return tagFactory;
	}

	public Object evaluate(String expression) {
		String[] parts = expression.trim().split("\\s*>\\s*");
		Object value = getVariable(parts[0].substring(1));
		return parts.length == 1 ? value : ((Number) value).doubleValue() > Double.parseDouble(parts[1]);
	}
}
